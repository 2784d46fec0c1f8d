/*
 * Builds the QR decode preview inside the redeem fragment when its action fires. It first wires
 * the close button, then, only if the fragment is still attached, creates the decoder view, adds
 * it to the preview container and registers the fragment as listener on the decode view. It stores
 * the decoder, the container and the scan view back on the fragment's fields for later use.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renritor.decoderAI.friendomtelv2.FunDecode;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import listeners.ActionListener;

public final class DecodeViewSetupListener implements ActionListener {
    public final RedeemQrScanFragment fragment;

    public DecodeViewSetupListener(RedeemQrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.previewContainer = fragment.rootView.findViewById(R.id.previewLayout);
        ImageView closeButton = fragment.rootView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(fragment);

        // The close button is wired before this check, so it works even when the decoder cannot be
        // created for a detached fragment.
        if(fragment.getActivity() == null) return;
        fragment.decoder = new FunDecode(fragment.getActivity(), fragment);
        // The width wraps the decoder's content and the height comes from the activity-based
        // preview height; the view is centred horizontally in the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, CommonUtils.getPreviewHeight(fragment.getActivity()));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        fragment.previewContainer.addView(fragment.decoder, params);
        fragment.scanView = fragment.decoder.getDecodeView();
        fragment.scanView.setListener(fragment);
    }
}
