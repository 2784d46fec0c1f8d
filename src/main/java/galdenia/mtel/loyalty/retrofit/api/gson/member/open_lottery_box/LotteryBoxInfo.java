/*
 * Carries one description string for an opened box, which starts as an empty string so the getter
 * returns non-null until a null is stored.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.open_lottery_box;

public class LotteryBoxInfo {

    private String boxopened_description ="";

    public String getBoxopened_description() {
        return boxopened_description;
    }

    public void setBoxopened_description(String boxopened_description) {
        this.boxopened_description = boxopened_description;
    }
}
