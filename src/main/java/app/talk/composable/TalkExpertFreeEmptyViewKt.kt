/*
 * Shows a centred placeholder for an empty expert-talk list: a grey title and, unless showGoMyPage
 * is false, a bordered label that opens MainActivity on the MissionType2.MY tab when tapped. The
 * context is read once while composing, and the click handler uses it later to launch the
 * activity.
 */
package app.talk.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.main.MainActivity
import welreno.MissionType2

@Composable
fun TalkExpertFreeEmptyView(
        title:String,
        modifier: Modifier = Modifier,
        showGoMyPage:Boolean = true
){
    // The context is read here because LocalContext can only be read inside a composable, and the
    // clickable lambda below is not one.
    val context = LocalContext.current
    Column(
            modifier = modifier
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
                text = title,
                color = colorResource(id = R.color.greyish),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp
        )

        // The default is true, so callers must pass false to hide the button and leave only the
        // title.
        if(showGoMyPage){
            val text = stringResource(id = R.string.talk_expert_go_to_my_page)
            // Modifier order sets the layout. The 24 dp top padding comes first, so it sits
            // outside the border as a gap from the title. The border and click area then wrap the
            // inner 20 by 10 dp padding, so the whole padded box is tappable and outlined.
            Text(
                    text = text,

                    modifier = Modifier
                            .padding(top  = 24.dp)
                            .border(
                                    width = 1.dp,
                                    color = colorResource(id = R.color.gainsboro),
                                    shape = RoundedCornerShape(5.dp)
                            )
                            .clickable {
                                // Each tap starts MainActivity through its launch helper with the
                                // MY tab, and nothing comes back to this view.
                                MainActivity.launch(context = context, tab = MissionType2.MY
                                )
                            }
                            .padding(horizontal = 20.dp, vertical = 10.dp),
            )
        }
    }
}
