package app.network;

import okhttp3.Response;
import okhttp3.Request;

/**
 * Pairs an OkHttp request with its response in two final fields, both set only by the constructor.
 */
public final class NetworkExchange {
    public final Request request;
    public final Response response;

    public NetworkExchange(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
