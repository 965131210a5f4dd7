/*
 * Service list row that adds the rank to the title and a trailing up or down icon for the ranking
 * fluctuation. It then ellipsizes the title again to fit the width left after that icon.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.LFRanking;
import jp.quatenex.linefortune.android.util.ViewUtils;

@SuppressLint("ViewConstructor")
public class CpRankedServiceListItem extends CpServiceListItem {

    public CpRankedServiceListItem(Context context, TitleBarActivity.ThemeType themeType, String trackingCategory) {
        super(context, themeType, 1, trackingCategory);
    }

    public void setService(LFCpRankedService service) {
        // The parent call binds the rest of the row and sets a plain title, which is replaced
        // below.
        super.setService(service);

        int padding = ViewUtils.dpToPx(6);

        int paddingRight;
        LFRanking ranking = service.ranking;
        // Null, stay and fresh show no icon and reserve no space. Up and down reserve 6dp of
        // padding plus 39dp for the icon.
        if (ranking.fluctuation == null ||
                ranking.fluctuation == LFRanking.LFFluctuation.stay ||
                ranking.fluctuation == LFRanking.LFFluctuation.fresh) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            titleView.setCompoundDrawablePadding(ViewUtils.dpToPx(0));
            paddingRight = 0;
        } else if (ranking.fluctuation == LFRanking.LFFluctuation.up) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837781, 0);
            titleView.setCompoundDrawablePadding(padding);
            paddingRight = padding + ViewUtils.dpToPx(39);
        } else if (ranking.fluctuation == LFRanking.LFFluctuation.down) {
            titleView.setCompoundDrawablePadding(padding);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837777, 0);
            paddingRight = padding + ViewUtils.dpToPx(39);
        } else {
            paddingRight = 0;
        }

        // For example, at 3 px per dp on a 1080px screen, leftRightSpace is 336px and an up icon
        // reserves 135px. That leaves 609px for "rank. name" before ellipsizing.
        int leftRightSpace = ViewUtils.dpToPx(96 + 16 + 0);
        int titleWidth = ViewUtils.getScreenWidth() - leftRightSpace - paddingRight;
        String elipsizeTitle = ViewUtils.ellipsizeText(service.ranking.rank + ". " + service.name, titleView.getPaint(), titleWidth, 8);
        titleView.setText(elipsizeTitle);
    }
}
