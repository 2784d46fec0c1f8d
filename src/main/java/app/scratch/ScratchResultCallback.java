/*
 * Serves two unrelated roles through two untyped fields. As a Retrofit callback for a scratch-card
 * request, it parses the response into the ScratchCardDialog's scratchInfo, advances its card
 * index, loads the award image and runs its callback, then sets scratchable back to true. Built
 * from a BitMatrix, it offers geometry helpers over that image: nudging and interpolating points,
 * a bounds test, and counting colour changes along a line.
 */
package app.scratch;

import android.content.Context;
import android.os.Message;

import com.google.gson.Gson;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_scratch.ScratchInfo;
import galdenia.mtel.loyalty.widgets.dialog.ScratchCardDialog;

import com.google.zxing.common.BitMatrix;

import java.util.Objects;

import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the fields hold depends on the constructor. With the dialog constructor, onFailure and onResponse work. With
 * the BitGrid constructor, the point and transition methods work. Mixing them throws
 * ClassCastException.
 */
public final class ScratchResultCallback implements Callback {

    public final Object dialog;
    public final Object target;

    public ScratchResultCallback(ScratchCardDialog dialog, Context context) {
        this.dialog = dialog;
        this.target = context;
    }

    public ScratchResultCallback(BitMatrix bitMatrix) throws NotFoundException {
        this.target = bitMatrix;
        // Here dialog holds a WhiteRectangleDetector, so onFailure and onResponse must not be called
        // on this instance.
        this.dialog = new WhiteRectangleDetector(bitMatrix);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ScratchCardDialog scratchDialog = (ScratchCardDialog) dialog;
        Objects.toString(t);
        // Failure also sets scratchable, so the dialog accepts another scratch after a network
        // error.
        scratchDialog.scratchable = true;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ScratchCardDialog scratchDialog = (ScratchCardDialog) dialog;
        Context context = (Context) target;

        try {
            ResponseBody body = (ResponseBody) response.body();
            if (body != null) {
                // The body is read once into a string with the platform default charset, because
                // both the error handler and Gson need it.
                String resBody = new String(body.bytes());
                // A message from the dialog's handler is prepared and passed to
                // AppPrefs.handleApiError together with the raw body.
                Message msg = scratchDialog.handler.obtainMessage();
                msg.what = 35;
                HttpUrl requestUrl = call.request().url();

                AppPrefs.handleApiError(context, resBody, msg);

                ResponseData res = new Gson().fromJson(resBody, ResponseData.class);
                res.getErrorCode();
                res.getErrorMsg();
                Objects.toString(res.getData());

                // The data payload is converted to a list; only its first element is used, and it
                // is converted again into a ScratchInfo.
                List<ScratchInfo> listData = ResponseData.init(res.getData(), List.class);

                // An empty list leaves scratchInfo, currentIndex and the image unchanged.
                if (listData.size() > 0) {
                    scratchDialog.scratchInfo = ResponseData.init(listData.get(0), ScratchInfo.class);
                    // The opened card is behind: the confirm moves on to the next one.
                    scratchDialog.currentIndex++;
                    CommonUtils.loadImageInto(context, scratchDialog.awardImage, scratchDialog.scratchInfo.getImage_url(), "height", false);

                    // The optional scratchCallback runs only after scratchInfo is set and the
                    // image load has been started.
                    if (scratchDialog.scratchCallback != null) {
                        scratchDialog.scratchCallback.run();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading or parsing, such as malformed JSON or a null data list,
            // is only printed, and the method goes on.
            e.printStackTrace();
        }
        // Reached on success, on an empty result and after a caught exception, so scratching is
        // re-enabled after every response.
        scratchDialog.scratchable = true;
    }

    /**
     * Moves b one unit away from (ax, ay) on each axis; equal coordinates count as not less and
     * get +1. Example: b=(3,5) and (ax, ay)=(4,4) give (2,6).
     */
    public static ResultPoint expandPoint(ResultPoint b, float ax, float ay) {
        float delta = b.getX() < ax ? -1 : 1;
        float deltaY = b.getY() < ay ? -1 : 1;
        return new ResultPoint(b.getX() + delta, b.getY() + deltaY);
    }

    /**
     * Steps from w toward u by 1/(n+1) of the distance, using float arithmetic. Example: w=(0,0),
     * u=(10,20), n=1 gives (5,10); n=0 gives u itself.
     */
    public static ResultPoint interpolatePoint(ResultPoint w, ResultPoint u, int n) {
        return new ResultPoint(w.getX() + (u.getX() - w.getX()) / (n + 1), w.getY() + (u.getY() - w.getY()) / (n + 1));
    }

    /**
     * Bounds test against the stored BitMatrix: x must be from 0 to width-1 and y greater than 0
     * up to height-1.
     */
    public boolean isInImage(ResultPoint p) {
        return p.getX() >= 0.0F && p.getX() <= ((BitMatrix)target).getWidth() - 1 && p.getY() > 0.0F && p.getY() <= ((BitMatrix)target).getHeight() - 1;
    }

    /**
     * Walks a Bresenham line from p toward u over the matrix and counts how often the pixel colour
     * changes. Coordinates are truncated to ints, and u's y is clamped to the last row.
     */
    public int countTransitions(ResultPoint p, ResultPoint u) {
        int q = (int)p.getX();
        int r = (int)p.getY();
        int s = (int)u.getX();
        int t = Math.min(((BitMatrix)target).getHeight() - 1, (int)u.getY());

        // For steep lines x and y are swapped, so the loop always steps along the longer axis one
        // pixel at a time; the get calls swap them back when sampling.
        boolean steep = Math.abs(t - r) > Math.abs(s - q);
        if (steep) {
            int n = q;
            q = r;
            r = n;

            n = s;
            s = t;
            t = n;
        }
        int dx = Math.abs(s - q);
        int dy = Math.abs(t - r);
        // error starts at -dx/2 and gains dy per step; when it turns positive, y moves one row and
        // error loses dx. Example: from (0,0) to (4,2), dx=4 and dy=2, and the samples are (0,0),
        // (1,0), (2,1), (3,1).
        int error = -dx / 2;
        int ystep = r < t ? 1 : -1;
        int xstep = q < s ? 1 : -1;
        int transitions = 0;
        // Seeded with the start pixel, so the first iteration never counts a transition.
        boolean inBlack = ((BitMatrix)target).get(steep ? r : q, steep ? q : r);
        // The loop stops as soon as x equals s, so the end pixel itself is never sampled.
        for (int x = q, y = r; x != s; x += xstep) {
            boolean isBlack = ((BitMatrix)target).get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early once y has reached the target row, so y never moves past it.
                if (y == t) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }

}
