/*
 * Static helpers: one reads a boolean from the shared preferences file named after the app
 * package, using the given mode and default value; the other returns the NOFOLLOW_LINKS file
 * option.
 */
package galdenia.mtel.loyalty.fragment.tab_bar;

import java.nio.file.LinkOption;

import androidx.fragment.app.FragmentActivity;

public final class StorageUtils {

    public static boolean getSharedBoolean(FragmentActivity context, int mode, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), mode)
                .getBoolean(key, defaultValue);
    }

    public static LinkOption getNoFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }
}
