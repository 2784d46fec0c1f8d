package app.credentials

import aws.sdk.kotlin.runtime.auth.credentials.a_2
import aws.smithy.kotlin.runtime.auth.awscredentials.b_2
import aws.smithy.kotlin.runtime.io.q_2

internal class DelegatingCredentialsProvider(
  private val delegate: a_2
) : q_2(delegate), b_2 {
  /**
   * Credentials come from delegate.d, not from the delegate itself.
   */
  override suspend fun b() = delegate.d.b()

  /**
   * Closing this provider also closes the wrapped delegate.
   */
  override fun close() {
    delegate.close()
  }
}
