package galdenia.mtel.loyalty.retrofit.api

/**
 * An API error as handed to a web page: the error code, its message and the API path.
 */
data class ApiFailInfo(
    val code: String,
    val message: String,
    val path: String
)
