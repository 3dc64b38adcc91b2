/*
 * Static helpers for formatting counts, copying a video share link, building image URLs and
 * producing encrypted request parameters.
 */
package com.telneno.citymall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.network.AESCrypt;
import com.telneno.citymall.network.Const;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneralUtil {
    public static String getNum(int num) {
        if (num >= 10000) {
            // Values from 10000 up become units of ten thousand, truncated to two decimals: 12345
            // gives 1, then 2345/100 = 23, so "1.23w"; 10050 gives "1.00w".
            return num / 10000 + "." + String.format("%02d", num % 10000 / 100) + "w";
        } else {
            return num + "";
        }
    }

    public static void getCopy(Context context,String vid){
        ClipboardManager cm=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData=ClipData.newPlainText("Label","打开浏览器粘贴以下链接，观看视频吧！"+ Const.Url.SHARE_VIDEO_ID+vid);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context,"复制链接成功",Toast.LENGTH_SHORT).show();
    }


    public static String getImagePath(String url) {
        if (url != null) {
            // Any value not starting with "http" (which also covers https) is treated as relative
            // and prefixed with Const.getPic_url(); null yields "".
            if (!url.startsWith("http")) {
                return Const.getPic_url() + url;
            } else {
                return url;
            }
        }
        return "";
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String encryptParams(Object o) {
        String jsonStr = GsonUtils.toJson(o);
        String cryptedStr = "";
        try {
            // If encryption fails, the exception is only printed and the result stays ""; every
            // whitespace character is then stripped from the ciphertext.
            cryptedStr = AESCrypt.getInstance().encrypt(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replaceBlank(cryptedStr);
    }
}
