/*
 * Carries a single store-closed flag that reads false until setCloseStore(true) is called.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_store_control_detail;

public class StoreControlDetailInfo {
    private boolean isCloseStore;

    public boolean isCloseStore() {
        return isCloseStore;
    }

    public void setCloseStore( boolean closeStore ) {
        isCloseStore = closeStore;
    }
}
