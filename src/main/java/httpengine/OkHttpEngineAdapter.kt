package httpengine

import app.context.AttributedScope
import aws.smithy.kotlin.runtime.http.engine.e_2
import aws.smithy.kotlin.runtime.http.engine.okhttp.OkHttpEngine
import aws.smithy.kotlin.runtime.io.q_2
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * Forwards engine calls to the wrapped OkHttp engine.
 */
class OkHttpEngineAdapter(
    val engine: OkHttpEngine,
) : q_2(engine), e_2, Closeable {

    /**
     * Closing the adapter closes the wrapped engine itself, which any other holder of that engine
     * shares.
     */
    override fun close() {
        engine.close()
    }

    override val coroutineContext: CoroutineContext
        get() = engine.coroutineContext

    override suspend fun k(
        context: AttributedScope,
        request: aws.smithy.kotlin.runtime.http.request.a_2,
    ): aws.smithy.kotlin.runtime.http.response.a_2 {
        // Requests pass straight through; this class keeps no state of its own.
        return engine.k(context, request)
    }
}
