package app.awserror

// Details of a service error: its code, message and request id
data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)
