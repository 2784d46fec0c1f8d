/*
 * Retrofit callback for the slave invite-code request. On error code 2000 it stores the returned
 * invite code and deep-link URL in app preferences, then asks the owning InviteCodeDialog to
 * refresh its submit state. Failures, other codes and parse errors change nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.slave.SlaveInviteCode;

import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InviteCodeCallback implements Callback<ResponseBody> {
   public final InviteCodeDialog owner;

   public InviteCodeCallback(InviteCodeDialog owner) {
      this.owner = owner;
   }

   /**
    * A network failure is dropped: nothing is stored and the dialog is not refreshed.
    */
   @Override
   public final void onFailure(Call<ResponseBody> call, Throwable error) {
   }

   @Override
   public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      InviteCodeDialog owner = this.owner;
      // Read on each response, so it may be null if the dialog holds no context.
      Context context = owner.context21;

      try {
         ResponseBody body = response.body();
         if(body != null) {
            String json = new String(body.bytes());
            okhttp3.HttpUrl requestUrl = call.request().url();
            // Every response body, including error codes, goes to handleApiError before parsing.
            AppPrefs.handleApiError(context, json, null);
            ResponseData data = new Gson().fromJson(json, ResponseData.class);
            data.getErrorCode();
            data.getErrorMsg();
            Objects.toString(data.getData());
            if(data.getErrorCode() == 2000) {
               // The response data is re-parsed into SlaveInviteCode, which supplies both stored
               // values.
               SlaveInviteCode code = ResponseData.init(data.getData(), SlaveInviteCode.class);
               // Both values are stored only when a context is present, and only then is the
               // submit state refreshed.
               if(context != null) {
                  AppPrefs.setSlaveInviteCode(context, code.getInvite_code());
                  AppPrefs.setDeepLinkUrl(context, code.getDeep_link_url());
                  owner.updateSubmitState();
               }
            }
         }

      } catch (Exception e) {
         // Read and parse exceptions, including a null parsed response, are only logged.
         e.printStackTrace();
      }
   }
}
