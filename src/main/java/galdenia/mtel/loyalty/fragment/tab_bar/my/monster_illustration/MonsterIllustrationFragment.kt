/*
 * Shows a member's monsters in a list that can be pulled to refresh. onCreateView builds the list
 * and its adapter, hooks up refresh and starts the load on the view model. onViewCreated then
 * observes the view model's error and list data for as long as the view exists. onResume clears a
 * stored pause flag.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.monster_illustration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.databinding.MonsterIllustrationBinding
import galdenia.mtel.loyalty.fragment.tab_bar.home.HomeListCallback

class MonsterIllustrationFragment : BaseFragment() {
    lateinit var binding: MonsterIllustrationBinding
    val viewModel: IllustrationViewModel by viewModels()
    var adapter: MonsterListAdapter? = null

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MonsterIllustrationBinding.inflate(layoutInflater)
        // If the fragment is not attached, only the bare inflated root is returned, with no
        // adapter, no refresh listener and no load.
        if (isAdded) {
            binding.appRecyclerView.setHasFixedSize(true)
            adapter = MonsterListAdapter(context)
            binding.appRecyclerView.adapter = adapter

            binding.appRefreshLayout.setOnRefreshListener(MonsterRefreshListener(this@MonsterIllustrationFragment))

            // The load starts before onViewCreated attaches observers, and LiveData hands over its
            // latest value once observing begins, so an early result still arrives.
            viewModel.getMonsterListInShowroom()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Writes to the preferences file named after the package, and does nothing when no context
        // is attached.
        context?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).edit().putBoolean("IllustrationPause", false).apply() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner, ErrorCallback(this@MonsterIllustrationFragment, viewModel))
        viewModel.monsterList.observe(viewLifecycleOwner, HomeListCallback(this, 1))
    }
}
