/*
 * Carries whether a ticket is held and a bonus amount; Gson leaves has_ticket false and bonus 0
 * when their keys are absent.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mission.get_movie_ticket;

public class MovieTicketInfo {

    private boolean has_ticket;
    private int bonus;

    public int getBonus() {
        return bonus;
    }

    public boolean isHas_ticket() {
        return has_ticket;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setHas_ticket(boolean has_ticket) {
        this.has_ticket = has_ticket;
    }

}
