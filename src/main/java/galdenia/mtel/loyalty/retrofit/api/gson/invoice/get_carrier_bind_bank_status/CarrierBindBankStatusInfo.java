/*
 * Holds one Gson-parsed result about binding a bank account to a carrier: a status string, a
 * progress count and a reached flag. Each field is mapped from its snake_case JSON key by
 * @SerializedName, so the Java names can change without changing the keys.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_carrier_bind_bank_status;

import com.google.gson.annotations.SerializedName;

public class CarrierBindBankStatusInfo {
    @SerializedName("bind_bank_status")
    private String bindBankStatus;
    @SerializedName("master_mission_progress")
    private int masterMissionProgress;
    /**
     * This is a boxed Boolean, so it stays null when the key is absent, whereas the int progress
     * above falls back to 0.
     */
    @SerializedName("prize_account_mission_reached")
    private Boolean prizeAccountMissionReached;

    public String getBindBankStatus() { return bindBankStatus; }
    public int getMasterMissionProgress() { return masterMissionProgress; }
    public Boolean getPrizeAccountMissionReached() { return prizeAccountMissionReached; }

    public void setBindBankStatus(String bindBankStatus) { this.bindBankStatus = bindBankStatus; }
    public void setMasterMissionProgress(int masterMissionProgress) { this.masterMissionProgress = masterMissionProgress; }
    public void setPrizeAccountMissionReached(Boolean prizeAccountMissionReached) { this.prizeAccountMissionReached = prizeAccountMissionReached; }
}
