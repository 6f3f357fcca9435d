/*
 * Works out which vendor Android ROM the device runs by reading system properties through the
 * getprop shell command, and caches the answer in two static fields. isRomType does the detection
 * on its first call only. It probes the MIUI, EMUI, OPPO, VIVO and Smartisan version properties in
 * that order, then checks Build.DISPLAY for Flyme, and otherwise uses the upper-cased manufacturer
 * name. Every later call just compares against the cached label. isMiui and isFlyme are
 * fixed-argument shortcuts over it.
 */
package com.prirofen.sis.app_core.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 操作系统相关联的工具
 */
public class OSUtils {

    /**
     * Detected ROM label; null until isRomType first runs, and after that it is never re-probed
     * for the life of the process.
     */
    private static String romName;

    /**
     * Value of whichever property matched, or Build.UNKNOWN when detection fell back to the
     * manufacturer name.
     */
    private static String romVersion;

    public OSUtils() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * 判断是否是MIUI 系统。
     * @return  是
     */
    public static boolean isMiui() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isRomType("MIUI");
    }

    /**
     * 判断是否是Flyme系统
     * @return 是
     */
    public static boolean isFlyme() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return isRomType("FLYME");
    }

    /**
     * 根据指定类型判断是否是这种rom
     * @param yourRomTypeName
     * @return 是与不是
     */
    public static boolean isRomType(final String yourRomTypeName){
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Comparison is exact and case-sensitive, so callers must pass upper-case labels such as
        // "MIUI".
        if (romName != null){
            return romName.equals(yourRomTypeName);
        }

        romVersion = OSUtils.getSystemProperty("ro.miui.ui.version.name");
        if(!TextUtils.isEmpty(romVersion)){
            romName = "MIUI";
        }else if(!TextUtils.isEmpty(romVersion = OSUtils.getSystemProperty("ro.build.version.emui"))){
            romName = "EMUI";
        }else if(!TextUtils.isEmpty(romVersion = OSUtils.getSystemProperty("ro.build.version.opporom"))){
            romName = "OPPO";
        }else if(!TextUtils.isEmpty(romVersion = OSUtils.getSystemProperty("ro.vivo.os.version")) ){
            romName = "VIVO";
        }else if(!TextUtils.isEmpty(romVersion=  OSUtils.getSystemProperty("ro.smartisan.version"))){
            romName = "SMARTISAN";
        }
        else {
            romVersion = Build.DISPLAY;
            if(romVersion.toUpperCase().contains("FLYME")){
                romName = "FLYME";
            }else{
                romVersion = Build.UNKNOWN;
                // A manufacturer of "Samsung" gives romName "SAMSUNG", so isRomType("SAMSUNG")
                // returns true.
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }

        return romName.equals(yourRomTypeName);
    }

    /**
     * 通过给出属性标签，获取对应属性值。
     * @param key 属性标签
     * @return 属性值
     */
    public static String getSystemProperty(String key){
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        String line;
        BufferedReader input = null;
        try {
            // Starts a separate getprop process for each key, so a full first-time probe can start
            // up to five processes. Only the first line of output is read.
            Process p = Runtime.getRuntime().exec("getprop " + key);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();

        } catch (IOException ex) {
            // The finally block still runs before this null is returned.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
