/*
 * Declares suspending data access for e-invoice detail records. It has two inserts, a query for
 * pending rows, a lookup by header invoice number, and two writers that stamp a header or detail
 * upload time on the rows of one header invoice number.
 */
package einvoice.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EInvDetailDao {

    Object insertHeader(EInvDetailResponseRecord record, Continuation<? super Unit> continuation);

    Object insertDetail(EInvDetailResponseRecord record, Continuation<? super Unit> continuation);

    Object getPendingDetails(Continuation<? super List<EInvDetailResponseRecord>> continuation);

    Object getByHeaderInvNum(String headerInvNum, Continuation<? super List<EInvDetailResponseRecord>> continuation);

    Object updateDetailUploadTime(long detailUploadTime, String headerInvNum, Continuation continuation);

    Object updateHeaderUploadTime(long headerUploadTime, String headerInvNum, Continuation continuation);
}
