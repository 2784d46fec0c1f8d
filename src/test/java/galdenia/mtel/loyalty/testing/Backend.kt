package galdenia.mtel.loyalty.testing

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The backend stand-in (stubs/server/BackendServer.java) for tests: started once per test JVM on a
 * free port of this machine, with the app's key and hosts pointed at it. Its log lines are kept, so
 * that a test can read what a user would get by SMS (`OTP <phone> <code>`).
 */
object Backend {
    const val KEY = "0123456789abcdef0123456789abcdef"
    const val OFFLINE_KEY = "fedcba9876543210"
    val log: MutableList<String> = CopyOnWriteArrayList()
    private var url: String? = null

    @Synchronized
    fun start(): String {
        url?.let { return it }
        val java = System.getProperty("java.home") + "/bin/java"
        val process = ProcessBuilder(java, "stubs/server/BackendServer.java").redirectErrorStream(true)
            .apply {
                environment()["LOYALTY_AES_KEY"] = KEY
                environment()["LOYALTY_AES_OFFLINE_KEY"] = OFFLINE_KEY
                environment()["LOYALTY_BACKEND_PORT"] = "0"
                // The bill payments' payment_info key and IV, as AesCbcUtils.encryptFixedKey has them.
                environment()["LOYALTY_AES_FIXED_KEY"] = "AES_KEY_16_BYTES"
                environment()["LOYALTY_AES_FIXED_IV"] = "AES_IV_16_BYTES_"
            }
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = BufferedReader(InputStreamReader(process.inputStream))
        val first = out.readLine() ?: error("backend stand-in did not start")
        val port = Regex("localhost:(\\d+)").find(first)?.groupValues?.get(1) ?: error(first)
        Thread { out.forEachLine { log.add(it); println("backend: $it") } }.apply { isDaemon = true }.start()
        System.setProperty("loyalty.aes.key", KEY)
        System.setProperty("loyalty.aes.offline.key", OFFLINE_KEY)
        return "http://localhost:$port".also { System.setProperty("loyalty.backend", it); url = it }
    }

    /**
     * Runs the main looper until the stand-in has logged nothing for a second (10 s at most), so that a test's calls
     * still under way are answered before it ends: answered in the next test of the JVM, they wrote the earlier
     * member into that test's pages.
     */
    fun awaitQuiet() {
        var lines = -1
        var since = 0L
        Screens.waitFor(10_000) {
            if (log.size != lines) { lines = log.size; since = System.currentTimeMillis(); null }
            else (System.currentTimeMillis() - since > 1_000).takeIf { it }
        }
    }

    /** The last sign-in code the stand-in sent to phone, waiting up to 5 s for it. */
    fun otpFor(phone: String): String {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            log.lastOrNull { it.startsWith("OTP $phone ") }?.let { return it.substringAfterLast(' ') }
            Thread.sleep(50)
        }
        error("no OTP for $phone")
    }
}
