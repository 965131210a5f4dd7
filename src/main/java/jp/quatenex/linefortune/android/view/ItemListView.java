/*
 * A vertical list that builds one FeatureItemMinimumListItem per model item, with a drawable
 * separator between neighbours. The first row gets 8dp of extra top space and the last row 13dp of
 * extra bottom space, enlarging both the row height and its content margin so the content shifts
 * without being squeezed.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class ItemListView extends LinearLayout {
    public ItemListView(Context context) {
        this(context, null);
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * An empty list adds nothing. With a single item only the first-item branch runs, so it gets
     * top space but no bottom space. Each call appends to any rows already present.
     */
    public final void addItems(List<LFFeatureItemMinimum> items) {
        LinearLayout.LayoutParams lp;
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            FeatureItemMinimumListItem view = new FeatureItemMinimumListItem(
                    getContext(), TitleBarActivity.ThemeType.CP,
                    2,
                    "feature_recommendation");

            if (i == 0) {
                int containerPadding = ViewUtils.dpToPx(8);

                lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.height += containerPadding;
                view.setContentMargins(0, containerPadding, 0, 0);
            }
            else if (i == size - 1) {
                int containerPadding = ViewUtils.dpToPx(13);

                lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.height += containerPadding;
                view.setContentMargins(0, 0, 0, containerPadding);
            }

            view.setItem(items.get(i));
            addView(view);
            // Separators go only between rows; none follows the last row.
            if (i < size - 1) {
                View bar = new View(getContext());
                bar.setBackgroundResource(R.drawable.list_sp);
                bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                addView(bar);
            }
        }
    }
}
