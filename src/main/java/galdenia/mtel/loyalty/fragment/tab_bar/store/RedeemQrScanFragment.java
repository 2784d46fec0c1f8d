/*
 * Hosts the camera QR scanner for redeeming store codes. onCreateView reads the transaction number
 * and the voucher flag from the arguments and shows a prompt dialog; SurfaceReady starts scanning
 * once the preview surface exists, and the decoder delivers each hit to GetResult. GetResult maps
 * the result's points into preview coordinates, picks a charset for the raw bytes and parses them
 * into QrCodeData. It then either rejects the code with a dialog or opens a PaymentFragment. The
 * fields tranNo and fromVoucherDetail, set at creation, decide which prompt text appears, which
 * code prefix is accepted and how the payment dialog is set up.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import com.renritor.decoderAI.friendomtelv2.FunDecode;
import com.renritor.decoderAI.friendomtelv2.FunDecodeHandler;
import com.renritor.decoderAI.friendomtelv2.FunDecodeSurfaceView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreFragmentResultListener;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.ActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import qrcode.QrCodeData;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Pattern;

public class RedeemQrScanFragment extends BaseFragment implements FunDecodeHandler, View.OnClickListener {
    public static final int MODE_NONE = 0;

    public FunDecode decoder = null;
    public FunDecodeSurfaceView scanView = null;
    public FrameLayout previewContainer = null;
    /**
     * Last parsed scan; it is replaced on each result whose text QrCodeData accepts, and its code
     * drives the prefix checks in GetResult.
     */
    public QrCodeData scanResult = null;
    public View rootView;
    /**
     * Taken from the parcelled FCM act id or from the "tran_no" argument; 0 selects the first
     * prompt text, and the value is passed to the payment dialog as retryCount.
     */
    public int tranNo;
    /**
     * Set only from the plain "from_voucher_detail" argument, so it stays false whenever a
     * TransferParentClass parcel is supplied; it decides whether V codes or C codes are accepted.
     */
    public boolean fromVoucherDetail = false;

    @Override
    public void loadData() {
    }


    @Override
    public void ErrorOccured(int errorMessage, int errorDetail) {

    }


    @Override
    public void GetResult(Object result) {
        // The decoder's result bundle carries point metadata under "MetaData" and the raw payload
        // under "ResBytes".
        Bundle data = (Bundle) result;
        int[] meta = data.getIntArray("MetaData");
        byte[] res = data.getByteArray("ResBytes");

        // shift the corner points of the result by the scan range offset
        if ((meta != null) && (scanView.getActionMode() == MODE_NONE)) {
            // Indexes 2, 4, 6 and 8 get the range's top and indexes 3, 5, 7 and 9 get its left, so
            // each pair is read as row then column. The shift applies only in MODE_NONE, which is
            // the mode SurfaceReady sets.
            meta[2] = meta[2] + scanView.getRange().top;
            meta[3] = meta[3] + scanView.getRange().left;
            meta[4] = meta[4] + scanView.getRange().top;
            meta[5] = meta[5] + scanView.getRange().left;
            meta[6] = meta[6] + scanView.getRange().top;
            meta[7] = meta[7] + scanView.getRange().left;
            meta[8] = meta[8] + scanView.getRange().top;
            meta[9] = meta[9] + scanView.getRange().left;
        }
        try {
            // use the first charset that decodes the bytes without error
            String[] encodings = {"UTF-8", "Big5", "GB18030", "EUC-JP", "EUC-KR", "KOI8-R", "US-ASCII"};
            // Fallback used when no listed charset decodes cleanly; Java accepts "UTF8" as an
            // alias of UTF-8, and new String replaces malformed bytes instead of throwing.
            String encoding = "UTF8";
            for (int i = 0; i < encodings.length; i++) {
                // A fresh decoder reports malformed input by throwing, which is what lets the loop
                // reject a charset. Because UTF-8 is tried first, a valid UTF-8 payload is always
                // read as UTF-8, even if a later charset would also accept it.
                CharsetDecoder decoder2 = Charset.forName(encodings[i]).newDecoder();
                ByteBuffer byteBuffer = ByteBuffer.wrap(res);
                try {
                    decoder2.decode(byteBuffer);
                    encoding = encodings[i];
                    break;
                } catch (CharacterCodingException e) {
                    e.printStackTrace();
                }
            }
            // An UnsupportedEncodingException here skips parsing entirely, and only the stack
            // trace is printed; the scan is not stopped in that case.
            String resultStr = new String(res, encoding);
            try {
                // Any exception while parsing or matching the code lands in the catch below, which
                // stops the scan and shows the invalid barcode dialog.
                scanResult = new QrCodeData(resultStr);
                if (scanView != null) {
                    scanView.stopScan();
                }
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                // coming from a voucher detail only V codes are accepted
                if (fromVoucherDetail & (Pattern.compile("[C][0-9]+").matcher(scanResult.code).matches() | !(Pattern.compile("[V][0-9]+").matcher(scanResult.code).matches() | Pattern.compile("[C][0-9]+").matcher(scanResult.code).matches()))) {
                    dialog.messageView.setText(getString(R.string.not_a_coupon));
                    dialog.setNegativeButton(getString(R.string.back_to_home), new ActionClickListener() {
                        @Override
                        public void onConfirmed() {
                            dialog.dismiss();

                            // The fragment may be detached by the time the button is pressed, so
                            // finishing is skipped when there is no activity.
                            if (getActivity() == null) return;
                            getActivity().finish();
                        }
                    });
                    dialog.show();
                } else if (!fromVoucherDetail & !Pattern.compile("[C][0-9]+").matcher(scanResult.code).matches()) {
                    dialog.messageView.setText(getString(R.string.not_a_cash));
                    dialog.setNegativeButton(getString(R.string.back_to_home), new ActionClickListener() {
                        @Override
                        public void onConfirmed() {
                            dialog.dismiss();

                            if (getActivity() == null) return;
                            getActivity().finish();
                        }
                    });
                    dialog.show();
                } else {
                    // Only a code that passed the prefix check reaches payment, and the full
                    // decoded text is handed over, not just scanResult.code.
                    PaymentFragment qrCodeDialog = new PaymentFragment(hostActivity, resultStr);
                    qrCodeDialog.retryCount = tranNo;
                    if (fromVoucherDetail) {
                        // The extra dismiss listener is attached only in the voucher-detail flow,
                        // while FinishOnDismissListener is set in both flows.
                        qrCodeDialog.dismissListener = new AppDismissListener(this);
                    }
                    qrCodeDialog.setOnDismissListener(new FinishOnDismissListener(this));
                    qrCodeDialog.show();
                }
            } catch (Exception e) {
                if (scanView != null) {
                    scanView.stopScan();
                }
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.messageView.setText(getString(R.string.invalid_barcode));
                dialog.setNegativeButton(getString(R.string.back_to_home), new ActionClickListener() {
                    @Override
                    public void onConfirmed() {
                        dialog.dismiss();

                        if (getActivity() == null) return;
                        getActivity().finish();
                    }
                });
                dialog.show();
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SurfaceReady() {
        // Returns early when the fragment is detached or the scan view has no handler yet, so a
        // late surface callback does nothing.
        if (isAdded() == false)
            return;
        try {
            if ((scanView == null) || (scanView.getHandler() == null))
                return;

            scanView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams surViewParams = new FrameLayout.LayoutParams(decoder.getLayoutParams());
            scanView.startScan();
            surViewParams.width = scanView.getPreviewWidth();
            surViewParams.height = scanView.getPreviewHeight();
            // Setting MODE_NONE here is what makes GetResult offset the result points by the scan
            // range.
            scanView.setActionMode(MODE_NONE);
            decoder.setZoomLevel(0.1);
            decoder.ZoomShow(0);

            scanView.setTurboMode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qr_scan, container, false);

        // A TransferParentClass parcel under "parcelKey" takes priority. Only without it are
        // "tran_no" and "from_voucher_detail" read, defaulting to 0 and false when missing.
        TransferParentClass transferParentClass = getArguments() != null ? getArguments().getParcelable("parcelKey") : null;
        if (transferParentClass != null) {
            tranNo = transferParentClass.getFcm().getAct_id();
        } else {
            if (getArguments() != null) {
                int fcm = getArguments().getInt("act");
                tranNo = getArguments().getInt("tran_no");
                fromVoucherDetail = getArguments().getBoolean("from_voucher_detail", false);
            }
        }
        // The prompt dialog is built only while attached, since it needs hostActivity. Its width
        // is 85% of the screen, e.g. 918 px on a 1080 px wide display.
        if (isAdded()) {
            ActionDialog dialog = new ActionDialog(hostActivity, false);

            dialog.setDialogSize(CommonUtils.getScreenWidth(hostActivity) * 0.85, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.inflateLayout(R.layout.layout_custom_dialog_store);
            TextView titleView = dialog.layoutView.findViewById(R.id.customDialogStoreTitleView);
            ImageView closeView = dialog.layoutView.findViewById(R.id.customDialogStoreCloseBtnView);
            TextView messageView = dialog.layoutView.findViewById(R.id.customDialogStoreMessageView);

            // Both the title and the close icon send their clicks to the dialog itself.
            titleView.setOnClickListener(dialog);
            closeView.setOnClickListener(dialog);

            if (tranNo == 0) {
                messageView.setText("請洽店家取得優惠QRcode\n掃描完成即可領取獎勵");
            } else {
                messageView.setText("請洽店家取得兌換券QRcode\n掃描完成即可兌換");
            }

            // Confirming goes to DecodeViewSetupListener and closing goes to
            // MoreFragmentResultListener, each given this fragment.
            dialog.confirmListener = new DecodeViewSetupListener(this);
            dialog.closeListener = new MoreFragmentResultListener(this);
            dialog.show();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Any view registered with this listener closes the whole host activity, because the
        // clicked view is not checked.
        getActivity().finish();
    }
}
