/*
 * Wraps a Retrofit callback so that a response whose JSON carries error code 5403 leads to an
 * auth-key refresh and one re-run of a cloned call before the wrapped callback is told anything.
 * The init block makes sure the application holds an ApiManager. onResponse reads the raw body,
 * parses its error code with Gson, and then either forwards the original response or starts a
 * coroutine on the main dispatcher. That coroutine refreshes the key and awaits retryApi on the IO
 * dispatcher. If the refresh or retry throws, an error dialog is shown and the exception goes to
 * the wrapped callback's onFailure.
 */
package galdenia.mtel.loyalty.retrofit.callback

import android.content.Context
import app.provider.ServiceLocator
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.tab_bar.explore.DismissDialogAction
import galdenia.mtel.loyalty.fragment.tab_bar.explore.handleErrorDialog
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.ApiManager
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

class AuthRetryCallback<T>(
    private val context: Context,
    private val decodeBody: Boolean,
    private val callback: Callback<T>
) : Callback<T> {
    private val apiManager: ApiManager

    /**
     * Creates the ApiManager on the application object only when none is set, so later wrappers
     * reuse the same instance.
     */
    init {
        val application = context.applicationContext as InvoiceMonsterApplication
        if (application.apiManager == null) {
            application.apiManager = ServiceLocator.getApiManager(application)
        }
        this.apiManager = application.apiManager!!
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callback.onFailure(call, t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseBody = response.body() ?: run {
            callback.onFailure(call, Exception("Response body cannot be null."))
            return
        }

        if (responseBody is ResponseBody) {  // Check if T is ResponseBody
            val source = responseBody.source()
            // Asking for up to Int.MAX_VALUE bytes buffers the whole body, and snapshot copies it
            // without consuming the source, so the forwarded response can still be read.
            source.request(Int.MAX_VALUE.toLong())
            val bytes = source.buffer.snapshot().toByteArray()

            // decodeBody only changes the string parsed here; the forwarded response stays as
            // received.
            val responseStr = if (decodeBody) {
                CommonUtils.unescapeHtmlAndUnicode(bytes.toString(Charsets.UTF_8))
            } else {
                bytes.toString(Charsets.UTF_8)
            }

            val errorCode = try {
                Gson().fromJson(responseStr, ResponseData::class.java)?.errorCode
            } catch (e: Exception) {
                null  // Not a JSON object: no error code to check
            }

            if (errorCode == 5403) {  // Auth key rejected: refresh it and retry the call
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        apiManager.refreshAuthKey(false)
                        val retriedResponse = withContext(Dispatchers.IO) {
                            retryApi(call)  // Retry API after refresh
                        }
                        // The retried response goes straight to the wrapped callback, so a second
                        // 5403 is not retried.
                        callback.onResponse(call, retriedResponse)
                    } catch (e: Exception) {
                        handleErrorDialog(e, context, DismissDialogAction())
                        callback.onFailure(call, e)
                    }
                }
            } else {
                callback.onResponse(call, response)  // Normal success path
            }
        } else {
            // Any body type other than ResponseBody is reported as a failure, with the same
            // message as a missing body.
            callback.onFailure(call, Exception("Response body cannot be null."))
        }
    }


    /**
     * A Retrofit Call can run only once, so a clone is enqueued and the coroutine resumes with its
     * response or its throwable.
     */
    private suspend fun retryApi(call: Call<T>): Response<T> {
        return suspendCoroutine { continuation ->
            call.clone().enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
