/*
 * Rethrows if o is a failed Kotlin Result; otherwise returns a new empty JsonObject.
 */
package galdenia.mtel.loyalty.activity;

import com.google.gson.JsonObject;

import kotlin.ResultKt;

public final class GsonProvider {
    public static JsonObject newGson(Object o) {
        ResultKt.throwOnFailure(o);
        return new JsonObject();
    }
}
