/*
 * Exposes the SDK's default credentials chain as a closeable provider, forwarding each resolve
 * call to it and registering it with the managed-closeable base.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.credentials

import aws.sdk.kotlin.runtime.auth.credentials.DefaultChainCredentialsProvider
import aws.smithy.kotlin.runtime.auth.awscredentials.CloseableCredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.io.SdkManagedCloseable

internal class DelegatingCredentialsProvider(
  private val delegate: DefaultChainCredentialsProvider
) : SdkManagedCloseable(delegate), CloseableCredentialsProvider {
  /**
   * Credentials come from the delegate's provider chain.
   */
  override suspend fun resolve(attributes: Attributes) = delegate.resolve(attributes)

  /**
   * Overrides the base close without calling super, so closing only closes the chain.
   */
  override fun close() {
    delegate.close()
  }
}
