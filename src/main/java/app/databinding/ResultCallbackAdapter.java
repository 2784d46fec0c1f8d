package app.databinding;

import android.os.Parcel;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * value is a ConstraintLayout for getRoot or a TelemetryData for accept. Each method casts, so the
 * other kind throws ClassCastException.
 */
public final class ResultCallbackAdapter implements ViewBinding, sb.k_2 {

    public final Object value;

    public ResultCallbackAdapter(Object mHandler) {
        this.value = mHandler;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) value;
    }

    @Override
    public void accept(Object res, Object finalResIsOK) {
        try {
            ub.a_2 m = (wb.d_2) res;
            cd.i_2 factHandler = (cd.i_2) finalResIsOK;
            com.google.android.gms.common.api.a_2 moduleInstaller = wb.c_2.k;
            mc.a_2 moduleAvailabilityImpl = (wb.a_2) m.x();
            TelemetryData moduleInstallRequest = (TelemetryData) value;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(moduleAvailabilityImpl.f);
            mc.c_2.c(parcel, moduleInstallRequest);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
                // not wait.
                moduleAvailabilityImpl.e.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled in finally, so it is returned even when transact throws.
                parcel.recycle();
            }
            factHandler.b(null);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked RemoteException from transact, is rethrown
            // unchanged even though accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
