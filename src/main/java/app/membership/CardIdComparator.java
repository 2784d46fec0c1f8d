/*
 * Sorts membership cards by ascending membership id by returning the difference of the two ids;
 * for ids 7 and 3 the result is 4, so 3 comes first.
 */
package app.membership;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;

import java.util.Comparator;

public final class CardIdComparator implements Comparator {
    @Override
    public int compare(Object v1, Object v2) {
        MemberMembershipListInfo first = (MemberMembershipListInfo) v1;
        MemberMembershipListInfo second = (MemberMembershipListInfo) v2;
        return first.getMemMembershipId() - second.getMemMembershipId();
    }
}
