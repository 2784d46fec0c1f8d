/*
 * Declares suspending access to offline traditional invoice records: read them all, stamp an
 * update time by invoice number, or insert one.
 */
package einvoice.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OfflineTraditionInvDao {
    Object getAllRecords(Continuation<? super List<OfflineHandTraditionInvRecord>> continuation);

    Object updateTimeByInvNum(long updateTime, String invNum, Continuation continuation);

    Object insert(OfflineHandTraditionInvRecord record, Continuation<? super Unit> continuation);
}
