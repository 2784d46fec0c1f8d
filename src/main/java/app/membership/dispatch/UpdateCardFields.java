/*
 * Overwrites five columns of one card row, selected by memMembershipId, using a six-placeholder
 * UPDATE. isFavorite and isExpend are not in the SET list, so an upsert that lands here keeps a
 * card's existing flags.
 */
package app.membership.dispatch;

import kotlin.jvm.functions.Function1;

public final class UpdateCardFields implements Function1 {

    public final String memMembershipCardNo;

    public final String memMembershipName;

    public final int memMembershipId;

    public final int membershipId;

    public final int barcodeSymbology;

    public final String membershipImg;

    /**
     * The parameter order matches CardDao.updateFields, with the selecting id last.
     */
    public UpdateCardFields(String memMembershipName, String memMembershipCardNo, int membershipId, String membershipImg, int barcodeSymbology, int memMembershipId) {
        this.memMembershipName = memMembershipName;
        this.memMembershipCardNo = memMembershipCardNo;
        this.membershipId = membershipId;
        this.membershipImg = membershipImg;
        this.barcodeSymbology = barcodeSymbology;
        this.memMembershipId = memMembershipId;
    }

    @Override
    public final Object invoke(Object input) {
        var connection = (androidx.sqlite.SQLiteConnection)input;
        // Placeholders 1 to 5 are the SET values in the order listed, and placeholder 6 is the
        // WHERE id.
        String sql = "UPDATE MemMembershipCard SET memMembershipName = ?, memMembershipCardNo = ?, membershipId = ?, membershipImg = ?,barcodeSymbology = ? WHERE memMembershipId = ?";
        androidx.sqlite.SQLiteStatement stmt = connection.prepare(sql);
        try {
            var text = this.memMembershipName;
            if(text == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, text);
            }

            text = this.memMembershipCardNo;
            if(text == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindText(2, text);
            }

            stmt.bindLong(3, this.membershipId);
            text = this.membershipImg;
            if(text == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindText(4, text);
            }

            stmt.bindLong(5, this.barcodeSymbology);
            // The id binds last because it fills the WHERE placeholder. If no row has this id,
            // nothing changes.
            stmt.bindLong(6, this.memMembershipId);
            stmt.step();
        } finally {
            // The statement is closed even if a bind or the step throws.
            stmt.close();
        }
        return null;
    }
}
