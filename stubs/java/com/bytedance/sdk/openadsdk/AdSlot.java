// Stand-in for the Pangolin (穿山甲) SDK's AdSlot, not the real SDK: keeps only what the stand-in
// ads read (express size, reward amount and name); the other settings are accepted and unused.
package com.bytedance.sdk.openadsdk;

/**
 * Has no getters for code id, image size, user id or orientation, unlike the SDK's AdSlot. Only
 * the express size and reward fields can be read back.
 */
public class AdSlot {
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int rewardAmount;
    private String rewardName;

    private AdSlot() {
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        // 替身对每个广告位都给同一种占位广告
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        /** 模板广告的期望宽高，单位 dp；高为 0 表示自适应 */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
