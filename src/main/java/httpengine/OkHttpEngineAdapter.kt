/*
 * Wraps an OkHttpEngine so that the smithy HTTP client can use it through the HttpClientEngine
 * interface. Configuration, coroutine context, each round trip and close all go to the wrapped
 * engine. The file-level opt-in allows the use of internal smithy APIs.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package httpengine

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig
import aws.smithy.kotlin.runtime.http.engine.okhttp.OkHttpEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.io.SdkManagedCloseable
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * Forwards engine calls to the wrapped OkHttp engine.
 */
class OkHttpEngineAdapter(
    val engine: OkHttpEngine,
) : SdkManagedCloseable(engine), HttpClientEngine, Closeable {

    /**
     * Close goes straight to the wrapped engine.
     */
    override fun close() {
        engine.close()
    }

    override val coroutineContext: CoroutineContext
        get() = engine.coroutineContext

    override val config: HttpClientEngineConfig
        get() = engine.config

    override suspend fun roundTrip(
        context: ExecutionContext,
        request: HttpRequest,
    ): HttpCall {
        // Each request goes unchanged to the wrapped engine, and the call it returns is passed
        // back.
        return engine.roundTrip(context, request)
    }
}
