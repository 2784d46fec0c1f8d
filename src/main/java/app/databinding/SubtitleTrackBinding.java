package app.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import galdenia.mtel.loyalty.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Instances made by bind or the first constructor hold views; instances made by the second
 * constructor hold subtitle data. The a, b, c and g methods cast to the data types, and getRoot
 * casts to a view, so calling the wrong kind throws ClassCastException.
 */
public final class SubtitleTrackBinding implements ViewBinding, qa.e_2 {

    // Each field holds either a bound view or subtitle data, depending on the constructor used.
    public final Object root;

    /**
     * Unmodifiable style map, or the ShapeableImageView.
     */
    public final Object stylesOrImage;

    /**
     * Sorted long[] of event times, or a ConstraintLayout (bind passes the root itself here).
     */
    public final Object eventTimesOrLayout;

    /**
     * Region map read by region key, or a TextView.
     */
    public final Object regionsOrTitle;

    /**
     * Map of Base64 image strings read by image key, or a TextView.
     */
    public final Object imagesOrMessage;

    public SubtitleTrackBinding(ConstraintLayout rootView, ShapeableImageView page,
                                 ConstraintLayout subtitle, TextView title, TextView thumbnail) {
        this.root = rootView;
        this.stylesOrImage = page;
        this.eventTimesOrLayout = subtitle;
        this.regionsOrTitle = title;
        this.imagesOrMessage = thumbnail;
    }

