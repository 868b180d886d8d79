/*
 * Gathers static helpers for the ad code: a cutoff-date check against Constants.YMD, duration and
 * calendar-date formatting, random picks, dp and pixel conversion, screen and system bar sizes, a
 * device id lookup, an int store wrapper, and file listing and deletion. The methods keep no state
 * of their own. The bar size helpers read resources through App.getContext(), and the share value
 * pair goes through SharedPreUtils.
 */
package com.prirara.mcsxl.ad.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.prirara.mcsxl.ad.application.App;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * 工具类
 */

public class Tool {

    /**
     * 日期对比
     */
    public static boolean isDatePass(){
        // 规定的日期
        SimpleDateFormat sdf   =   new SimpleDateFormat("dd/MM/yyyy");
        // The cutoff is the start of the day named by Constants.YMD in the default time zone,
        // because the pattern has no time part.
        Date dates   = null;
        try {
            dates = sdf.parse(Constants.YMD);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 获取当前时间
        Date curDate=new Date();

        // True from that midnight onward, so the named day itself already counts as passed; each
        // outcome is also logged.
        if(curDate.after(dates)){
            Log.e("debug", "显示");
            return true;
        }else {
            Log.e("debug", "不显示");
            return false;
        }
    }

    /** 时间格式化为 mm:ss */
    public static String  generateTime(long time) {
        // The time is in milliseconds and rounds to whole seconds first, e.g. 125,400 ms gives
        // 125 s, so "02:05", and 119,600 ms gives "02:00". Minutes are not capped: 6,000,000 ms
        // gives "100:00".
        long minutes = Math.round(time / 1000.0) / 60;
        long seconds = Math.round(time / 1000.0) % 60;

        String result = "";
        if(minutes < 10) {
            result += "0";
        }
        result += minutes + ":";
        if(seconds < 10) {
            result += "0";
        }
        result += seconds;
        return  result;
    }

    /**
     * 获取getRandomNum随机
     */
    public static int getRandomNum(int min, int max) {
        Random rand = new Random();
        // Both ends are inclusive: min 3 and max 5 give nextInt(3), that is 0 to 2, shifted to 3
        // to 5. A max below min makes the bound zero or negative, which Random rejects with an
        // IllegalArgumentException.
        return rand.nextInt(max - min + 1) + min;
    }

    /**
     * 获取版号
     */
    public static String getVersionName(Context context) {
        // The result is null when the package cannot be found.
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        String versionName = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 随机返回 0 或 1
     */
    public static int getAdRandom(){
        // Math.random returns values in [0, 1) and exactly 0.5 falls to 0, so each result comes
        // out about half the time.
        return Math.random() > 0.5 ? 1 : 0 ;
    }

    /**
     * px转dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest whole number: 100 px
        // at density 3.0 gives 33.33 + 0.5, cast to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dipValue * scale + 0.5f);
    }


    public static int getShareValue(String key) {
        // 0 is passed to getInt as the default value.
        return SharedPreUtils.getInstance().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        SharedPreUtils.getInstance().putInt(key, value);
    }

    // 获取IMEI号
    public static String getIMEI(Context context) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // 没有读取手机状态权限时返回空
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Returning here skips getDeviceId, which needs this permission. Callers get an empty
            // string here and also when the id is null or empty, never null.
            return "";
        }

        String IMEI_id = phoneManager.getDeviceId();
        if (!TextUtils.isEmpty(IMEI_id)) {
            return IMEI_id;
        }
        return "";
    }
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //获取状态栏的高度
    public static int getStatusBarHeight() {
        Resources resource = App.getContext().getResources();
        int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
        return resource.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight() {

        int result = 0;
        Resources res = App.getContext().getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // The height counts only when the system dimen exists and hasNavigationBar reports a bar;
        // otherwise it stays 0.
        if (resourceId > 0 && hasNavigationBar()) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 检查是否存在虚拟按键栏
     */
    @SuppressWarnings("all")
    private static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources res = App.getContext().getResources();
        int hasLayoutId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (hasLayoutId > 0) {
            hasNavigationBar = res.getBoolean(hasLayoutId);
        }
        try {
            // SystemProperties is read by reflection. A qemu.hw.mainkeys value of "1" forces no
            // bar and "0" forces a bar, while any other value or any reflection failure keeps the
            // config_showNavigationBar answer. The class is passed as the invoke target, which is
            // ignored for a static method.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }


    public static DisplayMetrics getDisplayMetrics() {
        return App.getContext().getResources().getDisplayMetrics();
    }
    /**
     * 获取当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, hence the + 1; single digits get a leading zero, so March,
        // value 2, becomes "03".
        String mont = String.valueOf(Calendar.getInstance().get(Calendar.MONTH)+1);
        if(mont.length() ==1){
            mont = "0"+mont;
        }
        return mont;

    }

    /**
     * 获取当前月份的第几天
     */
    public static String getDay() {
        String days = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
        if(days.length()==1){
            days = "0"+days;
        }
        return days;
    }

    public static String getCurrentDate() {
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    /**
     * 时间转换
     * @param time
     * @return
     */
    public static String getTime(long time) {
        //formatter格式化字符串
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        // Formatting in GMT makes the millisecond count print as a duration, not a local clock
        // time. The pattern keeps only minutes and seconds, so 3,725,000 ms (1 h 2 min 5 s) prints
        // "02:05".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);
    }

    /**
     * 获取指定后缀的所有文件
     * @param path
     * @param suffix
     * @return
     */
    public static List<File> getAllFiles(String path, String suffix) {
        // Recurses into every subdirectory and returns only regular files whose names end with
        // suffix, compared case-sensitively. A missing or unlistable path gives an empty list, and
        // directories themselves are never included.
        List<File> list = new ArrayList<>();
        File file1 = new File(path);
        if (!file1.exists()) {
            return list;
        }
        File[] fs = file1.listFiles();
        if (fs == null) {
            return list;
        }
        List<File> fileList = new ArrayList<>();
        //文件是否是指定格式的后缀
        for (File file : fs) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                fileList.add(file);
            } else if (file.isDirectory()) {
                fileList.addAll(getAllFiles(file.getAbsolutePath(), suffix));
            }
        }
        return fileList;
    }


    /**
     * 获取指定路径下面的所有文件
     * @param path
     * @return
     */
    public static List<File> getAllFiles(String path) {
        // Unlike the suffix overload, this one does not recurse: it returns the direct children,
        // files and directories alike, in listFiles order.
        List<File> list = new ArrayList<>();
        File file1 = new File(path);
        if (!file1.exists()) {
            return list;
        }
        File[] fs = file1.listFiles();
        if (fs == null) {
            return list;
        }
        List<File> fileList = new ArrayList<>();
        for (File file : fs) {
            fileList.add(file);
        }
        return fileList;
    }

    /**
     * 根据文件名删除文件
     * @param tempFileName
     */
    public static void deleteFiles(String tempFileName) {
        //删除路径
        String storageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/" + tempFileName;
        //File.exists()判断文件是否存在
        //File.delete()删除文件
        File currentFie = new File(storageDirectory);
        // The path is fixed under the ChangeV folder of external storage. The result of delete is
        // ignored, and File.delete removes a directory only when it is empty.
        if (currentFie.exists()) {
            currentFie.delete();
        }
    }
}
