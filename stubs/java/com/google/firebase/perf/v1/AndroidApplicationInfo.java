// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): v1.AndroidApplicationInfo; the setters stand under the
// obfuscated names the callers use: y = setPackageName, z = setSdkVersion (the perf SDK's own version),
// A = setVersionName.
package com.google.firebase.perf.v1;

public class AndroidApplicationInfo {
    /** Version of the perf SDK this stands in for. */
    private static final String SDK_VERSION = "21.0.5";

    private String packageName = "";
    private String sdkVersion = "";
    private String versionName = "";

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void y(AndroidApplicationInfo message, String packageName) {
        message.packageName = packageName;
    }

    public static void z(AndroidApplicationInfo message) {
        message.sdkVersion = SDK_VERSION;
    }

    public static void A(AndroidApplicationInfo message, String versionName) {
        message.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    /** Holds the message being built in instance; copyOnWrite() copies it once it has been built. */
    public static class Builder {
        public AndroidApplicationInfo instance = new AndroidApplicationInfo();
        private boolean built;

        public void copyOnWrite() {
            if (built) {
                AndroidApplicationInfo copy = new AndroidApplicationInfo();
                copy.packageName = instance.packageName;
                copy.sdkVersion = instance.sdkVersion;
                copy.versionName = instance.versionName;
                instance = copy;
                built = false;
            }
        }

        public AndroidApplicationInfo build() {
            built = true;
            return instance;
        }
    }
}
