/*
 * Supplies OkHttp with Android-specific TLS behavior. Socket adapters are chosen once, at
 * construction, and each SSL socket is handed to the first adapter that matches it, both for TLS
 * extension setup and for the protocol lookup. Certificate chain cleaners come from the platform
 * trust manager extensions, and CloseGuard tracks leaked response bodies on Android 11 and later.
 * The suppression lets the file reference OkHttp members that are not otherwise visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidTlsPlatform : Platform() {
    private val socketAdapters: List<SocketAdapter>

    init {
        // Android10SocketAdapter is added only on Android 10 and later. Adapters whose isSupported
        // is false are dropped, so the list order decides which adapter wins in the firstOrNull
        // lookups.
        socketAdapters = listOfNotNull(
            if (Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Android10SocketAdapter() else null,
            DeferredSocketAdapter(ConscryptSocketAdapter.factory),
            DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
            DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
        ).filter {
            it.isSupported()
        }
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The constructor rejects unsupported trust managers with IllegalArgumentException, and
        // that case falls back to the base cleaner.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (illegalArgument: IllegalArgumentException) {
            null
        }

        return trustManagerExtensions?.let { extensions ->
            AndroidCertificateChainCleaner(trustManager, extensions)
        } ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // With no matching adapter, no extensions are configured and getSelectedProtocol returns
        // null.
        socketAdapters.firstOrNull {
            it.matchesSocket(sslSocket)
        }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.firstOrNull {
            it.matchesSocket(sslSocket)
        }?.getSelectedProtocol(sslSocket)
    }

    override fun getStackTraceForCloseable(closer: String): Any? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The CloseGuard is opened at creation so that a later warnIfOpen can report it; the
            // closer argument is not used on this path.
            CloseGuard().apply {
                open("response.body().close()")
            }
        } else {
            super.getStackTraceForCloseable(closer)
        }
    }

    override fun logCloseableLeak(message: String, stackTrace: Any?) {
        // stackTrace is cast to CloseGuard, so it must come from getStackTraceForCloseable on the
        // same OS version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (stackTrace as CloseGuard).warnIfOpen()
        } else {
            super.logCloseableLeak(message, stackTrace)
        }
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * True only when running on Android 10 or later.
         */
        val isSupported = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
