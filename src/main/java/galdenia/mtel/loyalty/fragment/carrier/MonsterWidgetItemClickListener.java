/*
 * Child-click listener for the monster widget style list that makes the tapped style the single
 * selected one. It gets the fragment and its style list through a holder object cast to the style
 * response callback. Selection changes only when temporary widget selection is disabled and the
 * tapped style is unlocked. Each cleared row and the new row are redrawn through the adapter, and
 * the chosen monster id is saved on the fragment.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.MonsterStyleResponseCallback;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.MonsterWidgetStyleFragment;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

public final class MonsterWidgetItemClickListener implements OnItemChildClickListener {

    public final Object holder;

    public MonsterWidgetItemClickListener(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The holder is typed as Object, so a holder of any other class fails this cast on the
        // first click.
        MonsterStyleResponseCallback callback = (MonsterStyleResponseCallback) this.holder;
        MonsterWidgetStyleFragment fragment = callback.fragment;
        ArrayList<MonsterWidgetStyleInfo> list = fragment.styleInfos;
        // The adapter position is used directly as the list index, so the list must be in the same
        // order as the adapter's rows.
        MonsterWidgetStyleInfo json = list.get(position);
        // With temporary selection enabled, or on a locked style, the click changes nothing and
        // nothing is redrawn.
        if (!CommonUtils.isWidgetTempSelectEnabled(fragment.context) && json.isUnlocked()) {
            // Clears every selected entry, not just the first, so at most one stays selected. Each
            // cleared index is passed to adapter.notifyItemChanged.
            for (int i = 0; i < list.size(); i++) {
                //將舊的取消
                if (list.get(i).isSelected()) {
                    list.get(i).setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
            //設定新增的
            json.setSelected(true);
            // The fragment keeps the chosen style's monster id in savedMonsterId, where it stays
            // until another unlocked item is picked.
            fragment.savedMonsterId = json.getMonster_id();
            adapter.notifyItemChanged(position);
        }
    }
}
