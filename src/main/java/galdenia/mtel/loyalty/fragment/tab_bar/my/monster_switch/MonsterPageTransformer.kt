package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The monster pager's transformer: the centred monster is full size and its peeking neighbours
 * shrink and fade with their distance from the centre.
 */
class MonsterPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.2f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * distance
    }
}
