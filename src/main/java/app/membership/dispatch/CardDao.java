/*
 * Declares the card storage operations and builds an upsert out of two of them. upsertAll calls
 * insertAll, which returns one row id per card, and passes each card whose id came back as -1 to
 * updateFields. Subclasses supply every abstract database call.
 */
package app.membership.dispatch;

import entity.BadgeEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class CardDao {

    public abstract List<Long> insertAll(List<BadgeEntity> cards);

    public abstract void update(BadgeEntity card);

    // Inserts the cards; those whose insert was ignored (row id -1) get their fields updated instead.
    public void upsertAll(List<BadgeEntity> cards) {
        // Pairing ids with cards by index requires insertAll to return exactly one id per card, in
        // input order.
        List<Long> rowIds = insertAll(cards);
        List<BadgeEntity> list = new ArrayList<>();
        // Example: for cards A, B, C with returned ids 5, -1, 7, only B is collected, because i
        // pairs each id with the card at the same position.
        for (int i = 0; i < rowIds.size(); i++) {
            if (rowIds.get(i) == -1) {
                list.add(cards.get(i));
            }
        }
        if (list.isEmpty()) return;
        for (int i = 0; i < list.size(); i++) {
            // isFavorite and isExpend are not passed, so an existing row keeps its stored flags
            // and only the other five columns are overwritten.
            updateFields(
                    list.get(i).memMembershipName,
                    list.get(i).memMembershipCardNo,
                    list.get(i).membershipId,
                    list.get(i).membershipImg,
                    list.get(i).barcodeSymbology,
                    list.get(i).memMembershipId
            );
        }
    }

    public abstract void updateFields(String memMembershipName, String memMembershipCardNo, int membershipId, String membershipImg, int barcodeSymbology,int memMembershipId);

    public abstract List<BadgeEntity> getAll();

    public abstract void deleteAll();

    public abstract BadgeEntity getById(int memMembershipId);

    public abstract void deleteById(int memMembershipId);
}
