/*
 * Opens pages by passing a bundle to AnyActivity with a title, a "url" and type 10, or hands a URL
 * to the system with ACTION_VIEW. Each method does nothing when the context is null.
 */
package galdenia.mtel.loyalty.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.AnyActivity
import galdenia.mtel.loyalty.method.api.AppPrefs

object PageLauncher {

@JvmStatic
fun openFaq(context: Context?, accessType: FaqAccessType) {
    context?.let { ctx ->
        var domain = AppPrefs.getFaqDomain(ctx)
        // Each FAQ variant gives the path after the domain. For Search with params "a b", the
        // target is "<domain>/search?q=a%20b". FreshDesk also swaps the stored domain for a fixed
        // one.
        val localPath = when (accessType) {
            is FaqAccessType.Category -> accessType.categoryName
            is FaqAccessType.Search -> "search?q=${Uri.encode(accessType.params)}"
            is FaqAccessType.FreshDesk -> {
                val category = accessType.categoryName
                domain = "https://helpdesk.example/support/solutions"
                category
            }
        }
        val target = "$domain/$localPath"
        // Only the OPEN_LOTTERY category gets the lottery-result title; every other access uses
        // the mission-center title.
        val title = if(accessType == FaqAccessType.Category.OPEN_LOTTERY) ctx.getString(R.string.announce_lottery_result) else ctx.getString(R.string.mission_center)
        val bundle = Bundle().apply {
            putString("title", title)
            // openWebView also puts type 10 here, so both methods open the same kind of
            // AnyActivity page.
            putInt("type", 10)
            putString("url", target)
        }
        val intent = Intent(ctx, AnyActivity::class.java).putExtras(bundle)
        ctx.startActivity(intent)
    }
}

@JvmStatic
fun openWebView(context: Context?,title:String,url: String) {
    context?.let { ctx ->
        val bundle = Bundle().apply {
            putString("title", title)
            putInt("type", 10)
            putString("url", url)
        }
        ctx.startActivity(Intent(ctx, AnyActivity::class.java).putExtras(bundle))
    }
}

@JvmStatic
fun openInBrowser(context: Context?,url: String) {
    context?.let {
        // The system chooses the app that handles the URL's scheme.
        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
}
