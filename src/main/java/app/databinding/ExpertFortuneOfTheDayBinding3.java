/*
 * Binds an ExpertFortuneOfTheDayResult into a card with a circular profile image, a description,
 * the expert's name and a maintenance-driven view, and makes the root clickable. setResult sets
 * bit 4 and requests a rebind. executeBindings reads the result's fields only when bit 4 or the
 * full-invalidation bit 8 is set, and turns the description and maintenance flags into VISIBLE or
 * GONE. Clicks on the root go through a ShareClickCallback built with this binding as its handler.
 * invokeCallback passes the current result to the current click listener, so changing the listener
 * needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ShareClickCallback;
import com.bumptech.glide.request.RequestOptions;
import app.ui.dimen.ImageBinder;
import app.ui.dimen.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult;

public class ExpertFortuneOfTheDayBinding3 extends ExpertFortuneResultBinding implements ShareClickCallback.ClickHandlerInterface {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // iv_more_btn has an id but no binding expressions. It lands at index 5 and is handed to
        // the superclass.
        VIEWS_WITH_IDS.put(R.id.iv_more_btn, 5);
    }

    private final ConstraintLayout rootLayout;
    private final TextView expertNameView;
    private final Function1 profileClickListener;

    /**
     * Dirty bits are 1 click listener, 4 result and 8 full invalidation. Bits 16 to 128 are set
     * only within a pass and record which visibility branch that pass took.
     */
    private long dirtyFlags = -1L;

    public ExpertFortuneOfTheDayBinding3(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     6,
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
            dirtyFlags = 8;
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
        if (132 == variableId) {
            setClickListener((Function1) variable);
        } else if (133 == variableId) {
            setRefreshListener((Function1) variable);
        } else if (16 == variableId) {
            setResult((ExpertFortuneOfTheDayResult) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final Object invokeCallback(
            int flag,
            Object sender
    ) {
        // The flag argument is not consulted. Whatever result is set at click time is passed, even
        // if it is null, and the listener's return value is handed back. With no listener set, the
        // method returns null.
        ExpertFortuneOfTheDayResult result = this.result;
        Function1 clickListener = this.clickListener;
        boolean listenerNotNull = clickListener != null;
        if (listenerNotNull) {
            return clickListener.invoke(result);
        }
        return null;
    }

    @Override
    public void setResult(ExpertFortuneOfTheDayResult result) {
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Bit 1 is tested by no mask in executeBindings, because the listener is read only inside
        // invokeCallback.
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(Function1 value) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.refreshListener = value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String expertName = null;
        String profileUrl = null;

        boolean isMaintenance = false;
        boolean hasDescription = false;
        String description = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ExpertFortuneOfTheDayResult result = this.result;
        RequestOptions config = null;
        int descriptionVisible = View.VISIBLE;
        int maintenanceVisible = View.VISIBLE;

        // 12 is the result bit 4 plus the full bit 8.
        long resultDirty = dirtyFlags & 12;
        if (resultDirty != 0) {
            config = RequestOptions.circleCropTransform();
            // With a null result the strings stay null and both flags stay false, so the
            // description and the maintenance view are hidden.
            if (result != null) {
                expertName = result.getExpertName();
                description = result.getEscapedDescription();
                profileUrl = result.getSelriRoURL();
                hasDescription = result.getDescriptionVisible();
                isMaintenance = result.getMaintenance();
            }

            if (resultDirty != 0) {
                if (hasDescription) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (isMaintenance) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Example: hasDescription true and isMaintenance false give VISIBLE for titleView and
            // GONE for expertNameView.
            descriptionVisible = hasDescription ? View.VISIBLE : View.GONE;
            maintenanceVisible = isMaintenance ? View.VISIBLE : View.GONE;
        }

        // The VISIBLE defaults never reach the views. The views are touched only under this same
        // mask, and inside it those defaults have already been replaced.
        if ((dirtyFlags & 12) != 0) {
            ImageBinder.loadImage(imageView, profileUrl, config, R.drawable.ic_img_profile_default);
            // titleView shows the escaped description and messageView shows the expert name.
            // expertNameView only has its visibility driven by the maintenance flag.
            TextViewBindingAdapter.setText(titleView, description);
            titleView.setVisibility(descriptionVisible);
            TextViewBindingAdapter.setText(messageView, expertName);
            expertNameView.setVisibility(maintenanceVisible);
        }
        // The click action is attached only on a full invalidation. The callback object never
        // changes afterwards.
        if ((dirtyFlags & 8) != 0) {
            ViewBindingAdapter.setOnClickAction(rootLayout, profileClickListener);
        }
    }

    private ExpertFortuneOfTheDayBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Views at indices 1, 3, 2 and 5 go to the superclass in that order. Index 0 is the root,
        // and index 4 is the view whose visibility follows maintenance.
        super(bindingComponent,
              root,
              0,
              (ImageView) bindings[1],
              (TextView) bindings[3],
              (TextView) bindings[2],
              (AppCompatImageView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expertNameView = (TextView) bindings[4];
        this.expertNameView.setTag(null);
        setRootTag(root);
        // Created once with id 1 and this binding as its handler. The same instance is attached to
        // the root on each full invalidation.
        profileClickListener = new ShareClickCallback(this, 1);
        invalidateAll();
    }

}
