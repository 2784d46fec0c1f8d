package tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import certificates.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import sockets.Android10SocketAdapter
import sockets.AndroidCertificateCleaner
import sockets.ConscryptSocketProvider
import sockets.Jdk9SocketProvider
import sockets.OpenSslSocketProvider
import sockets.ReflectiveSocketAdapter
import sockets.SocketAdapter

class AndroidTlsPlatform : Platform() {
    private val socketAdapters: List<SocketAdapter>

    init {
        // Order matters: the first supported adapter that matches a socket wins. On API 29+ the
        // Android 10 adapter comes first. Unsupported adapters are dropped once, here.
        socketAdapters = listOfNotNull(
            if (isAndroid() && Build.VERSION.SDK_INT >= 29) Android10SocketAdapter() else null,
            ReflectiveSocketAdapter(ConscryptSocketProvider.factory),
            ReflectiveSocketAdapter(OpenSslSocketProvider.factory),
            ReflectiveSocketAdapter(Jdk9SocketProvider.factory)
        ).filter {
            it.isSupported()
        }
    }

    override fun buildCertificateCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The constructor rejects trust managers it cannot wrap. Those fall back to the base
        // cleaner.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (illegalArgument: IllegalArgumentException) {
            null
        }

        return trustManagerExtensions?.let { extensions ->
            AndroidCertificateCleaner(trustManager, extensions)
        } ?: super.buildCertificateCleaner(trustManager)
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // If no adapter matches, the socket is left as is and no error is raised.
        socketAdapters.firstOrNull {
            it.matchesSocket(sslSocket)
        }?.configureTls(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // Null when no adapter matches the socket.
        return socketAdapters.firstOrNull {
            it.matchesSocket(sslSocket)
        }?.getSelectedProtocol(sslSocket)
    }

    override fun createCloseGuard(): Any? {
        // Opened with the call the caller should make, so a leak warning names it.
        return if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard().apply {
                open("response.body().close()")
            }
        } else {
            super.createCloseGuard()
        }
    }

    override fun warnOnLeakedCloseGuard(closeGuard: Any?, message: String) {
        if (Build.VERSION.SDK_INT >= 30) {
            (closeGuard as CloseGuard).warnIfOpen()
        } else {
            super.warnOnLeakedCloseGuard(closeGuard, message)
        }
    }

    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Same condition that enables the Android 10 adapter above.
         */
        val isSupported = isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
