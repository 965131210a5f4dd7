/*
 * Abstract binding for a daily fortune result layout. It holds the frames, constraint layout,
 * loading bar and divider, four included child bindings, and a DailyFortuneViewModel variable set
 * through setViewModel. The static bind methods turn an already inflated root view into this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fortune.tomorrow.DailyFortuneViewModel;
import jp.quatenex.linefortune.android.R;

public abstract class DailyFortuneResultBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final ItemContentBinding luckyCard;
    @NonNull
    public final ProfileHeaderBinding summaryCard;
    /**
     * firstSection and secondSection share one binding type, so they differ only by which included
     * view each one wraps.
     */
    @NonNull
    public final AuthenticItemsUnitBinding firstSection;
    @NonNull
    public final AuthenticItemsUnitBinding secondSection;
    @Bindable
    protected DailyFortuneViewModel mViewModel;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final View dividerView;

    public abstract void setViewModel(@Nullable DailyFortuneViewModel viewModel);

    protected DailyFortuneResultBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame2, ConstraintLayout contentLayout2, FrameLayout footerFrame2, ItemContentBinding luckyCard2, ProfileHeaderBinding summaryCard2, AuthenticItemsUnitBinding firstSection2, AuthenticItemsUnitBinding secondSection2, ProgressBar loadingBar2, FrameLayout headerFrame2, View dividerView2) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame2;
        this.contentLayout = contentLayout2;
        this.footerFrame = footerFrame2;
        this.luckyCard = luckyCard2;
        this.summaryCard = summaryCard2;
        this.firstSection = firstSection2;
        this.secondSection = secondSection2;
        this.loadingBar = loadingBar2;
        this.headerFrame = headerFrame2;
        this.dividerView = dividerView2;
    }

    /**
     * Uses the library's default DataBindingComponent, which stays null unless the app installs
     * one.
     */
    public static DailyFortuneResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Asks the library to build the binding registered for R.layout.fr_daily_fortune_result over
     * this view and casts the result, so the view must be the root of that layout.
     */
    @Deprecated
    public static DailyFortuneResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (DailyFortuneResultBinding) ViewDataBinding.bind(component, view, R.layout.fr_daily_fortune_result);
    }
}
