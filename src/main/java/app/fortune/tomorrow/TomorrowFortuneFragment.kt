/*
 * Shows tomorrow's fortune in a fragment bound to DailyFortuneViewModel. On view creation it sets
 * the view model's tab and ad-loading flag and binds the layout. It then fetches again on each
 * refreshFlow emission, using the date and target values from the hosting
 * DailyFortuneResultActivity's view model. Each fortune change that asks for an inline horoscope
 * ad loads a banner into the content frame.
 */
package app.fortune.tomorrow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ads.AdBannerLoader
import app.ads.AdBannerUnit
import app.databinding.DailyFortuneResultBinding
import app.ext.getScreenWidthDp
import app.page.BaseStatefulFragment
import app.ext.launchInLifecycleScope as launchOnFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 明日の運勢を表示するフラグメント。
 * DailyFortuneViewModel を viewModels で受け取り、currentResult をそのまま表示する。
 */
class TomorrowFortuneFragment : BaseStatefulFragment() {
    override val layoutId: Int = R.layout.fr_daily_fortune_result

    val vm: DailyFortuneViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    fun initUI() {
        // With no root view, nothing is bound and no collector or observer starts.
        val rootView = getRootView() ?: return
        val binding = DailyFortuneResultBinding.bind(rootView)
        vm.tab = FortuneShareFormat.TOMORROW
        vm.setAdLoading(false)
        binding.setViewModel(vm)
        binding.lifecycleOwner = viewLifecycleOwner

        // refreshFlow を Fragment のライフサイクルでコレクト
        launchOnFragment {
            // collectLatest cancels a fetch still running when a new refresh arrives, so only the
            // newest request finishes.
            vm.refreshFlow.collectLatest {
                fetchFortune()
            }
        }

        // currentResult の変化を監視してインライン広告をロード（Tomorrow は showInlineHoroscopeAd のみ）
        vm.currentFortune.observe(viewLifecycleOwner) { result ->
            if (result?.showInlineHoroscopeAd == true) {
                // A new load starts on every matching emission, with the width set to the screen
                // width in dp minus 36.
                AdBannerLoader.loadInlineBanner(
                    context = requireContext(),
                    admobId = AdBannerUnit.INLINE_ADAPTIVE_TOMORROW.admobId,
                    parentView = binding.contentFrame,
                    maxWidth = requireContext().getScreenWidthDp() - 36,
                )
            }
        }
    }

    /**
     * DailyFortuneResultActivity の詳細情報をもとに DailyFortuneViewModel.fetchResult() を呼ぶ。
     * アクティビティが別の型か詳細情報が無い場合は何もしない。
     */
    private suspend fun fetchFortune() {
        val detailVm = (activity as? DailyFortuneResultActivity)?.viewModel ?: return
        vm.loadTomorrowFortune(dateInput = detailVm.message, targetInput = detailVm.sign)
    }

    companion object
}
