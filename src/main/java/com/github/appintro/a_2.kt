package com.github.appintro

import android.view.View

import galdenia.mtel.loyalty.widgets.dialog.UpgradeInfoDialog

/**
 * Click action of the upgrade dialog's "go to illustration" button (a = 1; b is the
 * UpgradeInfoDialog). The dialog's helper runs first when it is set, and the dialog is dismissed
 * either way.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = b as UpgradeInfoDialog
        dialog.helper?.invoke()
        dialog.dismiss()
    }
}
