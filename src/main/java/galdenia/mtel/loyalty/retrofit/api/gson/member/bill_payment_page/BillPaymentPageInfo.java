/*
 * Carries three int counters for a bill payment page, payment_cnt, payment_reward and
 * reward_progress, with getters and setters; with no constructor, each starts at 0 until set.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.bill_payment_page;

@SuppressWarnings("unused")
public class BillPaymentPageInfo {
    private int payment_cnt;
    private int payment_reward;
    private int reward_progress;

    public int getPayment_cnt() {
        return payment_cnt;
    }

    public int getPayment_reward() {
        return payment_reward;
    }

    public int getReward_progress() {
        return reward_progress;
    }

    public void setPayment_cnt(int payment_cnt) {
        this.payment_cnt = payment_cnt;
    }

    public void setPayment_reward(int payment_reward) {
        this.payment_reward = payment_reward;
    }

    public void setReward_progress(int reward_progress) {
        this.reward_progress = reward_progress;
    }
}
