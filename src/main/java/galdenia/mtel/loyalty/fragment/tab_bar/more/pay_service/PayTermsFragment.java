/*
 * Shows the bill payment terms and keeps the bill payment page closed until the agree checkbox is
 * ticked. onCreateView restores the saved agreement flag, draws the checkbox and button from it,
 * and requests the terms text, which TermsOfServiceCallback writes into linkText. Tapping the
 * checkbox flips the flag and redraws both views. Tapping the agree text while agreed saves the
 * flag, opens the bill payment page in AnyActivity and finishes this activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.pay_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import base.BaseFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;

public class PayTermsFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity host;

    public TextView agreeText, linkText;
    public ImageTextView agreeCheckbox;
    /**
     * Current checkbox state. It is loaded in onCreateView and flipped on each checkbox tap, but
     * saved only when the user proceeds.
     */
    public boolean agreed = false;
    /** Tag of this page's log lines (the terms callback reads it). */
    public final String logTag = "PayTermsFragment";

    @Override
    public final void initData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_more_service_bill_payment_terms, container, false);
        host = getActivity();

        /* 載入畫面 */
        agreeText = rootView.findViewById(R.id.more_pay_terms_agree_text);
        agreeCheckbox = rootView.findViewById(R.id.more_pay_terms_agree_checkbox);
        linkText = rootView.findViewById(R.id.more_pay_terms_link);
        ((MaterialToolbar) rootView.findViewById(R.id.materialToolbar_tab_event))
                .setNavigationOnClickListener(new PayTermsBackClickListener(this));

        /* 載入監聽器 */
        agreeText.setOnClickListener(this);
        agreeCheckbox.setOnClickListener(this);

        /* 載入設定 */
        int sideLength = 15;
        // Falls back to false when host is null or nothing is stored under pay_terms_agree.
        agreed = (host == null) ? false : StorageUtils.getSharedBoolean(host, 0, "pay_terms_agree", false);
        // The checkbox image is drawn at 15 by 15 dp. onClick repeats the same drawable choices,
        // so both places must change together.
        agreeCheckbox.setDrawableSizeDp(host.getDrawable(agreed ? R.drawable.check_yes_20px : R.drawable.check_no_20px), sideLength, sideLength);    // checkbox
        agreeText.setBackgroundResource(agreed ? R.drawable.round_fill_orange_normal : R.drawable.round_background_gray_grammy);

        /* 呼叫 API */
        JsonObject encParams = AesCbcUtils.encryptObject(new JsonObject());
        // The request body is an empty JSON object, encrypted before sending. The response goes to
        // TermsOfServiceCallback, which is given this fragment.
        ExtensionKt.buildApiService(host).getKGITermsOfServicePage(encParams)
                .enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new TermsOfServiceCallback(this))));

        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        Bundle bundle = new Bundle();

        if (viewId == R.id.more_pay_terms_agree_text) {
            // Taps while the box is unticked do nothing, so the button stays inert until the
            // checkbox is ticked.
            if (agreed) {
                if (host != null) {
                    // Saves true under pay_terms_agree in the private preferences named after the
                    // package. apply writes asynchronously.
                    host.getSharedPreferences(host.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("pay_terms_agree", true).apply();
                }

                bundle.putString("title", getString(R.string.more_bill_payment));
                bundle.putInt("type", 64);

                startActivity(
                        new Intent(getActivity(), AnyActivity.class).putExtras(bundle)
                );

                // Finishing this activity after starting the next one takes the terms screen off
                // the back stack, so going back from the bill payment page does not return here.
                if (getActivity() != null) getActivity().finish();
            }
        } else if (viewId == R.id.more_pay_terms_agree_checkbox) {
            // A tap changes only the in-memory flag and the two drawables. Nothing is saved until
            // the agree text is tapped.
            agreed = !agreed;
            agreeCheckbox.setDrawableSizeDp(host.getDrawable(agreed ? R.drawable.check_yes_20px : R.drawable.check_no_20px), 15, 15);
            agreeText.setBackgroundResource(agreed ? R.drawable.round_fill_orange_normal : R.drawable.round_background_gray_grammy);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }
}
