/*
 * Function0 that runs one of four UI actions, picked by kind. Kind 0 opens the carrier FAQ screen
 * in AnyActivity and closes the current activity. Kind 1 opens the carrier cards page from a
 * phone-barcode fragment. Kind 2 shows a success animation dialog after a background switch. Any
 * other kind dismisses a confirm dialog. Each branch casts the shared target to its own type, so
 * the kind and the object passed to the constructor must agree.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment;
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.BackgroundSwitchFragment;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import bundle.BundleBuilder;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import adapters.NoOpClickListener;

public final class CarrierActionCallback implements Function0<Unit> {

    /**
     * Values 0 to 2 select the named branches; every other value falls to the default branch,
     * which treats the target as a ConfirmDialog.
     */
    public final int kind;
    public final Object target;

    public CarrierActionCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                CarrierApplyMainFragment carrierApplyMainFragment = (CarrierApplyMainFragment) this.target;
                // The extras carry the FAQ title string under "title" and the integer 52 under
                // "type". The screen is started before the host activity is finished below.
                carrierApplyMainFragment.startActivity(new Intent(carrierApplyMainFragment.getActivity(), AnyActivity.class).putExtras(BundleBuilder.bundleOf(TuplesKt.to("title", carrierApplyMainFragment.getString(R.string.title_carrier_faq)), TuplesKt.to("type", Integer.valueOf(52)))));
                // Finishing after the launch removes this page from the back stack. A detached
                // fragment has no activity, so the finish is skipped and only the new screen
                // opens.
                Activity activity = carrierApplyMainFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                ((PhoneBarcode3Fragment) this.target).openCarrierCardsPage();
                return Unit.INSTANCE;
            case 2:
                BackgroundSwitchFragment backgroundSwitchFragment = (BackgroundSwitchFragment) this.target;
                Context context = backgroundSwitchFragment.getContext();
                // With no context (a detached fragment) no dialog is built or shown, and Unit is
                // still returned.
                if (context != null) {
                    // The dialog plays the "change_bg.json" animation, with title and body text
                    // taken from the background-switch string resources.
                    AnimationDialog animationDialog = new AnimationDialog(context, "change_bg.json");
                    animationDialog.primaryText = backgroundSwitchFragment.getString(R.string.background_switch_success_title);
                    animationDialog.secondaryText = backgroundSwitchFragment.getString(R.string.background_switch_success_content);
                    String string = backgroundSwitchFragment.getString(R.string.widget_style_ok);
                    // The OK button text and a fresh NoOpClickListener are set as the close
                    // button's label and listener before show is called.
                    NoOpClickListener noOpClickListener = new NoOpClickListener();
                    animationDialog.buttonText = string;
                    animationDialog.closeListener = noOpClickListener;
                    animationDialog.show();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                ((ConfirmDialog) this.target).dismiss();
                return null;
        }
    }
}
