/*
 * Binds a profile header card: a circle-cropped image with a default profile placeholder, a text
 * label, and a click on the whole card that opens the profile screen for the stored expert id. The
 * setters for image URL, label and id each set their own bit and request a rebind. The image and
 * label are redrawn when their own bit or the full-rebind bit 0x8 is set. The click listener is
 * attached only on a full rebind, and the id is bound to no view but is read when the card is
 * clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity;
import app.ui.dimen.ImageBinder;

public class SelriRoHeaderBinding extends IncludeAuthenticSelriRoCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_desc, 3);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public SelriRoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root card, 1 the image, 2 the label text, and 3 the tv_desc view
        // looked up by id, which is passed to the parent and not otherwise touched here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelriRoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first full pass has a listener ready
        // to attach to the root.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setExpertId((Long) variable);
        }
        else if (26 == variableId) {
            setLabel((String) variable);
        }
        else if (149 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpertId(Long expertId) {
        this.expertId = expertId;
        synchronized(this) {
            // Bit 0x1 is set, but no view test in executeBindings includes it, because the id is
            // only read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        String imageUrl = this.imageUrl;
        // 0xa combines the label bit 0x2 with the full-rebind bit 0x8; 0xc below likewise combines
        // the imageUrl bit 0x4 with 0x8.
        long labelFlags = 0xaL & dirtyFlags;

        if ((0xcL & dirtyFlags) != 0) {
            ImageBinder.load(this.iconView, imageUrl, com.bumptech.glide.request.RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, label);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The id is read at click time, so a later setExpertId takes effect on the next click
        // without a rebind; sourceId is not checked, and a null id is passed on to start as it is.
        Long expertId = this.expertId;
        AuthenticSelriRoActivity.start(getRoot().getContext(), expertId);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
