/*
 * Shows today's fortune result inside a host activity and binds its view model to the layout. On
 * view creation it marks the view model with the TODAY share format. It then observes the current
 * fortune to push a formatted birthday to the host and load an inline ad, and reloads on each
 * refresh signal using the host's nickname and sign. When an error maps to the missing-birthday
 * type, it opens the birthday screen and closes the host.
 */
package app.fortune.tomorrow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ads.AdBannerLoader
import app.ads.AdBannerUnit
import app.databinding.DailyFortuneResultBinding
import app.error3.OwnerInfo
import app.bo.ExceptionMapper
import app.ext.finishHostActivity
import app.ext.getScreenWidthDp
import app.ui.dimen.DateFormatter
import app.ui.dimen.repeatWhenCreated
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.home.birthday.BirthdayActivity
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import kotlinx.coroutines.flow.collectLatest
import app.toolbox.StringResolver
import app.page.BaseStatefulFragment

class TodayFortuneFragment : BaseStatefulFragment() {

    val viewModel: DailyFortuneViewModel by viewModels()

    override val layoutId: Int = R.layout.fr_daily_fortune_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    fun initUI() {
        // Returns before any setup when the root view is absent, so no observers or collectors are
        // registered.
        val binding = DailyFortuneResultBinding.bind(getRootView() ?: return)
        viewModel.tab = FortuneShareFormat.TODAY
        viewModel.setAdLoading(true)

        viewModel.currentFortune.observe(viewLifecycleOwner) {
            viewModel.currentFortune.value?.let {
                // The host cast on the next line is unchecked, so this observer requires a
                // DailyFortuneResultActivity host.
                val birthday = DateFormatter.formatLocalDate(it.body.birthday, StringResolver.getString(R.string.daily_fortune_birthday_format))
                (activity as DailyFortuneResultActivity).viewModel.birthday.value = birthday
            }
        }

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.currentFortune.observe(viewLifecycleOwner) {
            // Only an exactly true flag loads a banner; a null fortune or null flag skips it, and
            // each qualifying emission calls the loader again.
            if (it?.showInlineHoroscopeAd == true) {
                // maxWidth is the screen width in dp minus 36, so a 360 dp screen gives 324.
                AdBannerLoader.loadInlineBanner(
                    context = requireContext(),
                    admobId = AdBannerUnit.INLINE_ADAPTIVE_TODAY.admobId,
                    parentView = binding.contentFrame,
                    maxWidth = requireContext().getScreenWidthDp() - 36
                )
            }
        }

        repeatWhenCreated {
            // collectLatest cancels a running fetch when a new refresh value arrives.
            viewModel.refreshFlow.collectLatest {
                fetchFortune()
            }
        }
        repeatWhenCreated {
            viewModel.error.collectLatest { error ->
                error?.let {
                    // Null or unmapped errors and every type other than NO_BIRTHDAY are ignored.
                    when (ExceptionMapper.toError(it)?.type) {
                        OwnerInfo.NO_BIRTHDAY -> {
                            BirthdayActivity.startWithFlag(requireContext(), (activity as DailyFortuneResultActivity).viewModel.loading)
                            finishHostActivity()
                        }
                        else -> {}
                    }
                }
            }
        }
        // On each loading change, stores whether the view model reports a full score; the safe
        // cast makes this do nothing under other hosts.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as? DailyFortuneResultActivity)?.viewModel?.bannerShown = viewModel.hasFullScore()
        }
    }

    private suspend fun fetchFortune() {
        // With any other host, nothing is loaded.
        val parent = activity as? DailyFortuneResultActivity
        parent?.viewModel?.let {
            viewModel.loadTodayFortune(it.nickname, it.sign)
        }
    }

    companion object
}
