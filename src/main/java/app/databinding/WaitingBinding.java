/*
 * Binds a waiting screen of nine superclass text views plus a back image to a single Function0
 * callback. The constructor maps eleven views, creates two ClickHandler listeners numbered 1 and
 * 2, and invalidates. The full-rebind pass in executeBindings attaches the listeners to the back
 * image and textView1, and each click comes back through onClick with its number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import kotlin.jvm.functions.Function0;

/**
 * Binds the waiting screen; both clickable views run the same Function0 that is held in mViewModel.
 */
public class WaitingBinding extends NineTextBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts componentBinding;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private final CoordinatorLayout rootLayout;
    private final ImageView backImage;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags;

    public WaitingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 0 to 2 are filled from tagged views, and viewIdMap places the eight
        // waiting and guide text views in slots 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, componentBinding, viewIdMap));
    }

    private WaitingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.textView1.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll, so the pass it schedules finds both listeners set; the
        // number each one carries is the sourceId that onClick later receives.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the only bit executeBindings tests; bit 1 comes from
            // setViewModel and causes no view update, because the listeners read mViewModel when clicked.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 120 is the id setViewModel also passes to notifyPropertyChanged; any other id is
        // reported as unhandled.
        if (120 == variableId) {
            this.setViewModel((Function0) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable Function0 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Function0 firstCallback;

        switch (sourceId) {
            case 1:
                firstCallback = this.mViewModel;
                if ((firstCallback != null ? 1 : 0) != 0) {
                    firstCallback.invoke();
                }
                break;
            case 2:
                Function0 secondCallback = this.mViewModel;
                if((secondCallback != null ? 1 : 0) != 0) {
                    secondCallback.invoke();
                }
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Clearing under the lock lets a setViewModel or invalidateAll during this pass mark
            // bits for another pass rather than being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirty & 2L) != 0L) {
            // The listeners are attached only on a full rebind, because they are fixed objects
            // that do not depend on mViewModel.
            this.backImage.setOnClickListener(this.firstClickListener);
            this.textView1.setOnClickListener(this.secondClickListener);
        }

    }

    static {
        componentBinding = null;
        viewIdMap = new SparseIntArray();
        // Each layout id here names the slot its view takes in the bindings array, from 3 to 10.
        viewIdMap.put(R.id.tv_wating_1, 3);
        viewIdMap.put(R.id.tv_wating_info_1, 4);
        viewIdMap.put(R.id.tv_wating_2, 5);
        viewIdMap.put(R.id.tv_wating_info_2, 6);
        viewIdMap.put(R.id.tv_wating_3, 7);
        viewIdMap.put(R.id.tv_wating_info_3, 8);
        viewIdMap.put(R.id.tv_guide_1, 9);
        viewIdMap.put(R.id.tv_guide_2, 10);
    }
}
