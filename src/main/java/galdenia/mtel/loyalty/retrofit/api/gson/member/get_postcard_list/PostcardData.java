/*
 * Wraps a list of postcard entries under the JSON key data. Each nested PostcardInfo carries an
 * id, a name, an unlock flag and an icon, bound to snake_case keys through @SerializedName.
 * PostcardInfo also implements MultiItemEntity, so the list can go straight into a multi-type list
 * adapter.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PostcardData {

    @SerializedName("data")
    private List<PostcardInfo> data;

    public List<PostcardInfo> getData() {
        return data;
    }

    public void setData(List<PostcardInfo> data) {
        this.data = data;
    }

    public static class PostcardInfo implements MultiItemEntity {

        /**
         * Every postcard reports view type 1, so an adapter that picks layouts by item type treats
         * all entries alike.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        @SerializedName("postcard_id")
        private Integer postcardId;

        @SerializedName("name")
        private String name;

        /**
         * This is a boxed Boolean, so it stays null when the key is absent, and unboxing it in a
         * condition would then throw NullPointerException.
         */
        @SerializedName("is_unlock")
        private Boolean isUnlock;

        @SerializedName("icon")
        private String icon;

        public Integer getPostcardId() {
            return postcardId;
        }

        public void setPostcardId(Integer postcardId) {
            this.postcardId = postcardId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean isIsUnlock() {
            return isUnlock;
        }

        public void setIsUnlock(Boolean isUnlock) {
            this.isUnlock = isUnlock;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
