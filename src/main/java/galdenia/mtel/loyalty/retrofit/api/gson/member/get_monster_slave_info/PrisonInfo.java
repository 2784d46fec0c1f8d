/*
 * Mutable data holder for one prison entry: remaining days, a slave nickname and ID, a hint text
 * and a harvest-coin flag, read and written through plain accessors with no validation.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_slave_info;

public class PrisonInfo {
    private int remainDays;
    private String slaveNickName;
    private String slaveID;
    private String hint;
    private boolean isHasHarvestCoin;


    public String getHint() {
        return hint;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getSlaveID() {
        return slaveID;
    }

    public String getSlaveNickName() {
        return slaveNickName;
    }

    /**
     * This accessor pair forms bean property hasHarvestCoin while the field is named
     * isHasHarvestCoin, so field-based and accessor-based mapping see different names.
     */
    public boolean isHasHarvestCoin() {
        return isHasHarvestCoin;
    }

    public void setHasHarvestCoin(boolean hasHarvestCoin) {
        isHasHarvestCoin = hasHarvestCoin;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public void setSlaveID(String slaveID) {
        this.slaveID = slaveID;
    }

    public void setSlaveNickName(String slaveNickName) {
        this.slaveNickName = slaveNickName;
    }
}
