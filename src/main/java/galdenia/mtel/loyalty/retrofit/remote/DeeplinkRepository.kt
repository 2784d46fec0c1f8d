package galdenia.mtel.loyalty.retrofit.remote

class DeeplinkRepository(private val api: DeeplinkApi) {
    /**
     * Blocks until the service answers. Returns the link's target address, or "" when the link is
     * unknown or the service cannot be reached.
     */
    fun resolveLink(link: String): String =
        try {
            val response = api.resolve(link).execute()
            if (response.isSuccessful) response.body()?.targetUrl ?: "" else ""
        } catch (e: Exception) {
            ""
        }
}
