/*
 * Writes one card per execution of an INSERT OR IGNORE statement. bind fills the eight
 * placeholders in the same order as the columns listed in createQuery. Nullable strings become
 * NULL. Nullable Booleans become 1, 0 or NULL.
 */
package app.membership.dispatch;

import entity.BadgeEntity;

public final class CardInsertAdapter extends androidx.room.EntityInsertAdapter {
    // Binds the card's columns to the insert statement.
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        BadgeEntity card = (BadgeEntity)entity;
        // Position 1 is memMembershipId. Each bind index must match the column's position in the
        // query's column list.
        statement.bindLong(1, (long)card.memMembershipId);
        String text = card.memMembershipName;
        // A null string binds SQL NULL rather than an empty text value.
        if(text == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, text);
        }

        text = card.memMembershipCardNo;
        if(text == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, text);
        }

        statement.bindLong(4, (long)card.membershipId);
        text = card.membershipImg;
        if(text == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, text);
        }

        statement.bindLong(6, (long)card.barcodeSymbology);
        Boolean favorite = card.isFavorite;
        Integer value;
        int bit;
        // Example: TRUE binds 1, FALSE binds 0, and null binds NULL. This is the same mapping the
        // loaders reverse when they read rows back.
        if(favorite == null) {
            value = null;
        } else {
            if(favorite.booleanValue()) {
                bit = 1;
            } else {
                bit = 0;
            }

            value = Integer.valueOf(bit);
        }

        if(value == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long)value.intValue());
        }

        Boolean expend = card.isExpend;
        if(expend == null) {
            value = null;
        } else {
            if(expend.booleanValue()) {
                bit = 1;
            } else {
                bit = 0;
            }

            value = Integer.valueOf(bit);
        }

        if(value == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, (long)value.intValue());
        }
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a row that hits a constraint conflict is skipped rather than failing.
        // Its id is reported as -1, which is the signal CardDao.upsertAll uses to fall back to
        // updateFields.
        return "INSERT OR IGNORE INTO `memMembershipCard` (`memMembershipId`,`memMembershipName`,`memMembershipCardNo`,`membershipId`,`membershipImg`,`barcodeSymbology`,`isFavorite`,`isExpend`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
