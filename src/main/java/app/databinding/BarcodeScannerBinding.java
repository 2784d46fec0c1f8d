package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.mlkit_vision_barcode.bi_2;
import com.google.android.gms.internal.mlkit_vision_barcode.cd_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fi_2;
import com.google.android.gms.internal.mlkit_vision_barcode.nd_2;
import com.google.android.gms.internal.mlkit_vision_barcode.od_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;

/**
 * Each instance serves only one role. getRoot needs options to be a ConstraintLayout and zza needs
 * a zzrb, so the other call fails its cast.
 */
public final class BarcodeScannerBinding implements ViewBinding, bi_2 {

    // Either the root layout or the zzrb value handed to zza()
    public final Object options;

    public BarcodeScannerBinding(final Object optionsInput) {
        this.options = optionsInput;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) this.options;
    }

    @Override
    public fi_2 zza() {
        cd_2 build = new cd_2();
        // ScannerMode is read on every call, so each zza result follows the mode current at that
        // moment.
        build.c = scanner.ScannerMode.isThick() ? zzra.TYPE_THICK : zzra.TYPE_THIN;
        nd_2 options = new nd_2();
        options.a = (zzrb) this.options;
        od_2 format = new od_2(options);
        build.e = format;
        return new fi_2(build, 0);
    }

}
