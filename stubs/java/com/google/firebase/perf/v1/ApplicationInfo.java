// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.ApplicationInfo, the app's identity in perf reports;
// the setters stand under the obfuscated names the callers use: y = setGoogleAppId, C = setAndroidAppInfo.
package com.google.firebase.perf.v1;

public class ApplicationInfo {
    private String googleAppId = "";
    private AndroidApplicationInfo androidAppInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void y(ApplicationInfo message, String googleAppId) {
        message.googleAppId = googleAppId;
    }

    public static void C(ApplicationInfo message, AndroidApplicationInfo androidAppInfo) {
        message.androidAppInfo = androidAppInfo;
    }

    public String getGoogleAppId() {
        return googleAppId;
    }

    public AndroidApplicationInfo getAndroidAppInfo() {
        return androidAppInfo;
    }

    /** Holds the message being built in instance; copyOnWrite() copies it once it has been built. */
    public static class Builder {
        public ApplicationInfo instance = new ApplicationInfo();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                ApplicationInfo copy = new ApplicationInfo();
                copy.googleAppId = instance.googleAppId;
                copy.androidAppInfo = instance.androidAppInfo;
                instance = copy;
                built = false;
            }
        }

        public ApplicationInfo build() {
            built = true;
            return instance;
        }
    }
}
