/*
 * Carries one token string from a response; it stays null when the response has no ticket_token
 * key.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.mission.get_movie_token;

public class MovieTokenInfo {
    private String ticket_token;

    public String getTicket_token() {
        return ticket_token;
    }

    public void setTicket_token(String ticket_token) {
        this.ticket_token = ticket_token;
    }
}
