/*
 * When the date picker dialog is shown, its positive and negative buttons get the picker text
 * colour, read through the controller's context. The listener then looks up each system id name in
 * TimeUnits.timeUnits inside the DatePicker and passes every NumberPicker it finds to
 * setNumberPickerTextColor. The button colouring does not depend on the DatePicker, so it still
 * happens when the picker is missing.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import app.config.TimeUnits;
import app.ui.dialog.DatePickerDialog2;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

/**
 * 處理 DatePickerDialog 顯示時的觸發事件。
 */
public final class DatePickerShowListener implements DialogInterface.OnShowListener {

    // 顯示中的日期選擇對話框
    public final DatePickerDialog2 dialog;
    // 外部類別實例：EditInvoiceFragment，用於獲取顏色所需的 Context
    public final EditInvoiceFragment controller;
    // 外部變數：DatePicker 實例
    public final DatePicker datePicker;

    // 建構子：初始化 DatePickerShowListener 實例。
    public DatePickerShowListener(DatePickerDialog2 datePickerDialog2, EditInvoiceFragment editInvoiceFragment, DatePicker datePicker) {
        this.dialog = datePickerDialog2;
        this.controller = editInvoiceFragment;
        // datePicker may be null. onShow then skips every number picker lookup but still colours
        // both buttons.
        this.datePicker = datePicker;
    }

    // 核心邏輯：當 DatePickerDialog 顯示時觸發
    @Override
    public final void onShow(DialogInterface d) {
        // 設定確認按鈕 (BUTTON_POSITIVE) 的文字顏色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(this.controller.context, R.color.picker_text));

        // 設定取消按鈕 (BUTTON_NEGATIVE) 的文字顏色
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(this.controller.context, R.color.picker_text));

        // 遍歷 TimeUnits.timeUnits 中的系統 id 名稱。
        for (String str : TimeUnits.timeUnits) {
            // 獲取系統中對應的 NumberPicker ID
            int identifier = Resources.getSystem().getIdentifier(str, "id", "android");
            // 在日期選擇器中尋找對應的 NumberPicker
            DatePicker datePicker = this.datePicker;
            if (datePicker != null) {
                // getIdentifier returns 0 when the name is not defined by the system. A name that
                // matches no view inside the picker gives a null picker, and that name is skipped.
                NumberPicker picker = datePicker.findViewById(identifier);
                // 找到 NumberPicker 時套用 tintPickerText。
                if (picker != null) {
                    // The colour for each found picker is chosen by the shared extension helper,
                    // not here, so all pickers are handled the same way.
                    ExtensionKt.setNumberPickerTextColor(picker);
                }
            }
        }
    }
}
