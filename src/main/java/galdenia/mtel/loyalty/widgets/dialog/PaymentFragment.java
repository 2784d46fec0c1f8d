/*
 * Runs a QR-code redeem flow in a dialog. The constructor parses the scanned string into
 * qrCodeData, and show() puts up a first layout with a close button and a location button. Tapping
 * location checks location permission and the location setting; when both are in place,
 * enableBluetoothAndLoad turns Bluetooth on and posts the encrypted request built from qrCodeData.
 * Permission results return through the PermissionCallback methods, which load, ask again or offer
 * the system settings. Each layout step replaces layoutView, so fields bound from one layout only
 * match what is on screen while that layout is shown. One click handler serves the buttons of
 * every layout, by view id.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import listener.DialogDismissListener;
import permission.PermissionCallback;
import ble.PaymentDeviceManager;
import androidx.core.content.ContextCompat;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.CornerImageView;
import popup.QrCodeData;
import app.loyalty.rewards.VoucherDismissListener;

import java.util.regex.Pattern;

public final class PaymentFragment extends BaseDialog implements View.OnClickListener, PermissionCallback {
    /**
     * Used for toasts, dialogs, system services and starting activities; checkLocationAndRequest
     * casts it to BaseActivity, so on that path it must be one.
     */
    public Context context;
    /**
     * Null when the constructor could not parse the QR string; enableBluetoothAndLoad then
     * dismisses instead of loading.
     */
    public QrCodeData qrCodeData;

    /**
     * Notified from onClick for the two confirm ids, and for ivBack just before its dismiss.
     */
    public DialogDismissListener dismissListener;
    /**
     * Notified from onClick for backButton and ivX, just before the dialog is dismissed.
     */
    public DialogDismissListener closeListener;


    public ImageView closeButton;
    public TextView locationButton;
    public TextView helpButton;
    public TextView openBoxButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public TextView footerText;
    public ImageView backButton;
    public CornerImageView cornerImage;
    public CornerImageView cornerImage2;
    /**
     * Reset to an empty string in the constructor and before each Bluetooth parameter request.
     */
    public String lastCode;
    public int retryCount;

    public PaymentDeviceManager invoiceListener;


    /** The activity the dialog was opened from, as passed to the constructor. */
    public final Context getActivityContext() {
        return context;
    }

    /**
     * Sizes the dialog to 90% of the screen width before any layout is inflated; for example, a
     * 1080-wide screen gives 972.
     */
    public PaymentFragment(Context context, String qrCode) {
        super(context, false);
        lastCode = "";
        retryCount = 0;
        this.context = context;
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0);

        // If the QR string does not parse, a toast is shown and qrCodeData stays null. The dismiss
        // comes before show and has no effect, so the location button closes the dialog instead.
        try {
            qrCodeData = new QrCodeData(qrCode);
        } catch (Exception e) {
            Toast.makeText(context, "不支援此QR Code格式！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            dismiss();
        }
    }


    /**
     * Swaps in the help layout and rebinds helpButton, cornerImage and openBoxButton to it. Only
     * helpButton gets this dialog as its click listener, which leads to the tvHelp case in
     * onClick.
     */
    public static void initHelpLayout(PaymentFragment dialog) {
        dialog.inflateLayout(R.layout.dialog_apply_coupon_help);

        dialog.helpButton = dialog.layoutView.findViewById(R.id.tvHelp);
        dialog.cornerImage = dialog.layoutView.findViewById(R.id.ivHead);
        dialog.openBoxButton = dialog.layoutView.findViewById(R.id.tvPageIndex);
        dialog.helpButton.setOnClickListener(dialog);
    }

    /**
     * Swaps in the info layout. Its ivBack button routes to onClick, which notifies
     * dismissListener and then dismisses.
     */
    public static void initInfoLayout(PaymentFragment dialog) {
        dialog.inflateLayout(R.layout.dialog_apply_coupon_info);

        dialog.cornerImage2 = dialog.layoutView.findViewById(R.id.civ_bluetooth_redeem_image);
        dialog.titleText = dialog.layoutView.findViewById(R.id.tvTitle);
        dialog.subtitleText = dialog.layoutView.findViewById(R.id.tvSubTitle);
        ((ImageView) dialog.layoutView.findViewById(R.id.ivBack)).setOnClickListener(dialog);
    }

    /**
     * Encrypts the open-box request. A null result shows the network error alert and sends
     * nothing. DialogResponseCallback handles the response.
     */
    public static void sendOpenBox(PaymentFragment dialog, int input) {
        Context context = dialog.context;
        ApiPost apiPost = new ApiPost();

        // The openBox request, built from the context and input, is encrypted as a whole into a
        // JsonObject body.
        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(apiPost.new openBox(context, input));

        if (params == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.ajax_network_error_hint_text));
            return;
        }

        ExtensionKt.buildApiService(context)
                .openBox(params)
                .enqueue(new AuthRetryCallback<>(context, true, new DialogResponseCallback(dialog, 0)));
    }


    /**
     * Both fine and coarse location must be granted; if either is missing the result is false, and
     * callers go to checkLocationAndRequest.
     */
    public static boolean hasLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * From API 28 the single location switch decides. On older versions, location counts as off
     * only when both the network and GPS providers are disabled.
     */
    public static boolean isLocationOff(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? locationManager.isLocationEnabled()
                : (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")));
    }


    @Override
    public final void onPermissionPermanentlyDenied(String permission) {
        Context context = this.context;
        // Only the fine-location report opens the settings prompt; reports for coarse location or
        // any other permission return at once.
        if (!permission.equals("android.permission.ACCESS_FINE_LOCATION")) return;
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setTitle("系統提示");
        dialog.messageView.setText("您尚未給予權限，請於【設定】：\n選擇【應用程式資訊】->【權限】開啟位置權限");

        dialog.setNegativeButton("設定", new ClickAction() {
            @Override
            public final void onConfirmed() {
                // Opens the system details page for the package named in the URI, where the
                // permission can be granted by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:galdenia.mtel.loyalty"));
                PaymentFragment.this.context.startActivity(intent);
            }
        });

        // Pairs the settings button with a back button whose action does nothing.
        dialog.setPositiveButton("返回", new EmptyAction());
        dialog.show();
    }


    @Override
    public final void onClick(View view) {
        Context context = this.context;
        switch (view.getId()) {
            case R.id.tvLocationService:
                // If permission is already held and location is on, the dialog goes straight to
                // loading; otherwise it asks for whatever is missing.
                if (hasLocationPermission(context) && !isLocationOff(context)) {
                    enableBluetoothAndLoad();
                    break;
                }

                checkLocationAndRequest();

                break;
            case R.id.tvHelp:
                // Opens AnyActivity with a title and a type value of 4 as extras, then closes this
                // dialog.
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getString(R.string.growapp_card_not_found));
                bundle.putInt("type", 4);
                context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                dismiss();
                break;
            // Notifies dismissListener but leaves this dialog open (the voucher layout's confirm
            // text does the same).
            case R.id.tv_first_time_confirm:
            case R.id.winning_list_confirm: {
                DialogDismissListener listener = this.dismissListener;
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            }
            // There is no break here: after notifying dismissListener this case falls through to
            // ivClose and dismisses.
            case R.id.ivBack:
                DialogDismissListener listener = this.dismissListener;
                if (listener != null) {
                    listener.onDismiss();
                }
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.backButton:
            case R.id.ivX:
                DialogDismissListener closeListener = this.closeListener;
                if (closeListener != null) {
                    closeListener.onDismiss();
                }
                dismiss();
                break;
            // Ids not listed above are ignored.
            default:
        }

    }

    /**
     * Does nothing when context is null. Otherwise it requests any missing location permissions,
     * then shows a dialog pointing to the location settings if permission is held but location is
     * switched off.
     */
    public final void checkLocationAndRequest() {
        Context context = this.context;
        if (context != null) {
            if (!hasLocationPermission(context)) {
                String[] permissions = new String[]{
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                };
                ((BaseActivity) context).requestPermissionsIfNeeded(this, permissions);
            }

            // This check runs straight after the request, without waiting for its answer; the
            // answer is handled by the PermissionCallback methods, which call back into this
            // method or into enableBluetoothAndLoad.
            if (hasLocationPermission(context) && isLocationOff(context)) {
                TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.setTitle("系統提示");
                dialog.messageView.setText("您尚未開啟位置資訊，請於【設定】：\n選擇【定位】->【使用位置資訊】開啟");

                dialog.setNegativeButton("設定", new LocationSettingsAction(this));
                dialog.setPositiveButton("返回", new NoOpTask());
                dialog.show();
            }
        }
    }


    @Override
    public final void onPermissionDenied(String permission) {
        Context context = this.context;

        // As in the other permission callbacks, only the fine-location result is acted on.
        if (!permission.equals("android.permission.ACCESS_FINE_LOCATION")) return;
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setTitle("系統提示");
        dialog.messageView.setText("「發票怪獸」\n需要取得您的位置權限\n才可打卡唷～");

        String string = context.getString(android.R.string.ok);
        // The dialog's only button asks again through checkLocationAndRequest, so each denial can
        // lead to another request.
        dialog.setNegativeButton(string, new ClickAction() {
            @Override
            public final void onConfirmed() {
                checkLocationAndRequest();
            }
        });

        dialog.show();
    }


    /**
     * Needs a Bluetooth adapter and parsed qrCodeData, and missing either closes the dialog. If
     * Bluetooth is off, it asks the adapter to turn on and returns, and the receiver re-enters
     * this method once the adapter reports STATE_ON.
     */
    public final void enableBluetoothAndLoad() {
        Context context = this.context;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Toast.makeText(context, "裝置不支援藍牙！", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // Covers the case where the constructor failed to parse the QR string.
        if (qrCodeData == null) {
            dismiss();
            return;
        }

        // enable() only starts turning Bluetooth on, so isEnabled() can still be false here. In
        // that case the load runs once the adapter reports that it is on.
        if (!bluetoothAdapter.isEnabled()) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    // Intermediate states such as turning on are neither ON nor OFF, so the
                    // receiver stays registered through them.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON) {
                        context.unregisterReceiver(this);
                        // Re-entry happens only while the dialog is still showing; by then
                        // isEnabled() is true, so the second pass goes past this block.
                        if (isShowing()) enableBluetoothAndLoad();
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        // Bluetooth turning off ends the wait without loading.
                        context.unregisterReceiver(this);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // If enable() refuses to start, or the adapter is already on by now, there is nothing
            // left to wait for, and the receiver is removed at once.
            if (!bluetoothAdapter.enable() || bluetoothAdapter.isEnabled()) {
                context.unregisterReceiver(receiver);
            }
            // Bluetooth is still off here, either while waiting for the receiver or after a
            // refused enable(), so nothing loads on this pass.
            if (!bluetoothAdapter.isEnabled()) {
                return;
            }
        }

        // Replaces the retailer layout, so the buttons bound in show() are no longer on screen.
        inflateLayout(R.layout.dialog_apply_coupon_authentication);

        statusText = layoutView.findViewById(R.id.tvDescription);
        // This is a whole-string match on C followed by one or more digits: C12345 matches, while
        // C12A or c12 do not. The result picks the status message.
        boolean isCoupon = Pattern.compile("[C][0-9]+").matcher(qrCodeData.code).matches();
        if (isCoupon) {
            statusText.setText("優惠資格驗證中...");
        } else {
            statusText.setText("優惠券驗證中...");
        }

        lastCode = "";
        // The plain params are handed to BluetoothParamsCallback, while only the wrapped,
        // encrypted copy is sent.
        com.google.gson.JsonObject params = qrCodeData.buildParams();

        com.google.gson.JsonObject encryptedParams = AesCbcUtils.encryptObject(new ApiPost().new getSecuxBluetoothParams(params));

        if (encryptedParams != null) {
            ExtensionKt.buildApiService(context)
                    .getSecuxBluetoothParams(encryptedParams)
                    .enqueue(new AuthRetryCallback<>(context, false, new BluetoothParamsCallback(this, params)));
            return;
        }

        // Reached only when encryption returns null; the authentication layout stays up with its
        // status text.
        AppPrefs.showAlertDialog(context, context.getString(R.string.ajax_network_error_hint_text));
    }


    @Override
    public final void show() {
        // Every show() restores the retailer layout and rebinds only its close and location
        // buttons, replacing any later layout.
        super.show();

        inflateLayout(R.layout.dialog_apply_coupon_retailer);

        closeButton = layoutView.findViewById(R.id.ivClose);
        locationButton = layoutView.findViewById(R.id.tvLocationService);

        closeButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);

    }


    @Override
    public final void onPermissionGranted(String permission) {
        Context context = this.context;

        // Makes the same decision as the location button in onClick, run once the fine-location
        // permission is granted.
        if (!permission.equals("android.permission.ACCESS_FINE_LOCATION")) return;
        if (hasLocationPermission(context) && !isLocationOff(context)) {
            enableBluetoothAndLoad();
            return;
        }

        checkLocationAndRequest();

    }

    /**
     * Skips the QR parsing, sizing and field setup of the other constructor, so context,
     * qrCodeData and lastCode stay null; checkLocationAndRequest then does nothing.
     */
    public PaymentFragment(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
