/*
 * Orders membership cards with favorites first: the arguments are swapped in Boolean.compare, so
 * true sorts before false and cards with equal flags compare as 0.
 */
package app.membership;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;

import java.util.Comparator;

public final class CardFavoriteComparator implements Comparator {

    @Override
    public int compare(Object v1, Object v2) {
        MemberMembershipListInfo first = (MemberMembershipListInfo) v1;
        MemberMembershipListInfo second = (MemberMembershipListInfo) v2;
        return Boolean.compare(second.getFavorite(), first.getFavorite());
    }
}
