/*
 * Slave-harvest dialog that picks one of three layouts from server info: a pending-settlement
 * message, a spur prompt when the inventory count is 0, or a harvest confirmation showing slave,
 * inventory and coin counts. Confirming posts an encrypted harvest request; a successful response
 * with a nonzero inventory count swaps the content for a full-screen Lottie animation. The spur
 * button opens a SpurMonsterDialog and hands it this dialog's dismiss listener. Counts and the
 * harvest flag are fixed at construction, so a new dialog is needed for fresh server data.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveListInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.Objects;

import java.util.ArrayList;

import listener.DialogDismissListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HarvestSlaveDialog extends BaseDialog implements View.OnClickListener {

   /**
    * Optional; it is only forwarded to the spur dialog and never called here.
    */
   public DialogDismissListener listener;
   public FrameLayout animationContainer;
   public LottieAnimationView animationView;
   public final Context context;
   public final ArrayList<String> slaveIds;
   /**
    * Inventory count from the server. A value of 0 selects the spur layout and also stops a
    * harvest response from playing the animation.
    */
   public final int invCount;
   public final boolean canHarvest;
   public TextView slaveCountText;
   public Button harvestButton;
   public ImageView harvestIcon;
   public TextView invCountText;
   public TextView coinText;
   public Button confirmButton;
   public TextView notSettledText;
   public TextView notSettledConfirm;

   /**
    * The layout is chosen from the server info. A non-empty not-settled message takes priority;
    * otherwise an invCount of 0 gives the spur layout, and any other count gives the confirm
    * layout.
    */
   public HarvestSlaveDialog(FragmentActivity activity, ArrayList<String> slaveIds, SlaveListInfo info) {
      super(activity, false);
      this.context = activity;
      this.slaveIds = slaveIds;
      int slaveCount = info.getHarvest_slave_count();
      this.invCount = info.getHarvest_inv_count();
      int coin = info.getHarvest_coin();
      this.canHarvest = info.isIs_allow_harvest();
      int spurCoolDownSeconds = info.getSpur_cold_down_second();
      String notSettledMessage = info.getHarvest_not_settled_msg();
      // The width is 90% of the screen width; the height of -2 is the value of
      // LayoutParams.WRAP_CONTENT.
      this.setDialogSize(CommonUtils.getScreenWidth(activity) * 0.9D, -2.0D);
      if(notSettledMessage.isEmpty()) {
         if(this.invCount == 0) {
            this.inflateLayout(R.layout.dialog_harvest_slave);
            // This runs before the views below are looked up. The request is asynchronous and,
            // because invCount is 0 here, even a successful reply never switches to the animation.
            this.requestHarvest();
            this.slaveCountText = (TextView)this.layoutView.findViewById(R.id.tv_salve_count);
            this.harvestButton = (Button)this.layoutView.findViewById(R.id.harvest_slave_dialog_view_13a);
            this.harvestIcon = (ImageView)this.layoutView.findViewById(R.id.harvest_slave_dialog_view_5e0);
            this.harvestButton.setOnClickListener(this);
            this.harvestIcon.setOnClickListener(this);
            this.slaveCountText.setText(String.valueOf(slaveCount));
            // The spur label is set only when there is no cooldown. With a nonzero cooldown the
            // button keeps its layout text and ignores clicks.
            if(spurCoolDownSeconds == 0) {
               this.updateHarvestButton("一鍵鞭打");
            }
         } else {
            this.inflateLayout(R.layout.dialog_harvest_slave_confirm);
            this.slaveCountText = (TextView)this.layoutView.findViewById(R.id.tv_salve_count);
            this.invCountText = (TextView)this.layoutView.findViewById(R.id.harvest_slave_dialog_inv_count_text);
            this.coinText = (TextView)this.layoutView.findViewById(R.id.tv_money_count);
            this.confirmButton = (Button)this.layoutView.findViewById(R.id.harvest_slave_dialog_view_139);
            this.confirmButton.setOnClickListener(this);
            this.slaveCountText.setText(String.valueOf(slaveCount));
            this.invCountText.setText(String.valueOf(this.invCount));
            this.coinText.setText(String.valueOf(coin));
            // When harvesting is not allowed, the confirm button gets an acknowledgement label,
            // and onClick then only dismisses.
            if(!this.canHarvest) {
               this.confirmButton.setText("我知道了");
            }
         }
      } else {
         // An unsettled harvest shows only its message
         this.inflateLayout(R.layout.dialog_harvest_slave_result);
         this.notSettledText = (TextView)this.layoutView.findViewById(R.id.tv_slave_wait_msg);
         this.notSettledConfirm = (TextView)this.layoutView.findViewById(R.id.tv_slave_wait_ok);
         this.notSettledText.setText(notSettledMessage);
         this.notSettledConfirm.setOnClickListener(this);
      }
   }

   /**
    * Replaces the dialog content with a full-screen frame that hosts a Lottie animation from a
    * bundled asset. It is reached only from a successful harvest response with a nonzero invCount.
    */
   public static void playHarvestAnimation(HarvestSlaveDialog dialog) {
      dialog.inflateLayout(R.layout.frame_layout);
      dialog.animationContainer = (FrameLayout)dialog.layoutView.findViewById(R.id.frame_layout_frame);
      dialog.animationContainer.removeAllViews();
      Context context = dialog.context;
      // Resized to the full screen, unlike the 90% width set in the constructor.
      dialog.setDialogSize(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context));
      dialog.animationView = new LottieAnimationView(context);
      CommonUtils.applyLottieRenderMode(context, dialog.animationView);
      dialog.animationView.setAnimation("slave_13_qmon_qdai_qmay.json");
      dialog.animationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      dialog.animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The listener is attached before the view is added and played, so it observes the whole
      // run.
      dialog.animationView.addAnimatorListener(new DismissAnimatorListener2(dialog));
      dialog.animationContainer.addView(dialog.animationView);
      dialog.animationView.playAnimation();
   }

   /**
    * Does nothing when harvesting is not allowed. Otherwise it encrypts the slave ids into a
    * request and posts it. Error code 2000 with a nonzero invCount switches to the animation;
    * other codes, a null body and parse exceptions leave the current layout in place.
    */
   public final void requestHarvest() {
      if(this.canHarvest) {
         ApiPost post = new ApiPost();
         ArrayList<String> slaveIds = this.slaveIds;
         Context context = this.context;
         ApiPost.getAllMonsterSlavePoint point = post.new getAllMonsterSlavePoint(context, slaveIds);
         point.getMember_id();
         com.google.gson.JsonObject params = AesCbcUtils.encryptObject(point);
         // A null encryption result aborts with a server-error alert and sends no network call.
         if(params == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
            return;
         }
         Call call = ExtensionKt.buildApiService(context).getAllMonsterSlavePoint(params);
         Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            // A network failure causes no visible change in the dialog.
            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable error) {
               error.toString();
            }

            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               HarvestSlaveDialog dialog = HarvestSlaveDialog.this;
               try {
                  ResponseBody body = response.body();
                  if(body != null) {
                     String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                     Context context = dialog.context;
                     okhttp3.HttpUrl requestUrl = call.request().url();
                     // The raw JSON goes to handleApiError before it is parsed; no handler message
                     // is passed.
                     AppPrefs.handleApiError(context, json, null);
                     ResponseData data = new Gson().fromJson(json, ResponseData.class);
                     data.getErrorCode();
                     data.getErrorMsg();
                     Objects.toString(data.getData());
                     // Example: code 2000 with invCount 3 plays the animation, while code 2000
                     // with invCount 0 (the spur layout) does nothing.
                     if(data.getErrorCode() == 2000 && dialog.invCount != 0) {
                        HarvestSlaveDialog.playHarvestAnimation(dialog);
                        return;
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         };
         // The Retrofit callback is wrapped first in LoadingCallback and then in
         // AuthRetryCallback, and the call is enqueued asynchronously.
         LoadingCallback loadingCallback = new LoadingCallback<>(context, callback);
         call.enqueue(new AuthRetryCallback<>(context, true, loadingCallback));
      }
   }

   /**
    * Colours the spur button by its label: text containing the spur label gets the sky-blue
    * background, and any other text gets the disabled one. Does nothing while harvestButton is
    * null, which holds outside the invCount-0 layout.
    */
   public final void updateHarvestButton(String text) {
      View button = this.harvestButton;
      if(button != null) {
         int background;
         if(text.contains("一鍵鞭打")) {
            background = R.drawable.shape_bg_sky_blue_radius23;
         } else {
            background = R.drawable.shape_slave_list_button_disable_bg;
         }

         button.setBackground(this.context.getDrawable(background));
         this.harvestButton.setText(text);
      }
   }

   /**
    * Routes clicks by view id; each id belongs to one of the three layouts.
    */
   @Override
   public final void onClick(View view) {
      switch(view.getId()) {
      case R.id.harvest_slave_dialog_view_139:
         // With harvesting allowed the dialog stays open, and a successful response later replaces
         // its content with the animation.
         if(this.canHarvest) {
            this.requestHarvest();
            SelectContentLogger.logSelectContent("奴隸專區", "D72奴隸列表-收穫dialog-立即收穫");
            return;
         }

         this.dismiss();
         return;
      case R.id.harvest_slave_dialog_view_13a:
         // Acts only while the label still contains the spur text.
         if(this.harvestButton.getText().toString().contains("一鍵鞭打")) {
            SelectContentLogger.logSelectContent("奴隸專區", "D72奴隸列表-鞭打提醒dialog-一鍵鞭打");
            SpurMonsterDialog spurDialog = new SpurMonsterDialog(this.context, this.slaveIds);
            DialogDismissListener listener = this.listener;
            // The dismiss listener becomes the spur dialog's presenter only when one was set.
            if(listener != null) {
               spurDialog.presenter = listener;
            }

            // The spur dialog is shown before this one closes.
            spurDialog.show();
            this.dismiss();
         }
         break;
      // The icon in the spur layout and the OK text in the not-settled layout both simply close
      // the dialog.
      case R.id.harvest_slave_dialog_view_5e0:
      case R.id.tv_slave_wait_ok:
         this.dismiss();
         return;
      default:
         break;
      }

   }
}
