package galdenia.mtel.loyalty.fragment.tab_bar.explore.views.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

// 繼承自 Android 的 Fragment 類別。
// 實作了 Hilt 的元件管理介面。
public abstract class BaseInjectedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentManager() and reused afterwards. getContext() returns this
     * wrapper, not the base context.
     */
    public android.content.ContextWrapper componentManager;
    // volatile 確保 componentManagerHolder 在多執行緒環境下可見。
    public volatile app.injection.FragmentComponentProvider componentManagerHolder;
    // 旗標：為 true 時，即使原始 Context 為 null，getContext() 仍返回包裝後的 Context。
    public boolean contextAvailable = false;
    // 鎖物件：用於雙重檢查鎖定（Double-Checked Locking），確保 componentManagerHolder 的初始化是執行緒安全的。
    public final Object componentLock = new Object();
    // 旗標：用於確保注入流程只執行一次。
    public boolean _injected = false;

    public BaseInjectedFragment() {
    }

    /**
     * Passes the layout resource id through to Fragment's constructor.
     */
    public BaseInjectedFragment(int i) {
        super(i);
    }

    // --------------------
    // Context 初始化
    // --------------------

    /**
     * 初始化包裝後的 Context。
     */
    public final void initComponentManager() {
        // 只有當 componentManager 尚未初始化時才執行
        if (this.componentManager == null) {
            // 呼叫父類別的 getContext()，獲取原始 Context
            Context superContext = super.getContext();

            // 將原始 Context 和 this 實例包裹起來
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
            // Evaluated once, when the wrapper is built. Later changes to the base context do not
            // update it.
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // 獲取 Hilt 生成的元件 (Component) 實例。
    @Override
    public final Object generatedComponent() {
        // 第 1 步: 檢查持有者是否已創建
        if (this.componentManagerHolder == null) {

            // 第 2 步: 進入同步區塊，確保只有一個線程能執行創建邏輯
            synchronized (componentLock) {

                // 第 3 步: 在鎖內進行二次檢查 (Double-Check)
                if (this.componentManagerHolder == null) {
                    // 第 4 步: 創建元件持有者
                    this.componentManagerHolder = new app.injection.FragmentComponentProvider(this);
                }
            }
        }
        // 第 5 步: 由持有者取得元件實例
        return this.componentManagerHolder.generatedComponent();
    }

    // --------------------
    // 覆寫父類別核心方法
    // --------------------

    /**
     * 返回包裝後的 Context 實例。
     */
    @Override
    public final Context getContext() {
        // 原始 Context 不存在且未啟用 contextAvailable 時返回 null
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        // 確保包裝過程已完成
        initComponentManager();
        // 返回包裝後的 Context
        return componentManager;
    }

    /**
     * 提供 ViewModel 的工廠。
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.inject.FragmentDependencies.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 當 Fragment 被 Context 關聯（附加）時呼叫。
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context); // 呼叫父類別的 onAttach
        initComponentManager(); // 確保包裝後的 Context 已被初始化
        // 取得注入元件，只執行一次
        if (!this._injected) {
            // Needed because Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an
            // activity, so both overloads run on one attach. The flag is set before f(), so if f()
            // throws, later attaches do not retry injection.
            this._injected = true; // 標記為已注入

            // f() must return an ExploreMainFragmentInjector, otherwise attach fails with ClassCastException.
            ExploreMainFragmentInjector injector = (ExploreMainFragmentInjector) generatedComponent();
            // Only ExploreMainFragment may extend this class. Any other subclass throws
            // ClassCastException on attach.
            ExploreMainFragment fragment = (ExploreMainFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Reached from super.onAttach(Context) above when an activity hosts the fragment. Its
        // injection therefore runs first, and the Context overload then finds _injected already
        // true.
        super.onAttach(activity); // 呼叫父類別的 onAttach
        // Read before initComponentManager(). On the first attach it is null, so z is true. On a
        // later attach, z compares dagger.hilt.android.internal.managers.FragmentComponentManager.b of the existing wrapper with activity.
        android.content.ContextWrapper fragmentContextWrapper = this.componentManager;
        // Ensure could not be using a different activity context from prior onAttach.
        boolean z = fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentManager(); // 確保包裝後的 Context 已被初始化
        // 取得注入元件，只執行一次
        if (!this._injected) {
            this._injected = true; // 標記為已注入

            ExploreMainFragmentInjector injector = (ExploreMainFragmentInjector) generatedComponent();
            ExploreMainFragment fragment = (ExploreMainFragment) this;
            injector.getClass();
        }
    }

    /**
     * 獲取 LayoutInflater，並讓 Inflater 使用包裝後的 Context。
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // 獲取 Fragment 預設的 LayoutInflater
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // 將 Inflater 與包裝後的 Context 重新綁定
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater.getContext(), this));
    }
}
