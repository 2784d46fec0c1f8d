/*
 * Stand-in for the old support library's android.support.v7.app.AppCompatActivity, which UCrop 2.2.0's crop
 * screen (UCropActivity) extends. The support library stays out of the build (its resources clash with
 * androidx's); the app's crop request only names the screen, so its class must load: it is androidx's activity.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
