/*
 * A four-icon tab bar that drives a FragmentTabHost. Tapping an icon switches the host's tab. The
 * host's tab-change callback then repaints every icon so that only the current one shows its
 * selected image. Each icon has its own "new" badge view, which callers show and which a tap hides
 * on every icon except the fourth. setTabHost must be called before any icon is tapped. The
 * optional OnTabClickListener is told of each tap with the new and previous tab index.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.util.ViewUtils;

public class FortuneTabMenuView extends LinearLayout implements TabHost.OnTabChangeListener {
    private FragmentTabHost tabHost;
    private FortuneTabMenuView$OnTabClickListener tabClickListener;
    /**
     * When true, onIconClick returns at once, so a tap neither switches tabs nor hides a badge;
     * disableTabClicks and enableTabClicks toggle it.
     */
    private boolean tabClickDisabled = false;

    /**
     * Selected-state images, indexed by tab position 0 to 3; onTabChanged picks the entry for the
     * current tab.
     */
    private static final int[] selectedIcons = new int[] {
        2130837876,
        2130837878,
        2130837880,
        2130837882
    };

    private ImageView[] iconImageViews;
    private ImageView[] newIconImageViews;

    ImageView iconImageView1;
    ImageView iconImageView2;
    ImageView iconImageView3;
    ImageView iconImageView4;
    ImageView newIconImageView1;
    ImageView newIconImageView2;
    ImageView newIconImageView3;
    ImageView newIconImageView4;

    public FortuneTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, 2130903226, this);
        ButterKnife.inject(this);

        // The arrays copy the field references as they are at this point, so the icon fields must
        // already be assigned when these lines run; index i matches tab position i.
        iconImageViews = new ImageView[] {
            iconImageView1,
            iconImageView2,
            iconImageView3,
            iconImageView4
        };
        newIconImageViews = new ImageView[] {
            newIconImageView1,
            newIconImageView2,
            newIconImageView3,
            newIconImageView4
        };
    }

    public final void showNewIcon1() {
        newIconImageView1.setVisibility(View.VISIBLE);
    }

    public final void showNewIcon2() {
        newIconImageView2.setVisibility(View.VISIBLE);
    }

    public final void showNewIcon4() {
        newIconImageView4.setVisibility(View.VISIBLE);
    }

    public final void hideNewIcon4() {
        newIconImageView4.setVisibility(View.GONE);
    }

    public final void setTabHost(FragmentTabHost tabHost) {
        this.tabHost = tabHost;
        this.tabHost.setOnTabChangedListener(this);
    }

    public final void disableTabClicks() {
        tabClickDisabled = true;
    }

    public final void enableTabClicks() {
        tabClickDisabled = false;
    }

    final void onIconClick(ImageView imageView) {
        if (tabClickDisabled) {
            return;
        }
        // The previous tab is read before setCurrentTab so the listener gets both positions; for
        // example, tapping the icon tagged 2 while on tab 0 reports (2, 0).
        final int prevPos = tabHost.getCurrentTab();
        // アイコンのタグにタブ番号が入っている
        final int currentPos = Integer.parseInt(imageView.getTag().toString());
        tabHost.setCurrentTab(currentPos);
        // タブ移動後にnew iconを消す（4番目のタブ以外）
        if (imageView.getId() != 2131428203) {
            // The tag index also selects the badge, so tags must lie in 0 to 3.
            newIconImageViews[currentPos].setVisibility(View.GONE);
        }
        if (tabClickListener != null) {
            tabClickListener.onTabClick(currentPos, prevPos);
        }
    }

    /**
     * Dims the icon to 60% alpha while it is pressed and restores it on release or cancel.
     * Returning false leaves the event unconsumed, so the click listener still fires.
     */
    static boolean onIconTouch(ImageView imageView, MotionEvent event) {
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            ViewUtils.setViewAlpha(imageView, 0.6f);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            ViewUtils.setViewAlpha(imageView, 1.0f);
            break;
        }
        return false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Every icon is first reset to its unselected image, and then only the current tab's icon
        // gets its selected image, so exactly one icon looks selected.
        final int currentPos = tabHost.getCurrentTab();
        iconImageView1.setImageResource(2130837875);
        iconImageView2.setImageResource(2130837877);
        iconImageView3.setImageResource(2130837879);
        iconImageView4.setImageResource(2130837881);
        iconImageViews[currentPos].setImageResource(selectedIcons[currentPos]);
    }

    public void setOnTabClickListener(FortuneTabMenuView$OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
