/*
 * Extends AbstractClickableNode with pointer handling that starts a press interaction on a down
 * and calls u when the press ends. At the Main pass a down accepted by TapGestureDetectorKt.b
 * records its change in H and, when t is set and q is present, starts a press either at once or
 * delayed. The choice of delay depends on an ancestor walk for a scrollable container and on the
 * Android view parents. Later Main events either finish the press when k_2.b holds for every
 * change, or clear it through w1 when a change has b() set or fails k_2.d against the bounds
 * widened by touch padding. H, y and E carry the press state between calls.
 */
package androidx.compose.foundation

import android.view.ViewGroup
import android.view.ViewParent

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.j_2
import androidx.compose.ui.input.pointer.k_2
import androidx.compose.ui.input.pointer.r_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.d_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.i1_2
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.y2_2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import t0.i_2

class u_2(interactionSource: i_2, indication: l0_2, enabled: Boolean, requireRole: Boolean, onClick: () -> Unit) : AbstractClickableNode(interactionSource, indication, enabled, requireRole, onClick) {

    // Always throws.
    constructor() : this(throw NullPointerException(), throw NullPointerException(), false, false, {})

    /**
     * Set at the down and cleared on release, on clearing, or in h0; c0 treats a non-null H as a
     * press in progress.
     */
    @JvmField
    var H: r_2? = null

    /**
     * Calls u directly, without touching H or any press interaction.
     */
    override fun y1() {
        u.invoke()
    }

