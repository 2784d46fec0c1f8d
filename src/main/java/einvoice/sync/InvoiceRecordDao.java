/*
 * Declares suspend-style operations on OfflineTraditionInvRecord rows: insert, lookup by invoice
 * number, setting the upload time by invoice number, and reading them all. Each takes a
 * Continuation and returns Object.
 */
package einvoice.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 離線條碼資料庫的實際執行要做的指令
 * */
public interface InvoiceRecordDao {

    /**
     * 將資料存入資料庫
     * @param offlineTraditionQrInvRecord 要上傳的資料
     * */
    Object insert(OfflineTraditionInvRecord offlineTraditionQrInvRecord, Continuation<? super Unit> continuation);

    /**
     * 查找資料庫裡面的發票編號
     * @param invNum 發票編號
     * */
    Object getByKey(String invNum, Continuation<? super OfflineTraditionInvRecord> continuation);

    /**
     * 更新資料的最後更新時間
     * */
    Object updateUploadTime(long updateTime, String invNum, Continuation continuation);

    Object getAll(Continuation<? super List<OfflineTraditionInvRecord>> continuation);
}
