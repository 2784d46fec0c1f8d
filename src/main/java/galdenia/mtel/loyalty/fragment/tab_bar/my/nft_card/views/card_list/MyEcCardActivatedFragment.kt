package galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.views.card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MyEcCardActivatedBinding
import galdenia.mtel.loyalty.fragment.tab_bar.my.nft_card.viewModel.MyEcCardMainViewModel
import galdenia.mtel.loyalty.model.nft_card.NftCard

class MyEcCardActivatedFragment : Fragment() {
    lateinit var binding : MyEcCardActivatedBinding
    private val viewModel: MyEcCardMainViewModel by viewModels()

    private var adapter: ActivatedCardAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyEcCardActivatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when nothing is loaded yet, so returning to this screen keeps the current
        // list.
        if (viewModel.effectiveBenefits.value.isNullOrEmpty()) {
            viewModel.loadMemberBenefits("effective")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvCards) {
            layoutManager = LinearLayoutManager(this@MyEcCardActivatedFragment.context)
            adapter = ActivatedCardAdapter().apply {
                items = emptyList()
                clickListener = ::onListItemClick
            }.also {
                this@MyEcCardActivatedFragment.adapter = it
            }
        }

        viewModel.effectiveBenefits.observe(viewLifecycleOwner, ::onProcessBenefits)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoading)
        viewModel.error.observe(viewLifecycleOwner, ::onError)
    }

    private fun onListItemClick(pos: Int) {
        // Relies on the adapter set in onViewCreated. The !! throws if it is null.
        openNFTCardDetail(adapter?.items?.get(pos)!!)
    }

    private fun onProcessBenefits(data: List<MemberBenefit>) {
        // data가 비어있는지 확인
        if (data.isNotEmpty()) {
            // benefitName이 "vip"인 경우와 그 외의 경우의 처리
            val vipBenefit = data.firstOrNull { it.benefitName == "vip" }
            // When data is non-empty and has no "vip" entry, this is never null, so the second
            // branch always runs.
            val firstNonVipBenefit = data.firstOrNull { it.benefitName != "vip" }

            when {
                // "vip"인 경우: data의 benefitName이 vip 이면서 exposedCode가 2인 것만 목록에 추가될수 있게 한다
                vipBenefit != null -> {
                    // A "vip" entry takes precedence: only the first one is shown, only when
                    // exposedCode is 2, and all other entries are dropped.
                    val filteredVipBenefit = if (vipBenefit.exposedCode == 2) {
                        listOf(vipBenefit)
                    } else {
                        emptyList<MemberBenefit>()
                    }
                    adapter?.apply {
                        items = filteredVipBenefit.map { convertMemberBenefitToNftCard(it) }
                        notifyDataSetChanged()
                    }
                    setEmptyLayoutVisible(filteredVipBenefit.isEmpty())
                    binding.rvCards.scrollToPosition(0)
                }
                // "vip"가 아닌 경우: data의 exposedCode가 1인 것만 목록에 추가될수 있게 한다
                firstNonVipBenefit != null -> {
                    // Without a "vip" entry, every entry with exposedCode 1 is kept, in its
                    // original order.
                    val filteredSpaBenefits = data.filter { it.exposedCode == 1 }
                    adapter?.apply {
                        items = filteredSpaBenefits.map { convertMemberBenefitToNftCard(it) }
                        notifyDataSetChanged()
                    }
                    setEmptyLayoutVisible(filteredSpaBenefits.isEmpty())
                    binding.rvCards.scrollToPosition(0)
                }
            }
        } else {
            // 데이터가 비어있는 경우 처리 로직
            adapter?.apply {
                items = emptyList()
                notifyDataSetChanged()
            }
            setEmptyLayoutVisible(true)
        }
    }

    private fun convertMemberBenefitToNftCard(memberBenefit: MemberBenefit): NftCard {
        // memberBenefit을 사용하여 count1, count2, count3, count4를 설정
        val counts = memberBenefit.counts?.split("/") ?: listOf("0", "0", "0", "0")
        val count1 = counts.getOrNull(0) ?: "0"
        val count2 = counts.getOrNull(1) ?: "0"
        val count3 = counts.getOrNull(2) ?: "0"
        val count4 = counts.getOrNull(3) ?: "0"

        // memberBenefit.validTimes를 사용하여 periodOfValidity를 설정
        val validTimes = memberBenefit.validTimes?.split("-") ?: listOf("", "")
        val startDate = validTimes.getOrNull(0)?.replace("/", ".") ?: ""
        val endDate = validTimes.getOrNull(1)?.replace("/", ".") ?: ""
        val periodOfValidity = "$startDate - $endDate"

        return NftCard(
            image = memberBenefit.photoUrl,
            background = memberBenefit.activatedImageUrl,
            validPeriod = periodOfValidity,
            holdingDate = "",
            count1 = count1.toInt(),
            count2 = count2.toInt(),
            count3 = count3.toInt(),
            count4 = count4.toInt(),
            usedCount = memberBenefit.exhaustCount ?: 0,
            benefitId = memberBenefit.benefitId,
            validTimes = memberBenefit.validTimes
        )
    }

    private fun onLoading(isLoading: Boolean) {
        binding.avLoading.isVisible = isLoading
    }

    private fun onError(error: String) {
        toast(error)
    }

    fun setEmptyLayoutVisible(isVisible: Boolean) {
        binding.llEcCardActivatedEmptyLayout.isVisible = isVisible
    }
}
