/*
 * Loads the member's slave list each time the page resumes and renders it. loadSlaveList posts an
 * encrypted request, and an answer with errorCode 2000 is parsed and handed to showSlaveList.
 * showSlaveList stores that info, fills the income, count, list and empty hint, and replaces the
 * cooldown timer; onPause cancels the timer. The stored info feeds both slaveIds and the whip-all
 * click, which opens HarvestSlaveDialog and reloads the list once the dialog is dismissed.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import base.BaseFragment;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.HarvestBean;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.HarvestSlaveDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import listener.DialogDismissListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "我的奴隸": the member's slaves with what each earned, and the whip-all button with its cooldown.
 * The button opens the income dialog; a row opens that slave's page.
 */
public class MonsterSlaveFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public RecyclerView slaveList;
    public TextView incomeText;
    public TextView countText;
    public TextView emptyHint;
    public TextView inviteButton;
    public HarvestListAdapter adapter;
    /**
     * Null until the first successful load; until then slaveIds is empty and the whip-all button
     * does nothing.
     */
    public SlaveListInfo slaveListInfo;
    public HarvestSlaveDialog incomeDialog;
    /**
     * At most one timer runs: showSlaveList and onPause both cancel it and clear the field before
     * anything new starts.
     */
    public SlaveCountdownTimer countDownTimer;
    /** Remaining whip cooldown in ms, written back on each tick. */
    public long coolDownMillis;
    /** Formats a remaining duration as hh:mm:ss; GMT keeps any zone offset out. */
    public SimpleDateFormat timeFormat;

    /**
     * Sets the whip-all button's label; the ready label gets the active background and a cooldown
     * label the disabled one.
     */
    public final void setInviteButtonState(String text) {
        this.inviteButton.setText(text);
        // A substring test: any label containing the ready text gets the active background, and a
        // countdown label such as 01:02:03 gets the disabled one.
        this.inviteButton.setBackgroundResource(text.contains("一鍵鞭打") ? R.drawable.shape_bg_sky_blue_radius23 : R.drawable.shape_slave_list_button_disable_bg);
    }

    /**
     * Ids follow the harvest list's order, so a row position from the adapter indexes the same
     * slave in this list; a missing info or list yields an empty list.
     */
    public final ArrayList<String> slaveIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (this.slaveListInfo != null && this.slaveListInfo.getHarvest_list() != null) {
            for (HarvestBean bean : this.slaveListInfo.getHarvest_list()) {
                ids.add(bean.getSlave_id());
            }
        }
        return ids;
    }

    public final void showSlaveList(SlaveListInfo info) {
        this.slaveListInfo = info;
        this.incomeText.setText(String.valueOf(info.getCoin()));
        this.countText.setText(getString(R.string.monster_slave_count, info.getHarvest_slave_count(), info.getMax_slave_count()));
        this.adapter.setList(info.getHarvest_list());
        // The hint shows for both a null and an empty harvest list.
        this.emptyHint.setVisibility(info.getHarvest_list() == null || info.getHarvest_list().isEmpty() ? View.VISIBLE : View.GONE);
        // The old timer is stopped first, so two timers never drive the same label and
        // coolDownMillis.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (info.getSpur_cold_down_second() > 0) {
            // Seconds to milliseconds, e.g. 90 becomes 90000; the long literal keeps the product
            // in long arithmetic.
            this.coolDownMillis = info.getSpur_cold_down_second() * 1000L;
            this.countDownTimer = new SlaveCountdownTimer(this, this.coolDownMillis);
            this.countDownTimer.start();
        } else {
            // A zero or negative cooldown means whipping is available now, so the button shows the
            // ready label at once.
            this.coolDownMillis = 0L;
            setInviteButtonState("一鍵鞭打");
        }
    }

    public final void loadSlaveList() {
        // When encryptObject gives null, no call is made and the key_failed message is shown
        // instead.
        com.google.gson.JsonObject request = AesCbcUtils.encryptObject(new ApiPost().new getMonsterSlaveList(this.activity));
        if (request == null) {
            AppPrefs.showAlertDialog(this.activity, getString(R.string.key_failed));
            return;
        }
        ExtensionKt.buildApiService(this.activity).getMonsterSlaveList(request).enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
            }

            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A fragment that has lost its activity by the time the answer arrives skips
                    // the update.
                    if (body != null && getActivity() != null) {
                        // The bytes are decoded with the platform default charset and unescaped
                        // before both the error check and Gson parsing.
                        String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                        // Every body goes through handleApiError first, whatever its errorCode.
                        AppPrefs.handleApiError(getActivity(), json, null);
                        ResponseData data = new Gson().fromJson(json, ResponseData.class);
                        // Any other code leaves the previous list and timer in place.
                        if (data.getErrorCode() == 2000) {
                            showSlaveList(ResponseData.init(data.getData(), SlaveListInfo.class));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_monster_slave, container, false);
        // Views, formatter and adapter are set up only while the fragment is added; otherwise
        // these fields stay null.
        if (isAdded()) {
            this.slaveList = this.rootView.findViewById(R.id.rv_slave_list);
            this.incomeText = this.rootView.findViewById(R.id.tv_slave_list_income);
            this.countText = this.rootView.findViewById(R.id.tv_item_slave_footer_count);
            this.emptyHint = this.rootView.findViewById(R.id.tv_slave_not_title);
            this.inviteButton = this.rootView.findViewById(R.id.tv_slave_spur_all);
            // HH is the hour of the day, so durations under 24 hours format as expected: 3723000
            // ms gives 01:02:03, while 25 hours would give 01:00:00.
            this.timeFormat = new SimpleDateFormat("HH:mm:ss");
            this.timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            this.adapter = new HarvestListAdapter(R.layout.item_monster_slave, null);
            this.adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的奴隸");
                bundle.putInt("type", 47);
                // The whole id list and the tapped position are sent together to AnyActivity,
                // along with type 47 and the page title.
                bundle.putStringArrayList("slave_id_list", slaveIds());
                bundle.putInt("slave_position", position);
                startActivity(new Intent(this.activity, AnyActivity.class).putExtras(bundle));
            });
            this.slaveList.setAdapter(this.adapter);
            // The fragment is the button's listener; onClick tells the button apart by its id.
            this.inviteButton.setOnClickListener(this);
            SelectContentLogger.logSelectContent("奴隸專區", "D72奴隸列表-進入頁面");
        }
        return this.rootView;
    }

    /**
     * Empty: loading happens in onResume instead.
     */
    @Override
    public final void loadData() {
    }

    /** The list comes back fresh each time the page shows, since a slave page may have changed it. */
    @Override
    public final void onResume() {
        super.onResume();
        loadSlaveList();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The countdown stops while the page is hidden; the reload in onResume starts a new one
        // through showSlaveList from the server's remaining cooldown.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public final void onClick(View view) {
        // Clicks before the list has loaded are ignored, since the dialog needs slaveListInfo.
        if (view.getId() == R.id.tv_slave_spur_all && this.slaveListInfo != null) {
            SelectContentLogger.logSelectContent("奴隸專區", "D72奴隸列表-收穫");
            this.incomeDialog = new HarvestSlaveDialog(this.activity, slaveIds(), this.slaveListInfo);
            // The dialog's button follows the page's cooldown label.
            this.incomeDialog.updateHarvestButton(this.inviteButton.getText().toString());
            // Closing the dialog reloads the list, so coins, counts and cooldown reflect the
            // harvest.
            this.incomeDialog.listener = new DialogDismissListener() {
                @Override
                public void onDismiss() {
                    loadSlaveList();
                }
            };
            this.incomeDialog.show();
        }
    }
}
