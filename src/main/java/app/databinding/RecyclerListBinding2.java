/*
 * Abstract binding base holding a RecyclerView and two TextViews given by a subclass constructor,
 * plus a MissionContract view model set through setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class RecyclerListBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Public final RecyclerView, so callers can set its adapter directly; the reference is fixed
     * at construction.
     */
    public final androidx.recyclerview.widget.RecyclerView frame;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    protected app.mission.MissionContract mViewModel;


    protected RecyclerListBinding2(Object bindingComponent, View root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView frame
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(app.mission.MissionContract viewModel);

}
