// Stand-in for the Pangolin (穿山甲) SDK's TTAdConfig, not the real SDK: the stand-in needs no
// app id, so the values are accepted and unused.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
