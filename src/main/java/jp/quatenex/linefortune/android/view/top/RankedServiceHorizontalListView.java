/*
 * A horizontally scrolling strip that builds one RankedServiceHorizontalListItem per ranked
 * service inside a single horizontal LinearLayout, numbering them from 1 in list order. A tap on
 * an item sends that item's service to the listener. The listener is read at tap time, so it may
 * be set before or after the list is filled.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class RankedServiceHorizontalListView extends HorizontalScrollView {
    private LinearLayout container;
    RankedServiceHorizontalListView$OnClickRankedService onClickRankedServiceListener;

    public RankedServiceHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // dpToPx is skipped in the layout editor, so the editor preview shows no side padding.
        if (!isInEditMode()) {
            int padding = ViewUtils.dpToPx(14.0f);
            container.setPadding(padding, 0, padding, 0);
        }
        addView(container);
    }

    public final boolean isEmpty() {
        return container.getChildCount() == 0;
    }

    public final void clear() {
        container.removeAllViews();
    }

    public void setOnClickRankedServiceListener(RankedServiceHorizontalListView$OnClickRankedService onClickRankedServiceListener) {
        this.onClickRankedServiceListener = onClickRankedServiceListener;
    }

    public void setServiceRanking(List<LFCpRankedService> rankedServices) {
        // The strip is rebuilt from scratch on every call; an empty list leaves it with no
        // children, so isEmpty then returns true.
        container.removeAllViews();
        for (int i = 0; i < rankedServices.size(); ++i) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                   LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every item gets a 10dp right margin, the last one included, so its gap sits just
            // before the 14dp end padding.
            layoutParams.setMargins(0, 0, ViewUtils.dpToPx(10.0f), 0);
            final LFCpRankedService service = rankedServices.get(i);
            RankedServiceHorizontalListItem item = new RankedServiceHorizontalListItem(getContext());
            // Ranks are 1-based: the item at index 0 shows rank 1.
            item.setCpRankedService(i+1, service);
            item.setLayoutParams(layoutParams);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickRankedServiceListener != null) {
                        onClickRankedServiceListener.onClickRankedService(service);
                    }
                }
            });
            container.addView(item);
        }
    }
}
