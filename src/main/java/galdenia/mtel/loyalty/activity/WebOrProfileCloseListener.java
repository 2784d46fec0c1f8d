/*
 * Click listener with three behaviors picked by kind: finish a WebActivity, finish the activity
 * hosting a ProfilePageFragment, or reset an InvoiceFilterPopup to the "all" type.
 */
package galdenia.mtel.loyalty.activity;

import android.app.Activity;
import android.view.View;

import app.popup.InvoiceFilterPopup;
import galdenia.mtel.loyalty.fragment.tab_bar.more.ProfilePageFragment;

/**
 * 點擊監聽，以 kind 區分：
 *   kind=0：WebActivity.finish()
 *   kind=1：ProfilePageFragment 所在 Activity 存在時 finish()
 *   其他：InvoiceFilterPopup.selectType("all")
 */
public final class WebOrProfileCloseListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * kind 0 needs a WebActivity target, kind 1 a ProfilePageFragment, and any other value an
     * InvoiceFilterPopup, or onClick throws ClassCastException.
     */
    public WebOrProfileCloseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                WebActivity activity = (WebActivity) target;
                int defaultFlag = WebActivity.DEFAULT_FLAG;
                activity.finish();
                break;
            }
            case 1: {
                Activity a = ((ProfilePageFragment) target).getActivity();
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (a != null) {
                    a.finish();
                }
                break;
            }
            default: {
                ((InvoiceFilterPopup) target).selectType("all");
                break;
            }
        }
    }
}
