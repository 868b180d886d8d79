/*
 * Holds the app's ad configuration as static fields. These cover slot ids and app ids per ad
 * platform, numeric platform codes and sort values, ad type labels, agreement page addresses and a
 * cutoff date. Fields without final can be reassigned at runtime, so the values written here are
 * only their starting values.
 */
package com.prirara.mcsxl.ad.util;

public class Constants {

    // -----------------  线上模式 -----------------
    public static boolean AD_JRTT_OFF = true;
    /**
     * Read by Tool.isDatePass with the pattern dd/MM/yyyy; text in any other layout fails to parse
     * there.
     */
    public static String YMD = "28/05/2020"; // 日期格式：dd/MM/yyyy 例：2020年5月28号 28/05/2020
    public static final int ChannelId = 9;  // 渠道号

    public static final String APPID = "YOUR_APP_ID";
    // -----------------   隐私协议
    public static final String Url_YinSi = "http://cdn.example/resourcelabel/word/privacy.html";
    // -----------------   用户协议
    public static final String Url_User_XieYi = "http://cdn.example/resourcelabel/word/user_agreement.html";
    // -----------------   推啊地址
    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=260820";

    /**
     * A key name, not a flag value; the key and its text are the same.
     */
    public static String IS_FIRST_START = "IS_FIRST_START";

    // 广告类型标识
    public static final String BANNER = "BANNER";
    public static final String Coopen = "COOPEN";
    public static final String INFO = "INFO";
    public static final String VIDEO = "VIDEO";
    public static final String Screen = "ScreenHelper";

    // -----------------  穿山甲
    public static String PANGOLIN_SCREEN_ID = "941212608";
    public static final String JRTT_COOPEN_ID = "5068189";
    public static String PANGOLIN_COOPEN_ID = "887327160";
    public static String PANGOLIN_INFO_FLOW_ID = "945110103"; // 信息流
    public static String JRTT_BANNER_ID = "945106359";

    public static final int AD_COOPEN_SORT_ONE = 1;
    public static final int AD_COOPEN_SORT = 2;
    public static final int AD_COOPEN_SORT_THREE = 1;
    public static final int AD_INFO_SORT = 2;
    public static final int AD_VIDEO_SORT = 3;
    public static String JRTT_INFO_FLOW_ID = "945193220"; // 信息流
    /**
     * Code id for the reward video slot that RewardVideoHelper.loadRewardVideoPangolin builds.
     */
    public static String JRTT_VIDEO_ID = "945193218"; // 视频
    
    public static final int AD_BANNER_SORT_ONE = 1;
    public static final int AD_BANNER_SORT = 2;
    public static final int AD_BANNER_SORT_THREE = 1;

    // 腾讯
    public static final String Tencent_COOPEN_ID = "5071118376189128";
    public static final String Tencent_SCREEN_ID = "1000295401134673";
    public static String Tencent_INFO_FLOW_ID = "4091716356481358";
    public static final String Tencent_INFO_FLOW_LEFT_ID = "2051607693628536";
    public static final String Tencent_BANNER_ID = "6001403559890516";
    /**
     * This slot id and the app id below are passed to the RewardVideoAD constructor in
     * RewardVideoHelper.loadRewardVideoTencent.
     */
    public static final String Tencent_VIDEO_ID = "6051014316983393";
    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";
    
    /**
     * Platform codes are Tencent 1, BAIDU 2 and JRTT 3, each distinct, so one int can name one
     * platform.
     */
    public static final int Tencent = 1;

    // 百度
    public static final String Baidu_APPID = "YOUR_BAIDU_APP_ID";
    public static String Baidu_COOPEN_ID = "6955515";
    public static String Baidu_SCREEN_ID = "6972593";
    public static String Baidu_BANNER_ID = "6972166";
    public static String Baidu_VIDEO_ID = "6955516";

    public static final int BAIDU = 2;
    // 头条
    public static final int JRTT = 3;
}
