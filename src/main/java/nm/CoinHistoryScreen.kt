/*
 * Shows the coin purchase history as a list split into month sections, with pull-to-refresh,
 * loading more at the end of the list, and an error view. CoinHistoryScreen reads the view model's
 * UI state and passes it, with the view model's reload and loadMoreIfNeeded, down to
 * CoinHistoryContent. CoinHistoryContent picks the error view or the list, and overlays a spinner
 * while loading. CoinHistoryList groups purchases by formatted month and emits a header item plus
 * one item per purchase for each month.
 */
package nm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coin.ui.CoinHistoryItem
import coin.ui.CoinTopAppBar
import app.bo.ExceptionMapper
import ui.error.ErrorView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import kotlinx.coroutines.flow.filter
import app.ui.dimen.DateFormatter
import util.isScrolledToEnd
import coinhistory.CoinHistoryUiState
import coinhistory.CoinHistoryViewModel

/**
 * コイン利用履歴画面。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CoinHistoryScreen(
    viewModel: CoinHistoryViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // The refreshing flag comes from uiState.isLoading, and a pull gesture calls viewModel.reload.
    val pullRefreshState = rememberPullRefreshState(uiState.isLoading, viewModel::reload)
    val whiteFour = colorResource(R.color.white_four)
    Scaffold(
        modifier = modifier,
        topBar = {
            CoinTopAppBar(
                stringResource(R.string.mycoin_subtitle_coinhistory),
                onBack = onBack,
            )
        },
        backgroundColor = whiteFour,
    ) { padding ->
        CoinHistoryContent(
            uiState,
            viewModel::loadMoreIfNeeded,
            Modifier
                .fillMaxSize()
                .padding(padding)
                .pullRefresh(pullRefreshState),
            viewModel::reload,
        )
    }
}

@Composable
private fun CoinHistoryContent(
    uiState: CoinHistoryUiState,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    // The spinner is declared after the error view or list inside the Box, so it is drawn on top
    // of whichever one is shown.
    Box(modifier = modifier) {
        // エラー時はエラービュー、それ以外は履歴リストを表示する
        uiState.error?.let { error ->
            ErrorView(ExceptionMapper.toError(error), Modifier.fillMaxSize(), onRetry)
        } ?: CoinHistoryList(uiState.histories, onLoadMore = onLoadMore)
        if (uiState.isLoading) {
            CircularProgressIndicator()
        }
    }
}

/**
 * 購入年月で区切った履歴リスト。
 */
@Composable
private fun CoinHistoryList(
    list: List<AuthenticCoinPurchase>,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
) {
    val groups = groupByMonth(list)
    val listState = rememberLazyListState()
    // Wrapping this in remember keeps the same State instance across recompositions, so the
    // LaunchedEffect key stays stable and its collector is not restarted.
    val shouldLoadMore = remember { derivedStateOf { listState.isScrolledToEnd() } }
    // リスト末尾に達したら追加読み込みする
    LaunchedEffect(shouldLoadMore) {
        // snapshotFlow emits only when the value changes, so onLoadMore runs once each time the
        // flag turns from false to true, not on every frame while it stays true.
        snapshotFlow { shouldLoadMore.value }
            .filter { it }
            .collect { onLoadMore() }
    }
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        state = listState,
    ) {
        // groupBy keeps months in the order they first appear and keeps purchases in their
        // original order, so purchases in months A, B, A give two sections: A with two items, then
        // B. The first header gets 22dp of top padding and every later header gets 30dp.
        groups.toList().forEachIndexed { index, (month, purchases) ->
            coinHistoryMonthGroup(
                month,
                purchases,
                Modifier.padding(top = (if (index == 0) 22 else 30).dp),
            )
        }
    }
}

@Composable
private fun MonthHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(bottom = 10.dp),
        style = TextStyle(
            color = colorResource(R.color.monoDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.2).sp,
            lineHeight = 16.sp,
        ),
    )
}

/**
 * The modifier is applied only to the month header, not to the purchase rows.
 */
private fun LazyListScope.coinHistoryMonthGroup(
    month: String,
    purchases: List<AuthenticCoinPurchase>,
    modifier: Modifier,
) {
    item {
        MonthHeader(month, modifier)
    }
    // The index restarts at 0 for each month because these items are emitted separately for each
    // group.
    items(purchases.size) { index ->
        // 各月の先頭以外の項目にだけ区切りを付ける
        CoinHistoryItem(purchases[index], Modifier, true, 2, index != 0)
    }
}

/**
 * 購入日時の年月ごとにまとめる（元の並び順を保持）。
 */
private fun groupByMonth(list: List<AuthenticCoinPurchase>): Map<String, List<AuthenticCoinPurchase>> =
    list.groupBy { DateFormatter.formatDate(it.chargedAt, R.string.history_coin_date_group_format) }
