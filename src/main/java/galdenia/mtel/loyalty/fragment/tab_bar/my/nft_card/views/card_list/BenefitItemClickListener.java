/*
 * Click handler for one benefit row that passes its MemberBenefitList to the owning
 * ActivatedCardAdapter's clickListener.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list;

import android.view.View;

import galdenia.mtel.loyalty.fragment.carrier.guide.FragmentActionHandler;
import galdenia.mtel.loyalty.model.nft_card.MemberBenefitList;

public final class BenefitItemClickListener implements View.OnClickListener {
    public final MemberBenefitList benefit;
    public final ActivatedCardAdapter owner;

    public BenefitItemClickListener(ActivatedCardAdapter activatedCardAdapter, MemberBenefitList memberBenefitList) {
        this.owner = activatedCardAdapter;
        this.benefit = memberBenefitList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener is read at click time, not at construction, so a listener set or
        // cleared later still applies. When it is null, the tap is ignored.
        FragmentActionHandler fragmentActionHandler = this.owner.clickListener;
        if (fragmentActionHandler != null) {
            fragmentActionHandler.invoke(this.benefit);
        }
    }
}
