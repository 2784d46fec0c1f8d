/*
 * Filters the owning dialog's love codes as the search text changes: it rebuilds the filtered list
 * from the full list, shows the tip text when nothing matches and hands the result to the adapter.
 * Submitting a query is left unhandled.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.text.TextUtils
import android.view.View
import android.widget.SearchView

class LoveCodeSearchListener(val searchOwner: LoveCodeDialog) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        val owner = searchOwner
        val data = owner.allLoveCode
        val filtered = owner.filterLoveCode
        // Filtering runs only while isLoading is true. The flag is cleared for the rebuild and set
        // again afterwards, so a change that arrives mid-rebuild is ignored.
        if (!owner.isLoading) {
            return true
        } else {
            owner.isLoading = false
            filtered.clear()
            if (TextUtils.isEmpty(newText)) {
                filtered.addAll(data)
            } else {
                for (item in data) {
                    // Matching is case-sensitive on name or code. For example, "ab" keeps the code
                    // "xab1" but drops "XAB1".
                    if (item.name.contains(newText!!) || item.code.contains(newText)) {
                        filtered.add(item)
                    }
                }
            }
            owner.tipTextView.setVisibility(if (filtered.isEmpty()) View.VISIBLE else View.GONE)
            owner.adapter.loveCodes = filtered
            owner.adapter.notifyDataSetChanged()
            owner.isLoading = true
            return true
        }
    }
}
