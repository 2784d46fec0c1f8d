/*
 * Starts the Lottie animation once its composition has loaded and only then reveals the skip icon,
 * so the skip control stays hidden until the animation can play.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import app.databinding.DialogUpgradeBinding

/**
 * Skip 按鈕動畫載入監聽器
 */
class SkipButtonCompositionListener(
    private val lottieView: LottieAnimationView,
    private val binding: DialogUpgradeBinding
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        // 動畫載入成功後才播放與顯示
        lottieView.playAnimation()
        binding.ivSkip.visibility = View.VISIBLE
    }
}
