/*
 * Adapts ApiResponse.toJson into a two-argument Kotlin function, passing the Boolean straight
 * through and returning toJson's result.
 */
package galdenia.mtel.loyalty.retrofit.api;

import kotlin.jvm.functions.Function2;

import network.ApiResponse;

public final class InvokeWithBoolean implements Function2<ApiResponse, Boolean, Object> {
    public InvokeWithBoolean() {
    }

    public final Object invoke(ApiResponse json, Boolean it) {
        return json.toJson(it);
    }
}
