package ir.tapsell.plus;

import android.view.ViewGroup;

/**
 * Stand-in for the Tapsell Plus ad SDK's TapsellPlusVideoAdHolder (the SDK is not served here):
 * where TapsellPlus.showNativeVideo puts a native video ad.
 */
public class TapsellPlusVideoAdHolder {
    final int contentViewTemplate;
    final int appInstallationViewTemplate;
    final ViewGroup adContainer;

    TapsellPlusVideoAdHolder(Builder builder) {
        this.contentViewTemplate = builder.contentViewTemplate;
        this.appInstallationViewTemplate = builder.appInstallationViewTemplate;
        this.adContainer = builder.adContainer;
    }

    public static class Builder {
        int contentViewTemplate;
        int appInstallationViewTemplate;
        ViewGroup adContainer;

        public Builder setContentViewTemplate(int layoutId) {
            this.contentViewTemplate = layoutId;
            return this;
        }

        public Builder setAppInstallationViewTemplate(int layoutId) {
            this.appInstallationViewTemplate = layoutId;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public TapsellPlusVideoAdHolder build() {
            return new TapsellPlusVideoAdHolder(this);
        }
    }
}
