/*
 * Shows coins grouped by the year of their expiration date, with a banner image on top,
 * pull-to-refresh, a loading spinner and an error view. WelneRioScreen collects the view model's
 * state and passes it into WelneRioContent inside a Scaffold with a top app bar. WelneRioContent
 * picks the error view or the list, and WelneRioList emits the banner, then a header and coin rows
 * for each year. Both pull-to-refresh and error retry call the view model's refresh.
 */
package welnerio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coin.ui.WelneRioItem
import coin.ui.CoinTopAppBar
import revocation.WelneRioUiState
import revocation.WelneRioViewModel
import app.bo.ExceptionMapper
import app.bo.SchemeRouter
import ui.error.ErrorView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList.AuthenticRevocationCoin
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList.RevocationBanner
import coil.compose.AsyncImage

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WelneRioContent(
    state: WelneRioUiState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // The pull indicator's refreshing flag follows state.isLoading, so it stays visible until the
    // view model clears loading, not just until the gesture ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoading,
        onRefresh = onRetry
    )
    Box(modifier.pullRefresh(pullRefreshState)) {
        // A non-null error replaces the whole list, including the banner, and the list is drawn
        // only when error is null.
        state.error?.let {
            ErrorView(ExceptionMapper.toError(it), Modifier.fillMaxSize(), onRetry)
        } ?: run {
            WelneRioList(
                Modifier.fillMaxSize(),
                state.authenticCoinExpirationDateList,
                state.banner
            )
        }

        // Drawn after the error view or list in the same Box, so the spinner sits on top of
        // whichever is shown.
        if (state.isLoading) {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun WelneRioList(
    modifier: Modifier = Modifier,
    coins: List<AuthenticRevocationCoin> = listOf(),
    banner: RevocationBanner = RevocationBanner()
) {
    // groupBy keeps keys in first-appearance order, so years follow the incoming coin order and
    // are not sorted. For example, dates starting 2025, 2024, 2025 give a 2025 group with two
    // coins first, then 2024. A date shorter than four characters makes substring throw.
    val year = groupByYear(coins)
    LazyColumn(modifier) {
        item {
            WelneRioBanner(banner)
        }
        year.forEach {
            item { WelneRioYearHeader(year = it.key) }
            // The third argument is false only for the first coin of each year group.
            items(it.value.size) { index ->
                WelneRioItem(it.value[index], Modifier.padding(vertical = 20.dp), index != 0)
            }
        }
    }
}

@Composable
private fun WelneRioBanner(
    banner: RevocationBanner
) {
    val context = LocalContext.current
    AsyncImage(
        modifier = Modifier
            .padding(top = 28.dp, bottom = 10.dp)
            .fillMaxWidth()
            .aspectRatio(3.4105263f)
            .clip(RoundedCornerShape(5.dp))
            .clickable {
                // The click opens banner.link through SchemeRouter, using the Context captured
                // from composition.
                SchemeRouter.openAnyUriString(context, banner.link)
            },
        model = banner.imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun WelneRioYearHeader(year: String) {
    // The year string is followed directly by the localized suffix, with no space added.
    Text(
        text = year + stringResource(R.string.common_desc_year),
        modifier = Modifier.padding(top = 30.dp, bottom = 10.dp),
        style = TextStyle(
            color = colorResource(R.color.monoDark),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )
    )
}

@Composable
fun WelneRioScreen(
    viewModel: WelneRioViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The Scaffold's inner paddings are applied before the extra 18 dp horizontal padding, so the
    // content never sits under the top bar.
    Scaffold(
        topBar = {
            CoinTopAppBar(
                stringResource(R.string.mycoin_subtitle_expiringcoin),
                onBack = onBack
            )
        },
        backgroundColor = colorResource(R.color.white_four)
    ) { paddings ->
        WelneRioContent(
            state,
            Modifier
                .fillMaxSize()
                .padding(paddings)
                .padding(horizontal = 18.dp),
            viewModel::refresh
        )
    }
}

// Groups coins by the year part (first four characters) of their expiration date, keeping order.
private fun groupByYear(coins: List<AuthenticRevocationCoin>): Map<String, List<AuthenticRevocationCoin>> =
    coins.groupBy { it.expirationDate.substring(0, 4) }
