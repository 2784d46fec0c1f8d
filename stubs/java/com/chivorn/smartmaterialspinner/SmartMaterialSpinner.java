// Stand-in for com.chivorn.smartmaterialspinner.SmartMaterialSpinner (SmartMaterialSpinner library, not served
// here): a spinner of items of type T that selects and reports through the usual Spinner adapter and listener.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SmartMaterialSpinner<T> extends AppCompatSpinner {
    public SmartMaterialSpinner(Context context) {
        super(context);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
