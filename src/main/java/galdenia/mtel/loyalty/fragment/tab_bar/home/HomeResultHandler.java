/*
 * A two-way Function1 keyed by branch. Branch 0 handles a winning result for QrCodeManualFragment
 * with its HomeViewModel. Any other branch takes the argument as a SQLite connection and inserts
 * an offline hand-written invoice record through the DAO's insert adapter. first and second hold
 * different types per branch and are cast on every invoke, so a wrong pairing fails with a
 * ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import einvoice.sync.EInvDetailDaoImpl;
import einvoice.sync.OfflineHandTraditionInvRecord;
import galdenia.mtel.loyalty.retrofit.api.FetchBillAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 依 branch 處理兩種結果：
 * 0. QR 碼手動輸入流程的結果回傳。
 * 其他. 透過 DAO 的插入轉接器寫入資料。
 */
public final class HomeResultHandler implements Function1<Object, Unit> {

    // ----------------------------------------------------
    // 流程控制與對象區分鍵
    // ----------------------------------------------------
    public final int branch; // 區分邏輯：0=QR 碼結果；其他=資料寫入
    // Branch 0 欄位：儲存 QrCodeManualFragment/HomeViewModel 實例
    // 其他 Branch 欄位：儲存 EInvDetailDaoImpl/OfflineHandTraditionInvRecord 實例
    public final Object first;
    public final Object second;

    /**
     * 建構子：根據流程區分註冊不同的分支與物件實例。
     */
    public HomeResultHandler(int branch, Object first, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    /**
     * 根據初始化鍵分支，執行相應流程的結果處理邏輯。
     */
    @Override
    public final Unit invoke(Object obj) {
        switch (branch) {
            case 0: {
                // === Branch 0: QR 碼手動輸入 - 結果處理 ===
                QrCodeManualFragment qrCodeManualFragment = (QrCodeManualFragment) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                FrontendWinningInfo frontendWinningInfo = (FrontendWinningInfo) obj;
                // 結果類型為 FetchBillAction 且 offline 旗標為 true 時才處理
                if ((frontendWinningInfo != null ? frontendWinningInfo.getType() : null) instanceof FetchBillAction && qrCodeManualFragment.offline) {
                    qrCodeManualFragment.showResult();
                    homeViewModel.mutableWinningResult.setValue(null); // 清除 LiveData 中的結果。
                    // Inputs are cleared only on this path, so any result that is not handled
                    // leaves the typed values in place.
                    qrCodeManualFragment.clearInputs();
                }
                return Unit.INSTANCE;
            }
            default: {
                // === 其他 Branch: 透過插入轉接器寫入資料 ===
                EInvDetailDaoImpl eInvDetailDaoImpl = (EInvDetailDaoImpl) this.first;
                OfflineHandTraditionInvRecord offlineHandTraditionInvRecord = (OfflineHandTraditionInvRecord) this.second;
                // Here the argument is the connection, not a result. The insert runs on whatever
                // connection the caller supplies, and any exception from insert propagates to the
                // caller.
                androidx.sqlite.SQLiteConnection entry = (androidx.sqlite.SQLiteConnection) obj;
                eInvDetailDaoImpl.insertAdapter.insert(entry, offlineHandTraditionInvRecord);
                return Unit.INSTANCE;
            }
        }
    }
}
