/*
 * Receives the card type list requested in AddCardFragment.onCreateView and loads it into the
 * carousel. The body is unescaped, checked by AppPrefs.handleApiError, and parsed. On errorCode
 * 2000 the data list replaces the contents of membershipItems in place. In edit mode the entry
 * whose membership id matches the edited card is then selected and centered.
 */
package app.membership;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_customize_membership_list.CustomizeMembershipListInfo;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MembershipListCallback implements Callback<ResponseBody> {
    public final AddCardFragment fragment;

    public MembershipListCallback(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onFailure(Call<ResponseBody> call, Throwable t) {}

    @Override public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AddCardFragment f = fragment;
        // This is the same instance the adapter holds, so clearing and refilling it changes the
        // carousel's data.
        ArrayList<CustomizeMembershipListInfo> list = f.membershipItems;

        try {
            if (response.body() != null) {
                String data = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(f.context, data, null);
                Gson gson = new Gson();
                ResponseData rd = gson.fromJson(data, ResponseData.class);
                // Gson returns null for empty JSON text, so an empty body stops here.
                if (rd == null) return;
                rd.getErrorCode();
                rd.getErrorMsg();
                Objects.toString(rd.getData());
                if (rd.getErrorCode() == 2000) {
                    // The data is read as a list, and each element is converted on its own.
                    // Elements that convert to null are dropped, so indices count only the kept
                    // items.
                    List<Object> serial = ResponseData.init(rd.getData(), List.class);
                    if (serial != null) {
                        // The old items are cleared only once a list has been parsed, so a reply
                        // without a list keeps them.
                        list.clear();
                        for (Object aSerial : serial) {
                            CustomizeMembershipListInfo item = ResponseData.init(aSerial, CustomizeMembershipListInfo.class);
                            if (item != null) list.add(item);
                        }
                        f.adapter.setList(list);

                        // In edit mode the carousel moves to the type matching the edited card, and
                        // selects it. If several match, the last match is scrolled to and selected last.
                        if (f.editingCard != null) {
                            for (int i = 0; i < list.size(); i++) {
                                if (f.editingCard.getMembershipId() == list.get(i).getMembershipId()) {
                                    // scrollToPosition brings the card into the layout. The posted
                                    // runnable then snaps it to center after the layout pass, when
                                    // the card's view exists.
                                    f.membershipList.scrollToPosition(i);
                                    f.selectedIndex = i;
                                    f.membershipList.post(new ScrollToSelectedRunnable(this, i));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | JsonParseException ex) {
            // Read and parse errors are logged, and the list keeps whatever contents it had
            // reached.
            ex.printStackTrace();
        }
    }
}
