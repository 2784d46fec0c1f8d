/*
 * Carries an alert's title, message text and sound flag, plus a transfer payload typed only as
 * Object, so a reader must check its runtime type before casting; unset strings and transfer stay
 * null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.fcm;

public class FCM {
    private String alertMsg;
    private String alertTitle;
    private boolean sound;
    private Object transfer;

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public Object getTransfer() {
        return transfer;
    }

    public boolean isSound() {
        return sound;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setTransfer(Object transfer) {
        this.transfer = transfer;
    }
}
