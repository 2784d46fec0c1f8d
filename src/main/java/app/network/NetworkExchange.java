package app.network;

import okhttp3.Response;
import okhttp3.x_2;

/**
 * Pairs one request with the response it produced; both fields are final.
 */
public final class NetworkExchange {
    public final x_2 request;
    public final Response response;

    public NetworkExchange(x_2 request, Response response) {
        this.request = request;
        this.response = response;
    }
}
