/*
 * One Function1 serves two observers, chosen by the branch value fixed at construction. Branch 0
 * treats the incoming value as a scan winning result for ScanInvoiceFragment with HomeViewModel.
 * Any other branch treats it as a Boolean for MagicFruitDialog with MainViewModel. The target and
 * viewModel fields are cast to different types per branch, so a wrong pairing fails with a
 * ClassCastException on the first invoke. Both branches ignore a null value.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.widget.FrameLayout;

import app.databinding.FrameLayoutBinding;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.MainViewModel;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;
import galdenia.mtel.loyalty.widgets.dialog.ErrorResultListener;
import galdenia.mtel.loyalty.widgets.dialog.FruitAnimationEndListener;
import galdenia.mtel.loyalty.widgets.dialog.MagicFruitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 依 branch 處理：
 * 0. 掃描發票的結果事件。
 * 其他. 魔法果實事件：播放動畫。
 */
public final class HomeEventHandler implements Function1<Object, Unit> {

    // ----------------------------------------------------
    // 流程控制與欄位區分鍵
    // ----------------------------------------------------
    public final int branch; // 區分邏輯：0=掃描結果事件；其他=魔法果實事件
    // Branch 0 欄位：儲存 ScanInvoiceFragment
    // 其他 Branch 欄位：儲存 MagicFruitDialog 實例
    public final Object target;
    // Branch 0 欄位：儲存 HomeViewModel
    // 其他 Branch 欄位：儲存 MainViewModel
    public final androidx.lifecycle.ViewModel viewModel;

    /**
     * 建構子：根據事件區分註冊不同的目標對象與 ViewModel。
     */
    public HomeEventHandler(Object target, androidx.lifecycle.ViewModel viewModel, int branch) {
        this.branch = branch;
        this.target = target;
        this.viewModel = viewModel;
    }

    /**
     * 根據區分鍵執行不同的 UI/邏輯更新。
     */
    @Override
    public final Unit invoke(Object obj) {
        // Any value other than 0 selects the magic fruit path, so 1 and -1 behave the same.
        switch (branch) {
            case 0: {
                // === Branch 0: 掃描發票結果事件 ===
                ScanInvoiceFragment scanInvoiceFragment = (ScanInvoiceFragment) this.target;
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                FrontendWinningInfo frontendWinningInfo = (FrontendWinningInfo) obj;
                if (frontendWinningInfo != null) {
                    // Outside offline mode a non-null result stays in mutableWinningResult, and
                    // checkWinningResult is not called here.
                    if (scanInvoiceFragment.offlineMode) {
                        scanInvoiceFragment.checkWinningResult(frontendWinningInfo.getScanInvInfo());
                        // Clearing to null after the check stops a redelivered value from being
                        // checked again, because null is ignored at the top of this branch.
                        homeViewModel.mutableWinningResult.setValue(null);
                    }
                    new com.google.gson.Gson().toJson(frontendWinningInfo);
                }
                return Unit.INSTANCE;
            }
            default: {
                // === 其他 Branch: 魔法果實事件 - 執行動畫 ===
                MagicFruitDialog magicFruitDialog = (MagicFruitDialog) this.target;
                MainViewModel mainViewModel = (MainViewModel) this.viewModel;
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    // False skips the animation but still reaches the reset of isHandled and the
                    // LiveData below.
                    if (bool.booleanValue()) {
                        // The layout must be inflated before binding, since bind reads
                        // magicFruitDialog.layoutView.
                        magicFruitDialog.inflateLayout(R.layout.frame_layout);
                        magicFruitDialog.setDialogSize(-1.0d, -1.0d);
                        FrameLayoutBinding frame = FrameLayoutBinding.bind(magicFruitDialog.layoutView);
                        FrameLayout frameLayout = frame.frame;
                        // Old views are removed first, so repeated true values leave only one
                        // animation view in the frame.
                        frameLayout.removeAllViews();
                        CustomLottieAnimationView customLottieAnimationView = new CustomLottieAnimationView(frameLayout.getContext());
                        customLottieAnimationView.setAnimation("reyouth_3.json");
                        customLottieAnimationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // The failure and end listeners are attached before playAnimation, so both
                        // outcomes are observed from the start.
                        customLottieAnimationView.setFailureListener(new ErrorResultListener(magicFruitDialog));
                        customLottieAnimationView.addAnimatorListener(new FruitAnimationEndListener(magicFruitDialog));
                        frameLayout.addView(customLottieAnimationView);
                        customLottieAnimationView.playAnimation();
                    }
                    // Runs for both true and false, after which the magic-fruit LiveData is set to
                    // null so the same value is not handled twice.
                    magicFruitDialog.isHandled = false;
                    ((androidx.lifecycle.MutableLiveData) mainViewModel.getMagicFruitFed()).setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
