/*
 * Binds a TalkExpert to a row made of an avatar image, a badge, a status icon, two text views, a
 * thumbnail and an included price block. setExpert sets bit 0x8 and invalidateAll sets 0x10.
 * executeBindings acts only under the combined mask 0x18. It reads every value from the expert,
 * turns booleans into VISIBLE or GONE, applies them to the views and the price binding, and
 * finally flushes that binding. A null expert is handled by falling back to false and null for
 * every field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.request.RequestOptions;
import app.ui.dimen.ImageBinder;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import jp.quatenex.linefortune.android.model.remote.talk.CounselingInventory;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertKt;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus;

public class CounselingExpertBinding extends TalkExpertItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final IncludeTalkCounselPriceBinding mCounselPrice;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CounselingExpertBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root view and fills nine slots: index 7 comes from the include
        // and index 8 from the counseling_line id registered in the static block.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    private CounselingExpertBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.mCounselPrice = (IncludeTalkCounselPriceBinding) bindings[7];
        // Tags that the layout uses to locate bound views are cleared once those views are mapped.
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.thumbnail.setTag(null);
        // Registers the price block as a child binding of this row.
        setContainedBinding(this.mCounselPrice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included price block also counts, since executeBindings feeds it.
        if (mCounselPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it replaces the flags instead of ORing into them,
                // and the 0x18 mask below picks it up.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the price block too, so a full rebind refreshes the child as well as this
        // row.
        mCounselPrice.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mCounselPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 51, 136, 47 and 16 are accepted; any other id returns false.
        if (51 == variableId) {
            setFacingFortune((java.lang.Boolean) variable);
        }
        else if (136 == variableId) {
            setStatusIcon((Function1) variable);
        }
        else if (47 == variableId) {
            setReservable((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setExpert((TalkExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpert(TalkExpert Expert) {
        this.mExpert = Expert;
        synchronized(this) {
            // Bit 0x8 marks the expert as changed; together with 0x10 it forms the 0x18 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private boolean mReservable;
    private boolean mFacingFortune;
    private Function1 mStatusIcon;

    public void setReservable(boolean reservable) {
        this.mReservable = reservable;
    }

    public void setFacingFortune(boolean facingFortune) {
        this.mFacingFortune = facingFortune;
    }

    public void setStatusIcon(Function1 StatusIcon) {
        this.mStatusIcon = StatusIcon;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalkExpert expert = mExpert;
        TalkExpertStatus expertStatus = null;
        java.lang.String expertSelriRoURL = null;
        RequestOptions appConfig;
        java.lang.String divinationExpert;
        CounselingInventory expertCounselingDetail;
        boolean facingFortune;
        java.lang.String expertExpertName;
        int divinationExpertIsEmptyViewGONEViewVISIBLE;
        int reservableViewGONEViewVISIBLE;
        Drawable statusDrawable;
        int facingFortuneViewGONEViewVISIBLE;

        if ((dirtyFlags & 0x18L) != 0) {
            // A new circle-crop option is built on each rebind and passed to the avatar loader.
            appConfig = RequestOptions.circleCropTransform();
            // TalkExpertKt.divination is called with the expert before the null check below; its
            // result supplies both nameText's content and its visibility.
            divinationExpert = TalkExpertKt.divination(expert);
            boolean reservable;
            // With a null expert every boolean falls back to false and every string to null, so
            // the badge and the thumbnail end up GONE.
            if (expert != null) {
                expertCounselingDetail = expert.getCounselingDetail();
                expertExpertName = expert.getExpertName();
                facingFortune = expert.isFacingFortune();
                expertSelriRoURL = expert.getSelriRoURL();
                expertStatus = expert.getStatus();
                reservable = expert.getReservable();
            }
            else {
                expertCounselingDetail = null;
                expertExpertName = null;
                expertSelriRoURL = null;
                reservable = false;
                facingFortune = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (facingFortune) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (reservable) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A null divination string counts as not empty, so nameText stays VISIBLE; only a
            // string whose isEmpty() is true hides it.
            boolean divinationExpertIsEmpty = divinationExpert != null ? divinationExpert.isEmpty() : false;
            // Example: isFacingFortune true gives VISIBLE for the thumbnail and false gives GONE;
            // reservable drives the badge the same way.
            facingFortuneViewGONEViewVISIBLE = ((facingFortune) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            reservableViewGONEViewVISIBLE = ((reservable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            int statusResId = expertStatus != null ? expertStatus.getResId() : 0;
            // With no status the id is 0 and the icon gets no drawable.
            statusDrawable = statusResId != 0 ? getRoot().getContext().getDrawable(statusResId) : null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (!divinationExpertIsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            divinationExpertIsEmptyViewGONEViewVISIBLE = ((divinationExpertIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            // When neither bit is set nothing below is applied, so these defaults only satisfy
            // definite assignment.
            statusDrawable = null;
            appConfig = null;
            divinationExpert = null;
            expertCounselingDetail = null;
            expertExpertName = null;
            divinationExpertIsEmptyViewGONEViewVISIBLE = 0;
            reservableViewGONEViewVISIBLE = 0;
            facingFortuneViewGONEViewVISIBLE = 0;
            facingFortune = false;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The avatar is loaded from the SelriRo URL with circle crop, with
            // ic_img_profile_default passed as the default drawable.
            ImageBinder.loadImage(this.avatar, expertSelriRoURL, appConfig, jp.quatenex.linefortune.android.R.drawable.ic_img_profile_default);
            this.badge.setVisibility(reservableViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, statusDrawable);
            // nameText receives the divination string, while statusText below receives the expert
            // name.
            TextViewBindingAdapter.setText(this.nameText, divinationExpert);
            this.nameText.setVisibility(divinationExpertIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.statusText, expertExpertName);
            this.thumbnail.setVisibility(facingFortuneViewGONEViewVISIBLE);
            // The price block receives the counseling detail and shows its footer only when the
            // expert is facing fortune.
            this.mCounselPrice.setInventory(expertCounselingDetail);
            this.mCounselPrice.setShowFooter(facingFortune);
        }
        // Runs on every pass so the price block applies the values just set and any changes of its
        // own.
        ViewDataBinding.executeBindingsOn(mCounselPrice);
    }

    static {
        // Nine slots: the include_talk_counsel_price layout in root 0 fills index 7, and
        // counseling_line is mapped by id to index 8 so it can be handed to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"include_talk_counsel_price"},
            new int[] {7}, new int[] {jp.quatenex.linefortune.android.R.layout.include_talk_counsel_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.quatenex.linefortune.android.R.id.counseling_line, 8);
    }
}
