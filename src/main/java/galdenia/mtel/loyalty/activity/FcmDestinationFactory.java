/*
 * create builds an FcmDestination with only its page number set from page. fileAttributesClass
 * returns the BasicFileAttributes class object.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;

import java.nio.file.attribute.BasicFileAttributes;

public final class FcmDestinationFactory {
    public static FcmDestination create(String page) {
        FcmDestination fcmDestination = new FcmDestination();
        fcmDestination.setPage_no(page);
        return fcmDestination;
    }

    public static Class fileAttributesClass() { return BasicFileAttributes.class; }
}
