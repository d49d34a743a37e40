// Stand-in for the ad service's request (the real SDK is not served here): the test devices
// and extras that the app adds go nowhere.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtras(Object extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
