/*
 * Declares the suspend-style operations on stored invoice-header records: reading the pending
 * ones, finding one by date range, setting its upload time, and inserting or replacing a record.
 * Each takes a Continuation and returns Object.
 */
package einvoice.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EInvHeaderDao {

    /**
     * 拿到所有尚未上傳的發票頭資料
     * */
    Object getAll(Continuation<? super List<EInvHeadersResponseRecord>> continuation);

    /**
     * 用日期範圍查找發票頭
     * */
    Object getByDateRange(String dateRange, Continuation<? super EInvHeadersResponseRecord> continuation);

    /**
     * 變更最後上傳時間
     * */
    Object updateUploadTime(long uploadTime, String dateRange, Continuation continuation);

    /**
     * 新增或更新發票頭
     * */
    Object upsert(EInvHeadersResponseRecord headers, Continuation<? super Unit> continuation);
}
