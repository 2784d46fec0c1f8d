package auth

/**
 * An authentication scheme to use to sign requests with
 */
sealed class AuthScheme {
    /**
     * signingName defaults to "sts"; signingRegion has no default, so it is always passed.
     */
    data class SigV4(
        val signingName: String? = "sts",
        val disableDoubleEncoding: Boolean = false,
        val signingRegion: String?,
    ) : AuthScheme()
}
