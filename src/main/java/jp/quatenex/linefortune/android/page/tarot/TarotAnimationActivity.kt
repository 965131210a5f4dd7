/*
 * Plays a Lottie tarot animation for a purchase order and switches the bottom buttons to match how
 * far the animation has got. handleIntent hands the order draft from the launching intent to the
 * view model. observeEvents starts the load and shows either the content or the download-failure
 * layout. onInitView binds the views and attaches the Lottie listeners. Those listeners read the
 * frame, repeat count and loop count on every update and select one ViewSlots slot per Step.
 */
package jp.quatenex.linefortune.android.page.tarot

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.page.BaseFeedActivity
import com.airbnb.lottie.LottieDrawable
import app.databinding.AuthenticItemDetailBinding6
import app.event2.observeEvent
import extras.IntentExtraKey
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import app.loadstate.StateController
import app.itempurchase.ItemPurchaseDraft
import app.expert.detail.AuthenticItemPurchaseDialogs
import viewmodel.TarotAnimationViewModel
import viewstate.ViewSwitchController
import app.ui.ViewSlots

class TarotAnimationActivity : BaseFeedActivity() {

    private val viewModel: TarotAnimationViewModel by viewModels()
    private lateinit var binding: AuthenticItemDetailBinding6
    private lateinit var bottomButtonSwitch: ViewSlots
    private val containerView by lazy { findViewById<FrameLayout>(R.id.container) }
    private val contentView by lazy { findViewById<ViewGroup>(R.id.content) }
    private val errorMessageView by lazy { findViewById<TextView>(R.id.tv_error_msg) }
    private val reloadButton by lazy { findViewById<TextView>(R.id.tv_error_reload) }

    /**
     * Each ordinal is also a slot index in ViewSlots, and Step.entries.size sets the slot count,
     * so the order of constants must match the setView calls.
     */
    private enum class Step {
        INIT,
        STARTING,
        LOOPING,
        ENDING,
        FINISH;
    }

    override fun observeEvents() {
        // Only a non-null bitmap sets the animation resource and reveals the content, so a null
        // emission leaves the current layout in place.
        viewModel.animationBitmap().observe(this) {
            if (it != null) {
                binding.animationView.setAnimation(R.raw.animation_tarot_big)
                showContent()
            }
        }
        viewModel.load(this)
        viewModel.errorEvent().observeEvent(this) {
            showErrorLayout()
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?) {
        viewModel.setOrder(intent.order)
    }

    override fun onInitView() {
        initBinding()
        setupLottie()
        setupClickListeners()
        setupBottomButtons()
        setupErrorView()
    }

    private fun initBinding() {
        // binding is assigned only when the inflater returns a non-null binding, and every later
        // setup step reads it.
        BindingInflater.bindToComponent<AuthenticItemDetailBinding6>(this, containerView)?.apply {
            item = viewModel.itemDetail()
        }?.let { binding = it }
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnInit.setOnClickListener {
            // Frames 0 to 29 are the intro range that isIntroRange checks, and the first repeat
            // widens the range to 30 to 119.
            binding.animationView.setMinAndMaxFrame(0, 29)
            binding.animationView.playAnimation()
        }
        binding.btnLooping.setOnClickListener {
            // This stops the repeats and runs on to frame 180, so onAnimationEnd selects FINISH.
            // For example, at frame 75 the range becomes 76 to 180.
            binding.animationView.setMinAndMaxFrame(binding.animationView.frame + 1, 180)
            binding.animationView.repeatCount = 0
        }
        binding.btnFinish.setOnClickListener {
            // Nothing happens when the view model has no current draft.
            viewModel.currentDraft()?.let { draft ->
                AuthenticItemPurchaseDialogs.showProcessDialog(it.context, draft)
            }
        }
    }

    private fun setupBottomButtons() {
        bottomButtonSwitch = ViewSlots(Step.entries.size, binding.thirdRowIcon).apply {
            setView(Step.INIT.ordinal, binding.btnInit)
            setView(Step.STARTING.ordinal, binding.thirdRow)
            setView(Step.LOOPING.ordinal, binding.btnLooping)
            setView(Step.ENDING.ordinal, binding.firstRow)
            setView(Step.FINISH.ordinal, binding.btnFinish)
        }
    }

    private fun setupErrorView() {
        errorMessageView.setText(R.string.tarot_errormessage_downloadfailure)
        reloadButton.setText(R.string.tarot_button_reload)
        // A successful reload reaches the content through the bitmap observer registered in
        // observeEvents.
        reloadButton.setOnClickListener {
            viewModel.load(this)
        }
    }

    private fun setupLottie() {
        binding.animationView.apply {
            // Both listeners share this counter, and nothing resets it, so it counts every repeat
            // since setup.
            var loopCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Each start forces infinite repeats, and the intro range cycles until the
                    // first repeat changes the frame range.
                    repeatCount = LottieDrawable.INFINITE
                }

                override fun onAnimationEnd(animation: Animator) {
                    bottomButtonSwitch.selectView(Step.FINISH.ordinal)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {
                    updateLoopFrame()
                    loopCount++
                }

                private fun isIntroRange() = minFrame.toInt() == 0 && maxFrame.toInt() == 29

                // Once the intro frames have played, keep repeating frames 30 to 119.
                private fun updateLoopFrame() {
                    if (isIntroRange()) {
                        setMinAndMaxFrame(30, 119)
                    }
                }

            })
            addAnimatorUpdateListener {
                // The step is recomputed on every frame update, so the visible button follows
                // playback without any separate event.
                updateButtonState(loopCount)
            }
            // Every image asset in the composition gets the same bitmap from the view model, or
            // null if it has not loaded yet.
            setImageAssetDelegate { imageAsset -> viewModel.animationBitmap().value }
        }
    }

    private fun showErrorLayout() {
        binding.content.visibility = View.GONE
        binding.downloadFailedLayout.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.content.visibility = View.VISIBLE
        binding.downloadFailedLayout.visibility = View.GONE
    }

    private fun updateButtonState(loopCount: Int) {
        // Branches are checked in order. Frame 0 gives INIT. Frame 50 before any repeat gives
        // STARTING. Infinite repeat (-1) after one loop gives LOOPING. Repeat count 0 below frame
        // 180 gives ENDING. Anything else gives FINISH.
        val step = when {
            binding.animationView.frame == 0 -> Step.INIT
            binding.animationView.frame in 1..119 && loopCount < 1 -> Step.STARTING
            binding.animationView.repeatCount == -1 && loopCount >= 1 -> Step.LOOPING
            binding.animationView.frame < 180 && binding.animationView.repeatCount == 0 -> Step.ENDING
            else -> Step.FINISH
        }
        bottomButtonSwitch.selectView(step.ordinal)
    }

    override val layoutId = R.layout.activity_tarot_animation
    override fun createLoadViews() = StateController.LoadViews(containerView, contentView, null, null)
    override fun bindViews(
        controller: StateController,
        loadViewGroup: ViewSwitchController
    ) {
    }

    companion object {
        /**
         * The draft travels as the intent extra keyed "order" and is read back in handleIntent.
         */
        private var Intent.order by IntentExtraKey<ItemPurchaseDraft>("order")

        fun start(
            context: Context,
            order: ItemPurchaseDraft
        ) {
            // Callers start the activity through this method so the order extra is always set
            // before launch.
            val intent = Intent(context, TarotAnimationActivity::class.java)
            intent.order = order
            context.startActivity(intent)
        }

    }
}
