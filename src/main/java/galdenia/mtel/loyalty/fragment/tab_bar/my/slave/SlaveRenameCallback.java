/*
 * Applies a rename from the name input to the HarvestBean at a fixed adapter position and redraws
 * the whole list.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.HarvestBean;

import listener.NameInputListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SlaveRenameCallback implements NameInputListener {
    public final BaseQuickAdapter adapter;
    public final int position;

    public SlaveRenameCallback(BaseQuickAdapter baseRecyclerAdapter, int position) {
        this.adapter = baseRecyclerAdapter;
        this.position = position;
    }

    @Override
    public final void onInput(final String str) {
        int position = this.position;
        BaseQuickAdapter adapter = this.adapter;
        ((HarvestBean) adapter.getData().get(position)).setSlave_name(str);
        adapter.notifyDataSetChanged();
    }
}