    /**
     * The region and image maps are kept as the same instances passed in. Only the style map is
     * wrapped read-only.
     */
    public SubtitleTrackBinding(wa.b_2 rootNode, HashMap documentStyleMap,
                                 HashMap regionMap, HashMap imageMap) {
        this.root = rootNode;
        this.regionsOrTitle = regionMap;
        this.imagesOrMessage = imageMap;
        stylesOrImage = DesugarCollections.unmodifiableMap(documentStyleMap);
        // The TreeSet sorts and drops duplicates, so times 5, 2, 5 become [2, 5], and later index
        // lookups rely on that order.
        TreeSet<Long> event = new TreeSet<>();
        rootNode.c(event, false);
        long[] times = new long[event.size()];
        int i = 0;
        for (long eventTime : event) {
            times[i++] = eventTime;
        }
        eventTimesOrLayout = times;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) root;
    }

    /**
     * Every lookup must succeed, but only the root, the icon and the textView25 and textView27
     * views end up in the returned binding.
     */
    public static SubtitleTrackBinding bind(View rootView) {

        int id;
missingId: {
            id = R.id.constraintLayout;
           ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }
            id = R.id.constraintLayout9;
            ConstraintLayout subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.imageView8;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.imageView9;
           ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.imageView10;
           ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root fills both the root slot and the layout slot. The cast throws if the root
            // is not a ConstraintLayout.
            ConstraintLayout cueStartCard = (ConstraintLayout) rootView;

            id = R.id.textView25;
            TextView lineThreePercent = ViewBindings.findChildViewById(rootView, id);
            if (lineThreePercent == null) {
                break missingId;
            }
            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }
            id = R.id.textView27;
            TextView lineThreeMessage = ViewBindings.findChildViewById(rootView, id);
            if (lineThreeMessage == null) {
                break missingId;
            }

            return new SubtitleTrackBinding(cueStartCard, icon, cueStartCard, lineThreePercent, lineThreeMessage);
        }
        // id holds the ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * An index equal to the array length (past the last event time) is reported as -1. Any other
     * index is returned as is.
     */
    @Override
    public int a(long i) {
        long[] times = (long[]) eventTimesOrLayout;
        int index = db.z_2.b(times, i, false, false);
        return index < times.length ? index : -1;
    }

    /**
     * Event time at index i. An index outside 0 to g() - 1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public long b(int i) {
        return ((long[]) eventTimesOrLayout)[i];
    }

    /**
     * Builds the cues for one position. Image cues come first, then text cues ordered by region
     * key.
     */
    @Override
    public List<qa.b_2> c(long position) {
        wa.b_2 parser = (wa.b_2) root;
        Map localDocumentStyle = (Map) stylesOrImage;
        HashMap<String, wa.c_2> regionMap = (HashMap<String, wa.c_2>) regionsOrTitle;
        HashMap<String, String> imageMap = (HashMap<String, String>) imagesOrMessage;
        // Each pair is read below as (region key, image key).
        ArrayList<Pair<String, String>> cueImageIdPairs = new ArrayList<Pair<String, String>>();
        parser.f(position, parser.h, cueImageIdPairs);


        // TreeMap keeps text cues in key order, so the output order does not depend on insertion
        // order.
        TreeMap<String, SpannableStringBuilder> cueTextDataMap = new TreeMap<>();
        parser.h(position, false, parser.h, cueTextDataMap);
        parser.g(position, localDocumentStyle, cueTextDataMap);
        List<qa.b_2> bitmapCues = new ArrayList<>();
        for (Pair<String, String> imageIdPair : cueImageIdPairs) {
            String imageValue = imageMap.get(imageIdPair.second);
            // Image keys with no entry in the image map produce no cue.
            if (imageValue == null) {
                continue;
            }
            // Flag 0 is Base64.DEFAULT.
            byte[] bitmapData = Base64.decode(imageValue, 0);
            Bitmap cueBitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
            wa.c_2 style = regionMap.get(imageIdPair.first);
            bitmapCues.add(new qa.b_2(
                    cueBitmap,
                    style.b,
                    style.c,
                    style.e,
                    style.f,
                    style.g));
        }
        List<qa.b_2> textCues = new ArrayList<>();
        for (Map.Entry<String, SpannableStringBuilder> cueTextEntry : cueTextDataMap.entrySet()) {
            wa.c_2 style = regionMap.get(cueTextEntry.getKey());
            SpannableStringBuilder cueText = cueTextEntry.getValue();
            // Collapse runs of spaces, then trim spaces around line breaks and at both ends.
            int length = cueText.length();
            // length is kept equal to cueText.length() after each delete. For "a   b" at i = 1, j
            // stops at 4, two spaces are deleted, and the result is "a b".
            for (int i = 0; i < length; i++) {
                char c = cueText.charAt(i);
                if (c == ' ') {
                    int j = i + 1;
                    while (j < cueText.length() && cueText.charAt(j) == ' ') j++;
                    int uniqueWhiteSpaces = j - (i + 1);
                    if (uniqueWhiteSpaces > 0) {
                        cueText.delete(i, i + uniqueWhiteSpaces);
                        length -= uniqueWhiteSpaces;
                    }
                }
            }
            // After collapsing, at most one leading space is left, so one delete suffices.
            if (length > 0 && cueText.charAt(0) == ' ') {
                cueText.delete(0, 1);
                length--;
            }
            // Runs are already collapsed, so at most one space follows each line break.
            for (int i = 0; i < length - 1; i++) {
                if (cueText.charAt(i) == '\n' && cueText.charAt(i + 1) == ' ') {
                    cueText.delete(i + 1, i + 2);
                    length--;
                }
            }
            if (length > 0 && cueText.charAt(length - 1) == ' ') {
                cueText.delete(length - 1, length);
                length--;
            }
            // For "x \n", this pass gives "x\n" and the final step gives "x".
            for (int i = 0; i < length - 1; i++) {
                if (cueText.charAt(i) == ' ' && cueText.charAt(i + 1) == '\n') {
                    cueText.delete(i, i + 1);
                    length--;
                }
            }
            // Only one trailing line break is removed.
            if (length > 0 && cueText.charAt(length - 1) == '\n') {
                cueText.delete(length - 1, length);
            }
            textCues.add(new qa.b_2(cueText, null, null, style.c, style.d, style.e, style.b, Integer.MIN_VALUE, style.h, style.i, style.f, -3.4028235E38f, false, -16777216));
        }
        // Sized for both lists so that adding both needs no regrowth.
        List<qa.b_2> cues = new ArrayList<>(bitmapCues.size() + textCues.size());
        cues.addAll(bitmapCues);
        cues.addAll(textCues);
        return cues;
    }

    /**
     * Number of distinct event times.
     */
    @Override
    public int g() {
        return ((long[]) eventTimesOrLayout).length;
    }

}
