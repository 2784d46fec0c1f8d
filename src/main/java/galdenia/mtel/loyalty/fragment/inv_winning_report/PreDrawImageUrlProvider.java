/*
 * Reads the pre-draw image URL from the entry fragment's arguments.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class PreDrawImageUrlProvider implements Function0<String> {

    public final InvWinningReportEntryFragment fragment;

    public PreDrawImageUrlProvider(InvWinningReportEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String invoke() {
        BaseBundle args = fragment.getArguments();
        // Both a missing arguments Bundle and a missing key give null here, which the next line
        // turns into an empty string, so callers never get null.
        String url = (args != null) ? args.getString("pre_draw_image_url") : null;
        return url == null ? "" : url;
    }

}
