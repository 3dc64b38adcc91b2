/*
 * Static getters that return android.os.Build fields: the device brand, manufacturer, model,
 * device name and Android release.
 */
package com.telneno.citymall.utils;

import android.os.Build;

/**
 * 手机设备信息
 */
public class EquipmentUtil {

    // 手机品牌
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    // 厂商
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 设备名
    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    // 系统版本
    public static String getSystemVersion() {
        // RELEASE is the user-visible version string, not the integer API level.
        return Build.VERSION.RELEASE;
    }
}
