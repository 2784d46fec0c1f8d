/*
 * Static helpers used across the app: text and URL checks, HTML detection and rendering into a
 * TextView, Java-style unescaping of HTML text, alert dialogs, screen and system-bar sizes, locale
 * number formatting, preference flags, a raw-resource MediaPlayer, deferred image loading and
 * opening the Play Store. The Lottie render-mode methods work together through the int key
 * lottie_render_mode in the package-named SharedPreferences, where 0 means undecided, 1 hardware
 * and 2 software: getLottieRenderMode reads it, applyLottieRenderMode sets the view's mode from
 * it, the user switch and the device level, and saveLottieRenderMode records a detected choice so
 * later calls skip detection. setHtmlText depends on containsHtml and HtmlImageGetter, and
 * loadImageInto hands its work to DelayedImageLoader.
 */
package galdenia.mtel.loyalty.method.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;

import java.util.Objects;

import java.io.IOException;
import java.io.StringWriter;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.netinfo.PublicIpFetcher;
import app.popup.DeviceLevelUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

public final class CommonUtils {

    /** Set from the version check: whether the OAuth tokens must be refreshed. */
    public static boolean isRefreshToken = false;

    /** Whether str holds any text other than blanks. */
    public static boolean isValidString(String str) {
        return str != null && !str.trim().isEmpty();
    }

