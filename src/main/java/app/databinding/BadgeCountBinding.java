/*
 * Abstract base for a layout that shows a badge count in one TextView. It holds the view reference
 * and the bindable count, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeCountBinding extends ViewDataBinding {

    /**
     * The count is a boxed Integer, so it can be null as well as zero.
     */
    @Bindable
    protected Integer mBadgeCount;

    public abstract void setBadgeCount(@Nullable Integer badgeCount);


    protected BadgeCountBinding(Object bindingComponent, View root, int localFieldCount
        , TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
    }
    @NonNull
    public final TextView countText;

}
