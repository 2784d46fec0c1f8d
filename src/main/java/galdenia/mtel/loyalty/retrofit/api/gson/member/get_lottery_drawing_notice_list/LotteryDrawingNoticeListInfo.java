/*
 * Same shape as LotteryBoxListInfo: an int array alloc_id_list, animation_url and
 * openbox_description, each behind a plain getter and setter with no checks. The two classes share
 * no code, so a change to one does not carry over to the other.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_lottery_drawing_notice_list;

public class LotteryDrawingNoticeListInfo {
    private int[] alloc_id_list;
    private String animation_url;
    /**
     * Defaults to the empty string, while the array and URL default to null.
     */
    private String openbox_description = "";

    public int[] getAlloc_id_list() {
        return alloc_id_list;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public String getOpenbox_description() {
        return openbox_description;
    }

    public void setAlloc_id_list(int[] alloc_id_list) {
        this.alloc_id_list = alloc_id_list;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setOpenbox_description(String openbox_description) {
        this.openbox_description = openbox_description;
    }
}
