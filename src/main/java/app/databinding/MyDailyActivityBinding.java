/*
 * Declares the binding for the daily fortune activity layout. It holds the header, list, banner,
 * date, action and footer areas, a swipe refresh layout and several texts. A daily view model and
 * a refresh callback are the bindable variables, with abstract setters for a subclass to
 * implement. The static bind methods attach an existing view hierarchy of the activity_my_daily
 * layout to this binding type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneViewModel;

public abstract class MyDailyActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * The list shown inside the refresh layout; its adapter is not set here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final RelativeLayout dateLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final FrameLayout footerLayout;
    /**
     * The swipe refresh container; the refresh callback below is held for a subclass to wire to
     * it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView footerText;
    /**
     * A text shown in place of list content; its visibility is not controlled in this class.
     */
    @NonNull
    public final TextView emptyText;
    /**
     * Named as an adapter but typed as DailyFortuneViewModel; null until assigned.
     */
    @Bindable
    protected DailyFortuneViewModel mDailyAdapter;
    /**
     * A raw no-argument Kotlin function, invoked through invoke with nothing passed.
     */
    @Bindable
    protected Function0 mOnRefresh;

    /**
     * The 18 views are passed in the same order as the fields are assigned below; the caller must
     * keep that order.
     */
    protected MyDailyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootContainer, RecyclerView recyclerView, FrameLayout headerContainer
        , ImageView iconLeft, ImageView iconRight, ProgressBar progressBar
        , RelativeLayout bannerLayout, RelativeLayout dateLayout
        , RelativeLayout actionLayout, FrameLayout footerLayout, SwipeRefreshLayout refreshLayout
        , TextView titleText, TextView dateText, TextView scoreText
        , TextView messageText, TextView infoText, TextView footerText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.progressBar = progressBar;
        this.bannerLayout = bannerLayout;
        this.dateLayout = dateLayout;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.messageText = messageText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.emptyText = emptyText;
    }
    /**
     * Both setters accept null.
     */
    public abstract void setOnRefresh(@Nullable Function0 OnRefresh);
    public abstract void setDailyAdapter(@Nullable DailyFortuneViewModel DailyAdapter);

    /**
     * Uses the library's default binding component, which may be null when none is set.
     */
    public static MyDailyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated in favour of the one-argument form, but still used by it.
     */
    @Deprecated
    public static MyDailyActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of the activity_my_daily
        // layout.
        return (MyDailyActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_daily);
    }
}