    /**
     * Null gives false; otherwise WEB_URL must match the whole string, not just a part of it.
     */
    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** A message the user can only confirm: no cancel button, back does not close it. */
    public static void showNoCancelMessage(Context context, String title, String message,
                                           kotlin.jvm.functions.Function1<MessageDialogButtons, kotlin.Unit> buttons) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        // The callback adds its buttons through MessageDialogButtons, which is built on this
        // builder, so it has to run before show.
        buttons.invoke(new MessageDialogButtons(builder));
        builder.show();
    }

    /** A message with the buttons the caller adds; back closes it. */
    public static void showOkMessage(Context context, String title, String message,
                                     kotlin.jvm.functions.Function1<MessageDialogButtons, kotlin.Unit> buttons) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        buttons.invoke(new MessageDialogButtons(builder));
        builder.show();
    }

    /** OK runs onOk; cancel only closes the dialog. */
    public static void showOkCancelDialog(Context context, String title, String message,
                                          kotlin.jvm.functions.Function0<kotlin.Unit> onOk) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(galdenia.mtel.loyalty.R.string.system_ok), (dialog, which) -> onOk.invoke())
                .setNegativeButton(context.getString(galdenia.mtel.loyalty.R.string.system_cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The stored lottie_render_mode value for a mode not yet decided.
     */
    public static final int RENDER_MODE_AUTO = 0;

    /**
     * With the user switch on, the stored mode is applied as is: 2 gives SOFTWARE, anything else
     * HARDWARE, and nothing is saved. With it off, a stored mode of 0 starts detection and saves
     * its result, and any other mode is applied directly.
     */
    public static void applyLottieRenderMode(Context context, LottieAnimationView lottieAnimationView) {
        int lottieRenderMode = getLottieRenderMode(context);
        if (isUserLottieRenderSwitchEnabled(context)) {
            if (lottieRenderMode == 2) {
                lottieAnimationView.setRenderMode(RenderMode.SOFTWARE);
                return;
            } else {
                lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
                return;
            }
        }
        if (lottieRenderMode == 0) {
            // getLottieRenderMode already turns an undecided mode into 2 for device level 0 or -1
            // and on Android N, so an undecided mode reaching here normally comes from another
            // level on another version and goes on to the check of the view's current mode.
            if (DeviceLevelUtils.getDeviceLevel(context) != 0 && Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                if (DeviceLevelUtils.getDeviceLevel(context) == -1) {
                    lottieAnimationView.setRenderMode(RenderMode.SOFTWARE);
                    saveLottieRenderMode(context, 2);
                    return;
                }
                Objects.toString(lottieAnimationView.getRenderMode());
                // The view's current render mode is kept and recorded, 2 for SOFTWARE and 1 for
                // anything else, without changing the view.
                if (lottieAnimationView.getRenderMode() == RenderMode.SOFTWARE) {
                    saveLottieRenderMode(context, 2);
                    return;
                } else {
                    saveLottieRenderMode(context, 1);
                    return;
                }
            }
            // Device level 0 or Android N (API 24): force SOFTWARE and store 2.
            lottieAnimationView.setRenderMode(RenderMode.SOFTWARE);
            saveLottieRenderMode(context, 2);
            return;
        }
        // A decided mode: 2 gives SOFTWARE, 1 or any other value HARDWARE.
        if (lottieRenderMode == 2) {
            lottieAnimationView.setRenderMode(RenderMode.SOFTWARE);
        } else {
            lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
        }
    }

    /**
     * Decodes HTML entities and drops tags with Html.fromHtml, then resolves Java escapes written
     * in the text, such as a backslash followed by n, or by u and hex digits. Each whitespace run
     * becomes one u0020 escape so it survives the split on backslashes, and every piece after the
     * first gets its backslash back before UNESCAPE_JAVA. Example: "a&amp;b  c" decodes to "a&b
     * c", the double space becomes one escape, the split yields "a&b" and "u0020c", and the second
     * unescapes to " c", so the result is "a&b c".
     */
    public static String unescapeHtmlAndUnicode(String str) {
        String[] split = Html.fromHtml(str).toString().replaceAll("\\s+", "\\\\u0020").split("\\\\");
        StringBuilder sb = new StringBuilder(split[0]);
        for (int i = 1; i < split.length; i++) {
            split[i] = split[i].trim();
            if (split[i].startsWith("'") || split[i].startsWith("\"") || split[i].startsWith("\b") || split[i].startsWith("\f") || split[i].startsWith("\n") || split[i].startsWith("\r") || split[i].startsWith("\t")) {
                split[i] = "\\" + split[i];
            }
            // Short escapes are padded to four hex digits: "u41" has length 3, so it becomes
            // "u0041" and unescapes to "A".
            if (split[i].startsWith("u")) {
                int length = split[i].length();
                // Zeros pad hex digits after the u; any other text gets them in front, as before.
                String head = split[i].matches("u[0-9a-fA-F]+") ? "u" : "";
                String tail = split[i].substring(head.length());
                if (length != 2) {
                    if (length != 3) {
                        if (length == 4) {
                            split[i] = head + "0" + tail;
                        }
                    } else {
                        split[i] = head + "00" + tail;
                    }
                } else {
                    split[i] = head + "000" + tail;
                }
            }
            String escaped = "\\" + split[i];
            CharSequenceTranslator translator = StringEscapeUtils.UNESCAPE_JAVA;
            String unescaped;
            if (escaped == null) {
                unescaped = null;
            } else {
                try {
                    // Same walk as CharSequenceTranslator.translate: at each index UNESCAPE_JAVA
                    // either consumes an escape and writes its character, or consumes nothing and
                    // the char is copied.
                    StringWriter stringWriter = new StringWriter(escaped.length() * 2);
                    int inputLength = escaped.length();
                    int index = 0;
                    while (index < inputLength) {
                        int consumed = translator.translate(escaped, index, stringWriter);
                        if (consumed == 0) {
                            // Nothing translated: copy the char, keeping surrogate pairs together
                            char c = escaped.charAt(index);
                            stringWriter.write(c);
                            int next = index + 1;
                            if (Character.isHighSurrogate(c) && next < inputLength) {
                                char low = escaped.charAt(next);
                                if (Character.isLowSurrogate(low)) {
                                    stringWriter.write(low);
                                    index += 2;
                                    continue;
                                }
                            }
                            index = next;
                            continue;
                        }
                        // Skip the code points the translator consumed
                        for (int j = 0; j < consumed; j++) {
                            index += Character.charCount(Character.codePointAt(escaped, index));
                        }
                    }
                    unescaped = stringWriter.toString();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            sb.append(unescaped);
        }
        return sb.toString();
    }

    /**
     * Returns without effect once ExtensionKt.isActivityAlive reports the context's activity gone.
     * Clearing drops any earlier Glide request on the view; the load is posted so it runs later on
     * the view's thread, and z true makes that posted runnable load nothing.
     */
    public static void loadImageInto(Context context, ImageView imageView, String str, String str2, boolean z) {
        if (!ExtensionKt.isActivityAlive(context)) {
            return;
        }
        Glide.with(context).clear(imageView);
        imageView.post(new DelayedImageLoader(context, imageView, str, str2, z));
    }

    public static float dpToPx(float f) {
        // Dip, scaled by the system display density rather than the context's. Example:
        // at density 2.0, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean isAnimationEnabled(Context context) {
        // False when the key was never stored.
        return AppPrefs.getPrefs(context).getBoolean("sw_animation", false);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so the result runs from 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Runs PublicIpFetcher on a one-thread pool and waits up to 3000 ms for its string. Calling
     * shutdown right after submit still lets that task run and lets the thread end once it is
     * done. A timeout, interruption or failure in the fetcher is logged and gives an empty string;
     * the task is not cancelled on timeout.
     */
    public static String fetchWithTimeout() {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        Future submit = newFixedThreadPool.submit(new PublicIpFetcher());
        newFixedThreadPool.shutdown();
        try {
            return (String) submit.get(3000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null context gives 0. A stored 0 is reported as 2 for device level 0 or -1 or on Android N,
     * without being saved; applyLottieRenderMode then applies SOFTWARE.
     */
    public static int getLottieRenderMode(Context context) {
        int i = 0;
        if (context != null) {
            i = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("lottie_render_mode", 0);
            if (i == 0 && (DeviceLevelUtils.getDeviceLevel(context) == 0 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N || DeviceLevelUtils.getDeviceLevel(context) == -1)) {
                return 2;
            }
        }
        return i;
    }

    /**
     * f sets both channel volumes, z looping, and i names the raw resource. The descriptor is
     * closed as soon as the data source is set, and also when setDataSource throws. Any exception
     * while opening, setting or preparing is logged and the player is returned without a completed
     * prepare, so callers get a non-null player either way.
     */
    public static MediaPlayer createAudioPlayer(InvoiceMonsterApplication invoiceMonsterApplication, boolean z, int i, float f) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(f, f);
        mediaPlayer.setLooping(z);
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(14).setContentType(2).build());
        try {
            AssetFileDescriptor openRawResourceFd = invoiceMonsterApplication.getResources().openRawResourceFd(i);
            try {
                mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
            } catch (Throwable th) {
                if (openRawResourceFd != null) {
                    try {
                        openRawResourceFd.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            openRawResourceFd.close();
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            return mediaPlayer;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Looked up by name among the platform resources; 0 when no such dimen exists. It is the
        // configured size, not a check that a bar is shown.
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static String formatNumber(double d) {
        // Uses the default locale: 1234.5 gives "1,234.5" in English and "1.234,5" in German, with
        // at most three fraction digits.
        return NumberFormat.getNumberInstance().format(d);
    }

    public static String formatNumberText(String str) {
        // str must parse as a double, so null or non-numeric text throws.
        return NumberFormat.getNumberInstance().format(Double.parseDouble(str));
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics cover the whole display, system bars included, rather than only the app
        // window.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height of the scanner's camera preview: a 4:3 camera frame held upright fills the screen
     * width and stands 4/3 of it tall.
     */
    public static int getPreviewHeight(Context context) {
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 4 / 3 = 1440.
        return getScreenWidth(context) * 4 / 3;
    }

    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static Boolean isWidgetTempSelectEnabled(Context context) {
        return Boolean.valueOf(AppPrefs.getPrefs(context).getBoolean("sw_widget_temp_select", false));
    }

    /**
     * iBinder is the window token hideSoftInputFromWindow expects; HIDE_NOT_ALWAYS does not hide a
     * keyboard that was shown with SHOW_FORCED.
     */
    public static void hideKeyboard(Context context, IBinder iBinder) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void openPlayStore(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return;
        }
        // The market: link needs an app that handles it; without one the web listing is opened
        // instead, and a failure of that second start is not caught.
        try {
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fragmentActivity.getPackageName())));
        } catch (ActivityNotFoundException unused) {
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName())));
        }
    }

    public static boolean containsHtml(String str) {
        // Flag 32 is DOTALL. Matches a paired tag, a self-closing tag or a named entity such as
        // &amp;. Null input gives false.
        Pattern pattern = Pattern.compile("(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|(&[a-zA-Z][a-zA-Z0-9]+;)", 32);
        if (str != null) {
            return pattern.matcher(str).find();
        }
        return false;
    }

    public static boolean isValidWebUrl(String str) {
        // Both checks must pass: URLUtil's scheme check and a full-string WEB_URL match.
        return URLUtil.isValidUrl(str) && Patterns.WEB_URL.matcher(str).matches();
    }

    public static Boolean isUserLottieRenderSwitchEnabled(Context context) {
        if (context != null) {
            // Null context gives false; when true, applyLottieRenderMode applies the stored mode
            // and skips detection.
            return Boolean.valueOf(galdenia.mtel.loyalty.fragment.tab_bar.SharedBooleanKt.getSharedBoolean(context, 0, "user_switch_lottie_render_mode", false));
        }
        return false;
    }

    public static void setHtmlText(TextView textView, String str) {
        // Plain text is set as is. HTML is parsed in compact mode from Android N on, images load
        // through an HtmlImageGetter bound to this view, and LinkMovementMethod makes links
        // tappable.
        if (containsHtml(str)) {
            Context context = textView.getContext();
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
            htmlImageGetter.context = context;
            htmlImageGetter.textView = textView;
            textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT, htmlImageGetter, null) : Html.fromHtml(str, htmlImageGetter, null));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        textView.setText(str);
    }

    public static void saveLottieRenderMode(Context context, int i) {
        if (context != null) {
            // Same package-named preferences file that getLottieRenderMode reads; apply writes to
            // disk in the background but updates the in-memory value at once.
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("lottie_render_mode", i).apply();
        }
    }
}
