/*
 * Shows a titled list of actions in an AlertDialog. onCreate copies the title, the action list and
 * OLD_EMAIL from the fragment arguments, onCreateDialog inflates the view and binds the list to
 * ActionAdapter with a DialogCallback item listener, and onResume sizes the window. Because
 * DialogFragment calls onCreate before onCreateDialog, the fields are filled before the adapter
 * reads them. Item clicks are reported through DialogCallback as a fragment result, and the close
 * icon dismisses the dialog.
 */
package app.barcodedialog

import android.view.View
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import bindings.DialogActionsBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.common.ActionDialogInfo
import galdenia.mtel.loyalty.method.common.CommonUtils
import androidx.viewbinding.ViewBindings

class ActionDialogFragment : DialogFragment() {
  var title: String = ""
  var actions: List<ActionDialogInfo> = emptyList()
  var oldEmail: String = ""

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    @SuppressLint("InflateParams")
    val rootView = layoutInflater.inflate(R.layout.dialog_actions, null, false)
    val ivClose = ViewBindings.findChildViewById<View>(rootView, R.id.final_result_iv_close) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.final_result_iv_close))
    val rvActions = ViewBindings.findChildViewById<View>(rootView, R.id.rv_action_items) as RecyclerView?
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv_action_items))
    val tvTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_title))
    val layout = rootView as LinearLayout
    DialogActionsBinding(layout, ivClose, rvActions, tvTitle)
    tvTitle.text = (title)
    ivClose.setOnClickListener({ dialog!!.dismiss()
    })
    rvActions.setHasFixedSize(true)
    // The adapter holds this list directly, and DialogCallback reads the same actions list by
    // click position to find the tag.
    val adapter = ActionAdapter(R.layout.item_action, actions as MutableList<ActionDialogInfo>)
    adapter.setOnItemClickListener(DialogCallback(this))
    rvActions.adapter = adapter
    val dialog = AlertDialog.Builder(requireContext(), R.style.ActionDialogTheme)
      .setView(layout)
      .create()
    return dialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without arguments the fields keep their defaults: an empty title, an empty list and an empty
    // oldEmail.
    arguments?.let { arguments ->
      this.title = arguments.getString("TOOLBAR_TITLE", "")
      this.actions = arguments.getParcelableArrayList<ActionDialogInfo>("ACTION_LIST") ?: emptyList()
      this.oldEmail = arguments.getString("OLD_EMAIL", "")
    }
  }

  override fun onResume() {
    super.onResume()
    this.dialog?. apply {
      this.window?. apply {
        // Width is 90% of the screen width, so 1080 px gives 972; -2 is WRAP_CONTENT for the
        // height, and the dialog's window is available at this point.
        setLayout((CommonUtils.getScreenWidth(this@ActionDialogFragment.context) * 0.9).toInt(), -2)
        setGravity(Gravity.CENTER)
      }
    }
  }
}
