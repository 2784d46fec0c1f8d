// Stand-in for com.github.appintro.AppIntro2 (AppIntro library, not served here): an activity that pages the
// slides it is given, with an indicator of dots and a next/done button that can be turned off.
package com.github.appintro

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class AppIntro2 : AppCompatActivity() {
    private val slides = ArrayList<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var indicator: LinearLayout
    private lateinit var nextButton: Button
    private var indicatorEnabled = true
    private var buttonsEnabled = true
    private var selectedIndicatorColor = Color.WHITE
    private var unselectedIndicatorColor = Color.GRAY

    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = slides.size
            override fun createFragment(position: Int): Fragment = slides[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        pager = ViewPager2(this).apply { id = View.generateViewId() }
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        indicator = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        root.addView(indicator, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(32), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        nextButton = Button(this).apply {
            setOnClickListener { goToNextSlide() }
        }
        root.addView(nextButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        setContentView(root)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateControls()
                this@AppIntro2.onPageSelected(position)
            }
        })
        updateControls()
    }

    /** Pages on to the next slide; past the last one the intro is done. */
    fun goToNextSlide() {
        // On the last slide this stub ends the activity itself, whereas AppIntro calls
        // onDonePressed there and leaves closing to the subclass.
        if (pager.currentItem < slides.size - 1) pager.currentItem = pager.currentItem + 1 else finish()
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        if (::pager.isInitialized) {
            adapter.notifyItemInserted(slides.size - 1)
            updateControls()
        }
    }

    fun setIndicatorEnabled(enabled: Boolean) {
        indicatorEnabled = enabled
        if (::indicator.isInitialized) updateControls()
    }

    fun isIndicatorEnabled(): Boolean = indicatorEnabled

    fun setIndicatorColor(selectedIndicatorColor: Int, unselectedIndicatorColor: Int) {
        this.selectedIndicatorColor = selectedIndicatorColor
        this.unselectedIndicatorColor = unselectedIndicatorColor
        if (::indicator.isInitialized) updateControls()
    }

    fun setButtonsEnabled(enabled: Boolean) {
        buttonsEnabled = enabled
        if (::nextButton.isInitialized) updateControls()
    }

    fun isButtonsEnabled(): Boolean = buttonsEnabled

    /** Called when the slide at [position] becomes the current one. */
    protected open fun onPageSelected(position: Int) {}

    private fun updateControls() {
        val current = pager.currentItem
        indicator.visibility = if (indicatorEnabled) View.VISIBLE else View.GONE
        indicator.removeAllViews()
        for (i in slides.indices) {
            val dot = View(this).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == current) selectedIndicatorColor else unselectedIndicatorColor)
                }
            }
            indicator.addView(dot, LinearLayout.LayoutParams(dp(8), dp(8)).apply { setMargins(dp(4), 0, dp(4), 0) })
        }
        nextButton.visibility = if (buttonsEnabled) View.VISIBLE else View.GONE
        nextButton.text = if (current >= slides.size - 1) "完成" else "下一步"
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
