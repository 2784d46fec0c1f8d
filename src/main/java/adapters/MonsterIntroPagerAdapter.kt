/*
 * Feeds a ViewPager with one intro page per entry of introArray, each page playing the Lottie
 * animation named by that entry. Only positions 0 and 1 get text, and page 0 fills in the monster
 * name and fruit count; later pages keep the layout's own text. Each page is added to the
 * container when created and removed when destroyed, and the page view itself serves as the key
 * object.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import galdenia.mtel.loyalty.R

import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView

class MonsterIntroPagerAdapter(
    private val context: Context,
    private val introArray: Array<String>,
    private val monsterName: String,
    private val fruitCount: Int
) : PagerAdapter() {

    override fun getCount(): Int {
        return introArray.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Compared by identity, since instantiateItem returns the page view itself as the key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_pager_layout, container, false) ?: View(container.context)

        val textView1 = view.findViewById<TextView>(R.id.textView1)
        val textView2 = view.findViewById<TextView>(R.id.textView2)
        val animationView = view.findViewById<CustomLottieAnimationView>(R.id.animationView)


        animationView?.run {
            setFailureListener(LottieErrorListener())
            setAnimation(introArray[position])
            // Only the first page starts its animation on creation; each animation is tagged Fruit
            // plus its position, e.g. Fruit1 for the second page.
            if (position == 0) {
                playAnimation()
            }
            tag = "Fruit" + position
        }

        when (position) {
            0 -> {
                textView1?.text = context.getString(R.string.monster_pre_use_intro_one)
                textView2?.text =
                    context.getString(R.string.monster_pre_use_intro_two, monsterName, fruitCount)
            }

            1 -> {
                textView1?.text = context.getString(R.string.monster_pre_use_intro_three)
                textView2?.text = context.getString(R.string.monster_pre_use_intro_four)
            }
        }

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the page view, and it is cast to ConstraintLayout before removal.
        container.removeView(`object` as ConstraintLayout)
    }
}
