/*
 * Shows the first page of the carrier guide. On view creation it looks up four views by id, builds
 * the binding, and sends an entry event to the hosting activity. It then pushes the close button
 * below the status bar, pads the start button for the bottom inset, and wires the three buttons.
 * The binding exists only between onViewCreated and onDestroyView.
 */
package galdenia.mtel.loyalty.fragment.carrier.guide

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.databinding.CarrierGuideIntroBinding

import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.activity.CarrierGuideActivity
import galdenia.mtel.loyalty.fragment.tab_bar.explore.applyBottomInsetPadding
import galdenia.mtel.loyalty.fragment.tab_bar.explore.setOnSafeClick
import galdenia.mtel.loyalty.method.common.CommonUtils

import viewbinding.ViewBindingUtils

/**
 * Null until every required view is found, and null again once the view is destroyed.
 */
class CarrierGuideIntroFragment:Fragment(R.layout.carrier_guide_intro){var binding:CarrierGuideIntroBinding?=null
override fun onDestroyView(){super.onDestroyView()
binding= null}
override fun onViewCreated(view:View,savedInstanceState:Bundle?){super.onViewCreated(view,savedInstanceState)
// Bind the layout's views; a missing one fails with its resource name
var id=R.id.carrier_guide_intro_iv_background
run bind@{
// The background is only checked for presence and is not kept in the binding.
if(ViewBindingUtils.findChildViewById(view,R.id.carrier_guide_intro_iv_background) as ImageView?==null)return@bind
id=R.id.final_result_iv_close
val ivClose=ViewBindingUtils.findChildViewById(view,R.id.final_result_iv_close) as ImageView?:return@bind
id=R.id.tv_skip
val tvSkip=ViewBindingUtils.findChildViewById(view,R.id.tv_skip) as TextView?:return@bind
id=R.id.tv_start
val tvStart=ViewBindingUtils.findChildViewById(view,R.id.tv_start) as TextView?:return@bind
binding=CarrierGuideIntroBinding(view as ConstraintLayout,ivClose,tvSkip,tvStart)
(activity as?CarrierGuideActivity)?.trackEvent("進入首頁")
with(binding!!.ivClose){val params=layoutParams as ViewGroup.MarginLayoutParams
// Adds to the layout's own margin, so a 16px margin with a 24px status bar becomes 40px.
params.topMargin+=CommonUtils.getStatusBarHeight(requireContext())
layoutParams=params}
with(binding!!.tvStart){applyBottomInsetPadding()}
with(binding!!){ivClose.setOnSafeClick(CarrierGuideIntroExitListener(this@CarrierGuideIntroFragment))
tvSkip.setOnSafeClick { activity?.finish() }
tvStart.setOnSafeClick { CarrierGuideCallback(this@CarrierGuideIntroFragment,0).invoke(it) }}
// Skips the throw below, which is reached only when a lookup returns early from bind.
return}
throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(id))}
}
