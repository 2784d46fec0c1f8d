/*
 * Screen for adding a new membership card or for editing or deleting a saved one. The arguments
 * decide the mode: add_member_carrier fills the add form, edit_member_carrier fills the edit form,
 * and add_membership_card_no prefills the number. Save validates both fields, checks that a
 * barcode can be built for the card's symbology, then encrypts and sends the request;
 * AddCardCallback or EditCardCallback handles the reply. Delete asks for confirmation and hands
 * the reply to DeleteCardCallback2. The callbacks read cardNo, cardName, editMemberInfo, app,
 * cardDao and favoriteIds back from this fragment.
 */
package app.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.membership.dispatch.CardDao;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.database.MonsterDB;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.home.DismissDialogFunction;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.CornerImageView;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import base.BaseFragment;
import membership.MembershipEventListener;

import java.util.HashSet;
import java.util.Set;

public class MembershipCardFragment extends BaseFragment implements View.OnClickListener, MembershipEventListener {

    public View view;
    public EditText nameEdit;
    public EditText cardNoEdit;
    public Button saveButton;
    public TextView deleteText;
    public ImageView backgroundImage;
    public CornerImageView membershipImage;
    public TextView headerText;
    public MemberShipInfo addMemberInfo;
    public MemberMembershipListInfo editMemberInfo;
    public ImageTextView doneButton;
    /**
     * Last card number read from the field. It starts empty, can become null from the arguments,
     * and is sent with save requests.
     */
    public String cardNo = "";
    /**
     * Last name read from the field by isInputValid. It is sent with save requests and copied to
     * the dialog after an edit.
     */
    public String cardName = "";
    public InvoiceMonsterApplication app;
    public CardDao cardDao;
    /**
     * Stored favorite ids as strings. DeleteCardCallback2 replaces this set with the preference
     * set when a delete succeeds.
     */
    public Set<String> favoriteIds = new HashSet<>();

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_membership_card, container, false);

        cardDao = MonsterDB.getInstance(getContext()).memberCardDao();
        // Without arguments the fragment is in neither mode: no image or name is loaded and save
        // sends nothing.
        if (getArguments() != null) {
            addMemberInfo = getArguments().getParcelable("add_member_carrier");
            cardNo = getArguments().getString("add_membership_card_no");
            editMemberInfo = getArguments().getParcelable("edit_member_carrier");
        }
        // Views are found and listeners attached only while the fragment is added; otherwise the
        // inflated view is returned unwired.
        if (isAdded()) {

            if (getActivity() != null)
                app = (InvoiceMonsterApplication) getActivity().getApplication();

            deleteText = view.findViewById(R.id.membership_card_delete_text);
            membershipImage = view.findViewById(R.id.membership_card_pic_view);
            backgroundImage = view.findViewById(R.id.membership_card_back_view);
            nameEdit = view.findViewById(R.id.membership_card_name_edit);
            headerText = view.findViewById(R.id.membership_card_header_text);
            cardNoEdit = view.findViewById(R.id.membership_card_no_edit);
            saveButton = view.findViewById(R.id.membership_card_save_button);
            doneButton = view.findViewById(R.id.button_membership_card_done);
            cardNoEdit = view.findViewById(R.id.membership_card_no_edit);
            membershipImage.setAllRadius((int) (CommonUtils.dpToPx(10.0F)));

            // A passed card number fills the field first. In edit mode it is then overwritten by
            // the saved card's number.
            if (cardNo != null && !cardNo.isEmpty()) {
                cardNoEdit.setText(cardNo);
            }

            if (editMemberInfo != null) {
                cardNoEdit.setText(editMemberInfo.getMemMembershipCardNo());
            }
            deleteText.setOnClickListener(this);
            // The card-number watcher is attached after the number is prefilled, so that prefill
            // does not fire it. The name is set later, after its watcher is attached.
            cardNoEdit.addTextChangedListener(new ValidationWatcher(this));
            nameEdit.addTextChangedListener(new LengthCounterWatcher(this));
            saveButton.setOnClickListener(this);
            doneButton.setOnClickListener(this);
            // Back presses go to AddCardBackCallback only while this view's lifecycle is active.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new AddCardBackCallback(this));

            // Add mode hides delete because there is no saved card yet, and edit mode below shows
            // it. If both arguments are given, edit mode sets the images, name and delete
            // visibility last.
            if (addMemberInfo != null) {
                CommonUtils.loadImageInto(context, backgroundImage, addMemberInfo.getMembership_background_img(), "width", false);
                CommonUtils.loadImageInto(context, membershipImage, addMemberInfo.getMembership_img(), "width", false);
                nameEdit.setText(addMemberInfo.getMembership_name());
                deleteText.setVisibility(View.GONE);
            }
            if (editMemberInfo != null) {
                CommonUtils.loadImageInto(context, backgroundImage, editMemberInfo.getMembershipBackgroundImg(), "width", false);
                CommonUtils.loadImageInto(context, membershipImage, editMemberInfo.getMembershipImg(), "width", false);
                nameEdit.setText(editMemberInfo.getMemMembershipName());
                deleteText.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public void onCloseRequested() {
        // The message depends on the mode: the add text when editMemberInfo is null and the edit
        // text otherwise. Confirming runs FinishSuccessAction, and cancel runs
        // DismissDialogFunction on this dialog.
        ConfirmDialog dialog = new ConfirmDialog(context, 0.9);
        dialog.setTitle(context.getString(R.string.exit_membership_add_title));
        dialog.setContent(editMemberInfo == null ? context.getString(R.string.exit_add_message) : context.getString(R.string.exit_membership_edit_message));
        dialog.setOkButton(context.getString(R.string.ensure), new FinishSuccessAction(this));
        dialog.setCancelButton(context.getString(R.string.cancel), new DismissDialogFunction(dialog, 1));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 222 with RESULT_OK is handled, which matches the edit flow started by the
        // done button.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // take the edited card back and show its card no
                editMemberInfo = data.getExtras().getParcelable("edit_member_carrier");
                // The returned card becomes the edited card, and its number is stored in cardNo
                // and shown in the field.
                cardNo = editMemberInfo.getMemMembershipCardNo();
                cardNoEdit.setText(cardNo);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_membership_card_done: {
                // In add mode, done only closes the screen. In edit mode it opens AnyActivity with
                // type 58 and the current card, and waits for a result under request code 222.
                if (getActivity() != null && editMemberInfo == null) {
                    CommonUtils.hideKeyboard(context, v.getWindowToken());
                    getActivity().finish();
                } else {

                    Bundle bundle = new Bundle();
                    CommonUtils.hideKeyboard(context, v.getWindowToken());
                    editMemberInfo.setMemMembershipCardNo(cardNo);
                    editMemberInfo.setMemMembershipName(cardName);
                    bundle.putString("title", "新增會員卡");
                    bundle.putInt("type", 58);
                    bundle.putParcelable("edit_member_carrier", editMemberInfo);
                    startActivityForResult(new Intent(context, AnyActivity.class).putExtras(bundle), 222);
                }
                break;
            }
            case R.id.membership_card_save_button: {
                // Adding requires valid input, add mode, and a barcode that can be generated from
                // the number with the offered card's symbology. A null encrypted body shows the
                // client error dialog instead of sending.
                if (isInputValid() && addMemberInfo != null && editMemberInfo == null && AppPrefs.canGenerateBarcode(context, cardNo, addMemberInfo.getBarcode_symbology())) {
                    int memMembershipId = addMemberInfo.getMembership_id();
                    int barcodeSymbology = addMemberInfo.getBarcode_symbology();
                    // The request parameters are built and then encrypted into the JSON body the
                    // API takes.
                    com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new AddMemberMembership(context, memMembershipId, cardName, cardNo, barcodeSymbology));
                    if (jsonParams == null) {
                        AppPrefs.showAlertDialog(context, getString(R.string.client_error_message));
                    } else {
                        // AddCardCallback is wrapped by LoadingCallback and then by
                        // AuthRetryCallback, so Retrofit reports the reply to the outer
                        // AuthRetryCallback first.
                        ExtensionKt.buildApiService(context)
                                .addMemberMembership(jsonParams)
                                .enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new AddCardCallback(this)))
                                );
                    }
                } if (isInputValid() && editMemberInfo != null && AppPrefs.canGenerateBarcode(context, cardNo, editMemberInfo.getBarcodeSymbology())) {
                    // This edit branch is a separate if, not an else. Adding needs editMemberInfo
                    // to be null and editing needs it non-null, so at most one request goes out
                    // per tap. The edit request sends both getMemMembershipId and getMembershipId.
                    int memMembershipId = editMemberInfo.getMemMembershipId();
                    int membershipId = editMemberInfo.getMembershipId();
                    int barcodeSymbology = editMemberInfo.getBarcodeSymbology();
                    com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(new ApiPost().new editMemberMembership(context, memMembershipId, membershipId, cardName, cardNo, barcodeSymbology));
                    if (jsonParams == null) {
                        AppPrefs.showAlertDialog(context, getString(R.string.client_error_message));
                    } else {
                        ExtensionKt.buildApiService(context)
                                .editMemberMembership(jsonParams)
                                .enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new EditCardCallback(this)))
                                );
                    }
                }
                break;
            }
            case R.id.membership_card_delete_text: {
                // Delete is offered only in edit mode. The confirm action is wired to the negative
                // button and cancel to the positive one.
                if (editMemberInfo != null) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                    twoButtonDialog.setTitle("刪除會員卡");
                    twoButtonDialog.messageView.setText("會卡刪除後將無法回復，確定要刪除嗎？");
                    twoButtonDialog.setNegativeButton("確認", new ActionClickListener() {
                        @Override
                        public void onConfirmed() {
                            // The id is read when confirm is tapped, so if onActivityResult
                            // replaced the card in the meantime, the replacement is the one
                            // deleted.
                            int membership_id = editMemberInfo.getMemMembershipId();
                            com.google.gson.JsonObject result = AesCbcUtils.encryptObject(new ApiPost().new deleteMemberMembership(context, membership_id));
                            if (result == null) {
                                AppPrefs.showAlertDialog(context, getString(R.string.client_error_message));
                            } else {
                                // DeleteCardCallback2 also receives the id, so it can remove the
                                // card from the stored favorites.
                                ExtensionKt.buildApiService(context)
                                        .deleteMembership(result)
                                        .enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new DeleteCardCallback2(MembershipCardFragment.this, membership_id)))
                                        );
                            }
                        }
                    });
                    twoButtonDialog.setPositiveButton("取消", new EmptyDialogAction());
                    twoButtonDialog.show();
                }
                break;
            }
        }

    }

    /**
     * Reads both fields into cardNo and cardName, overwriting them on every call. It makes the
     * save button green when both are non-empty and dark green otherwise, and returns true only in
     * the green case; text made only of spaces counts as non-empty.
     */
    public boolean isInputValid() {
        cardNo = cardNoEdit.getText().toString();
        cardName = nameEdit.getText().toString();
        if (!cardNo.isEmpty() && !cardName.isEmpty()) {
            saveButton.setBackground(context.getDrawable(R.drawable.round_corner_green));
        } else {
            saveButton.setBackground(context.getDrawable(R.drawable.round_corner_dark_green));
        }
        return !cardNo.isEmpty() && !cardName.isEmpty();
    }
}
