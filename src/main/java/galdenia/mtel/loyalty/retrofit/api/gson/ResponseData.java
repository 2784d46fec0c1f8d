package galdenia.mtel.loyalty.retrofit.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class ResponseData {
    public static String TAG = "ResponseData";
    private Object data;
    private int errorCode;
    private String errorMsg;

    /**
     * Every read passes the stored value through decryptString again; setData stores it unchanged.
     */
    public Object getData() {
        return ExtensionKt.decryptString(this.data, false);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Each check matches one exact code, so at most one of them is true.
     */
    public boolean isSuccess() {
        return this.errorCode == 2000;
    }

    public boolean isGiveCoinToUser() {
        return this.errorCode == 4000;
    }

    public boolean isCarrierOccupied() {
        return this.errorCode == 4011;
    }

    public boolean isTokenExpired() {
        return this.errorCode == 4999;
    }

    /**
     * For example, code 4999 with message "x" gives "(4999)x".
     */
    public String getErrorInfo() {
        return "(" + this.errorCode + ")" + this.errorMsg;
    }

    /**
     * Returns null when data is null.
     */
    public static <T> T init(Object data, Class<T> cls) {
        // Data already read as cls (ApiManager.requestOnIoThread keeps a list's element type) stands as it is.
        if (!(data instanceof String) && cls.isInstance(data)) return cls.cast(data);
        if (data instanceof ArrayList) {
            // A list is read as the class asked for (List: its items as maps), as Gson read the
            // captured type variable before it refused one.
            return new Gson().fromJson(new Gson().toJson(data), cls);
        }
        if (data instanceof LinkedTreeMap) {
            return new Gson().fromJson(new Gson().toJson(data), cls);
        }
        if (data instanceof JsonElement) {
            return new Gson().fromJson((JsonElement) data, cls);
        }
        if (data instanceof String) {
            return new Gson().fromJson((String) data, cls);
        }
        if (data != null) {
            // A bean of another class holding the same JSON (a page's own copy of a model) is read through its JSON.
            return new Gson().fromJson(new Gson().toJson(data), cls);
        }
        return null;
    }

    /**
     * Items that init turns into null are dropped, so the result can be shorter than the input.
     */
    public static <T> List<T> initList(Object data, Class<T> cls) {
        if (data instanceof List) {
            ArrayList arrayList = new ArrayList();
            for (Object item : (List) data) {
                Object init = init(item, cls);
                if (init != null) {
                    arrayList.add(init);
                }
            }
            return arrayList;
        }
        // A non-list input gets the shared immutable empty list, so do not add to it.
        return Collections.EMPTY_LIST;
    }
}
