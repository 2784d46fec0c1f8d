/*
 * Loads the membership catalogue into a MembershipListDialog. The reply is read as text,
 * unescaped, given to AppPrefs.handleApiError and parsed into ResponseData. On code 2000 the data
 * is converted to a list, and each element is converted to MemberShipInfo. allMemberships is
 * replaced with the converted items and filteredMemberships is reset to the same items. The empty
 * view is then hidden, the adapter redrawn and filterEnabled set.
 */
package app.membership;

import android.view.View;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_ship_list.MemberShipInfo;
import galdenia.mtel.loyalty.widgets.dialog.MembershipListDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the membership search dialog from the membership catalogue reply and then lets its search
 * filter run. Failures are ignored and the dialog keeps what it shows.
 */
public final class MembershipCatalogCallback implements Callback<ResponseBody> {
    /**
     * Its lists, empty view, adapter and filterEnabled flag are all changed in place by
     * onResponse.
     */
    public final MembershipListDialog dialog;

    public MembershipCatalogCallback(MembershipListDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onFailure(Call<ResponseBody> call, Throwable t) {}

    @Override public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        MembershipListDialog d = dialog;
        try {
            // A null body changes nothing.
            if (response.body() != null) {
                // bytes() reads the whole body and can throw IOException, which the catch prints;
                // new String uses the platform default charset.
                String data = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                AppPrefs.handleApiError(d.activity, data, null);
                ResponseData rd = new Gson().fromJson(data, ResponseData.class);
                // Only code 2000 replaces the lists; the search starts from the whole catalogue.
                if (rd.getErrorCode() == 2000) {
                    // A null conversion leaves both lists and the flag as they were.
                    List<Object> serial = ResponseData.init(rd.getData(), List.class);
                    if (serial != null) {
                        d.allMemberships.clear();
                        // Elements that convert to null are dropped, so a catalogue of 5 entries
                        // with one unconvertible element yields 4 items.
                        for (Object aSerial : serial) {
                            MemberShipInfo item = ResponseData.init(aSerial, MemberShipInfo.class);
                            if (item != null) d.allMemberships.add(item);
                        }
                        // Refilled from allMemberships after the loop, so both lists start with
                        // the same objects, the whole catalogue.
                        d.filteredMemberships.clear();
                        d.filteredMemberships.addAll(d.allMemberships);
                        // Hidden even when every element failed to convert and the lists are
                        // empty.
                        d.emptyView.setVisibility(View.GONE);
                        d.adapter.notifyDataSetChanged();
                        // Set only after both lists are filled; a failed or non-2000 reply leaves
                        // it as it was.
                        d.filterEnabled = true;
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
