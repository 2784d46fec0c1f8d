/*
 * Carries a batch number, an event number, a member id and a destination held only as Object, so a
 * reader must check the destination's runtime type before casting it; all four are plain getters
 * and setters.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.fcm;

public class FcmTransfer {
    private int batch_no; //通知批次代號
    private int event; // 事件代號
    private Object destination; //跳轉資訊
    private String member_id;

    public int getBatch_no() {
        return batch_no;
    }

    public Object getDestination() {
        return destination;
    }

    public int getEvent() {
        return event;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setBatch_no(int batch_no) {
        this.batch_no = batch_no;
    }

    public void setDestination(Object destination) {
        this.destination = destination;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
