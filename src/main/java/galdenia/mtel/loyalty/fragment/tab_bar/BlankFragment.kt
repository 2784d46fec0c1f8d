/*
 * Supplies a fragment whose view is only the inflated WrapperBinding root; it inflates with the
 * fragment's own layoutInflater, not the inflater parameter, and attaches nothing to container.
 */
package galdenia.mtel.loyalty.fragment.tab_bar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.WrapperBinding

class BlankFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WrapperBinding.inflate(layoutInflater)
        return binding.root
    }

}
