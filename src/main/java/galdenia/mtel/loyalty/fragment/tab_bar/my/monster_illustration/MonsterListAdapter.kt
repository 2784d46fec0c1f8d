/*
 * Shows the showroom monsters as a RecyclerView list, one row per entry in monsterList. Each row
 * shows either the name or the unlock requirement and the matching image, depending on whether the
 * monster is owned. A click listener built per row uses the adapter's context and log repository.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import databinding.MonsterListItemBinding
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.model.monster_illustration.MonsterListInShowroomInfo
import app.provider.ServiceLocator

class MonsterListAdapter(context: FragmentActivity) : RecyclerView.Adapter<MonsterViewHolder>() {
    /**
     * Stays null until the first row view is created; until then clicks skip logging.
     */
    var memberLogRepository: MemberLogRepository? = null

    val context: Context = context

    /**
     * Assigning a new list does not refresh the view by itself; the item count and binding read
     * this field directly.
     */
    var monsterList: List<MonsterListInShowroomInfo> = listOf()

    override fun onBindViewHolder(holder: MonsterViewHolder, position: Int) {
        val monster = monsterList[position]
        val itemBinding = holder.binding

        itemBinding.nameText.apply {
            text = monster.scientificName
            // Name and unlock text are exclusive: owned shows only the name, not owned only the
            // requirement.
            visibility = if (monster.isOwn) View.VISIBLE else View.GONE
        }

        itemBinding.unlockText.apply {
            visibility = if (!monster.isOwn) View.VISIBLE else View.GONE
            text = monster.unlockRequirement
        }

        itemBinding.imageView.let {
            val imgUrl = if (monster.isOwn) monster.ownImageUrl else monster.notOwnImageUrl
            CommonUtils.loadImageInto(context, it, imgUrl, "width", false)
        }

        // A new listener is attached on every bind so it captures the monster now at this
        // position.
        itemBinding.container.setOnClickListener(MonsterItemClickListener(this, monster))
    }

    override fun getItemCount(): Int {
        return monsterList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonsterViewHolder {
        val itemBinding = MonsterListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Initialize memberLogRepository
        val application = context.applicationContext as InvoiceMonsterApplication
        // Reassigned each time a row view is created, replacing the repository from the previous
        // call.
        memberLogRepository = ServiceLocator.getMemberLogRepository(application)

        return MonsterViewHolder(itemBinding)
    }
}
