/*
 * Screen that hosts the coin purchase layout and wires its toolbar: the first action goes back
 * through onBackPressed, and the second opens StorageCoinActivity using the clicked view's
 * context.
 */
package jp.quatenex.linefortune.android.page.my.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.databinding.FragmentHostBinding
import app.ui.dimen.bindToComponent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity
import viewstate.BaseViewActivity

class CoinPurchaseActivity : BaseViewActivity() {

    override val layoutId = R.layout.activity_coin_purchase
    private val rootView by lazy {
        findViewById<LinearLayout>(R.id.root)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // When bindToComponent yields null, the run block is skipped and neither toolbar click
        // handler is set.
        bindToComponent<FragmentHostBinding>(rootView)?.run {
            toolbarInclude.run {
                setFirstClick {
                    onBackPressed()
                }
                setSecondClick {
                    StorageCoinActivity.start(it.context)
                }
            }
        }
    }

    companion object {
        /**
         * Launches the screen with a class-targeted Intent that carries no extras.
         */
        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(context, CoinPurchaseActivity::class.java)
            )
        }
    }
}
