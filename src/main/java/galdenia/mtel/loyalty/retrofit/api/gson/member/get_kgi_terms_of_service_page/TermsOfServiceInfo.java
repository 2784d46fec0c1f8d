/*
 * Holds the terms of service description text. It starts as an empty string, so it is non-null
 * unless null is passed to the setter or the JSON gives an explicit null.
 */
package galdenia.mtel.loyalty.retrofit.api.gson.member.get_kgi_terms_of_service_page;

public class TermsOfServiceInfo {
    private String terms_description = "";

    public String getTerms_description() {
        return terms_description;
    }

    public void setTerms_description(String terms_description) {
        this.terms_description = terms_description;
    }
}
