package app.badges

import android.view.View
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog
import galdenia.mtel.loyalty.widgets.dialog.DialogClickListener

/**
 * The expand icon of an achievement category row: opens the achievement badges' intro animation,
 * as the season rows open theirs.
 */
internal class AchievementCategoryClickListener(
    private val holder: NestedBadgeHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val dialog = AnimationDialog(context, "achievement_badges_intro.json")
        dialog.primaryText = context.getString(R.string.achievement_badges_intro_primary)
        dialog.secondaryText = context.getString(R.string.achievement_badges_intro_secondary)
        dialog.buttonText = context.getString(R.string.season_badges_intro_button)
        // Kind 1 makes the close button dismiss this AnimationDialog.
        dialog.closeListener = DialogClickListener(dialog, 1)
        dialog.show()
    }
}
