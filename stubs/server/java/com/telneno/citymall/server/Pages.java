// Backend stand-in: the web pages (page/<name>: texts from the data file, the SMS slider check, a message, the member's messages, the invitation page behind the share poster's QR code, the Alipay H5 page that leaves an order unpaid) and generated PNG images (pic/<path>).
package com.telneno.citymall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Pages {
    private static final Map<String, byte[]> PNGS = new HashMap<>();

    private final State state;
    private final Content content;

    Pages(State state, Content content) {
        this.state = state;
        this.content = content;
    }

    /** The page's HTML, or null when there is no such page. */
    String page(String name, Map<String, String> form) throws Exception {
        switch (name) {
            case "user_msg":
                return userMessages(state.userByToken(form.get("token")), form);
            case "share":
                return html("邀请注册", "<p>下载城市商城，注册时填写邀请码：" + form.get("code") + "</p>");
            case "alipay_h5":
                return html("支付宝支付", "<p>订单号：" + form.get("order_sn") + "</p><p>应付金额：" + form.get("amount")
                        + " 元</p><p>支付宝未确认支付，订单未支付</p>");
            case "send_smshtml":
                return smsSlider(form.get("parameter"));
            case "message": {
                JsonObject message = content.byId("messages", String.valueOf(form.get("id")));
                message = message != null ? message : content.byId("service_messages", String.valueOf(form.get("id")));
                return message == null ? null : html(Content.str(message, "title"), Content.str(message, "content"));
            }
            default: {
                JsonObject page = content.obj("pages").getAsJsonObject(name);
                return page == null ? null : html(Content.str(page, "title"), Content.str(page, "body"));
            }
        }
    }

    /** The member's messages, newest first, ten a page (page), unread ones marked; opening one (id) marks it read. */
    private String userMessages(User user, Map<String, String> form) {
        if (user == null) {
            return html("消息", "<p>请先登录</p>");
        }
        JsonArray messages = content.list("user_messages");
        String link = "user_msg?token=" + form.get("token");
        if (form.get("id") != null) {
            JsonObject message = content.byId("user_messages", form.get("id"));
            if (message == null) {
                return null;
            }
            user.readMessages.add(form.get("id"));
            return html(Content.str(message, "title"), "<p>" + Content.str(message, "content") + "</p><small>"
                    + Content.str(message, "createtime") + "</small><p><a href=\"" + link + "\">返回消息列表</a></p>");
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(form.get("page")));
        } catch (NumberFormatException e) {
            // the first page
        }
        StringBuilder body = new StringBuilder();
        for (int i = messages.size() - 1 - (page - 1) * 10; i >= 0 && i >= messages.size() - page * 10; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            String id = Content.str(message, "id");
            body.append("<div><h4><a href=\"").append(link).append("&id=").append(id).append("\">")
                    .append(Content.str(message, "title")).append("</a>").append(user.readMessages.contains(id) ? "" : "（未读）")
                    .append("</h4><small>").append(Content.str(message, "createtime")).append("</small></div><hr>");
        }
        if (page > 1) {
            body.append("<a href=\"").append(link).append("&page=").append(page - 1).append("\">上一页</a> ");
        }
        if (messages.size() > page * 10) {
            body.append("<a href=\"").append(link).append("&page=").append(page + 1).append("\">下一页</a>");
        }
        return html("消息", body.length() == 0 ? "<p>暂无消息</p>" : body.toString());
    }

    /**
     * The slider check shown before an SMS code is sent: sliding to the end hands the check's result
     * to the app's testInterface.getSlideData, which then asks api/register_img_verify for the code.
     */
    private String smsSlider(String parameter) throws Exception {
        String scene = "";
        if (parameter != null && !parameter.isEmpty()) {
            JsonObject params = JsonParser.parseString(Crypto.decrypt(parameter)).getAsJsonObject();
            scene = params.has("scene") ? params.get("scene").getAsString() : "";
        }
        JsonObject result = new JsonObject();
        result.addProperty("scene", scene);
        result.addProperty("nc_token", UUID.randomUUID().toString());
        result.addProperty("sessionid", UUID.randomUUID().toString());
        result.addProperty("sig", UUID.randomUUID().toString());
        result.addProperty("appkey", "citymall");
        String body = "<p>请按住滑块，拖动到最右边</p>"
                + "<input id=\"slider\" type=\"range\" min=\"0\" max=\"100\" value=\"0\" style=\"width:100%\">"
                + "<p id=\"state\"></p>"
                + "<script>"
                + "var done = false;"
                + "document.getElementById('slider').addEventListener('input', function () {"
                + "  if (!done && this.value == 100) {"
                + "    done = true;"
                + "    document.getElementById('state').innerText = '验证通过';"
                + "    testInterface.getSlideData(JSON.stringify(" + result + "));"
                + "  }"
                + "});"
                + "</script>";
        return html("安全验证", body);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** A small PNG whose colour follows the path, so different pictures look different. */
    static synchronized byte[] png(String path) throws IOException {
        byte[] bytes = PNGS.get(path);
        if (bytes == null) {
            int hash = path.hashCode();
            Color color = new Color(0x40 + (hash & 0x7f), 0x40 + (hash >> 8 & 0x7f), 0x40 + (hash >> 16 & 0x7f));
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 120, 120);
            g.setColor(color.brighter());
            g.fillOval(30, 30, 60, 60);
            g.dispose();
            bytes = write(image);
            PNGS.put(path, bytes);
        }
        return bytes;
    }

    /** A picture check: the code drawn on white. */
    static byte[] codePng(String code) throws IOException {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(0x1a3c8c));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 10, 31);
        g.dispose();
        return write(image);
    }

    private static byte[] write(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
