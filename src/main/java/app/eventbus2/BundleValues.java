/*
 * Reads typed values out of a Bundle with a default and a type check, and writes a single value
 * under the fixed key "value".
 */
package app.eventbus2;

import android.os.Bundle;


public final class BundleValues {

    public static Object getValueOrDefault(Bundle bundle, String key, Class<?> cls, Object obj) {
        Object value = bundle.get(key);
        if (value == null) {
            return obj;
        }
        // A present value of the wrong type is an error, not a default: a Long stored under key
        // with cls set to Double throws IllegalStateException.
        if (!cls.isAssignableFrom(value.getClass())) {
            String expectedCanonicalName = cls.getCanonicalName();
            String actualCanonicalName = value.getClass().getCanonicalName();
            throw new IllegalStateException("Invalid conditional user property field type. '" + key + "' expected [" + expectedCanonicalName + "] but was [" + actualCanonicalName + "]");
        }
        return value;
    }

    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            // Any other type is stored as text, so Integer 5 becomes the string "5"; a null obj
            // throws NullPointerException here.
            bundle.putString("value", obj.toString());
        }
    }
}
