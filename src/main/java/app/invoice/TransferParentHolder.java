/*
 * Holds one mutable TransferParentClass reference, null until assigned.
 */
package app.invoice;

import galdenia.mtel.loyalty.model.page_no.TransferParentClass;

public final class TransferParentHolder {

    public TransferParentClass transferParent;
}
