/*
 * Each call stores in the shared Ref a the value that d_2.a reads from FocusableNode b for
 * PinnableContainerKt.a.
 */
package androidx.compose.foundation

import androidx.compose.ui.layout.PinnableContainerKt
import androidx.compose.ui.node.d_2

import kotlin.jvm.internal.Ref

class x_2(@JvmField val a: Ref.ObjectRef<Any?>, @JvmField val b: FocusableNode) : Function0<Unit> {
    override fun invoke() {
        a.element = d_2.a(b, PinnableContainerKt.a)
    }
}
