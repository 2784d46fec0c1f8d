package app.barcodedialog

// Implemented by a parent fragment or activity that wants the text confirmed in EditTextDialogFragment.
interface EditTextDialogListener {
    fun onEditTextDialogConfirm(data: EditTextDialogDataClass)
}

data class EditTextDialogDataClass(val text: String)
