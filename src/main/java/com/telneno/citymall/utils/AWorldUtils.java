/*
 * Static helpers used across the app. They write session data into the UserInfo singleton and wipe
 * it from there and from preferences, turn bracketed emoji tokens in text into image spans, and
 * handle time strings, color blending, password checks and media URLs. The only shared mutable
 * state is lastClickTime, which isFastClick reads and overwrites on every call. The other helpers
 * are independent; several query the device or installed packages through the Context passed in.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.AgentBean;
import com.telneno.citymall.bean.LoginBean;
import com.telneno.citymall.emoji.EmojiDisplay;
import com.telneno.citymall.emoji.EmojiSpan;
import com.telneno.citymall.network.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class AWorldUtils {

    /**
     * Time of the previous isFastClick call in epoch milliseconds. It starts at 0, so the first
     * call always passes the 1000 ms gate.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    //密码验证
    private static final String PASS_WORD_AUTH = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,30}$";

    public static void initAppPath() {
        // createOrExistsDir succeeds whether or not the directories already exist, so this can run
        // on every launch.
        FileUtils.createOrExistsDir(Const.VIDEO_STORAGE_DIR);
        FileUtils.createOrExistsDir(Const.UUID_STORAGE_DIR);
    }



    public static void saveUserInfo(LoginBean loginBean) {
        // Marks the session as logged in, then copies each login field. UserInfo fields that are
        // not set here, such as code or city, keep their earlier values.
        UserInfo.getInstance().setLogin(true);

        UserInfo.getInstance().setMemberId(loginBean.memberId);
        UserInfo.getInstance().setTel(loginBean.tel);
        UserInfo.getInstance().setNickName(loginBean.nickName);
        UserInfo.getInstance().setImage_head(loginBean.image_head);
        UserInfo.getInstance().setSex(loginBean.sex);
        UserInfo.getInstance().setToken(loginBean.token);
        UserInfo.getInstance().setUserSig(loginBean.talk_sign);
        UserInfo.getInstance().setTalk_passwd(loginBean.talk_passwd);
        UserInfo.getInstance().setLive_user_id(loginBean.live_user_id);

        if (!TextUtils.isEmpty(loginBean.area)) {
            // The area is split on single spaces and the second part is kept: "A B C" gives "B".
            // An area with one part, such as "A", is stored whole. A null or empty area leaves the
            // address unchanged.
            String[] areas = loginBean.area.split(" ");
            if (areas.length >= 2) {
                UserInfo.getInstance().setAddress(areas[1]);
            } else {
                UserInfo.getInstance().setAddress(loginBean.area);
            }
        }
    }

    //退出登录 清除用户信息
    public static void cleanUserInfo(Context mContext) {
        // Resets each session field to an empty string or zero, including fields saveUserInfo
        // never sets, and marks the session as logged out.
        UserInfo.getInstance().setMemberId("");
        UserInfo.getInstance().setTel("");
        UserInfo.getInstance().setNickName("");
        UserInfo.getInstance().setCode("");
        UserInfo.getInstance().setErweima("");
        UserInfo.getInstance().setShare_url("");
        UserInfo.getInstance().setImage_head("");
        UserInfo.getInstance().setSex("");
        UserInfo.getInstance().setAddress("");
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setLogin(false);
        UserInfo.getInstance().setRealname("");
        UserInfo.getInstance().setIdCard("");
        UserInfo.getInstance().setLon(0);
        UserInfo.getInstance().setLat(0);
        UserInfo.getInstance().setCity("");
        UserInfo.getInstance().setUserSig("");
        UserInfo.getInstance().setTalk_passwd("");

        UserInfo.getInstance().setIs_live("");
        UserInfo.getInstance().setLive_token("");
        UserInfo.getInstance().setLive_user_id("");

        UserInfo.getInstance().setCertok(0);//实名认证认证
        UserInfo.getInstance().setCertok_time("");//申请时间

        // Also clears the stored login info, the promotion flag and the search history in
        // preferences.
        PreferenceUtils.putString(mContext, "LOGIN_USER_INFO", "");
        //推广用户特殊字段
        PreferenceUtils.putInt(mContext, "USER_PROMOTION", 0);
        PreferenceUtils.putString(mContext, "SEARCH_HISTORY", "");
    }

    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans each installed package for the name com.tencent.mobileqq. A null list counts as
        // not installed.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 读取assert下json文件
     */
    public static String getJson(Context context, String fileName) {
        // Lines are joined with no separator, so line breaks are dropped. On an IOException the
        // text read so far, which may be empty, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    //获取设备信息 型号 品牌 系统版本 应用版本号
    public static String getDeviceInfo() {
        // Packs the model, the brand plus the display build, the OS version name and the app
        // version name into an AgentBean and returns it as JSON.
        AgentBean bean = new AgentBean(
                Build.MODEL,
                Build.BRAND + " " + Build.DISPLAY,
                DeviceUtils.getSDKVersionName(),
                AppUtils.getAppVersionName());
        return GsonUtils.toJson(bean);
    }


    //表情解析
    public static SpannableStringBuilder prase(Context context, TextView textView, String msg) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        // Matches each bracketed token such as "[smile]". The brackets are stripped before the
        // name is looked up.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
        Matcher matcher = pattern.matcher(msg);
        int desireHeight = -1;//图片高度
        while (matcher.find()) {
            String symbol = matcher.group();
            try {
                // 获取高度
                if (desireHeight == -1) {
                    // Font height is measured once, on the first token, and reused for all later
                    // tokens.
                    desireHeight = EmoticonsKeyboardUtils.getFontHeight(textView);
                }
                Drawable drawable = EmojiDisplay.getDrawable(context, symbol.substring(1, symbol.length() - 1));
                if (drawable != null) {
                    int newHeight = desireHeight;
                    int newWidth = desireHeight;
                    // If no font height was measured (it is still -1), the drawable keeps its
                    // intrinsic size. Otherwise it becomes a square the height of the text.
                    if (desireHeight == -1) {
                        newHeight = drawable.getIntrinsicHeight();
                        newWidth = drawable.getIntrinsicWidth();
                    }
                    drawable.setBounds(0, 0, newWidth, newHeight);
                    //用EmojiSpan包装表情图片
                    EmojiSpan span = new EmojiSpan(drawable);
                    // Tokens with no drawable stay as plain text. An exception on one token is
                    // printed and the loop moves on to the next.
                    spannableString.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }


    public static String millis2FitTimeSpan(long millis) {
        // Hours are always "00" and minutes are not capped at 59. For example, 125000 ms gives 2
        // minutes and leaves 5000 ms for 5 seconds, so "00:02:05". 3725000 ms gives "00:62:05". A
        // leftover under one second is dropped.
        String[] unit = new String[]{"00", "00"};
        if (millis <= 0) return "00:00:00";
        int[] unitLen = new int[]{60000, 1000};
        for (int i = 0; i < 2; ++i) {
            if (millis >= unitLen[i]) {
                long timeInterval = millis / unitLen[i];
                unit[i] = timeInterval >= 10 ? timeInterval + "" : "0" + timeInterval;
                millis -= timeInterval * unitLen[i];
            }
        }
        return "00:" + unit[0] + ":" + unit[1];
    }

    /**
     * 按比例计算两个颜色之间的渐变色
     */
    public static int computeGradientColor(int formColor, int toColor, float fraction) {
        // Fraction is clamped to 0..1 so that each channel stays between the two input values.
        if (fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        int alphaDiff = Color.alpha(toColor) - Color.alpha(formColor);
        int redDiff = Color.red(toColor) - Color.red(formColor);
        int greenDiff = Color.green(toColor) - Color.green(formColor);
        int blueDiff = Color.blue(toColor) - Color.blue(formColor);

        // Each channel moves linearly from the start color. For example, red going from 0 to 255
        // at fraction 0.5 is round(127.5) = 128.
        int newAlpha = Math.round(Color.alpha(formColor) + alphaDiff * fraction);
        int newRed = Math.round(Color.red(formColor) + redDiff * fraction);
        int newGreen = Math.round(Color.green(formColor) + greenDiff * fraction);
        int newBlue = Math.round(Color.blue(formColor) + blueDiff * fraction);

        return Color.argb(newAlpha, newRed, newGreen, newBlue);
    }

    /**
     * 防止多次点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long delayTime = currentTime - lastClickTime;
        boolean isAllowClick = false;
        // Returns true when at least 1000 ms have passed since the previous call. The timestamp is
        // updated even when false is returned, so rapid repeated taps keep the gate closed.
        if (delayTime >= MIN_CLICK_DELAY_TIME) {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

    /**
     * 判断定位服务时候开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS provider or the network provider is enabled.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    //匹配密码强度
    public static boolean isMatchPassWord(CharSequence password) {
        if (password != null && password.length() > 0) {
            // The pattern needs 8 to 30 ASCII letters or digits and rejects strings made only of
            // digits or only of letters. For example, "abc12345" passes and "12345678" fails. Null
            // or empty input returns false without matching.
            return Pattern.matches(PASS_WORD_AUTH, password);
        }
        return false;
    }

    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        // The view is detached only from a FrameLayout parent. A view under any other parent type
        // stays attached.
        if (viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(view);
        }
    }

    /**
     * 获取图片/视频 path
     */
    public static String getImagePath(String srcPath) {
        if(null!=srcPath) {
            // Paths that start with "http", which includes https, are returned as given. Others
            // get the picture base URL from Const added in front. Null yields an empty string.
            return srcPath.startsWith("http")?srcPath: Const.getPic_url() + srcPath;
        }
        return "";
    }
}
