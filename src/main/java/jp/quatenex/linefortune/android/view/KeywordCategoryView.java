/*
 * A scroll view that shows a tag cloud of keywords above a list of category rows, both inflated
 * from keyword_category_view and bound by ButterKnife. setKeywords and setCategories append child
 * views and attach click handlers. Those handlers forward to the OnClickListener set through
 * setOnItemClickListener, and a tap is ignored while none is set. The count getters report the
 * number of child views, so they include everything appended across calls.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.util.StringUtils;

public class KeywordCategoryView extends ScrollView {

    TagCloudLayout keywordCloud;

    ViewGroup categoryContainer;

    /**
     * This is the nested OnClickListener, not View.OnClickListener. The nested type shadows the
     * View one inside this class, which is why the handlers below spell out View.OnClickListener.
     */
    OnClickListener itemClickListener;

    public KeywordCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.keyword_category_view, this);

        ButterKnife.inject(this);

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final int getKeywordCount() {
        return keywordCloud.getChildCount();
    }

    public final int getCategoryCount() {
        return categoryContainer.getChildCount();
    }

    /**
     * Rows are inflated without attaching and then added, so they get their layout params from
     * categoryContainer. The arrow shows only for categories with subcategories, and the last
     * row's line gets a distinct colour.
     */
    public void setCategories(List<LFCategory> categoryList) {
        for (int i = 0; i < categoryList.size(); i++) {
            final LFCategory category = categoryList.get(i);
            final View categoryItem = LayoutInflater.from(getContext()).inflate(R.layout.keywordcategory_category_item, categoryContainer, false);
            ((TextView) categoryItem.findViewById(R.id.category_name)).setText(category.name);

            if (!category.has_subcategory) {
                categoryItem.findViewById(R.id.arrow).setVisibility(View.GONE);
            }

            if (i == categoryList.size() - 1) {
                categoryItem.findViewById(R.id.line).setBackgroundColor(0xFF222D5C);
            }
            categoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onCategoryClick(category);
                    }
                }
            });
            categoryContainer.addView(categoryItem);
        }
    }

    public void setKeywords(List<String> keywordList) {
        for (final String keyword : keywordList) {
            TextView keywordView = new TextView(getContext(), null, R.attr.keywordStyle);
            keywordView.setBackgroundResource(R.drawable.keywordcategory_keyword_normal);
            keywordView.setTextColor(0xFFB8BFD9);
            // Keywords are shortened to the length in the ellipsize_length_small integer resource
            // before display. The click still reports the full keyword.
            keywordView.setText(StringUtils.ellipsize(keyword, getResources().getInteger(R.integer.ellipsize_length_small)));
            keywordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onKeywordClick(keyword);
                    }
                }
            });
            keywordCloud.addView(keywordView);
        }
    }


    /**
     * Can be called before or after the items are added, since the handlers read the field at
     * click time.
     */
    public void setOnItemClickListener(KeywordCategoryView.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnClickListener {
        public void onCategoryClick(LFCategory category);

        public void onKeywordClick(String keyword);
    }
}
