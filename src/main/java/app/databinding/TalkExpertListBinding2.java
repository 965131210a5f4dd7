/*
 * Binds a list of TalkExpert into a RecyclerView as a RECOMMENDATION_TALK_EXPERTS_ITEM and makes
 * the title view clickable. setExperts sets bit 2 and requests a rebind. executeBindings rebuilds
 * the items on bit 2 or the full-invalidation bit 4, and sets the divider and the title's click
 * listener only on bit 4. The ClickHandler built in the constructor takes this binding as its
 * ClickHandler.Listener. onClick calls whichever click function is stored at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import resources.ContextResources;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public class TalkExpertListBinding2 extends TalkExpertListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // tv_title has an id but no binding expressions and lands at index 3.
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
    }

    private final ConstraintLayout rootLayout;
    private final RecyclerView expertList;
    private final View.OnClickListener onItemClickListener;

    /**
     * Dirty bits are 1 click listener, 2 experts and 4 full invalidation.
     */
    private long dirtyFlags = -1L;

    public TalkExpertListBinding2(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     4,
                     INCLUDES,
                     VIEWS_WITH_IDS
             )
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int propId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean result;
        if (151 == variableId) {
            setClickListener((Function0<Unit>) variable);
            result = true;
        } else if (16 == variableId) {
            setExperts((List<TalkExpert>) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setExperts(List<TalkExpert> experts) {

        this.experts = experts;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(
            int flag,
            View view
    ) {
        Function0<Unit> clickListener = this.clickListener;
        // With no listener set the click is ignored. The flag and view arguments are not
        // consulted, and the Unit result is discarded.
        boolean handled = clickListener != null;

        if (handled) {
            Unit result = clickListener.invoke();
        }
    }

    @Override
    public void setClickListener(Function0<Unit> clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 is tested by no mask in executeBindings. The new function takes effect because
            // onClick reads the field on every click.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<TalkExpert> experts = this.experts;

        BindingItem expertsItem = null;
        Drawable dividerDrawable = null;
        Boolean showLastDivider = null;

        // 6 is the experts bit 2 plus the full bit 4. Example: setExperts alone gives flags of 2,
        // so 2 & 6 rebuilds the items while 2 & 4 is zero, and the divider and click listener stay
        // as they are.
        if ((dirtyFlags & 6) != 0) {
            expertsItem = BindingItem.fromTalkExperts(experts, FeedItemType.RECOMMENDATION_TALK_EXPERTS_ITEM);
        }

        if ((dirtyFlags & 6) != 0) {
            RecyclerBindingAdapters.setItems(expertList, expertsItem);
        }

        if ((dirtyFlags & 4) != 0) {
            dividerDrawable = ContextResources.getDrawable(this.expertList.getContext(), R.drawable.shape_divider_recommendation_talk_list);
        }
        if ((dirtyFlags & 4) != 0) {
            // showLastDivider is still null here and is passed as is, together with the divider
            // drawable resolved from the list's context.
            RecyclerBindingAdapters.setDivider(expertList, dividerDrawable, showLastDivider);
            // Attached on each full invalidation. The ClickHandler instance stays the same for the
            // binding's whole life.
            titleView.setOnClickListener(onItemClickListener);
        }
    }

    private TalkExpertListBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The superclass receives the views at indices 1 and 3 as TextViews. Index 2 is the
        // RecyclerView, kept here as expertList.
        super(bindingComponent,
              root,
              0,
              (TextView) bindings[1],
              (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expertList = (RecyclerView) bindings[2];
        this.expertList.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Built once with id 1 and this binding as its listener.
        onItemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

}
