/*
 * Base of the item rows of the older lists (service, cp item, feature item, psychology item): a
 * FrameLayout that knows its screen's theme, giving the subclasses the theme's colour and coin icon,
 * and that opens an item's URL from the hosting BaseActivity when tapped (logging the tap under the
 * tracking category, and under the analytics screen and category when set). The content index picks the row background: 1 plain white,
 * 2 a light grey for rows set inside a detail page.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;

public abstract class LFItemListItem extends FrameLayout {

    private final TitleBarActivity.ThemeType mThemeType;
    private final int mContentIndex;
    private final String mTrackingCategory;
    private String mAnalyticsScreenName;
    private Category mAnalyticsCategory;
    private Bundle mArguments;
    private String mAnalyticsLabel;

    public LFItemListItem(Context context, TitleBarActivity.ThemeType themeType, int contentIndex, String trackingCategory) {
        super(context);
        mThemeType = themeType == null ? TitleBarActivity.ThemeType.CP : themeType;
        mContentIndex = contentIndex;
        mTrackingCategory = trackingCategory;
        setBackgroundColor(contentIndex == 2 ? 0xFFF5F5F5 : 0xFFFFFFFF);
        // A row of fixed height; ItemListView adds the first and last row's extra space to it.
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.lf_item_list_item_height)));
    }

    /** The part of the row that takes the margins and the tap. */
    protected abstract View getContentView();

    public TitleBarActivity.ThemeType getThemeType() {
        return mThemeType;
    }

    protected int getThemeColor() {
        int colorRes;
        switch (mThemeType) {
            case STAR: colorRes = R.color.header_blue; break;
            case CHEMISTRY: colorRes = R.color.header_red; break;
            case TAROT: colorRes = R.color.header_orange; break;
            case PSYCHOLOGY: colorRes = R.color.header_purple; break;
            default: colorRes = R.color.header_green; break;
        }
        return getResources().getColor(colorRes);
    }

    protected int getThemeIconRes() {
        switch (mThemeType) {
            case PSYCHOLOGY: return R.drawable.bar_purple;
            case STAR: return R.drawable.bar_blue;
            case CHEMISTRY: return R.drawable.bar_red;
            case TAROT: return R.drawable.bar_orange;
            default: return R.drawable.bar_green;
        }
    }

    public void setContentMargins(int left, int top, int right, int bottom) {
        View content = getContentView();
        if (content != null && content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            content.setLayoutParams(lp);
        }
    }

    public void setAnalyticsScreenName(String screenName) {
        mAnalyticsScreenName = screenName;
    }

    public void setAnalyticsCategory(Category category) {
        mAnalyticsCategory = category;
    }

    /** The label of the analytics tap event (the item's URL when not set). */
    public void setAnalyticsLabel(String label) {
        mAnalyticsLabel = label;
    }

    /** Extras for the screen the row opens (app links only). */
    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    /** Makes a tap on the row open url (an app link or a web page). */
    protected void bindRouteClick(final String url) {
        View target = getContentView() != null ? getContentView() : this;
        target.setOnClickListener(url == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTrackingCategory != null && mTrackingCategory.length() > 0) {
                    EasyTrackerUtils.sendEvent(mTrackingCategory, "click", url);
                }
                if (mAnalyticsScreenName != null && mAnalyticsCategory != null) {
                    GA.trackEventWithLabel(mAnalyticsScreenName, mAnalyticsCategory, Action.TAP,
                            mAnalyticsLabel != null ? mAnalyticsLabel : url);
                }
                if (getContext() instanceof BaseActivity && mArguments != null && !url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.putExtras(mArguments);
                    ((BaseActivity) getContext()).startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
                } else if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).startActivityForResult(url, LFIntent.TransitionType.SLIDE);
                }
            }
        });
    }
}
