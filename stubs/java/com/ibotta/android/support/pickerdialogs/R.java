// Stand-in for the R class of ibotta's supported-picker-dialogs library (not served here): its date picker
// layout is res/layout/view_date_picker.xml of the app.
package com.ibotta.android.support.pickerdialogs;

public final class R {
    public static final class layout {
        public static final int view_date_picker = galdenia.mtel.loyalty.R.layout.view_date_picker;
    }
}