    override fun h0() {
        super.h0()
        // Only a press in progress is cleared, so w1 is not called when there is nothing to clear.
        if (H != null) {
            H = null
            w1()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c0(pointerEvent: j_2, pass: PointerEventPass, bounds: Long) {
        super.c0(pointerEvent, pass, bounds)
        if (pass == PointerEventPass.Main) {
            val pressPointer = H
            if (pressPointer != null) {
                val changes = pointerEvent.a
                val size = changes.size
                for (i in 0 until size) {
                    // A single change failing k_2.b sends the whole event down this path, which
                    // returns without reaching the release code below.
                    if (!k_2.b(changes[i])) {
                        val targetSize = (d_2.a(this, CompositionLocalsKt.s) as y2_2).c()
                        val targetSizePx = f_2.f(this).x.Q0(targetSize)
                        // Half of how much the target size exceeds the node bounds, per axis.
                        val horizontalPadding = Math.max(0.0f, Float.fromBits((targetSizePx shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
                        val verticalPadding = Math.max(0.0f, Float.fromBits((targetSizePx and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
                        // Packs the two paddings back into one Long, horizontal in the high bits,
                        // for example 28f and 0f.
                        val touchPadding = (horizontalPadding.toRawBits().toLong() shl 32) or (verticalPadding.toRawBits().toLong() and 0xffffffffL)
                        val size2 = changes.size
                        for (j in 0 until size2) {
                            val change = changes[j]
                            // Checking every change, not just the one that failed k_2.b, means any
                            // pointer with b() set or failing k_2.d clears the press.
                            if (change.b() || k_2.d(change, bounds, touchPadding)) {
                                H = null
                                w1()
                                return
                            }
                        }
                        // Otherwise the press stays recorded in H and waits for a later event.
                        return
                    }
                }
                // Reached only when k_2.b holds for every change; the first change gets a() even
                // when t is false.
                changes[0].a()
                if (t) {
                    val position = pressPointer.c
                    val interactionSource = q
                    if (interactionSource != null) {
                        val job = E
                        // If the delayed start job in E is still active, the release coroutine
                        // gets the position and the source; otherwise a press already stored in y
                        // is released by its own coroutine.
                        if (job != null && job.isActive) {
                            e1().launch(block = `AbstractClickableNode$handlePressInteractionRelease$1$1`(this, position, interactionSource, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            val press = y
                            if (press != null) {
                                e1().launch(block = `AbstractClickableNode$handlePressInteractionRelease$1$2$1`(press, interactionSource, null) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                        // y is cleared whether or not a release coroutine was launched for it.
                        y = null
                    }
                    u.invoke()
                }
                // H is cleared even when t is false, so the next down can record a new press.
                H = null
                return
            }
            // Reached only when H is null, so a new press starts only when none is recorded.
            if (TapGestureDetectorKt.b(pointerEvent, true)) {
                val change = pointerEvent.a[0]
                change.a()
                H = change
                if (t) {
                    val position = change.c
                    val interactionSource = q
                    if (interactionSource != null) {
                        val press = t0.k_2.b_2(position)
                        val booleanRef = Ref.BooleanRef()
                        // The ancestor walk below needs an attached node; this check runs first
                        // and reports with that message.
                        if (!a.n) {
                            x1.a_2.b("visitAncestors called on an unattached node")
                        }
                        var node: androidx.compose.ui.h_2.c_2? = a.e
                        var layoutNode: LayoutNode? = f_2.f(this)
                        // Walks up from this node through each layout node's chain, looking only
                        // at nodes whose mask has bit 0x40000, and descends into delegating nodes
                        // of type h_2 to find i1_2 nodes.
                        ancestors@ while (layoutNode != null) {
                            if ((layoutNode.E.f.d and 0x40000) != 0) {
                                while (node != null) {
                                    if ((node.c and 0x40000) != 0) {
                                        var stack: androidx.compose.runtime.collection.c_2<androidx.compose.ui.h_2.c_2>? = null
                                        var current: androidx.compose.ui.h_2.c_2? = node
                                        while (current != null) {
                                            if (current is i1_2) {
                                                val key = current.F()
                                                val continueVisiting: Boolean
                                                if (ScrollableContainerNode.q == key) {
                                                    // booleanRef becomes true once a
                                                    // ScrollableContainerNode with p set is found, and
                                                    // the walk then stops at once.
                                                    val inScrollable = if (!booleanRef.element) (current as ScrollableContainerNode).p else true
                                                    booleanRef.element = inScrollable
                                                    continueVisiting = !inScrollable
                                                } else {
                                                    continueVisiting = true
                                                }
                                                if (!continueVisiting) {
                                                    break@ancestors
                                                }
                                            } else if ((current.c and 0x40000) != 0 && current is androidx.compose.ui.node.h_2) {
                                                var count = 0
                                                // With a single matching child the walk moves to it
                                                // directly; with more, the current node and each
                                                // child go onto a stack, created on first need with
                                                // room for 16.
                                                var child: androidx.compose.ui.h_2.c_2? = current.p
                                                while (child != null) {
                                                    if ((child.c and 0x40000) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            current = child
                                                        } else {
                                                            if (stack == null) {
                                                                stack = androidx.compose.runtime.collection.c_2(arrayOfNulls<androidx.compose.ui.h_2.c_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.d(current)
                                                                current = null
                                                            }
                                                            stack.d(child)
                                                        }
                                                    }
                                                    child = child.f
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // The next node comes from the stack through f_2.b,
                                            // and a null result ends the walk of this node.
                                            current = f_2.b(stack)
                                        }
                                    }
                                    node = node.e
                                }
                            }
                            layoutNode = layoutNode.H()
                            // Moving to the next layout node restarts the walk at its E.e.
                            node = layoutNode?.E?.e
                        }
                        // Delay the press inside a scrollable container or a view that delays child presses.
                        var delayPress: Boolean
                        // Without a scrollable ancestor, the Android ViewParent chain decides, and
                        // delay applies if any ViewGroup above returns true from
                        // shouldDelayChildPressedState.
                        if (!booleanRef.element) {
                            v_2.b
                            delayPress = false
                            var parent: ViewParent? = g_2.a(this).parent
                            while (parent is ViewGroup) {
                                if (parent.shouldDelayChildPressedState()) {
                                    delayPress = true
                                    break
                                }
                                parent = parent.parent
                            }
                        } else {
                            delayPress = true
                        }
                        if (delayPress) {
                            // A delayed start keeps its job in E and leaves y unset, so the
                            // release code checks E first.
                            E = e1().launch(block = `AbstractClickableNode$handlePressInteractionStart$1$1`(interactionSource, press, this, null) as suspend CoroutineScope.() -> Unit)
                            return
                        }
                        // An immediate start stores the press in y before launching it, so the
                        // release code can find it.
                        y = press
                        e1().launch(block = `AbstractClickableNode$handlePressInteractionStart$1$2`(interactionSource, press, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                }
            }
        } else if (pass == PointerEventPass.Final && H != null) {
            val changes2 = pointerEvent.a
            val size3 = changes2.size
            for (i in 0 until size3) {
                val change = changes2[i]
                // At the Final pass, a change with b() set that is not H itself clears the
                // recorded press.
                if (change.b() && change != H) {
                    H = null
                    w1()
                    return
                }
            }
        }
    }
}
