/*
 * Draws its content inside a box filled with a background color and clipped to a shape, optionally
 * casting a shadow. When the requested color equals the theme's surface color and tonal elevation
 * is enabled, the surface is tinted by the surface-tint color according to the tonal elevation;
 * otherwise the requested color is used as given. The modifier chain applies the shadow layer
 * before the background and clip, and minimum constraints are passed on to the content.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

@Composable
fun BorderedBox(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Transparent,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    val tonalElevationEnabled = LocalTonalElevationEnabled.current
    var backgroundColor = colorScheme.surface
    if (color == backgroundColor && tonalElevationEnabled) {
        // Tint the surface color according to the tonal elevation
        if (tonalElevation != 0.dp) {
            // The alpha grows logarithmically with elevation: 1.dp gives (ln 2 × 4.5 + 2) / 100 ≈
            // 0.051, and 3.dp gives (ln 4 × 4.5 + 2) / 100 ≈ 0.082.
            val alpha = (ln(tonalElevation.value + 1) * 4.5f + 2f) / 100f
            backgroundColor = colorScheme.surfaceTint.copy(alpha = alpha).compositeOver(backgroundColor)
        }
    } else {
        backgroundColor = color
    }
    // Converts the shadow elevation to pixels using the current density, because graphicsLayer
    // takes pixels.
    val shadowElevationPx = with(LocalDensity.current) { shadowElevation.toPx() }
    Box(
        modifier = modifier
            .then(
                if (shadowElevationPx > 0f) {
                    // clip is false here, so the shadow can draw outside the bounds; clipping to
                    // the shape happens later in the chain.
                    Modifier.graphicsLayer(shadowElevation = shadowElevationPx, shape = shape, clip = false)
                } else {
                    Modifier
                },
            )
            .then(Modifier)
            .background(color = backgroundColor, shape = shape)
            .clip(shape = shape)
            .semantics(mergeDescendants = false) {}
            .pointerInput(Unit) {},
        propagateMinConstraints = true,
    ) {
        // The content is composed inside the clipped, filled box.
        content()
    }
}
