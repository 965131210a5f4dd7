/*
 * Binds an item result, a loading flag, a card state, an animation style, card items and a retry
 * callback to a screen with a Lottie animation, an icon and two text views. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and schedules a rebind. executeBindings then takes a
 * snapshot of the flags and updates only the views whose mask overlaps it. Bit 0x40 is the full
 * refresh, and it also runs one-time setup: a looping animation, fade-in animations and a root
 * click listener that calls the retry callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.LottieAnimationViewKt;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import app.animation.AppBarOffsetListener;
import app.animation.CardItem;
import app.animation.CardItemList;

public class AuthenticItemResultBinding extends AuthenticResultBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 0x1 result, 0x2 style, 0x4 loading, 0x8 retry callback, 0x10 state, 0x20 items, 0x40
     * full refresh. The value starts at all ones until invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public AuthenticItemResultBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the animation at 1, the icon at 2 and two text views at 3 and
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthenticItemResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.animationView.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // One click listener is created with id 1 and routes clicks back to onClick on this
        // object. It exists before invalidateAll, so the full-refresh pass can attach it.
        mCallback = new ClickHandler(this, 1);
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
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter, and unlisted ids return false. A wrong type throws
        // ClassCastException, and a null for id 30 throws when unboxed to boolean.
        if (67 == variableId) {
            setResult((AuthenticItemResult) variable);
        }
        else if (72 == variableId) {
            setStyle((AppBarOffsetListener) variable);
        }
        else if (30 == variableId) {
            setLoading((boolean) variable);
        }
        else if (9 == variableId) {
            setOnRetry((Function0) variable);
        }
        else if (10 == variableId) {
            setState((app.ui.dimen.AuthenticItemState) variable);
        }
        else if (1 == variableId) {
            setItems((CardItemList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(CardItemList<CardItem> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the callback at click time, so the latest setOnRetry value is used; with no
        // callback set, a click does nothing. sourceId is ignored because only one listener
        // exists.
        Function0<Unit> onRetry = mOnRetry;
        boolean onRetryJavaLangObjectNull = false;

        onRetryJavaLangObjectNull = (onRetry) != (null);
        if (onRetryJavaLangObjectNull) {
            onRetry.invoke();
        }
    }
    @Override
    public void setOnRetry(Function0<Unit> OnRetry) {
        this.mOnRetry = OnRetry;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, because onClick reads the
            // callback directly; here it only schedules a pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(app.ui.dimen.AuthenticItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setResult(AuthenticItemResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setStyle(AppBarOffsetListener Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemResult result = mResult;
        AppBarOffsetListener style = mStyle;
        boolean resultJavaLangObjectNull = false;
        boolean loading = mLoading;
        app.ui.dimen.AuthenticItemState state = mState;
        CardItemList<CardItem> items = mItems;

        java.lang.String resultItemName = null;
        java.lang.String resultSelriRoURL = null;

        // Result fields are read on a result change or a full refresh. A null result leaves the
        // name and image URL null, and both are still bound below.
        if ((dirtyFlags & 0x41L) != 0) {

            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {
                    // read Result.ItemName
                    resultItemName = result.getItemName();
                    // read Result.SelriRoURL
                    resultSelriRoURL = result.getSelriRoURL();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Repeat count -1 makes the Lottie animation loop without end. The icon and both texts
            // each start their own fade-in animation resource, and the root gets the retry click
            // listener.
            this.animationView.setRepeatCount(-1);
            this.iconImage.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.ani_fade_in_500ms_opacity_easeinoutsine_delay200));
            this.mRoot.setOnClickListener(mCallback);
            this.titleText.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.ani_fade_in_500ms_opacity_easeinoutsine_delay800));
            this.messageText.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getRoot().getContext(), R.anim.ani_fade_in_500ms_opacity_easeinoutsine_delay500));
        }
        // 0x62 covers items, style and full refresh, so either input replays the animation.
        // Example: setStyle alone gives 0x2, and 0x2 & 0x62 is nonzero.
        if ((dirtyFlags & 0x62L) != 0) {
            LottieAnimationViewKt.playAnimation(this.animationView, items, style);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Loads the URL with a circle-crop transform and passes a default profile drawable
            // resource to ImageBinder.
            ImageBinder.loadImage(this.iconImage, resultSelriRoURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setText(this.titleText, resultItemName);
        }
        // State and loading are bound to the root separately through masks 0x50 and 0x44, so a
        // loading change does not rebind the state.
        if ((dirtyFlags & 0x50L) != 0) {
            app.ui.dimen.CardInsetBinder.bindState(this.mRoot, state);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            app.ui.dimen.CardInsetBinder.animateLoading(this.mRoot, loading, 500L);
        }
    }
}
