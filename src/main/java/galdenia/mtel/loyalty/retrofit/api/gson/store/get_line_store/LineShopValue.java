/*
 * Carries one shop entry: name, type string, URI, partner, point and two integer ids. point is
 * held as a String, so any arithmetic on it needs an explicit parse by the caller; umid and
 * shop_id are ints and default to 0 when absent.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.store.get_line_store;

public class LineShopValue {
    private String name;
    private String tp;
    private String uri;
    private String partner;
    private String point;
    /**
     * A non-integer number under this key makes Gson's parse throw.
     */
    private int umid;
    private int shop_id;

    public String getName() {
        return name;
    }

    public String getPartner() {
        return partner;
    }

    public String getPoint() {
        return point;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getTp() {
        return tp;
    }

    public int getUmid() {
        return umid;
    }

    public String getUri() {
        return uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setUmid(int umid) {
        this.umid = umid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
