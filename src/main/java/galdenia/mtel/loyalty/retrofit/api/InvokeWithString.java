/*
 * Adapts ApiResponse.toJsonOrThrow into a two-argument Kotlin function taking a String; nothing is
 * caught, so its exceptions reach the caller.
 */
package galdenia.mtel.loyalty.retrofit.api;

import kotlin.jvm.functions.Function2;

import network.ApiResponse;

public final class InvokeWithString implements Function2<ApiResponse, String, Object> {
    public InvokeWithString() {
    }

    public final Object invoke(ApiResponse json, String it) {
        return json.toJsonOrThrow(it);
    }
}
