/*
 * Shows one image per MonsterInfo in a RecyclerView. monsters is lateinit, so it must be assigned
 * before the RecyclerView asks for the item count, or the access throws. Each bind posts
 * MultiActionRunnable for the image and sets a click listener built from the adapter, the position
 * and the item.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.niq_barcode.BottomSheetClickListener2
import galdenia.mtel.loyalty.model.monster_setting.MonsterInfo

import app.playback.MultiActionRunnable

class MonsterAdapter : RecyclerView.Adapter<MonsterAdapter.MonsterViewHolder>() {

    lateinit var monsters: List<MonsterInfo>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonsterViewHolder {
        // Fails with the resource name when monster_adapter_iv_monster is absent from
        // item_monster.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_monster, parent, false)
        val ivMonster = ViewBindings.findChildViewById<ImageView>(view, R.id.monster_adapter_iv_monster)
        if (ivMonster == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.monster_adapter_iv_monster))
        }
        return MonsterViewHolder(
            app.databinding.ConstraintImageBinding(view as ConstraintLayout, ivMonster)
        )
    }

    override fun onBindViewHolder(holder: MonsterViewHolder, position: Int) {
        val monsterInfo = monsters[position]
        val imageView = holder.binding.image
        // The runnable is posted, so it runs on a later pass of the view's message queue, not
        // during the bind.
        imageView.post(
            MultiActionRunnable(
                3,
                imageView,
                monsterInfo,
            )
        )
        // The position is the index at bind time. It stays accurate only while the row is rebound
        // whenever monsters changes.
        imageView.setOnClickListener(BottomSheetClickListener2(
            this@MonsterAdapter,
            position,
            monsterInfo
        ))
    }

    override fun getItemCount(): Int = monsters.size


    class MonsterViewHolder(val binding: app.databinding.ConstraintImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
