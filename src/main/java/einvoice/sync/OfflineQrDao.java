package einvoice.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 離線存發票的實際操作指令定義
 * */
public interface OfflineQrDao {

    /**
     * 撈取所有沒成功上傳的發票編號
     * */
    Object getPending(Continuation<? super List<OfflineQrCodeInvRecord>> continuation);

    /**
     * 透過發票編號更新最後上傳時間
     * */
    Object updateUploadTime(long updateTime, String invNum, Continuation continuation);

    /**
     * 透過發票編號查找資料庫
     * */
    Object getByInvNum(String invNum, Continuation<? super OfflineQrCodeInvRecord> continuation);

    /**
     * 將發票存入資料庫
     * */
    Object insert(OfflineQrCodeInvRecord offlineQrCodeInvRecord, Continuation<? super Unit> continuation);
}
