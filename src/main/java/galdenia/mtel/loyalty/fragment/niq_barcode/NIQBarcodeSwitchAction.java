/*
 * Kotlin no-argument function whose action depends on kind. With kind 0 it reads
 * MEMBER_UPLOAD_RECORD_ID from a BarcodeAppealReasonBottomSheet's arguments. Any other kind opens
 * AnyActivity from a MoreV2Fragment, passing the policy title, type 10 and the policy URL taken
 * from AppPrefs.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment;
import galdenia.mtel.loyalty.method.api.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NIQBarcodeSwitchAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public NIQBarcodeSwitchAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BaseBundle b = ((BarcodeAppealReasonBottomSheet) this.fragment).getArguments();
                // Missing arguments and a missing key both yield -1, getInt's default here; the
                // int is boxed because invoke returns Object.
                return b != null ? b.getInt("MEMBER_UPLOAD_RECORD_ID", -1) : -1;
            default:
                MoreV2Fragment fragment = (MoreV2Fragment) this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("title", fragment.getString(R.string.policy_title));
                bundle.putInt("type", 10);
                bundle.putString("url", AppPrefs.getPolicyUrl(fragment.getContext()));
                // The title, type and URL reach AnyActivity as Intent extras copied from the
                // Bundle.
                fragment.startActivity(new Intent(fragment.getActivity(), AnyActivity.class).putExtras(bundle));
                return Unit.INSTANCE;
        }
    }
}
