/*
 * Binds one "expert fortune of the day" item: a circle-cropped profile image, the expert name and
 * a title, plus two click targets. Setting the item marks bit 0x1 and refreshes the image and
 * texts. Setting the click listener marks only bit 0x2, which no binding branch checks, because
 * the listener is read at click time. A full invalidation (0x4) refreshes everything and attaches
 * both click handlers. A profile click opens the expert's profile by id, and a fortune click
 * passes the item to the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity;
import app.ui.dimen.ImageBinder;

public class ExpertFortuneItemBinding extends ExpertFortuneDayItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mOnProfileClick;
    /**
     * Handler ids 1 (profile container) and 2 (fortune view) are the source ids that onClick
     * switches on.
     */
    private final android.view.View.OnClickListener mOnFortuneClick;

    @Nullable
    private final android.widget.LinearLayout mRootLayout;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mProfileContainer;
    @Nullable
    private final android.widget.TextView mTitleView;
    @Nullable
    private final android.widget.TextView mFortuneView;
    // Dirty flags: 0x1 item, 0x2 clickListener, 0x4 everything
    private long mDirtyFlags = -1L;

    public ExpertFortuneItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 6 returns: 0 root LinearLayout, 1 profile container, 2 ImageView and 3
        // name TextView for the superclass, 4 title view, 5 fortune view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpertFortuneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProfileContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mProfileContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.mFortuneView = (android.widget.TextView) bindings[5];
        this.mFortuneView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mOnProfileClick = new ClickHandler(this, 1);
        mOnFortuneClick = new ClickHandler(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets up a full pass: it passes the 0x5 check that refreshes the views and
                // the 0x4 check that attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 67 takes the item and id 139 the listener; any other id returns false. A value of the
        // wrong type for either id fails its cast.
        if (67 == variableId) {
            setItem((ExpertFortuneOfTheDayItem) variable);
        }
        else if (139 == variableId) {
            setClickListener((Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ExpertFortuneOfTheDayItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable Function1 ClickListener) {
        // Only stored and flagged: executeBindings never checks 0x2. The new listener takes effect
        // on the next fortune click without rebinding any view.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertFortuneOfTheDayItem item = this.item;
        java.lang.String itemSelriRoURL = null;
        java.lang.String itemExpertName = null;
        java.lang.String itemTitle = null;

        // Mask 0x5 covers an item change or a full invalidation. With a null item, the URL, name
        // and title all stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.selriRoURL
                itemSelriRoURL = item.getSelriRoURL();
                // read item.expertName
                itemExpertName = item.getExpertName();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image is loaded from the item's selriRoURL with a circle crop, and the profile
            // default drawable is passed along with it.
            ImageBinder.loadImage(this.imageView, itemSelriRoURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setText(this.mTitleView, itemTitle);
            TextViewBindingAdapter.setText(this.textView, itemExpertName);
        }
        // Listeners are attached only on a full invalidation; they read the current item and
        // listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mProfileContainer.setOnClickListener(this.mOnProfileClick);
            this.mFortuneView.setOnClickListener(this.mOnFortuneClick);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // The profile click does nothing when no item is set. Otherwise it starts the profile
            // screen with the item's expert id.
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                ExpertFortuneOfTheDayItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    long expertId = item.getExpertId();
                    AuthenticSelriRoActivity.start(getRoot().getContext(), expertId);
                }
                break;
            }
            // The fortune click needs only a non-null listener; it passes the current item, which
            // may be null, to invoke.
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                Function1 clickListener = this.clickListener;
                // item
                ExpertFortuneOfTheDayItem item = this.item;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.invoke(item);
                }
                break;
            }
        }
    }

}
