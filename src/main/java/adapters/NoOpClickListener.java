/*
 * Click listener that ignores every click; setting it still makes the view clickable.
 */
package adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {

    }
}
