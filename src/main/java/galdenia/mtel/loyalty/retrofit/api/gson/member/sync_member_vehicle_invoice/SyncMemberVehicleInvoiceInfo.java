/*
 * Carries one integer count from a response; the capitalised field name is the key it binds to
 * under Gson's default naming.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.sync_member_vehicle_invoice;

public class SyncMemberVehicleInvoiceInfo {
    private int NewInvoiceCount;

    public int getNewInvoiceCount() {
        return NewInvoiceCount;
    }

    public void setNewInvoiceCount(int newInvoiceCount) {
        NewInvoiceCount = newInvoiceCount;
    }
}
