/*
 * Moves the level screen's bottom sheet to another state on each click, and logs a select-content
 * event on every click whether or not the state changed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;

public final class BottomSheetToggleClickListener implements View.OnClickListener {

    public final MyLevelFragment fragment;

    public final BottomSheetBehavior behavior;

    public BottomSheetToggleClickListener(MyLevelFragment myLevelFragment, BottomSheetBehavior bottomSheetBehavior) {
        this.fragment = myLevelFragment;
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Expanded (3) and half-expanded (6) both go to collapsed (4), and collapsed goes to
        // half-expanded, so clicks then alternate between 4 and 6. Dragging, settling, hidden and
        // any other states leave the sheet untouched.
        switch (bottomSheetBehavior.getState()) {
            case 3:
                num = 4;
                break;
            case 4:
                num = 6;
                break;
            case 6:
                num = 4;
                break;
            default:
                num = null;
                break;
        }
        if (num != null) {
            bottomSheetBehavior.setState(num.intValue());
        }
        SelectContentLogger.logSelectContent("我的", "D81我的等級-查看詳細積分");
    }
}
