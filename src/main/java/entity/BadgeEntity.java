package entity;

/**
 * A stored membership card, one row of the Room table memMembershipCard (read and written by
 * app.membership.dispatch.CardDaoImpl). isFavorite and isExpend stay null until set.
 */
public class BadgeEntity {

    public int memMembershipId;

    public String memMembershipName;

    public String memMembershipCardNo;

    public int membershipId;

    public String membershipImg;

    public int barcodeSymbology;

    public Boolean isFavorite;

    public Boolean isExpend;
}
