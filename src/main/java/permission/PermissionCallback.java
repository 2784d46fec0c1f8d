package permission;

/**
 * Result of a runtime permission request (BaseActivity.requestPermissionsIfNeeded), one call per
 * permission.
 */
public interface PermissionCallback {
    void onPermissionGranted(String permission);

    /** Denied, but the user can still be asked again. */
    default void onPermissionDenied(String permission) {
    }

    /** Denied with "don't ask again": only the system settings can grant it now. */
    default void onPermissionPermanentlyDenied(String permission) {
    }
}
