/*
 * Shows StageInfo entries as a list of stage images, each with a hotspot icon. An unlocked stage
 * gets a normal or dimmed image depending on isCurrentStage, plus a hotspot loaded from item.image
 * at 50 dp and a StageClickListener built from the position, this adapter and the item. Locked or
 * null items get the disabled image, a hidden hotspot and a NoOpClickListener. onCreateViewHolder
 * requires both image views and throws with the name of the first one missing.
 */
package adapters

import android.view.LayoutInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.databinding.MonsterStageItemBinding
import androidx.viewbinding.ViewBindings
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.dpToPx
import galdenia.mtel.loyalty.fragment.tab_bar.explore.loadImageDefault
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.StageSelectionUpdater
import galdenia.mtel.loyalty.model.monster_setting.StageInfo

class StageAdapter(
    val context: Context
) : ListAdapter<StageInfo, RecyclerView.ViewHolder>(StageDiffCallback()) {
    @JvmField
    var listener: StageSelectionUpdater? = null
    var selectedPosition = 0
    class StageViewHolder(val binding: MonsterStageItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.monster_stage_item, parent, false)
        // Look up the required child views, remembering which one is missing
        var missingId = R.id.monster_stage_item_iv_stage
        val ivStage: ImageView? = ViewBindings.findChildViewById(view, R.id.monster_stage_item_iv_stage)
        if (ivStage != null) {
            // missingId is moved forward before each lookup, so the exception names the first
            // missing view: iv_stage first, then iv_hotspot.
            missingId = R.id.monster_stage_item_iv_hotspot
            val ivHotspot: ImageView? = ViewBindings.findChildViewById(view, R.id.monster_stage_item_iv_hotspot)
            if (ivHotspot != null) {
                // The root is cast to ConstraintLayout for the binding.
                val binding = MonsterStageItemBinding(view as ConstraintLayout, ivStage, ivHotspot)
                return StageViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StageViewHolder
        val item = getItem(position)
        val binding = viewHolder.binding

        val ivStage = binding.ivStage
        val ivHotspot = binding.ivHotspot

        // Null items and locked items both take the else branch below.
        if (item != null && item.isUnlock) {
            ivStage.setImageDrawable(
                context.getDrawable(
                    if (item.isCurrentStage) R.drawable.stage_one else R.drawable.stage_one_dim
                )
            )
            ivHotspot.visibility = View.VISIBLE
            // The hotspot is shown before its image is loaded at a size of 50 dp converted to
            // pixels.
            ivHotspot.loadImageDefault(item.image, 50.dpToPx())

            // The listener captures the position at bind time, together with this adapter and the
            // bound item.
            ivHotspot.setOnClickListener(
                StageClickListener(
                    position,
                    this,
                    item
                )
            )
        } else {
            ivStage.setImageDrawable(context.getDrawable(R.drawable.stage_one_disabled))
            ivHotspot.visibility = View.GONE
            // Replacing the listener with a no-op removes any StageClickListener left from an
            // earlier bind of this recycled view.
            ivHotspot.setOnClickListener(
                NoOpClickListener()
            )
        }
    }

}
