/*
 * Screen for adding or editing a membership card. The user types a card number and a name and
 * picks a card type from a horizontal, snapping carousel that is filled from a server list.
 * onCreateView reads the arguments (card number, symbology, card under edit), binds the views,
 * installs the text watchers and back handling, and then requests the type list;
 * MembershipListCallback fills membershipItems and, in edit mode, selects the type that matches
 * the card. onClick sends add, edit or delete requests, each encrypted by AesCbcUtils and wrapped
 * in AuthRetryCallback and LoadingCallback. The state it shares with the helper classes (cardNo,
 * cardName, selectedIndex, editingCard) lives in public fields, and refreshConfirmState refreshes
 * cardNo and cardName before each save.
 */
package app.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import base.BaseFragment;
import membership.MembershipEventListener;
import app.membership.dispatch.CardDao;
import app.popup.SnapScrollListener;
import adapters.MembershipAdapter;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.database.MonsterDB;
import galdenia.mtel.loyalty.fragment.carrier.MultiActionCallback;
import galdenia.mtel.loyalty.fragment.carrier.CarrierActionCallback;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_customize_membership_list.CustomizeMembershipListInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import com.google.gson.Gson;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardFragment extends BaseFragment implements View.OnClickListener, MembershipEventListener {

    // ── Views ────────────────────────────────────────────────────────────
    public View rootView;
    /**
     * Top-bar action (tv_done). In add mode it closes the activity; in edit mode it opens the
     * barcode editor for the card.
     */
    public ImageTextView saveButton;
    public RecyclerView membershipList;

    public EditText cardNoInput;
    public EditText nameInput;
    public TextView countText;
    public Button confirmButton;
    public TextView deleteButton;

    // ── Adapter & list ───────────────────────────────────────────────────
    public MembershipAdapter adapter;

    /**
     * Backing list of card types. The adapter holds this same instance, and MembershipListCallback
     * rewrites it in place, so this object has to stay the one the adapter holds.
     */
    public final ArrayList<CustomizeMembershipListInfo> membershipItems = new ArrayList<>();

    // ── Carousel helpers ─────────────────────────────────────────────────
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;

    // ── State ────────────────────────────────────────────────────────────
    public String cardNo;
    /**
     * cardName, and cardNo above it, hold the texts last read by refreshConfirmState. cardNo is
     * also seeded from the arguments and from the barcode editor's result, and the save paths and
     * tv_done send these fields rather than the live input text.
     */
    public String cardName;
    /**
     * 0 means no symbology was passed in. The add path then uses the symbology of the selected
     * carousel type instead.
     */
    public int barcodeSymbology = 0;
    /**
     * Index into the adapter data of the chosen card type. It starts at 0 and is set by
     * MembershipListCallback in edit mode. Every save path reads get(selectedIndex), so the list
     * needs that many entries before the user saves.
     */
    public int selectedIndex;
    /**
     * Set only in onCreateView, when an editingCard argument exists. It picks the edit branch of
     * the confirm button, while the other branches test editingCard directly.
     */
    public boolean isEditMode = false;
    public MemberMembershipListInfo editingCard;

    /**
     * Card ids as strings, loaded from the AppPrefs membership favorites. DeleteCardCallback
     * removes a deleted id from this set and stores it back.
     */
    public Set<String> hiddenCardIds = new HashSet<>();

    // ── Infra ────────────────────────────────────────────────────────────
    public InvoiceMonsterApplication app;
    public CardDao dao;

    // ════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_add_membership_card, container, false);

        if (getActivity() != null) {
            app = (InvoiceMonsterApplication) getActivity().getApplication();
        }

        dao = MonsterDB.getInstance(getContext()).memberCardDao();

        // A missing barcode_symbology key makes getInt return 0, the "not given" value. The keys
        // match those CardSaveRunnable writes into its extras.
        if (getArguments() != null) {
            cardNo = getArguments().getString("add_membership_card_no");
            barcodeSymbology = getArguments().getInt("barcode_symbology");
            editingCard = getArguments().getParcelable("edit_member_carrier");
        }

        if (editingCard != null) isEditMode = true;

        // Views are bound only while the fragment is attached; otherwise the bare inflated view is
        // returned without listeners.
        if (isAdded()) {
            saveButton = rootView.findViewById(R.id.tv_done);
            membershipList = rootView.findViewById(R.id.rv_card_banner);
            cardNoInput = rootView.findViewById(R.id.et_add_card_no);
            nameInput = rootView.findViewById(R.id.et_add_card_name);
            confirmButton = rootView.findViewById(R.id.btn_save_card);
            countText = rootView.findViewById(R.id.tv_card_name_count);
            deleteButton = rootView.findViewById(R.id.tv_delete);

            String countTemplate = context.getString(R.string.placeholder_count_out_of_10, "0");
            countText.setText(countTemplate);

            saveButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

            // Registered against the view lifecycle, so the callback is removed when this view is
            // destroyed. Until then, back presses open the discard dialog.
            requireActivity()
                    .getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), new DiscardConfirmCallback(this));

            // Pre-fill the card number passed in by the caller.
            if (cardNo != null && !cardNo.isEmpty()) {
                // This text is set before CardNoWatcher is added, so filling it in does not run
                // refreshConfirmState.
                cardNoInput.setText(cardNo);
            }

            cardNoInput.addTextChangedListener(new CardNoWatcher(this));

            // Name — counter always updates; afterTextChanged drives Save state.
            nameInput.addTextChangedListener(new CardNameWatcher(this));

            // Carousel
            layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            // The activity field must be set before the first layout pass, because getItemOffsets
            // reads it to measure the screen.
            CarrierSpacingDecoration itemDecoration = new CarrierSpacingDecoration();
            itemDecoration.activity = context;
            membershipList.setLayoutManager(layoutManager);
            membershipList.addItemDecoration(itemDecoration);
            // The snap helper settles the carousel on one card after each fling.
            // ScrollToSelectedRunnable also uses it to compute the centering distance.
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(membershipList);
            membershipList.addOnScrollListener(new SnapScrollListener(
                    snapHelper, new SnapPositionListener(this)));
            // The adapter starts with null data and is then given membershipItems itself, so the
            // in-place updates made by MembershipListCallback are what the carousel shows.
            adapter = new MembershipAdapter(R.layout.card_banner_layout, null);
            adapter.setList(membershipItems);
            membershipList.setAdapter(adapter);

            // These fields are filled after both watchers are attached, so this runs
            // refreshConfirmState and sets the name counter, for example "3" for a three-character
            // name.
            if (editingCard != null) {
                cardNoInput.setText(editingCard.getMemMembershipCardNo());
                nameInput.setText(editingCard.getMemMembershipName());
            }

            // In edit mode the callback scrolls the carousel to the card being edited.
            MembershipListCallback listCallback = new MembershipListCallback(this);

            // The list request sends an encrypted empty JSON object. listCallback is the innermost
            // of the AuthRetryCallback and LoadingCallback wrappers.
            ExtensionKt.buildApiService(context)
                    .getCustomizeMembershipList(AesCbcUtils.encryptObject(new com.google.gson.JsonObject()))
                    .enqueue(new AuthRetryCallback<>(context, true,
                            new LoadingCallback<>(context, listCallback)));

            // Edit mode — pre-fill fields and show delete button
            if (editingCard != null) {
                cardNoInput.setText(editingCard.getMemMembershipCardNo());
                nameInput.setText(editingCard.getMemMembershipName());
                // The delete action appears only when a card is being edited.
                deleteButton.setVisibility(View.VISIBLE);
            }
        }

        return rootView;
    }

    @Override public final void loadData() {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the result of the barcode editor that tv_done starts with request code 111. The
        // edited card replaces editingCard, and its number and symbology are copied out. Setting
        // the text runs CardNoWatcher, which reads cardNo again from the input.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            editingCard = data.getExtras().getParcelable("edit_member_carrier");
            cardNo = editingCard.getMemMembershipCardNo();
            barcodeSymbology = editingCard.getBarcodeSymbology();
            cardNoInput.setText(cardNo);
        }
    }

    // ════════════════════════════════════════════════════════════════════
    // Click handler
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onClick(View view) {

        // Only the tv_done branch fills this bundle.
        Bundle b = new Bundle();

        switch (view.getId()) {

            // ── Confirm ──────────────────────────────────────────────────────────
            case R.id.btn_save_card:
                // Add mode. The two paths differ only in where the symbology comes from. With
                // barcodeSymbology 0 the selected type's own symbology is checked and sent; with a
                // nonzero value, for example 3, that value is used. refreshConfirmState is called
                // first in each condition, so cardNo and cardName are current before
                // canGenerateBarcode checks them.
                if (!isEditMode) {
                    // Without a given symbology, the selected carousel item's symbology is used.
                    if (refreshConfirmState() && editingCard == null && barcodeSymbology == 0) {
                        // If the number cannot be encoded in that symbology, nothing is sent and
                        // the else-if below is not tried.
                        if (AppPrefs.canGenerateBarcode(context,
                                cardNo,
                                ((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getBarcodeSymbology())) {
                            submitNewMembership(
                                    ((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getMembershipId(),
                                    ((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getBarcodeSymbology());
                        }
                    } else if (refreshConfirmState() && AppPrefs.canGenerateBarcode(context, cardNo, barcodeSymbology)) {
                        submitNewMembership(((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getMembershipId(),
                                barcodeSymbology);
                    }
                } else {
                    // Edit mode keeps the card's stored symbology and server id but takes the
                    // membership type from the carousel. The name and number come from the fields
                    // refreshConfirmState just set.
                    if (refreshConfirmState() && editingCard != null &&
                            AppPrefs.canGenerateBarcode(context, cardNo, editingCard.getBarcodeSymbology())) {

                        int memMembershipId = editingCard.getMemMembershipId();
                        int membership_id = ((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getMembershipId();
                        int barcode_symbology = editingCard.getBarcodeSymbology();

                        com.google.gson.JsonObject jp = AesCbcUtils.encryptObject(
                                new ApiPost().new editMemberMembership(
                                        context, memMembershipId, membership_id,
                                        cardName, cardNo, barcode_symbology));

                        // encryptObject returns null when encryption fails; the user sees an alert
                        // and no request is made.
                        if (jp == null) {
                            AppPrefs.showAlertDialog(context, getString(R.string.data_encryption_error));
                            return;
                        }

                        // AddCardEditCallback receives this fragment and handles the edit reply.
                        ExtensionKt.buildApiService(context)
                                .editMemberMembership(jp)
                                .enqueue(new AuthRetryCallback<>(getActivity(), true,
                                        new LoadingCallback<>(getActivity(),
                                                new AddCardEditCallback(this))));
                    }
                }
                break;

            // ── Done — close in add mode, open the barcode editor in edit mode ──
            case R.id.tv_done:
                // Add mode: the keyboard is hidden before finish() so it does not linger over the
                // screen underneath.
                if (getActivity() != null && editingCard == null) {
                    CommonUtils.hideKeyboard(context, rootView.getWindowToken());
                    getActivity().finish();
                    return;
                }
                // Edit mode copies the selected type and the last-read number and name into
                // editingCard before opening the editor. The editor returns the card to
                // onActivityResult under the same key.
                editingCard.setMembershipId(((CustomizeMembershipListInfo) adapter.getData().get(selectedIndex)).getMembershipId());
                editingCard.setMemMembershipCardNo(cardNo);
                editingCard.setMemMembershipName(cardName);
                b.putString("title", "新增會員卡");
                b.putInt("type", 58);
                b.putParcelable("edit_member_carrier", editingCard);
                startActivityForResult(new Intent(context, AnyActivity.class).putExtras(b), 111);
                break;

            // ── Delete ───────────────────────────────────────────────────────────
            case R.id.tv_delete:
                // The delete request is sent only from the handler given to setNegativeButton; the
                // handler on setPositiveButton does nothing.
                if (editingCard != null) {
                    final TwoButtonDialog d1 = new TwoButtonDialog(context);
                    d1.setTitle("刪除會員卡");
                    d1.messageView.setText("會卡刪除後將無法回復，確定要刪除嗎？");
                    d1.setNegativeButton("確認", new ClickAction() {
                        @Override
                        public final void onConfirmed() {
                            // The id is captured here and passed to DeleteCardCallback, which
                            // needs it to remove the card from the stored favorites.
                            final int memMembershipId = editingCard.getMemMembershipId();

                            com.google.gson.JsonObject jp = AesCbcUtils.encryptObject(
                                    new ApiPost().new deleteMemberMembership(context, memMembershipId));

                            if (jp == null) {
                                AppPrefs.showAlertDialog(context, getString(R.string.data_encryption_error));
                                return;
                            }

                            ExtensionKt.buildApiService(context)
                                    .deleteMembership(jp)
                                    .enqueue(new AuthRetryCallback<>(getActivity(), true,
                                            new LoadingCallback<>(getActivity(),
                                                    new DeleteCardCallback(AddCardFragment.this, memMembershipId))));
                        }
                    });
                    d1.setPositiveButton("取消", new ClickAction() {
                        @Override public final void onConfirmed() {}
                    });
                    d1.show();
                }
                break;
        }
    }

    // ════════════════════════════════════════════════════════════════════
    // Helpers
    // ════════════════════════════════════════════════════════════════════

    /**
     * Reads both input fields and updates the confirm button background to
     * reflect whether saving is currently possible.
     *
     * @return true when both fields are non-empty.
     */
    public final boolean refreshConfirmState() {
        // Side effect: cardNo and cardName are overwritten with the current texts on every call,
        // including each call made by the watchers. Example: number "123" with an empty name gives
        // false and the disabled background.
        cardNo = cardNoInput.getText().toString();
        cardName = nameInput.getText().toString();
        boolean valid = !cardNo.isEmpty() && !cardName.isEmpty();
        confirmButton.setBackground(
                context.getDrawable(valid
                        ? R.drawable.button_background_primary
                        : R.drawable.button_background_disabled));
        return valid;
    }

    // ════════════════════════════════════════════════════════════════════
    // Network
    // ════════════════════════════════════════════════════════════════════

    public final void submitNewMembership(final int membershipId, final int barcodeSymbology) {
        // Sends the type id and symbology chosen by onClick, together with the cardName and cardNo
        // last read by refreshConfirmState.
        ApiPost post = new ApiPost();
        com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(
                post.new AddMemberMembership(context, membershipId, cardName, cardNo, barcodeSymbology));

        if (jsonParams == null) {
            AppPrefs.showAlertDialog(context, getString(R.string.data_encryption_error));
            return;
        }

        ExtensionKt.buildApiService(context)
                .addMemberMembership(jsonParams)
                .enqueue(new AuthRetryCallback<>(getActivity(), true,
                        new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
                            @Override
                            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                                t.toString();
                            }

                            @Override
                            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // The body is unescaped and passed to AppPrefs.handleApiError,
                                // then parsed. Only errorCode 2000 with data equal to "true",
                                // while the fragment is attached, closes both the previous
                                // activity (through the application) and this one.
                                try {
                                    if (response.body() != null) {
                                        String data = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                                        FragmentActivity activity = getActivity();
                                        okhttp3.HttpUrl url = call.request().url();
                                        AppPrefs.handleApiError(activity, data, null);
                                        Gson gson = new Gson();
                                        ResponseData rd = gson.fromJson(data, ResponseData.class);
                                        rd.getErrorCode();
                                        rd.getErrorMsg();
                                        Objects.toString(rd.getData());
                                        if (rd.getErrorCode() == 2000 && rd.getData().equals("true")
                                                && getActivity() != null) {
                                            app.finishPreviousActivity();
                                            getActivity().finish();
                                        }
                                    }
                                } catch (IOException ex) {
                                    // A body that cannot be read shows a client error alert, but
                                    // only while the fragment is attached.
                                    ex.printStackTrace();
                                    if (getActivity() != null) {
                                        AppPrefs.showAlertDialog(context, getString(R.string.client_error_message));
                                    }
                                }
                            }
                        })));
    }

    // ════════════════════════════════════════════════════════════════════
    // Discard dialog helper
    // ════════════════════════════════════════════════════════════════════

    @Override
    public final void onCloseRequested() {
        // Discard dialog shown on a back press. Its text differs between add and edit mode.
        // Discard runs MultiActionCallback with code 2, and continue runs CarrierActionCallback
        // with code 3.
        final ConfirmDialog alertDialog = new ConfirmDialog(context, 0.9);
        alertDialog.setTitle(context.getString(R.string.discard_changes_title));
        alertDialog.setContent(editingCard == null
                ? context.getString(R.string.discard_changes_description_for_adding_carrier)
                : context.getString(R.string.discard_changes_description));
        alertDialog.setOkButton(context.getString(R.string.discard),
                new MultiActionCallback(this, 2));
        alertDialog.setCancelButton(context.getString(R.string.continue_to_edit),
                new CarrierActionCallback(alertDialog, 3));
        alertDialog.show();
    }

    // ════════════════════════════════════════════════════════════════════
    // Inner class — item decoration for carousel snap
    // ════════════════════════════════════════════════════════════════════

    public final class CarrierSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Activity used to read the screen size; it must be set before layout.
         */
        public FragmentActivity activity;

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // This offset centers the end cards. It is half the screen width minus half the card
            // width; for example, 1080 px and an 800 px card give 540 - 400 = 140. The card's
            // layout width must be a fixed pixel size for this to hold.
            int margin = (int) ((size.x / 2.0f)) - view.getLayoutParams().width / 2;

            // The first card drops its own left margin and gets the centering offset on its left,
            // and the last card does the same on its right. Middle cards keep their layout
            // margins. With a single card, only the left branch runs.
            if (parent.getChildAdapterPosition(view) == 0) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;
                outRect.left = margin;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = 0;
                outRect.right = margin;
            }
        }
    }
}
