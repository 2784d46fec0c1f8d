/*
 * Opens the season-terms explanation on click. It builds an AnimationDialog that plays
 * season_badges_intro.json, fills its title, body and button text from string resources, sets a
 * DialogClickListener of type 2 as its close listener, and shows it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.DialogClickListener;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;

public final class SeasonRankingHelpClickListener implements View.OnClickListener {
    public final SeasonRankingFragment fragment;

    public SeasonRankingHelpClickListener(SeasonRankingFragment seasonRankingFragment) {
        this.fragment = seasonRankingFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.context;
        // A null context on the fragment makes the click do nothing, since the dialog and every
        // resource lookup need it.
        if (context != null) {
            AnimationDialog animationDialog = new AnimationDialog(context, "season_badges_intro.json");
            animationDialog.primaryText = context.getString(R.string.season_term_title);
            animationDialog.secondaryText = context.getString(R.string.season_term_content);
            String string = context.getString(R.string.confirm);
            DialogClickListener listener = new DialogClickListener(animationDialog, 2);
            animationDialog.buttonText = string;
            animationDialog.closeListener = listener;
            animationDialog.show();
        }
    }
}
