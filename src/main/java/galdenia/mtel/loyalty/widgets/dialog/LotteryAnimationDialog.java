/*
 * Lottery box dialog. The wait button replaces the content with an opening animation loaded from
 * animationUrl, and when that animation ends openBox posts an encrypted open-box request. A
 * successful reply with an empty card list plays a bundled animation layout; otherwise it shows
 * the image, name and notice of the first card. handler, boxId and animationUrl are plain fields
 * that must be assigned before this flow starts.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_box.CardInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LotteryAnimationDialog extends BaseDialog implements View.OnClickListener {
   /**
    * Always 0; read but not used by the shown code paths.
    */
   public static final int INITIAL_INDEX;
   /**
    * Must be set before an open-box reply arrives, because the reply handler calls obtainMessage
    * on it.
    */
   public Handler handler;
   public ImageView imageView;
   public TextView noticeText;
   public int boxId;
   public FrameLayout frame;
   public LottieAnimationView animationView;
   public TextView titleView;
   public TextView countText;
   /**
    * Raw list from the reply; each element is re-parsed into CardInfo when shown.
    */
   public List cards;
   public TextView awardNameText;
   /**
    * Source URL for the opening animation; it is read when the wait button is clicked.
    */
   public String animationUrl;
   public Context context;

   static {
      INITIAL_INDEX = 0;
   }

   public LotteryAnimationDialog(Context context, boolean cancelable) {
      super(context, cancelable);
      this.context = context;
   }

   /**
    * Fills the card views from one CardInfo. The count line is always formatted with 1 and 1,
    * whatever the size of the card list.
    */
   public static void bindCard(LotteryAnimationDialog dialog, CardInfo info) {
      new Gson().toJson(info);
      Context context = dialog.context;
      CommonUtils.loadImageInto(context, dialog.imageView, info.getImage_url(), "height", false);
      dialog.awardNameText.setText(info.getAward_name());
      dialog.noticeText.setText(info.getNotice());
      TextView countText = dialog.countText;
      Integer one = 1;
      countText.setText(context.getString(R.string.lottery_animation_count, one, one));
   }

   /**
    * Switches to the full-screen card layout and caches its views; it must run before bindCard,
    * which writes into those views.
    */
   public static void bindCardViews(LotteryAnimationDialog dialog) {
      dialog.inflateLayout(R.layout.dialog_lottery_number);
      Context context = dialog.context;
      dialog.setDialogSize(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context));
      ((TextView)dialog.layoutView.findViewById(R.id.dialog_card_ok_button)).setOnClickListener(dialog);
      dialog.awardNameText = (TextView)dialog.layoutView.findViewById(R.id.dialog_card_title);
      dialog.noticeText = (TextView)dialog.layoutView.findViewById(R.id.dialog_card_description);
      dialog.countText = (TextView)dialog.layoutView.findViewById(R.id.dialog_card_count);
      dialog.imageView = (ImageView)dialog.layoutView.findViewById(R.id.dialog_card_img);
   }

   @Override
   public final void onClick(View view) {
      switch(view.getId()) {
      // All three ids close the dialog: the finish button, the card OK button and the close
      // control of the animation layout.
      case R.id.open_box_finish_button:
      case R.id.dialog_card_ok_button:
      case R.id.lottery_animation_dialog_view_a50:
         this.dismiss();
         break;
      // Swaps in an empty full-screen frame and loads the opening animation from the URL. Its end
      // listener triggers openBox, so the box is opened only after the animation has played.
      case R.id.open_box_wait_button:
         this.inflateLayout(R.layout.frame_layout);
         this.frame = (FrameLayout)this.layoutView.findViewById(R.id.frame_layout_frame);
         this.frame.removeAllViews();
         CustomLottieAnimationView animation = new CustomLottieAnimationView(this.context);
         animation.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
         // Load failures and composition loading are handled by separate listeners attached before
         // the URL is set.
         animation.setFailureListener(new LottieErrorListener2(this));
         animation.addLottieOnCompositionLoadedListener(new LottieRefreshListener(animation));
         animation.addAnimatorListener(new OpenBoxAnimationEndListener(this));
         animation.setAnimationFromUrl(this.animationUrl);
         this.frame.addView(animation);
         break;
      default:
      }
   }

   /**
    * Posts the encrypted open-box request for boxId through the loading and auth-retry wrappers. A
    * null encryption result shows a server-error alert and sends nothing.
    */
   public final void openBox() {
      Context context = this.context;
      com.google.gson.JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new openBox(context, this.boxId));
      if(params == null) {
         AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
      } else {
         ExtensionKt.buildApiService(context).openBox(params).enqueue(new AuthRetryCallback<>(context, true, new LoadingCallback<>(context, new Callback<ResponseBody>() {
            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable error) {
               // A network failure closes the whole dialog.
               LotteryAnimationDialog.this.dismiss();
            }

            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               LotteryAnimationDialog dialog = LotteryAnimationDialog.this;

               try {
                  ResponseBody body = response.body();
                  if(body != null) {
                     String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                     // Message id 14 is handed to handleApiError together with the raw JSON.
                     Message message = dialog.handler.obtainMessage();
                     message.what = 14;
                     Context context = dialog.context;
                     okhttp3.HttpUrl requestUrl = call.request().url();
                     AppPrefs.handleApiError(context, json, message);
                     ResponseData data = new Gson().fromJson(json, ResponseData.class);
                     int errorCode = data.getErrorCode();
                     // Code 2000 shows a result and then falls through to the 4999 return, so the
                     // dialog stays open. Code 4999 also leaves it as it is, and every other code
                     // closes it.
                     switch(errorCode) {
                     case 2000:
                        // Example: an empty list plays the bundled animation, while a list of
                        // three shows only the first card.
                        dialog.cards = ResponseData.init(data.getData(), ArrayList.class);
                        if(dialog.cards.size() == 0) {
                           int index = LotteryAnimationDialog.INITIAL_INDEX;
                           dialog.inflateLayout(R.layout.dialog_lottery_animation);
                           ((TextView)dialog.layoutView.findViewById(R.id.lottery_animation_dialog_view_a50)).setOnClickListener(dialog);
                           dialog.animationView = (LottieAnimationView)dialog.layoutView.findViewById(R.id.lottery_animation_dialog_animation_view);
                           dialog.animationView.setAnimation("M4_S3_ST_2.json");
                           dialog.animationView.playAnimation();
                        } else {
                           LotteryAnimationDialog.bindCardViews(dialog);
                           LotteryAnimationDialog.bindCard(dialog, ResponseData.init(dialog.cards.get(0), CardInfo.class));
                        }
                     case 4999:
                        return;
                     default:
                        dialog.dismiss();
                     }
                  }

               } catch (Exception e) {
                  // Any exception during reading or parsing closes the dialog after logging.
                  e.printStackTrace();
                  dialog.dismiss();
               }
            }
         })));
      }
   }
}
