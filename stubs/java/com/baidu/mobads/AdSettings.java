// Stand-in for the Baidu (百青藤) SDK's AdSettings, not the real SDK: the stand-in makes no
// requests, so the setting changes nothing.
package com.baidu.mobads;

public class AdSettings {

    public static void setSupportHttps(boolean supportHttps) {
    }
}
