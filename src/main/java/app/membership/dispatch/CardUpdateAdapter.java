package app.membership.dispatch;

import entity.BadgeEntity;

/**
 * Binding for the full-row card update.
 */
public final class CardUpdateAdapter extends androidx.room.f_2 {

    // Binds the card's columns, then its id for the WHERE clause.
    @Override
    public final void a(u4.d_2 statement, Object entity) {
        BadgeEntity card = (BadgeEntity)entity;
        // Position 1 sets the id column and position 9 matches it. Both use the same value, so the
        // key never changes.
        statement.a(1, card.memMembershipId);
        String text = card.memMembershipName;
        if(text == null) {
            statement.d(2);
        } else {
            statement.h0(2, text);
        }

        text = card.memMembershipCardNo;
        if(text == null) {
            statement.d(3);
        } else {
            statement.h0(3, text);
        }

        statement.a(4, card.membershipId);
        text = card.membershipImg;
        if(text == null) {
            statement.d(5);
        } else {
            statement.h0(5, text);
        }

        statement.a(6, card.barcodeSymbology);
        Boolean favorite = card.isFavorite;
        Integer value;
        boolean z;
        // A null flag takes the null path. A non-null flag is stored as 1 or 0, the same encoding
        // the insert adapter uses.
        if(favorite == null) {
            value = null;
        } else {
            if(favorite.booleanValue()) {
                z = true;
            } else {
                z = false;
            }

            value = z?1:0;
        }

        if(value == null) {
            statement.d(7);
        } else {
            statement.a(7, value.intValue());
        }

        Boolean expend = card.isExpend;
        if(expend == null) {
            value = null;
        } else {
            if(expend.booleanValue()) {
                z = true;
            } else {
                z = false;
            }

            value = z?1:0;
        }

        if(value == null) {
            statement.d(8);
        } else {
            statement.a(8, value.intValue());
        }

        // The WHERE placeholder must stay last to match the SQL in b().
        statement.a(9, card.memMembershipId);
    }

    @Override
    public final String b() {
        // OR ABORT makes a constraint conflict fail the statement instead of skipping or replacing
        // rows.
        return "UPDATE OR ABORT `memMembershipCard` SET `memMembershipId` = ?,`memMembershipName` = ?,`memMembershipCardNo` = ?,`membershipId` = ?,`membershipImg` = ?,`barcodeSymbology` = ?,`isFavorite` = ?,`isExpend` = ? WHERE `memMembershipId` = ?";
    }
}
