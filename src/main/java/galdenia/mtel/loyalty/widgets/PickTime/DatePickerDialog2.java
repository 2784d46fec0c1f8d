package galdenia.mtel.loyalty.widgets.PickTime;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import galdenia.mtel.loyalty.widgets.PickTime.bean.DateType;
import listener.TextUpdateListener;

/**
 * Date (and, for TYPE_ALL, time) picker with a heading and a confirm button. The chosen moment is
 * kept in selectedDate and, written with format, in selectedText; dateCallback is then told.
 */
public class DatePickerDialog2 extends Dialog {
    public String subHeading = "";
    public DateType dateType = DateType.TYPE_YMD;
    public String format;
    public TextUpdateListener dateCallback;
    public Date today = new Date();
    /** Text size step of the heading and button: 1 small, 2 medium, 3 large. */
    public int selectDayTextSize = 2;
    public Date selectedDate;
    public String selectedText = "";

    public DatePickerDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        Context context = getContext();
        float textSize = 12f + 2f * selectDayTextSize;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(context);
        heading.setText(subHeading);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        root.addView(heading);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today != null ? today : new Date());
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        TimePicker timePicker = null;
        if (dateType == DateType.TYPE_ALL) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        final TimePicker time = timePicker;
        confirm.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (time != null) {
                chosen.set(Calendar.HOUR_OF_DAY, time.getHour());
                chosen.set(Calendar.MINUTE, time.getMinute());
            }
            selectedDate = chosen.getTime();
            String pattern = format != null ? format : dateType.getFormat();
            selectedText = new SimpleDateFormat(pattern, Locale.getDefault()).format(selectedDate);
            dismiss();
            if (dateCallback != null) dateCallback.onTextUpdate();
        });
        root.addView(confirm);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.show();
    }
}
