/*
 * A Retrofit callback that loads spur words for a SpurMonsterDialog. It unescapes the body,
 * reports it to handleApiError and parses it as ResponseData. On code 2000 with a non-null
 * SpurMonsterSlaveInfo, it stores the spur words list on the dialog and builds a new RadioGroup
 * with one RadioButton per entry. It then adds that group to the dialog's listView. Failures and
 * exceptions are not shown to the user.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_spur_monster_slave_info.SpurInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_spur_monster_slave_info.SpurMonsterSlaveInfo;

import java.util.Objects;

import retrofit2.Call;

/**
 * owner must be a SpurMonsterDialog; any other type throws ClassCastException. (The merged
 * Firebase measurement role of this class is left to the library.)
 */
public final class SpurWordsCallback implements retrofit2.Callback {
    public final Object owner;

    public SpurWordsCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure leaves the dialog unchanged.
        t.toString();
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        // The cast happens before the try, so an owner of the wrong type is not caught by the
        // handler below.
        SpurMonsterDialog dialog = (SpurMonsterDialog) this.owner;
        Context ctx = dialog.context;
        try {
            okhttp3.ResponseBody body = (okhttp3.ResponseBody) response.body();
            if (body != null) {
                // The bytes are decoded with the platform's default charset, then unescaped before
                // parsing.
                String responseStr = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

                okhttp3.HttpUrl requestUrl = call.request().url();
                // The unescaped text is what handleApiError receives.
                AppPrefs.handleApiError(ctx, responseStr, null);

                ResponseData data = new com.google.gson.Gson().fromJson(responseStr, ResponseData.class);

                data.getErrorCode();
                data.getErrorMsg();
                Objects.toString(data.getData());

                if (data.getErrorCode() == 2000) {
                    SpurMonsterSlaveInfo spurInfo = ResponseData.init(
                            data.getData(), SpurMonsterSlaveInfo.class);
                    if (spurInfo != null) {
                        // The list is stored on the dialog and read back by the loop below.
                        Objects.toString(dialog.spurList = spurInfo.getSpur_words_list());
                        // A new group is made for every successful response, so a second one adds
                        // a second group to listView.
                        dialog.spurGroup = new RadioGroup(ctx);

                        for (int i = 0; i < dialog.spurList.size(); i++) {
                            RadioButton radioButton = new RadioButton(ctx);
                            SpurInfo spur = dialog.spurList.get(i);
                            // Wrap-content in both directions.
                            ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            // The first option gets a larger top margin
                            if (i == 0) {
                                // Later options are spaced 19 dp below the one before them.
                                params.setMargins(0, (int) CommonUtils.dpToPx(28.0F), 0, 0);
                            } else {
                                params.setMargins(0, (int) CommonUtils.dpToPx(19.0F), 0, 0);
                            }
                            radioButton.setLayoutParams(params);
                            radioButton.setTextColor(ctx.getResources().getColor(R.color.spur_words_text));
                            // 15 is in setTextSize's default unit, scaled pixels.
                            radioButton.setTextSize(15.0F);
                            radioButton.setText(spur.getContent());
                            // Buttons are added in list order, so their on-screen order matches
                            // the order of spur_words_list.
                            dialog.spurGroup.addView(radioButton);
                        }
                        // The group is attached only after every button has been added.
                        dialog.listView.addView(dialog.spurGroup);
                    }
                }
            }
        } catch (Exception e) {
            // An error inside the loop leaves the group unattached, so listView gains nothing.
            e.printStackTrace();
        }
    }
}
