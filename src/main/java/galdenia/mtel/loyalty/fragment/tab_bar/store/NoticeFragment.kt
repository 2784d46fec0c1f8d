/*
 * Shows a product's notice text, taking the first value from the "monster_notices" argument and
 * replacing it with each ProductDetailHolder event on the EventBus. The fragment registers with
 * the bus in onStart and unregisters in onDestroy, so updates arrive only after the view and
 * binding exist.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ConstraintTextBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.invoice.ProductDetailHolder
import org.greenrobot.eventbus.ThreadMode

class NoticeFragment : Fragment() {

    lateinit var binding: ConstraintTextBinding

    @SuppressLint("InflateParams", "SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ConstraintTextBinding.inflate(inflater, container, false).apply {
            // The binding is stored before the argument text is set, so the event handler can
            // later reuse the same views.
            binding = this
            if (isAdded) {
                arguments?.let {
                    // If the key is missing, the text is set to empty.
                    text.setText(it.getString("monster_notices", ""))
                }
            }
        }.root
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProductDetailHolder) {
        binding.text.setText(event.productDetail.notice)
    }
}
