/*
 * Wraps a list of blessing cards under the "data" key. Cards have getters but no setters, so their
 * values arrive only through field-level deserialization.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_blessing_card_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BlessingCardData {
    @SerializedName("data")
    private List<BlessingCardInfo> data;

    public List<BlessingCardInfo> getData() {
        return data;
    }

    public void setData(List<BlessingCardInfo> data) {
        this.data = data;
    }

    /**
     * Implements the adapter library's MultiItemEntity so that a multi-type list adapter can pick
     * a layout for each item.
     */
    public static class BlessingCardInfo implements MultiItemEntity {
        @SerializedName("blessing_id")
        private int blessingId;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        /**
         * This boxed Boolean stays null when the key is absent, and isUnlock then returns null,
         * which throws NullPointerException if unboxed in a condition.
         */
        @SerializedName("is_unlock")
        private Boolean isUnlock;

        public int getBlessingId() {
            return blessingId;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public int getItemType() {
            // Every card reports type 2, so all cards use whichever layout the adapter registers
            // for 2.
            return 2;
        }

        public String getName() {
            return name;
        }

        public Boolean isUnlock() {
            return isUnlock;
        }
    }
}
