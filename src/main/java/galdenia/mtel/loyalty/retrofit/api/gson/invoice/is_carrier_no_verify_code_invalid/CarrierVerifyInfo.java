/*
 * Holds a cell number and a flag parsed from a verify-code response, with plain accessors.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.invoice.is_carrier_no_verify_code_invalid;

public class CarrierVerifyInfo {
    /**
     * Starts as "", so the getter returns "" rather than null unless the JSON holds an explicit
     * null or a setter passes null.
     */
    private String cell_no = "";
    private boolean is_invalid;

    public String getCell_no() {
        return cell_no;
    }

    public boolean isIs_invalid() {
        return is_invalid;
    }

    public void setCell_no(String cell_no) {
        this.cell_no = cell_no;
    }

    public void setIs_invalid(boolean is_invalid) {
        this.is_invalid = is_invalid;
    }
}
