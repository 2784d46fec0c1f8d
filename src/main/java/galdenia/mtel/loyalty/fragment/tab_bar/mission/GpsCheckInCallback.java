/*
 * Handles fused location updates during a GPS check-in. Availability updates set the fragment's
 * locationInfoEnabled flag, and location results are checked against the activity's store list
 * only after the fragment has marked its GPS animation as shown. A first location with an accuracy
 * of 30 metres or better closes the fragment's GPS dialog and clears gpsAnimationShown, so later
 * results are ignored. It then measures the great-circle distance to each store in turn. The first
 * store within gps_distance opens the clock-in page and finishes the host activity; otherwise a
 * looping failure animation dialog with a retry action is shown. All state read and written lives
 * on the CheckInFragment passed in.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.custom.ClockInInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_check_in_act_info.CheckInStoreInfo;
import galdenia.mtel.loyalty.widgets.dialog.AnimationActionDialog;
import galdenia.mtel.loyalty.widgets.dialog.AnimationDismissListener;
import galdenia.mtel.loyalty.widgets.dialog.AnimationLoadListener;

import java.util.Iterator;
import java.util.List;

public final class GpsCheckInCallback extends LocationCallback {
    public final CheckInFragment fragment;

    public GpsCheckInCallback(CheckInFragment checkInFragment) {
        this.fragment = checkInFragment;
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        // locationInfoEnabled is true only while the fused provider reports locations available.
        fragment.locationInfoEnabled = locationAvailability.isLocationAvailable();
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        CheckInFragment checkInFragment = this.fragment;
        // Marks that updates are arriving; it is set on every callback, before the null check.
        checkInFragment.locationUpdatesActive = true;
        if (locationResult == null) return;

        // Results are ignored until the fragment sets gpsAnimationShown. It is cleared below after
        // the first accepted fix, so one fix is evaluated for each time the animation is shown.
        if (!checkInFragment.gpsAnimationShown) {
            return;
        }

        // only the first reported location is checked
        Iterator<Location> locationIterator = locationResult.getLocations().iterator();
        if (locationIterator.hasNext()) {
            Location location = locationIterator.next();
            // getAccuracy is the estimated error radius in metres, so a fix worse than 30 m is
            // skipped and the next update is awaited. Without actInfo there is no store list or
            // distance limit to check against.
            if (checkInFragment.actInfo != null && location.getAccuracy() <= 30.0F) {
                Dialog dialog = checkInFragment.gpsDialog;
                // The check runs only while the GPS dialog is still up; if it was already
                // dismissed, this result does nothing.
                if (dialog != null && dialog.isShowing()) {
                    checkInFragment.gpsDialog.dismiss();

                    if (checkInFragment.gpsAnimationShown && checkInFragment.actInfo != null) {
                        // Cleared before the store loop, so any later location result returns at
                        // the early guard instead of checking again.
                        checkInFragment.gpsAnimationShown = false;
                        // gps_list is converted to a raw List, and each element is converted again
                        // to CheckInStoreInfo through ResponseData.init.
                        List storeList = ResponseData.init(checkInFragment.actInfo.getGps_list(), List.class);
                        for (Object storeItem : storeList) {
                            CheckInStoreInfo storeInfo = ResponseData.init(storeItem, CheckInStoreInfo.class);
                            storeInfo.getTitle();
                            storeInfo.getLat();
                            storeInfo.getLng();

                            //format GPS coordinates of user and store, then calculate the distance between them
                            double userLat = location.getLatitude();
                            double userLng = location.getLongitude();
                            double storeLat = storeInfo.getLat();
                            double storeLng = storeInfo.getLng();
                            // Haversine distance: latitudes are turned into radians, sin² is taken
                            // of half the latitude and longitude differences, and then 2·asin(√a)
                            // is multiplied by 6378137 m, the WGS84 equatorial radius, giving
                            // metres.
                            double rad_Latitude_User = userLat * Math.PI / 180.0;
                            double rad_Latitude_Store = storeLat * Math.PI / 180.0;
                            double sin_1 = Math.pow(Math.sin((rad_Latitude_User - rad_Latitude_Store) / 2), 2.0);
                            double cost_multiple = Math.cos(rad_Latitude_User) * Math.cos(rad_Latitude_Store);
                            double sin_2 = Math.pow(Math.sin((userLng - storeLng) * Math.PI / 180.0 / 2.0), 2.0);
                            double mul = Math.asin(Math.sqrt(sin_1 + (cost_multiple * sin_2))) * 2.0 * 6378137.0;
                            // Rounds to four decimal places as a long, then integer division drops
                            // them, leaving whole metres. For example, 12.34567 m becomes
                            // round(123456.7) = 123457, and 123457 / 10000 = 12.
                            long lengthRounded = Math.round(mul * 10000.0) / 10000L;
                            // Stores are tried in list order and the first within gps_distance
                            // wins, even if a later one is nearer.
                            if ((double) lengthRounded <= checkInFragment.actInfo.getGps_distance()) {
                                checkInFragment.storeInfo = storeInfo;

                                // a store is in range: open the clock-in page
                                if (checkInFragment.locationInfoEnabled) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", checkInFragment.actInfo.getAct_webview_title());
                                    bundle.putInt("type", 36);
                                    ClockInInfo clockInInfo = new ClockInInfo();
                                    // The clock-in payload carries the user's fix narrowed to
                                    // float, plus the matched store's coordinates, name and
                                    // vax_no.
                                    clockInInfo.setAct_id(checkInFragment.actId);
                                    clockInInfo.setUser_lat((float) location.getLatitude());
                                    clockInInfo.setUser_long((float) location.getLongitude());
                                    clockInInfo.setStore_lat(checkInFragment.storeInfo.getLat());
                                    clockInInfo.setStore_long(checkInFragment.storeInfo.getLng());
                                    clockInInfo.setStore_name(checkInFragment.storeInfo.getTitle());
                                    clockInInfo.setStore_vax_no(checkInFragment.storeInfo.getVax_no());
                                    bundle.putParcelable("clock_in", clockInInfo);
                                    // The host activity is finished once the clock-in page starts,
                                    // and the return skips the failure dialog.
                                    checkInFragment.context.startActivity(new Intent(checkInFragment.context, AnyActivity.class).putExtras(bundle));
                                    if (checkInFragment.getActivity() != null) {
                                        checkInFragment.getActivity().finish();
                                    }
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    // no usable store in range: show the failure animation dialog
                    if (checkInFragment.actInfo != null && !checkInFragment.actInfo.getGps_fail_animation().isEmpty()) {
                        FragmentActivity activity = checkInFragment.getActivity();
                        String failAnimationUrl = checkInFragment.actInfo.getGps_fail_animation();
                        AnimationActionDialog failureDialog = new AnimationActionDialog(activity, false);
                        failureDialog.setDialogSize(CommonUtils.getScreenWidth(activity) * .85, -2.0);
                        failureDialog.inflateLayout(R.layout.dialog_animation_with_button);
                        LottieAnimationView animationView = (LottieAnimationView) failureDialog.layoutView.findViewById(R.id.animation_view);
                        failureDialog.animationView = animationView;
                        TextView leftButton = (TextView) failureDialog.layoutView.findViewById(R.id.tv_left_button);
                        TextView rightButton = (TextView) failureDialog.layoutView.findViewById(R.id.tv_right_button);
                        leftButton.setOnClickListener(failureDialog);
                        rightButton.setOnClickListener(failureDialog);
                        CommonUtils.applyLottieRenderMode(activity, animationView);
                        // The failure animation loops. The load and failure listeners are attached
                        // before setAnimationFromUrl starts the fetch, so neither event can arrive
                        // before its listener.
                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                        animationView.playAnimation();
                        animationView.addLottieOnCompositionLoadedListener(new AnimationLoadListener(failureDialog));
                        animationView.setFailureListener(new AnimationDismissListener(failureDialog));
                        animationView.setAnimationFromUrl(failAnimationUrl);
                        // The retry action receives this callback, which gives it access to the
                        // same fragment.
                        failureDialog.actionListener = new GpsRetryAction(this);
                        failureDialog.show();
                    }
                }
            }
        }
    }
}
