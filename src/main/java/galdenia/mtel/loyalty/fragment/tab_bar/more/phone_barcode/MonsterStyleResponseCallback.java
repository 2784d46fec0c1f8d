/*
 * Receives the widget style list from the server and fills the style screen with it. The raw body
 * is decoded to text and parsed by Gson into ResponseData. On success, each data item is converted
 * to a MonsterWidgetStyleInfo, marked selected if it matches the fragment's selectedMonsterId, and
 * copied into the fragment's shared styleInfos list. A new WidgetStyleAdapter is then built over
 * that list and attached to the fragment's RecyclerView, with child clicks routed back through
 * this callback.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.carrier.MonsterWidgetItemClickListener;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapters.WidgetStyleAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MonsterStyleResponseCallback implements Callback<ResponseBody> {
    public final MonsterWidgetStyleFragment fragment;

    public MonsterStyleResponseCallback(MonsterWidgetStyleFragment monsterWidgetStyleFragment) {
        this.fragment = monsterWidgetStyleFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        th.toString();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        MonsterWidgetStyleFragment monsterWidgetStyleFragment = this.fragment;
        ArrayList arrayList = monsterWidgetStyleFragment.styleInfos;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // The bytes are turned into a String using the platform default charset.
                byte[] b = responseBody.bytes();
                ResponseData responseData = new com.google.gson.Gson().fromJson(new String(b), ResponseData.class);
                if (responseData.isSuccess()) {
                    // Items are collected in a separate list first, so if any conversion throws,
                    // the catch below leaves styleInfos and the current adapter untouched.
                    ArrayList converted = new ArrayList();
                    Iterator it = ResponseData.init(responseData.getData(), ArrayList.class).iterator();
                    while (it.hasNext()) {
                        MonsterWidgetStyleInfo monsterWidgetStyleInfo = ResponseData.init(it.next(), MonsterWidgetStyleInfo.class);
                        // Example: a selectedMonsterId of 3 marks only the items whose monster_id
                        // is 3; with the default of 0, nothing is marked unless an item has id 0.
                        monsterWidgetStyleInfo.setSelected(monsterWidgetStyleFragment.selectedMonsterId == monsterWidgetStyleInfo.getMonster_id());
                        converted.add(monsterWidgetStyleInfo);
                    }
                    // Clear followed by addAll replaces the contents in place, so the fragment
                    // keeps the same list object.
                    arrayList.clear();
                    arrayList.addAll(converted);
                    WidgetStyleAdapter widgetStyleAdapter = new WidgetStyleAdapter(R.layout.item_widget_style, arrayList);
                    widgetStyleAdapter.fragmentManager = monsterWidgetStyleFragment.getActivity();
                    monsterWidgetStyleFragment.styleAdapter = widgetStyleAdapter;
                    widgetStyleAdapter.setList(arrayList);
                    BaseQuickAdapter baseRecyclerAdapter = monsterWidgetStyleFragment.styleAdapter;
                    // A tap on a style's example image picks it.
                    baseRecyclerAdapter.addChildClickViewIds(galdenia.mtel.loyalty.R.id.imgWidgetBarCode);
                    baseRecyclerAdapter.setOnItemChildClickListener(new MonsterWidgetItemClickListener(this));
                    monsterWidgetStyleFragment.styleList.setAdapter(baseRecyclerAdapter);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null parse result, is only printed, and a reply that is not
            // a success leaves the screen unchanged.
            e.printStackTrace();
        }
    }
}
