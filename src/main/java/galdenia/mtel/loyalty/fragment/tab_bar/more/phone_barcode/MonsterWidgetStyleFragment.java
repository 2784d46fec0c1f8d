/*
 * Lets the user pick the style used by the phone barcode app widget, plus a switch that disables
 * saving while it is on. On view creation it reads the stored widget monster id, copies the
 * committed flag sw_widget_select into the working flag sw_widget_temp_select, wires its controls
 * and requests the style list, which MonsterStyleResponseCallback loads into styleInfos and
 * styleList. Toggling the switch changes only the working flag, and the save button stores
 * savedMonsterId and redraws all widgets. onCloseRequested, reached through BackPressCallback,
 * picks the final widget id, redraws the widgets if that id changed, commits the switch flag and
 * finishes the activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.StorageUtils;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.DescriptionLottieInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.barcode_widgets.PhoneBarcodeWidget;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.DescriptionDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import adapters.WidgetStyleAdapter;

import base.BaseFragment;

import membership.MembershipEventListener;

import java.util.ArrayList;

public class MonsterWidgetStyleFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MembershipEventListener {
    public WidgetStyleAdapter styleAdapter;
    public RecyclerView styleList;
    public TextView saveButton = null;
    public View rootView = null;
    /**
     * Shared with MonsterStyleResponseCallback, which replaces its contents in place on each
     * successful load.
     */
    public final ArrayList<MonsterWidgetStyleInfo> styleInfos = new ArrayList<>();
    /**
     * The id marked as selected in the loaded list. It starts from the stored
     * widget_select_monster_id (default 0) and is set to savedMonsterId on save.
     */
    public int selectedMonsterId = 0;
    /**
     * The id that the save button writes. It is set equal to selectedMonsterId when the view is
     * created.
     */
    public int savedMonsterId = 0;
    public ImageTextView styl_button = null;
    public SwitchCompat widgetSwitch = null;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.widget_switch) {
            if (getActivity() == null) {
                return;
            }
            // Only the working flag changes here; sw_widget_select is written only in
            // onCloseRequested, so a toggle is committed when the screen closes.
            AppPrefs.getPrefs(this.context).edit().putBoolean("sw_widget_temp_select", isChecked).apply();
            this.widgetSwitch.setChecked(isChecked);
            // While the switch is on, saving is disabled and the button gets the other background.
            this.saveButton.setEnabled(!isChecked);
            this.saveButton.setBackgroundResource(isChecked ? R.drawable.shape_bg_money_transfer : R.drawable.shape_bg_sky_blue_radius23);
            RecyclerView.Adapter adapter = this.styleAdapter;
            // Before the style list has loaded there is no adapter to refresh; after that, every
            // item is rebound.
            if (adapter == null) {
                return;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override // base.BaseFragment
    public final void onSetup() {
        ApiPost.monsterWidgetStyleList monsterWidgetStyleList = new ApiPost().new monsterWidgetStyleList(this.context);
        com.google.gson.JsonObject encryptObject = AesCbcUtils.encryptObject(monsterWidgetStyleList);
        // If encryption returns null, a server error alert is shown and no request is sent.
        if (encryptObject == null) {
            AppPrefs.showAlertDialog(this.context, getString(R.string.server_error));
            return;
        }
        // AuthRetryCallback wraps MonsterStyleResponseCallback, which fills the list when the
        // request succeeds.
        ExtensionKt.buildApiService(this.context).getMonsterWidgetStyleList(encryptObject).enqueue(new AuthRetryCallback<>(this.context, false, new MonsterStyleResponseCallback(this)));
    }

    /**
     * Builds a two-page guide shown in order, where only the second page sets the OK text. Its
     * dismiss listener clears first_select_widget, which stops onCreateView from opening the guide
     * again.
     */
    public final void showLottieGuide() {
        DescriptionLottieInfo descriptionLottieInfo = new DescriptionLottieInfo();
        descriptionLottieInfo.setLottie("lottie_stylewidget_android.json");
        descriptionLottieInfo.setTitle(this.context.getString(R.string.widget_style_title));
        descriptionLottieInfo.setDescription(this.context.getString(R.string.widget_style_description));
        DescriptionLottieInfo descriptionLottieInfo2 = new DescriptionLottieInfo();
        descriptionLottieInfo2.setLottie("lottie_stylewidget_select.json");
        descriptionLottieInfo2.setTitle(this.context.getString(R.string.widget_style_title2));
        descriptionLottieInfo2.setDescription(this.context.getString(R.string.widget_style_description2));
        descriptionLottieInfo2.setBtnOkText(this.context.getString(R.string.widget_style_ok));
        ArrayList arrayList = new ArrayList();
        arrayList.add(descriptionLottieInfo);
        arrayList.add(descriptionLottieInfo2);
        DescriptionDialog descriptionDialog = new DescriptionDialog(this.context, arrayList);
        descriptionDialog.setOnDismissListener(new WidgetSelectDismissListener(this));
        descriptionDialog.show();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // styl_icon reopens the guide on demand, upload_btn saves, and any other id is ignored.
        if (id == R.id.styl_icon) {
            showLottieGuide();
        } else if (id != R.id.upload_btn) {
        } else {
            // Saving stores savedMonsterId and sets selectedMonsterId to match, so closing with
            // the switch off keeps this choice.
            AppPrefs.setWidgetSelectMonsterId(this.context, this.savedMonsterId);
            this.selectedMonsterId = this.savedMonsterId;
            RemoteViews remoteViews = PhoneBarcodeWidget.remoteViews;
            PhoneBarcodeWidget.updateAllWidgets(this.context);
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this.context);
            twoButtonDialog.applyStyle();
            twoButtonDialog.setTitle(this.context.getString(R.string.widget_style_change_title));
            String string = this.context.getString(R.string.widget_style_change_message);
            twoButtonDialog.messageView.setText(string);
            // The button's own action is empty, so the dialog adds no behaviour beyond its own
            // handling.
            twoButtonDialog.setNegativeButton(this.context.getString(R.string.account_banned_confirm), new ClickAction() {
                @Override // galdenia.mtel.loyalty.widgets.dialog.ClickAction
                public final void onConfirmed() {
                }
            });
            twoButtonDialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wiget_style, container, false);
        this.rootView = inflate;
        // View setup and the data request run only while the fragment is attached; the guide check
        // below runs in either case.
        if (isAdded()) {
            this.widgetSwitch = (SwitchCompat) this.rootView.findViewById(R.id.widget_switch);
            this.styl_button = (ImageTextView) this.rootView.findViewById(R.id.styl_icon);
            this.styleList = (RecyclerView) this.rootView.findViewById(R.id.monster_style_list);
            this.saveButton = (TextView) this.rootView.findViewById(R.id.upload_btn);
            this.styleList.setHasFixedSize(true);
            getActivity();
            this.styleList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            this.widgetSwitch.setOnCheckedChangeListener(this);
            this.styl_button.setOnClickListener(this);
            this.saveButton.setOnClickListener(this);
            // The callback is tied to the view lifecycle, so it is removed when this view is
            // destroyed and added again on the next onCreateView.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this));
            Context context = this.context;
            // Reads the stored widget id from the package-named preferences file, giving 0 when
            // nothing is stored or the context is null.
            this.selectedMonsterId = context != null ? context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("widget_select_monster_id", 0) : 0;
            this.savedMonsterId = this.selectedMonsterId;
            // Each view creation resets the working flag from the committed one, which drops any
            // uncommitted toggle from an earlier visit.
            AppPrefs.getPrefs(this.context).edit().putBoolean("sw_widget_temp_select", AppPrefs.getPrefs(this.context).getBoolean("sw_widget_select", false)).apply();
            boolean tempSelect = CommonUtils.isWidgetTempSelectEnabled(this.context);
            this.widgetSwitch.setChecked(tempSelect);
            this.saveButton.setEnabled(!tempSelect);
            this.saveButton.setBackgroundResource(tempSelect ? R.drawable.shape_bg_money_transfer : R.drawable.shape_bg_sky_blue_radius23);
            // Called last because the response callback uses styleList and selectedMonsterId, and
            // both are set above.
            onSetup();
        }
        // The guide opens automatically while first_select_widget is true, which is its default,
        // or when there is no context.
        if (this.context != null ? StorageUtils.getSharedBoolean(this.context, 0, "first_select_widget", true) : true) {
            showLottieGuide();
        }
        return this.rootView;
    }

    @Override // membership.MembershipEventListener
    public final void onCloseRequested() {
        // With the switch on, the widget id comes from the MonsterId preference; with it off,
        // selectedMonsterId is used.
        if (CommonUtils.isWidgetTempSelectEnabled(this.context)) {
            AppPrefs.setWidgetSelectMonsterId(this.context, this.context != null ? this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("MonsterId", 0) : 0);
        } else {
            AppPrefs.setWidgetSelectMonsterId(this.context, this.selectedMonsterId);
        }
        // Reads the stored id back and redraws the widgets only on a mismatch: a stored 7 against
        // a selectedMonsterId of 2 triggers a redraw, while equal ids do not.
        int widgetMonsterId = this.context != null ? this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("widget_select_monster_id", 0) : 0;
        if (widgetMonsterId != this.selectedMonsterId) {
            RemoteViews remoteViews = PhoneBarcodeWidget.remoteViews;
            PhoneBarcodeWidget.updateAllWidgets(this.context.getApplicationContext());
        }
        boolean selected = CommonUtils.isWidgetTempSelectEnabled(this.context);
        // Commits the working switch state as sw_widget_select, the value that the next
        // onCreateView starts from.
        this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("sw_widget_select", selected).apply();
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }
}
