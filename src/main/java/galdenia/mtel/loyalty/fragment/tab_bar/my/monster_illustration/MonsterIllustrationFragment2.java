/*
 * Shows a monster's animation showroom as a four-column grid under a full-width header item,
 * loaded by an encrypted API request for the monster_id argument. onCreateView binds the views,
 * sets up the grid, spacing and scroll listener, reads the arguments and starts loadAnimationList.
 * A successful reply colors the header and back bar and installs a ShowroomAdapter. A header click
 * toggles the adapter's previewMode and the edit/tutorial label, and a back bar click finishes the
 * activity. Scrolling shows or hides the count text, the back bar and the activity's
 * floatingFragment view, and the handler reruns the load on message 27.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.model.monster_illustration.AnimationListInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import adapters.ShowroomAdapter;
import app.popup.CarrierApplyClickListener;
import base.BaseFragment;

import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonsterIllustrationFragment2 extends BaseFragment implements View.OnClickListener
{
    public RecyclerView recyclerView;
    public ConstraintLayout headerLayout;
    public ConstraintLayout backContainer;

    public View rootView;
    public int monsterId;
    public TextView toggleText;
    /**
     * Set only when a load returns code 2000; onClick skips the preview toggle while it is null.
     */
    public ShowroomAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Starts false and flips on every header click; it decides which label and icon the toggle
     * text shows.
     */
    public boolean editMode;
    /**
     * Empty until onCreateView reads the monster_name argument; it is shown in the count text
     * while scrolling down.
     */
    public String monsterName = "";
    public TextView countText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_monster_illustration2, container, false);
        // Views are bound and the load is started only when the fragment is attached; otherwise
        // the inflated layout is returned with no listeners or data.
        if (isAdded()) {
            countText = rootView.findViewById(R.id.countText);
            recyclerView = rootView.findViewById(R.id.showroomList);
            backContainer = rootView.findViewById(R.id.backContainer);
            toggleText = rootView.findViewById(R.id.toggleText);

            recyclerView.setHasFixedSize(true);
            recyclerView.addOnScrollListener(scrollListener);
            // Four columns: IllustrationSpanSizeLookup gives position 0 the full row, so items 1
            // to 4 share the first row below it.
            layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setSpanSizeLookup(new IllustrationSpanSizeLookup(this));
            recyclerView.setLayoutManager(layoutManager);
            // The 5dp spacing is converted to pixels. SpacingDecoration doubles it on the outer
            // columns, so the edge margins match the 5+5 gap between neighbours.
            SpacingDecoration decoration = new SpacingDecoration();
            decoration.spacing = (int) CommonUtils.dpToPx(5.0f);
            recyclerView.addItemDecoration(decoration);

            // getArguments must be non-null here, and missing keys fall back to id 0 and an empty
            // name. monsterId must be set before loadAnimationList, because it goes into the
            // request.
            monsterId = getArguments().getInt("monster_id", 0);
            monsterName = getArguments().getString("monster_name", "");
            headerLayout = rootView.findViewById(R.id.headerLayout);

            // Both clicks go to this fragment's onClick, which picks the action by view id.
            headerLayout.setOnClickListener(this);
            backContainer.setOnClickListener(this);
            loadAnimationList();
        }
        return rootView;
    }

    public final void loadAnimationList()
    {
        // The request built from the activity and monsterId is encrypted into a JSON object. A
        // null result sends no request and shows the maintenance alert instead.
        com.google.gson.JsonObject param = AesCbcUtils.encryptObject(new ApiPost().new getAnimationListInShowroom(activity, monsterId));
        if (param != null) {
            // Callback chain: the Retrofit call reports to AuthRetryCallback, which is built
            // around a LoadingCallback that holds the inner callback below.
            ExtensionKt.buildApiService(activity).getAnimationListInShowroom(param).enqueue(
                    new AuthRetryCallback<ResponseBody>(activity, false, new LoadingCallback<ResponseBody>(activity, new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                ResponseBody responseData = response.body();
                                if (responseData != null) {
                                    // The body is read once as bytes and decoded with the platform
                                    // default charset. The raw text is kept for handleApiError.
                                    String jsonString = new String(responseData.bytes());
                                    // Message 27 is prepared for the error path; if it is later
                                    // sent to the handler, handleMessage reruns loadAnimationList.
                                    Message message = handler.obtainMessage();
                                    message.what = 27;
                                    ResponseData data = new com.google.gson.Gson().fromJson(jsonString, ResponseData.class);

                                    data.getErrorCode();
                                    data.getErrorMsg();
                                    Objects.toString(data.getData());

                                    // 2000 is the success code and 5000 leads to the
                                    // server_maintain dialog. Any other code goes to the shared
                                    // error handler.
                                    switch (data.getErrorCode()) {
                                        case 2000:
                                            // Colors from the reply may come with or without '#',
                                            // and toColorString normalises them. Color.parseColor
                                            // throws on a malformed value; the catch below absorbs
                                            // that and leaves the screen unstyled.
                                            AnimationListInfo animationListInfo = ResponseData.init(data.getData(), AnimationListInfo.class);
                                            backContainer.setBackgroundColor(Color.parseColor(toColorString(MonsterIllustrationFragment2.this, animationListInfo.getMainColor())));
                                            // The header gradient runs left to right from
                                            // mainColorLeft to mainColor, which matches the back
                                            // bar's solid mainColor at its right end.
                                            GradientDrawable gradient = new GradientDrawable(
                                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                                    new int[]{Color.parseColor(toColorString(MonsterIllustrationFragment2.this, animationListInfo.getMainColorLeft())), Color.parseColor(toColorString(MonsterIllustrationFragment2.this, animationListInfo.getMainColor()))});

                                            headerLayout.setBackground(gradient);
                                            FragmentActivity activity = getActivity();
                                            // A new adapter is built on each successful load and
                                            // replaces the previous one. Its items are converted
                                            // from the animation list into a List.
                                            ShowroomAdapter showroomAdapter = new ShowroomAdapter();
                                            showroomAdapter.activity = activity;
                                            showroomAdapter.animationInfo = animationListInfo;
                                            showroomAdapter.items = ResponseData.init(animationListInfo.getAnimationList(), List.class);
                                            adapter = showroomAdapter;

                                            recyclerView.setAdapter(showroomAdapter);
                                            // Change animations are off, so the notifyItemChanged
                                            // calls from onClick redraw items without the default
                                            // crossfade.
                                            CarrierApplyClickListener animator = new CarrierApplyClickListener();
                                            animator.adapter = adapter;
                                            animator.setSupportsChangeAnimations(false);
                                            recyclerView.setItemAnimator(animator);
                                            break;
                                        case 5000:
                                            // For this code the dialog's callback dismisses the
                                            // dialog and finishes the activity.
                                            ExtensionKt.showMessageDialog(MonsterIllustrationFragment2.this.activity, MonsterIllustrationFragment2.this.activity.getString(R.string.server_maintain), new DismissAndFinishCallback(MonsterIllustrationFragment2.this));
                                            break;
                                        default:
                                            HttpUrl requestUrl = call.request().url();
                                            // The raw JSON and message 27 go to
                                            // AppPrefs.handleApiError for the app-wide error
                                            // handling.
                                            AppPrefs.handleApiError(MonsterIllustrationFragment2.this.activity, jsonString, message);
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while reading or parsing (IO, JSON, a missing
                                // field, a bad color) is printed, and the screen stays as it was.
                                e.printStackTrace();
                            }
                        }
                    })));
        } else {
            AppPrefs.showAlertDialog(activity, getString(R.string.server_maintain));
        }

    }

    /**
     * Strips every '#' and then adds one in front, so both "FF8800" and "#FF8800" become
     * "#FF8800". A null color throws NullPointerException.
     */
    public static String toColorString(MonsterIllustrationFragment2 fragment, String color) {
        return "#" + color.replace("#", "");
    }

    @Override
    public final void onClick(View view) {
        // Handles clicks on the header and the back bar, chosen by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.headerLayout:
                // While the adapter exists and its flag is false, items 1 through items.size() are
                // redrawn, skipping the header at position 0, and previewMode flips. Example: with
                // 8 items, positions 1 to 8 are notified.
                if (adapter != null && !adapter.flag) {
                    for (int position = 1; position < adapter.items.size() + 1; position++) {
                        adapter.notifyItemChanged(position);
                    }
                    adapter.previewMode = !adapter.previewMode;
                }
                // The label follows the mode being left: leaving edit mode shows the tutorial text
                // and icon, and entering it shows the edit title and icon. editMode flips even
                // when the adapter step above was skipped.
                if (editMode) {
                    toggleText.setText(R.string.tutorial);
                    toggleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_animation_show_tutorial, null), null, null, null);
                } else {
                    toggleText.setText(R.string.editTitle);
                    toggleText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_animation_edit, null), null, null, null);
                }
                editMode = !editMode;
                break;
            case R.id.backContainer:
                // Finishing is skipped if the fragment is no longer attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Keeps the header chrome in step with scrolling. It reaches the activity through adapter,
     * which is set by a successful load.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Any downward scroll (positive dy) shows the count text with the monster name and the
            // back bar. It also hides the activity's floatingFragment view when that view exists.
            if (dy > 0) {
                countText.setText(getString(R.string.animation_list_count, monsterName));
                backContainer.setVisibility(View.VISIBLE);
                Activity activity = adapter.activity;
                if (activity.findViewById(R.id.floatingFragment) != null) {
                    activity.findViewById(R.id.floatingFragment).setVisibility(View.GONE);
                }

            } else {
                // An upward or zero scroll restores the first look only when the first visible
                // position is 0 or below; findFirstVisibleItemPosition returns -1
                // (RecyclerView.NO_POSITION) when nothing is laid out.
                if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                    countText.setText("");
                    backContainer.setVisibility(View.GONE);
                    Activity activity = adapter.activity;
                    if (activity.findViewById(R.id.floatingFragment) != null) {
                        activity.findViewById(R.id.floatingFragment).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Override
    public final void loadData() {

    }

    /**
     * Runs on the Looper of the thread that created the fragment. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 27 asks for the animation list to be loaded again
            switch (message.what) {
                case 27:
                    loadAnimationList();
                    break;
            }
            return false;
        }
    });

    /**
     * Gives every cell a margin of spacing on all four sides, then adjusts it by adapter position
     * to fit the header and the four-column rows.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
            // The header at position 0 keeps only its bottom margin, so it spans edge to edge.
            // This test must come first, because 0 % 4 is also 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
                outRect.right = 0;
                outRect.left = 0;
            } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                outRect.left = spacing * 2;
            } else if (parent.getChildAdapterPosition(view) % 4 == 0) {
                outRect.right = spacing * 2;
            }
        }
    }
}
