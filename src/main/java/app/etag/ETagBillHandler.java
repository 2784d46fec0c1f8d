/*
 * Routes handler messages back to the bill fragment: what 65 runs queryBill again. Returning false
 * lets Handler still run its own handleMessage afterwards.
 */
package app.etag;

import android.os.Handler;
import android.os.Message;

public final class ETagBillHandler implements Handler.Callback {


    public final ETagBillFragment owner;

    public ETagBillHandler(ETagBillFragment owner) {
        this.owner = owner;
    }


    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        ETagBillFragment fragment = owner;
        if (what == 65) {
            fragment.queryBill();
        }
        return false;
    }


}
