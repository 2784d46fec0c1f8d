/*
 * Supplies one of two lazily computed values through invoke, chosen by the type given with the
 * target. Type 0 reads the IS_BIG_PRIZE flag from the tutorial dialog's arguments, and any other
 * type derives a Shader from the target's stored size and brush. The target must be the class its
 * type expects, or the cast throws ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial;

import android.graphics.Shader;

import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.q1_2;
import androidx.compose.ui.graphics.f2_2;

import kotlin.jvm.functions.Function0;

public final class BigPrizeProvider implements Function0 {
    public final int type;
    public final Object target;

    public BigPrizeProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(((InvoiceWinningTutorialDialog) this.target).requireArguments().getBoolean("IS_BIG_PRIZE", false));
            default:
                {
                    i2.d_2 span = (i2.d_2) this.target;
                    q1_2 sizeState = span.c;
                    Shader shader;
                    // 9205357640488583168L packs two NaN floats, i.e. an unspecified size
                    if (((n1.i_2) ((o3_2) sizeState).getValue()).a == 9205357640488583168L
                            || n1.i_2.e(((n1.i_2) ((o3_2) sizeState).getValue()).a)) {
                        // No shader is built while the stored size equals the sentinel or n1.i_2.e
                        // returns true for it; otherwise the same value is read again and handed
                        // to the brush.
                        shader = null;
                    } else {
                        f2_2 brush = span.a;
                        long size = ((n1.i_2) ((o3_2) sizeState).getValue()).a;
                        shader = brush.d(size);
                    }
                    return shader;
                }
        }
    }
}
