package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Lays out the given content in a [Column].
 *
 * @param content the composable that will be laid out
 */
@Composable
fun LayoutContent(
    content: @Composable ColumnScope.() -> Unit,
) {
    // The children run in ColumnScope, so they stack vertically and can use Column modifiers such
    // as weight.
    Column {
        content()
    }
}
