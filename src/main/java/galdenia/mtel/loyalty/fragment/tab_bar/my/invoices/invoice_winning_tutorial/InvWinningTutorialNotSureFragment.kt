/*
 * Shows a tutorial page with one sentence whose middle phrase is bolded, colored and underlined so
 * it looks like a link. Tapping anywhere on that sentence opens an external page in a browser. A
 * second text navigates to the not-bound-account tutorial. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated relies on it being set.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentInvWinningTutorialNotSureBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick

class InvWinningTutorialNotSureFragment : Fragment() {

    private var _binding: FragmentInvWinningTutorialNotSureBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_inv_winning_tutorial_not_sure, container, false)
        // id holds the view being looked up, so the exception names whichever view was missing.
        var id = R.id.tv_winning_not_sure_desc
        val tvWinningNotSureDesc = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvWinningNotSureDesc != null) {
            id = R.id.tv_winning_not_sure_reference_link
            val tvWinningNotSureReferenceLink = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvWinningNotSureReferenceLink != null) {
                // The layout's root must be a ConstraintLayout, or the cast throws
                // ClassCastException.
                val root = view as ConstraintLayout
                _binding = FragmentInvWinningTutorialNotSureBinding(root, tvWinningNotSureDesc, tvWinningNotSureReferenceLink)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after the view hierarchy is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("${getString(R.string.inv_winning_tutorial_one_version_desc)} ")
        val underlineSpan = UnderlineSpan()
        // spanStart, boldStart and boldSpanColorStart all equal the length after the first part,
        // so the three spans cover exactly the same range.
        val spanStart = spannableStringBuilder.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = spannableStringBuilder.length
        val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.default_text_color)
        val boldSpanColor = ForegroundColorSpan(defaultTextColor)
        val boldSpanColorStart = spannableStringBuilder.length
        // Example: if the first part plus its space is 10 characters and this phrase is 6, every
        // span covers 10 to 16.
        spannableStringBuilder.append(getString(R.string.inv_winning_tutorial_e_tax_version))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from spreading onto the text appended
        // afterwards.
        spannableStringBuilder.setSpan(
            boldSpanColor, boldSpanColorStart, spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            boldSpan, boldStart, spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            underlineSpan, spanStart, spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appended after the spans are set and begins with a space, so this part stays unstyled.
        spannableStringBuilder.append(" ${getString(R.string.inv_winning_tutorial_two_version_desc)}")
        val tvWinningNotSureDesc = binding.tvWinningNotSureDesc as TextView
        tvWinningNotSureDesc.text = spannableStringBuilder
        // The whole text view responds to taps, not only the styled phrase.
        tvWinningNotSureDesc.setOnSafeClick {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.einvoice.nat.gov.tw/portal/btc/mobile/btc501w")
            }.also {
                tvWinningNotSureDesc.context.startActivity(it)
            }
        }
        val tvWinningNotSureReferenceLink = binding.tvWinningNotSureReferenceLink as TextView
        // The action's single argument is passed as null.
        tvWinningNotSureReferenceLink.setOnSafeClick {
            val directions = InvWinningTutorialNotSureFragmentDirections
                .actionTutorialNotSureFragmentToTutorialNotBindingFragment2(null)
            findNavController().navigate(directions)
        }
    }
}
