/*
 * Abstract binding base holding two FrameLayouts given by the subclass constructor and an
 * ExpertDetailProfileViewModel set through setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class TwoFrameBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public final, so callers can add child views to either frame directly; the references never
     * change after construction.
     */
    public final android.widget.FrameLayout firstFrame;
    public final android.widget.FrameLayout secondFrame;
    protected app.expert.detail.ExpertDetailProfileViewModel viewModel;


    protected TwoFrameBinding(Object bindingComponent, View root, int _localFieldCount
        , android.widget.FrameLayout firstFrame
        , android.widget.FrameLayout secondFrame
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }

    public abstract void setViewModel(app.expert.detail.ExpertDetailProfileViewModel viewModel);

}
