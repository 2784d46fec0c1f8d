/*
 * Shows one slave's detail page, picked from a list of ids passed in the arguments, and switches
 * it between a ready-to-whip state and a cooldown state. Opening the page or pressing an arrow
 * calls loadSlaveInfo, and its response fills the name, remaining days and work records, then
 * either shows the hit state or starts a one-second CountDownTimer. The remaining time lives in
 * cooldownMillis: onPause stops the timer and stamps the pause time, and onResume restarts it
 * minus the time spent paused. Tapping the hit animation opens the spur dialog, and tapping the
 * name opens a rename dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.gson.Gson;

import adapters.LottieErrorListener;
import adapters.WorkingRecordAdapter;

import base.BaseFragment;

import app.camera.ScanResultHandler;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_monster_slave_info.MonsterSlaveInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.NicknameDialog;
import galdenia.mtel.loyalty.widgets.dialog.SpurMonsterDialog;

import java.util.TimeZone;
import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlaveDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Ids from the slave_id_list argument; position indexes into this list and selects
     * currentSlaveId.
     */
    public ArrayList<String> slaveIds;
    public WorkingRecordAdapter recordAdapter;
    public MonsterSlaveInfo slaveInfo;
    public CountDownTimer countDownTimer;
    /**
     * Remaining cooldown in milliseconds, refreshed on every tick; 0 means no cooldown is pending,
     * which makes startCountdown do nothing and keeps onPause from stamping a pause time.
     */
    public long cooldownMillis;
    /**
     * Wall-clock time of the last pause taken during a cooldown, or 0 when there is none, so
     * startCountdown knows how much time to deduct.
     */
    public long lastPauseTime;
    /**
     * True while a tap on the hit animation is accepted; showHitState sets it, and
     * showCooldownState and the tap itself clear it.
     */
    public boolean isWorking = false;
    public String currentSlaveId = "";
    /**
     * Formats milliseconds in GMT as HH:mm:ss, so a remaining duration of 3725000 ms reads
     * 01:02:05.
     */
    public SimpleDateFormat timeFormat;
    public int position = 0;
    public View rootView;
    public TextView nameText;
    public TextView dayText;
    public ImageView prevButton;
    public ImageView nextButton;
    public LottieAnimationView stateAnimation;
    public LottieAnimationView restAnimation;
    public RecyclerView recyclerView;
    public TextView emptyHint;
    public TextView actionText;

    /**
     * Restarts the cooldown timer from cooldownMillis after deducting the time spent paused. For
     * example, 60000 ms remaining and a 20000 ms pause give a new 40000 ms timer. Called from
     * onResume and after a response that reports a cooldown.
     */
    public final void startCountdown() {
        if (this.cooldownMillis != 0) {
            long now = System.currentTimeMillis() - this.lastPauseTime;
            // The stamp is cleared after use, so a later call does not deduct the same pause
            // twice.
            if (this.lastPauseTime != 0) {
                this.cooldownMillis -= now;
                this.lastPauseTime = 0L;
            }
            this.countDownTimer = new CountDownTimer(this.cooldownMillis, 1000) {
                @Override // android.os.CountDownTimer
                public final void onFinish() {
                    // A timer that finishes after the fragment has left its activity skips the
                    // state change.
                    if (SlaveDetailFragment.this.getActivity() == null) {
                        return;
                    }
                    showHitState(SlaveDetailFragment.this);
                }

                @Override // android.os.CountDownTimer
                public final void onTick(long millisUntilFinished) {
                    final String formatted = SlaveDetailFragment.this.timeFormat.format(Long.valueOf(millisUntilFinished));
                    // The remaining time goes on a second line under the cooldown text;
                    // showCooldownState leaves the label text to these ticks.
                    SlaveDetailFragment.this.actionText.setText("鞭打冷卻\n" + formatted);
                    // Keeping cooldownMillis current lets onPause and startCountdown resume from
                    // the last tick instead of the full cooldown.
                    SlaveDetailFragment.this.cooldownMillis = millisUntilFinished;
                }
            }.start();
        }
    }

    /**
     * Puts the page in the ready state: it loads the slave's rest animation URL if one is given,
     * plays the looping hit asset, shows a large white label, and sets isWorking so a tap on the
     * animation is accepted.
     */
    public static void showHitState(SlaveDetailFragment slaveDetailFragment) {
        // With no info loaded or an empty URL, the URL animation is skipped and restAnimation
        // keeps whatever it was showing.
        if (slaveDetailFragment.slaveInfo != null && !slaveDetailFragment.slaveInfo.getSlave_rest_animation().isEmpty()) {
            slaveDetailFragment.restAnimation.setAnimationFromUrl(slaveDetailFragment.slaveInfo.getSlave_rest_animation());
            slaveDetailFragment.restAnimation.playAnimation();
        }
        slaveDetailFragment.isWorking = true;
        slaveDetailFragment.stateAnimation.setAnimation("slave_hit.json");
        slaveDetailFragment.stateAnimation.playAnimation();
        slaveDetailFragment.actionText.setText("鞭打");
        slaveDetailFragment.actionText.setTextSize(20.0f);
        slaveDetailFragment.actionText.setTextColor(Color.WHITE);
    }

    /**
     * Puts the page in the cooldown state and resets cooldownMillis to the full server cooldown,
     * getSpur_cold_down_second() times 1000, so 90 seconds becomes 90000 ms. The label text is
     * left to the timer ticks.
     */
    public static void showCooldownState(SlaveDetailFragment slaveDetailFragment) {
        // The work animation URL goes into the same restAnimation view that the hit state fills
        // with the rest URL.
        if (slaveDetailFragment.slaveInfo != null && !slaveDetailFragment.slaveInfo.getSlave_work_animation().isEmpty()) {
            slaveDetailFragment.restAnimation.setAnimationFromUrl(slaveDetailFragment.slaveInfo.getSlave_work_animation());
            slaveDetailFragment.restAnimation.playAnimation();
        }
        slaveDetailFragment.isWorking = false;
        slaveDetailFragment.cooldownMillis = slaveDetailFragment.slaveInfo.getSpur_cold_down_second() * 1000;
        slaveDetailFragment.stateAnimation.setAnimation("slave_cooldown.json");
        slaveDetailFragment.stateAnimation.playAnimation();
        slaveDetailFragment.actionText.setTextSize(16.0f);
        slaveDetailFragment.actionText.setTextColor(Color.parseColor("#bbbbbb"));
    }

    /**
     * Enables each arrow only when a neighbouring id exists. With three ids, position 0 disables
     * the left arrow and position 2 disables the right one; setClickable(false) is what stops
     * clicks at the ends.
     */
    public final void updateArrows() {
        this.nextButton.setImageResource(this.slaveIds.size() > 0 && this.position < this.slaveIds.size() - 1 ? R.drawable.arrow_enble_right : R.drawable.arrow_disable_right);
        this.nextButton.setClickable(this.slaveIds.size() > 0 && this.position < this.slaveIds.size() - 1);
        this.prevButton.setImageResource(this.slaveIds.size() > 0 && this.position > 0 ? R.drawable.arrow_enble_left : R.drawable.arrow_disable_left);
        this.prevButton.setClickable(this.slaveIds.size() > 0 && this.position > 0);
    }

    /**
     * Fetches one slave's info by id and refreshes the page from the response. The empty hint is
     * hidden first so a hint left from the previous slave does not remain.
     */
    public final void loadSlaveInfo(String slaveId) {
        this.emptyHint.setVisibility(View.GONE);
        // The request body is encrypted before sending; a null result means encryption failed, and
        // the user then sees only an alert and no request is made.
        final com.google.gson.JsonObject request = AesCbcUtils.encryptObject(new ApiPost().new getMonsterSlaveInfoV2(getActivity(), slaveId));
        if (request == null) {
            AppPrefs.showAlertDialog(this.activity, getString(R.string.key_failed));
        } else {
            // The plain callback is wrapped in LoadingCallback and then in AuthRetryCallback, so
            // responses reach onResponse below through both wrappers.
            ExtensionKt.buildApiService(this.activity).getMonsterSlaveInfoV2(request).enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                @Override // retrofit2.Callback
                public final void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.toString();
                }

                @Override // retrofit2.Callback
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    SlaveDetailFragment slaveDetailFragment = SlaveDetailFragment.this;
                    try {
                        ResponseBody body = response.body();
                        // An empty body leaves the page as it was.
                        if (body != null) {
                            final String responseBody = new String(body.bytes());
                            okhttp3.HttpUrl requestUrl = call.request().url();
                            // The raw body goes to AppPrefs.handleApiError before parsing,
                            // whatever the error code turns out to be.
                            AppPrefs.handleApiError(slaveDetailFragment.getActivity(), responseBody, null);
                            final ResponseData resp = new Gson().fromJson(responseBody, ResponseData.class);
                            resp.getErrorCode();
                            resp.getErrorMsg();
                            Objects.toString(resp.getData());
                            // Only error code 2000 updates the page; any other code leaves the
                            // current views unchanged.
                            if (resp.getErrorCode() == 2000) {
                                slaveDetailFragment.slaveInfo = ResponseData.init(resp.getData(), MonsterSlaveInfo.class);
                                slaveDetailFragment.dayText.setText(slaveDetailFragment.getString(R.string.magnet_remain_days, Integer.valueOf(slaveDetailFragment.slaveInfo.getRemain_days())));
                                slaveDetailFragment.nameText.setText(slaveDetailFragment.slaveInfo.getSlave_name());
                                // Zero or negative cooldown seconds mean the slave can be whipped
                                // now. Any running timer is stopped and both cooldown fields are
                                // cleared so that onResume does not restart an old countdown.
                                if (slaveDetailFragment.slaveInfo.getSpur_cold_down_second() <= 0) {
                                    if (slaveDetailFragment.countDownTimer != null) {
                                        slaveDetailFragment.countDownTimer.cancel();
                                    }
                                    slaveDetailFragment.lastPauseTime = 0L;
                                    slaveDetailFragment.cooldownMillis = 0L;
                                    showHitState(slaveDetailFragment);
                                } else {
                                    // showCooldownState must run first because it sets the
                                    // cooldownMillis value that startCountdown starts from.
                                    showCooldownState(slaveDetailFragment);
                                    slaveDetailFragment.startCountdown();
                                }
                                // The hint becomes visible only for an empty record list, since
                                // loadSlaveInfo hid it before the request.
                                if (slaveDetailFragment.slaveInfo.getWorking_record_list().size() == 0) {
                                    slaveDetailFragment.emptyHint.setVisibility(View.VISIBLE);
                                }
                                slaveDetailFragment.recordAdapter.setList(slaveDetailFragment.slaveInfo.getWorking_record_list());
                                slaveDetailFragment.updateArrows();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading or parsing the response, such as malformed
                        // JSON, is printed and the page is left as it was.
                        e.printStackTrace();
                    }
                }
            })));
        }
    }

    /**
     * Builds the page only while the fragment is attached; otherwise the inflated layout is
     * returned without setup or a request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_slave_detail, container, false);
        if (isAdded()) {
            // The arguments must hold a slave_id_list with an entry at slave_position, which
            // defaults to 0, or the lookup below throws.
            this.position = getArguments().getInt("slave_position", 0);
            this.slaveIds = getArguments().getStringArrayList("slave_id_list");
            Objects.toString(this.slaveIds);
            this.currentSlaveId = this.slaveIds.get(this.position);
            this.nameText = (TextView) this.rootView.findViewById(R.id.text_magnet_name);
            this.dayText = (TextView) this.rootView.findViewById(R.id.text_mine_day);
            this.prevButton = (ImageView) this.rootView.findViewById(R.id.button_nav_left);
            this.nextButton = (ImageView) this.rootView.findViewById(R.id.button_nav_right);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.list_slave_reward);
            this.emptyHint = (TextView) this.rootView.findViewById(R.id.text_mine_msg);
            this.actionText = (TextView) this.rootView.findViewById(R.id.text_hit_state);
            this.stateAnimation = (LottieAnimationView) this.rootView.findViewById(R.id.anim_hit_state);
            CommonUtils.applyLottieRenderMode(this.activity, this.stateAnimation);
            // Both animations loop until replaced, because each state change sets a new animation
            // and plays it.
            this.stateAnimation.setRepeatCount(LottieDrawable.INFINITE);
            this.restAnimation = (LottieAnimationView) this.rootView.findViewById(R.id.anim_slave_rest);
            CommonUtils.applyLottieRenderMode(this.activity, this.restAnimation);
            this.restAnimation.setRepeatCount(LottieDrawable.INFINITE);
            this.recyclerView.setHasFixedSize(true);
            androidx.recyclerview.widget.DividerItemDecoration dividerDecoration = new androidx.recyclerview.widget.DividerItemDecoration(getActivity(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_item_magnet));
            this.recyclerView.addItemDecoration(dividerDecoration);
            getActivity();
            this.recyclerView.setLayoutManager(new NonScrollLayoutManager(1));
            this.recordAdapter = new WorkingRecordAdapter(R.layout.item_working_record, null);
            this.recyclerView.setAdapter(this.recordAdapter);
            // GMT keeps the formatter from adding a time-zone offset, so a millisecond count
            // formats as an elapsed duration.
            this.timeFormat = new SimpleDateFormat("HH:mm:ss");
            this.timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            this.nameText.setOnClickListener(this);
            this.prevButton.setOnClickListener(this);
            this.nextButton.setOnClickListener(this);
            this.stateAnimation.setOnClickListener(this);
            this.restAnimation.setFailureListener(new LottieErrorListener());
            // Arrow state is applied after the click listeners are set, because setting a listener
            // makes a view clickable again.
            updateArrows();
            loadSlaveInfo(this.currentSlaveId);
            SelectContentLogger.logSelectContent("奴隸專區", "D73奴隸內頁-進入頁面");
        }
        return this.rootView;
    }

    @Override
    public final void loadData() {
    }

    /**
     * Stops the timer while the page is hidden and stamps the pause time only when a cooldown is
     * pending, so startCountdown can deduct the gap on resume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.lastPauseTime = 0L;
        if (this.cooldownMillis != 0) {
            this.lastPauseTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startCountdown();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.anim_hit_state:
                // A tap counts only in the ready state. isWorking is cleared at once so that
                // repeated taps do not open more dialogs, and the dialog receives a one-item list
                // holding the current slave id.
                if (this.isWorking) {
                    this.isWorking = false;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(this.currentSlaveId);
                    SpurMonsterDialog spurMonsterDialog = new SpurMonsterDialog(this.activity, list);
                    ScanResultHandler scanResultHandler = new ScanResultHandler(this);
                    spurMonsterDialog.presenter = scanResultHandler;
                    spurMonsterDialog.setOnDismissListener(new SlaveDismissListener(this));
                    spurMonsterDialog.show();
                    return;
                }
                return;
            // Navigation stops the running timer and drops any pause stamp before loading the
            // other slave, so the old countdown cannot write into the new page. At the first id
            // the position stays the same and the same slave is reloaded.
            case R.id.button_nav_left:
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
                this.lastPauseTime = 0L;
                if (this.slaveIds != null && this.position > 0) {
                    this.position--;
                }
                if (this.slaveIds != null && this.position < this.slaveIds.size()) {
                    this.currentSlaveId = this.slaveIds.get(this.position);
                }
                loadSlaveInfo(this.currentSlaveId);
                SelectContentLogger.logSelectContent("奴隸專區", "D73奴隸內頁-切換房間");
                return;
            // Same as the left arrow but stepping forward; at the last id the position stays put.
            case R.id.button_nav_right:
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
                this.lastPauseTime = 0L;
                if (this.slaveIds != null && this.position < this.slaveIds.size() - 1) {
                    this.position++;
                }
                if (this.slaveIds != null && this.position < this.slaveIds.size()) {
                    this.currentSlaveId = this.slaveIds.get(this.position);
                }
                loadSlaveInfo(this.currentSlaveId);
                SelectContentLogger.logSelectContent("奴隸專區", "D73奴隸內頁-切換房間");
                return;
            // Opens the rename dialog prefilled with the name currently shown, and
            // SlaveCodeTextCallback is set as its callback.
            case R.id.text_magnet_name:
                SelectContentLogger.logSelectContent("奴隸專區", "D73奴隸內頁-編輯名稱");
                NicknameDialog nicknameDialog = new NicknameDialog(this.activity, this.currentSlaveId);
                String slaveName = this.nameText.getText().toString();
                nicknameDialog.nicknameInput.setText(slaveName);
                nicknameDialog.callback = new SlaveCodeTextCallback(this);
                nicknameDialog.show();
                return;
            default:
                return;
        }
    }
}
