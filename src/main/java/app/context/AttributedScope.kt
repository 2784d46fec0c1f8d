package app.context

import aws.smithy.kotlin.runtime.util.a_2
import aws.smithy.kotlin.runtime.util.b_2
import aws.smithy.kotlin.runtime.util.c_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AttributedScope(builder: AttributedScope.Builder) : b_2, CoroutineScope {
  private val attributes: c_2 = builder.attributes
  /**
   * This is a getter, not an initializer, so it reads job on each access after construction rather
   * than the field before job is assigned.
   */
  override val coroutineContext: CoroutineContext
    get() = job
  private val job = Job()

  constructor() : this(Builder())

  override fun <T> c(key: a_2<T>): T = attributes.c(key)

  override fun <T : Any> b(key: a_2<T>, value: T) {
    return attributes.b(key, value)
  }

  override fun <T> a(key: a_2<T>) {
    attributes.a(key)
  }

  class Builder {
    var attributes: c_2 = c_2()
  }
}
