/*
 * Shows the user's slave invite code with buttons to copy it or to start inviting friends.
 * onCreateView requests the code from the server and paints the view from values cached in
 * AppPrefs. SlaveInviteCallback then stores the fetched values and calls updateInviteUi again.
 * Both buttons share one debounce timestamp, and an intro screen opens whenever the stored
 * slave_intro flag reads true.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.slave;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;


import base.BaseFragment;

public class SlaveFragment extends BaseFragment implements View.OnClickListener {
    public ConstraintLayout copyButton;
    public TextView codeText;
    public ConstraintLayout inviteButton;
    /**
     * Starts at 0, so the first click passes once the device has been up for more than a second.
     */
    public long lastClickTime = 0;
    public View rootView;

    /**
     * Called from onCreateView and again after the code arrives. It reads AppPrefs each time, so
     * it reflects the last stored values.
     */
    public final void updateInviteUi() {
        this.codeText.setText(AppPrefs.getSlaveInviteCode(this.activity));
        // If either value is empty, inviting is disabled: the button gets a grey background and no
        // listener, so taps do nothing until both are stored.
        if (AppPrefs.getSlaveInviteCode(this.activity).isEmpty() || AppPrefs.getDeepLinkUrl(this.activity).isEmpty()) {
            this.inviteButton.setBackgroundResource(R.drawable.shape_bg_unselected_radius99);
            this.inviteButton.setOnClickListener(null);
        } else {
            this.inviteButton.setBackgroundResource(R.drawable.shape_bg_blue_radius99);
            this.inviteButton.setOnClickListener(this);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ignore clicks that come less than a second after the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        // Example: if the previous accepted click was at 5000 ms, a tap at 5400 ms gives 400 <
        // 1000 and is dropped. Only accepted clicks update the timestamp, so rapid tapping cannot
        // push the window forward.
        this.lastClickTime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (id == R.id.cl_app_share) {
            if (this.activity != null) {
                SelectContentLogger.logSelectContent("奴隸專區", "D71奴隸介紹-開始邀請好友");
                Bundle bundle = new Bundle();
                // AnyActivity receives these type and title extras. This button sends type 89, and
                // the intro below sends type 32.
                bundle.putInt("type", 89);
                bundle.putString("title", this.activity.getString(R.string.slave_invite_title));
                this.activity.startActivity(new Intent(this.activity, (Class<?>) AnyActivity.class).putExtras(bundle));
                return;
            }
            return;
        }
        if (id == R.id.cl_slave_share_code) {
            ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
            // Copies whatever the code view currently shows, which is still the cached value if
            // the server reply has not arrived.
            ClipData clipDataNewPlainText = ClipData.newPlainText("text", this.codeText.getText().toString());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipDataNewPlainText);
                Toast.makeText(this.activity, "已複製", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // base.BaseFragment
    public final void loadData() {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_slave, viewGroup, false);
        // Views are looked up and wired only while the fragment is attached. Otherwise the bare
        // inflated view is returned and the view fields stay null.
        if (isAdded()) {
            this.inviteButton = (ConstraintLayout) this.rootView.findViewById(R.id.cl_app_share);
            this.copyButton = (ConstraintLayout) this.rootView.findViewById(R.id.cl_slave_share_code);
            this.codeText = (TextView) this.rootView.findViewById(R.id.tv_slave_share_code);
            this.copyButton.setOnClickListener(this);
            // A null encrypted body is reported as a server error, and no request is sent.
            com.google.gson.JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new getMonsterSlaveInviteCode(getActivity()));
            if (params == null) {
                AppPrefs.showAlertDialog(this.activity, getString(R.string.server_error));
            } else {
                ExtensionKt.buildApiService(this.activity).getMonsterSlaveInviteCode(params).enqueue(new AuthRetryCallback<>(getActivity(), false, new LoadingCallback<>(getActivity(), new SlaveInviteCallback(this))));
            }
            // Paints at once from cached values so the screen is not blank while the request is in
            // flight. The callback repaints when the request completes.
            updateInviteUi();
            boolean sharedBoolean = false;
            if (this.activity != null) {
                // Defaults to true, so the intro opens when the flag was never written.
                sharedBoolean = StorageUtils.getSharedBoolean(this.activity, 0, "slave_intro", true);
            }
            if (sharedBoolean && this.activity != null) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "我的奴隸");
                bundle2.putInt("type", 32);
                this.activity.startActivity(new Intent(this.activity, (Class<?>) AnyActivity.class).putExtras(bundle2));
            }
            SelectContentLogger.logSelectContent("奴隸專區", "進入奴隸專區");
            SelectContentLogger.logSelectContent("奴隸專區", "D71奴隸介紹-進入頁面");
        }
        return this.rootView;
    }
}
