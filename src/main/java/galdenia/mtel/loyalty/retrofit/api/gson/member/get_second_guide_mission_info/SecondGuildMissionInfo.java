/*
 * Describes one guide mission prompt with a button label, a description, an icon URL, an integer
 * transfer event and an FcmDestination naming where the prompt leads.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_second_guide_mission_info;

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

public class SecondGuildMissionInfo {
    private int transferEvent;
    private String btnText;
    private String description;
    /**
     * This nested object stays null when absent, so callers must check it before reading from it.
     */
    private FcmDestination pageTransfer;
    private String iconURL;

    public int getTransferEvent() {
        return transferEvent;
    }

    public void setTransferEvent(int transferEvent) {
        this.transferEvent = transferEvent;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public FcmDestination getPageTransfer() {
        return pageTransfer;
    }

    public void setPageTransfer(FcmDestination pageTransfer) {
        this.pageTransfer = pageTransfer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
}
