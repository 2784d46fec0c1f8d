package app.text

import android.text.Layout

/**
 * Resolves the ALIGN_LEFT and ALIGN_RIGHT [Layout.Alignment] constants by name at runtime,
 * falling back to ALIGN_NORMAL when a constant is not present.
 */
internal object TextAlignments
{
    val startAlignment: Layout.Alignment
    val endAlignment: Layout.Alignment

    init
    {
        var start = Layout.Alignment.ALIGN_NORMAL
        var end = Layout.Alignment.ALIGN_NORMAL
        // Matched by name so a missing ALIGN_LEFT or ALIGN_RIGHT just leaves that side at
        // ALIGN_NORMAL instead of failing.
        for (alignment in Layout.Alignment.values())
        {
            when (alignment.name)
            {
                "ALIGN_LEFT" -> start = alignment
                "ALIGN_RIGHT" -> end = alignment
            }
        }
        startAlignment = start
        endAlignment = end
    }
}
