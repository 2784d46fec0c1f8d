/*
 * Holds Bluetooth parameters made of a device id string plus three integer values, each exposed
 * through its own getter and setter.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_secux_bluetooth_params;

public class BluetoothParamsInfo {
    private String dev_id;
    /**
     * These are plain ints with no unit or range checks here. An absent value leaves 0, and
     * callers receive it as it is.
     */
    private int connection_timeout;
    private int check_rssi;
    private int scan_timeout;

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public int getConnection_timeout() {
        return connection_timeout;
    }

    public void setConnection_timeout(int connection_timeout) {
        this.connection_timeout = connection_timeout;
    }

    public int getCheck_rssi() {
        return check_rssi;
    }

    public void setCheck_rssi(int check_rssi) {
        this.check_rssi = check_rssi;
    }

    public int getScan_timeout() {
        return scan_timeout;
    }

    public void setScan_timeout(int scan_timeout) {
        this.scan_timeout = scan_timeout;
    }
}
