/*
 * A callback whose result depends on kind. Kind 0 builds a CampaignsAdapter for an
 * NIQNotYetExploreFragment, and any other kind dismisses a SeasonBadgeDetailDialogFragment and
 * returns Unit.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import adapters.CampaignsAdapter;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views.SeasonBadgeDetailDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFragmentAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public SwitchFragmentAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        // The raw Function0 lets one class return either an adapter or Unit. Callers must pass the
        // fragment type that matches kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return new CampaignsAdapter((NIQNotYetExploreFragment) this.fragment);
            default:
                ((SeasonBadgeDetailDialogFragment) this.fragment).dismiss();
                return Unit.INSTANCE;
        }
    }
}
