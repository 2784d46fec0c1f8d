package galdenia.mtel.loyalty.widgets.PickTime.bean;

/**
 * What a date picker shows, and the date pattern written with it: TYPE_ALL picks year to minute,
 * TYPE_YMD year to day; the others are the patterns the app parses and sends timestamps in.
 */
public enum DateType {
    TYPE_ALL("yyyy-MM-dd HH:mm"),
    TYPE_YMD("yyyy-MM-dd"),
    TYPE_YMD_SLASH("yyyy/MM/dd"),
    TYPE_YMDHMS("yyyy-MM-dd HH:mm:ss"),
    TYPE_YMDHMSZ("yyyy-MM-dd'T'HH:mm:ssZ"),
    TYPE_MD_A_HM_SLASH("MM/dd a hh:mm");

    private final String format;

    DateType(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
