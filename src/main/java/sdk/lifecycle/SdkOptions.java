/*
 * Holds the SDK options produced by the nested builder. The only builder value carried into the
 * built object is the ad flag, exposed as initialized, which ManagerHub.init reads to decide
 * whether the track manager is initialised.
 */
package sdk.lifecycle;

public final class SdkOptions {

    /**
     * Copied from the builder's adEnabled, which defaults to true.
     */
    public final boolean initialized;

    private SdkOptions(final Builder builder) {
        initialized = builder.adEnabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Every flag starts at its default, so new Builder().build() yields initialized as true; each
     * setter returns this same builder for chaining.
     */
    public static final class Builder {
        private boolean debugMode = false;
        private boolean payEnabled = true;
        private boolean extensionEnabled = true;
        private boolean socialEnabled = true;
        private boolean trackEnabled = true;
        private boolean adEnabled = true;

        /**
         * 设置是否开启调试模式
         *
         * @param Enable 开启调试
         * @return 链式调用 builder
         */
        public Builder setDebugMode(boolean Enable) {
            debugMode = Enable;
            return this;
        }

        /**
         * 禁用支付相关接口
         *
         * @return 链式调用 builder
         */
        public Builder disablePay() {
            payEnabled = false;
            return this;
        }

        /**
         * 禁用分享相关接口
         *
         * @return 链式调用 builder
         */
        public Builder disableExtension() {
            extensionEnabled = false;
            return this;
        }

        /**
         * 禁用社交
         *
         * @return 链式调用 builder
         */
        public Builder disableSocial() {
            socialEnabled = false;
            return this;
        }

        /**
         * 根据当前配置构造 SdkOptions
         *
         * @return SdkOptions 当前配置
         */
        public SdkOptions build() {
            // Reads the builder's fields once, so later changes to the builder do not affect this
            // instance.
            return new SdkOptions(this);
        }
    }
}
