// Stand-in for the Baidu Mobads SDK's request parameters (not served): keeps nothing, no ads are served.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    public static final class Builder {
        public Builder setHeight(int height) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
