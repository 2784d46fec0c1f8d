/*
 * Writes the API manager's access token into requestBody under tokenKey, then returns
 * ExtensionKt.encryptJson of the callback object with the isShort flag. The encrypted result
 * contains the token only if the same JsonObject is passed as both requestBody and callback.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.ApiManager;

import com.google.gson.JsonObject;

public final class ApiRequestHelper {
    public static JsonObject buildGuideRequest(ApiManager apiManager,
                                              JsonObject requestBody,
                                              String tokenKey,
                                              JsonObject callback,
                                              boolean isShort) {
        requestBody.addProperty(tokenKey, apiManager.getAccessToken2());
        return ExtensionKt.encryptJson(callback, isShort);
    }
}
