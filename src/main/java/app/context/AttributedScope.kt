/*
 * Combines a mutable attribute store with a coroutine scope: attribute reads, writes and removals
 * all go to the builder's collection, and each instance runs its coroutines under its own Job.
 */
package app.context

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AttributedScope(builder: AttributedScope.Builder) : MutableAttributes by builder.attributes, CoroutineScope {
  private val attributes: MutableAttributes = builder.attributes
  /**
   * This is a getter, not a stored value, so it reads the job field at call time even though that
   * field is declared below.
   */
  override val coroutineContext: CoroutineContext
    get() = job
  private val job = Job()

  constructor() : this(Builder())

  override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = attributes.getOrNull(key)

  override fun <T : Any> set(key: AttributeKey<T>, value: T) {
    return attributes.set(key, value)
  }

  override fun <T : Any> remove(key: AttributeKey<T>) {
    attributes.remove(key)
  }

  class Builder {
    var attributes: MutableAttributes = mutableAttributes()
  }
}
