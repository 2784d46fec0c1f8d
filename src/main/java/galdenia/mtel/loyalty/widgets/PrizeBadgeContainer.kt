package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.PrizeBadgeBinding
import galdenia.mtel.loyalty.model.explore.ExploreHookInfo

/**
 * Row of hook badges on an explore prize card: one view_prize_badge per hook, its icon word on the
 * hook's icon background and its content beside it. With no hooks the row is hidden.
 */
class PrizeBadgeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun bindHooks(hooks: List<ExploreHookInfo>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        hooks.forEach { hook ->
            val badge = PrizeBadgeBinding.inflate(inflater, this)
            badge.nameView.text = hook.iconWord
            badge.nameView.setBackgroundResource(hook.getIconDrawableId())
            badge.pointsView.text = hook.content
            addView(badge.root)
        }
        isVisible = hooks.isNotEmpty()
    }
}
