/*
 * List row for a ranked item that puts the rank before the title. For example, rank 3 and name
 * "Foo" give "3. Foo".
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;

import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;

@SuppressLint("ViewConstructor")
public class CpRankedItemListItem extends CpItemMinimumListItem {

    public CpRankedItemListItem(Context context, TitleBarActivity.ThemeType themeType, String trackingCategory) {
        super(context, themeType, 1, trackingCategory);
    }

    public void setItem(LFCpRankedItem item) {
        // super.setItem runs first, so the ranked title replaces whatever title it set.
        super.setItem(item);
        titleView.setText(item.ranking.rank + ". " + item.name);
    }
}
