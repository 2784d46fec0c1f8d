// Stand-in for firebase-perf (com.google.firebase:firebase-perf, not served here): network.FirebasePerfUrlConnection. The real one wraps a
// connection to time the request for the perf backend; with no backend here the connection is used as it is.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
