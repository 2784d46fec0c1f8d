/*
 * Holds one county name and the districts in it, as read from a member API response. No
 * @SerializedName is used, so Gson matches each field name itself to a JSON key, and renaming
 * county or district_list would change the mapping.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_county_district_list;

import java.util.List;

public class CountyData {


    private String county;
    /**
     * This field has no initializer, so it stays null, not an empty list, when the response has no
     * district_list key.
     */
    private List<DistrictListBean> district_list;

    public String getCounty() {
        return county;
    }

    public List<DistrictListBean> getDistrict_list() {
        return district_list;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDistrict_list(List<DistrictListBean> district_list) {
        this.district_list = district_list;
    }

    /**
     * This class is static nested, so each district and zipcode entry can be built without any
     * enclosing CountyData.
     */
    public static class DistrictListBean {

        private String district;
        private String zipcode;

        public String getDistrict() {
            return district;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }
}
