/*
 * Drives a push settings card. A PushSettingViewModel supplies a LiveData<PushSetting> and four
 * click actions, and a Function0 selector runs when the main image is clicked. Setting the view
 * model makes executeBindings register this binding as an observer of that LiveData, so each new
 * value sets bit 0x1 and triggers a rebind. executeBindings then shows the block only once the
 * coin-expiration setting is known, marks image1 to image4 as selected from the four receiving
 * flags and attaches the matching click actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.push.PushSetting;
import kotlin.Unit;
import push.settings.PushSettingViewModel;

public class PushSettingBinding extends ImageCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 5; its visibility shows or hides the whole settings block.
     */
    private final RelativeLayout rootLayout;
    /**
     * Single click callback for mainImage, which routes clicks back to onClick.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits are 0x1 LiveData value, 0x2 selector, 0x4 view model and 0x8 full rebind; 0x2 is in no
     * view mask, because the selector is read at click time.
     */
    private long mDirtyFlags = -1L;

    public PushSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PushSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root plus 1 observable local field, the settings LiveData; slots 7 to 9 come from the id
        // index and the rest from view tags.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (LinearLayout) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[8], (ProgressBar) bindings[9], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[2]);
        frame.setTag( null);
        mainImage.setTag(null);
        rootLayout = (RelativeLayout) bindings[5];
        rootLayout.setTag(null);
        image1.setTag( null);
        image2.setTag( null);
        image3.setTag( null);
        image4.setTag(null);
        setRootTag(root);
        // ClickHandler is given this listener and source id 1, and it is created before
        // invalidateAll so the first pass can attach it.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;

        (sViewsWithIds = new SparseIntArray()).put(R.id.content, 7);
        sViewsWithIds.put(R.id.ll_contents_layout, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, the LiveData from the view model.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSettingLiveData((androidx.lifecycle.LiveData<PushSetting>) object, fieldId);
    }

    private boolean onChangeSettingLiveData(final androidx.lifecycle.LiveData<PushSetting> settingLiveData, final int fieldId) {
        switch (fieldId) {
            default:
                return false;
            // Field id 0 means the whole value changed, and it sets 0x1 so the next pass reads the
            // setting again; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 92 is the selector and 183 the view model; other ids return false.
        if (92 == variableId) {
            setImageSelector((Function0<Unit>)variable);
        } else {
            if (183 != variableId) {
                return false;
            }
            setImageSource((PushSettingViewModel)variable);
        }
        return true;
    }

    @Override
    public void setImageSelector(final Function0 imageSelector) {
        this.mImageSelector = imageSelector;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(92);

        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // The selector is read at click time, so the latest one runs without a rebind; with none
        // set, the click does nothing.
        final Function0<Unit> imageSelector = mImageSelector;
        boolean hasSelector;
        if (imageSelector != null) {
            hasSelector = true;
        } else {
            hasSelector = false;
        }
        if (hasSelector) {
            imageSelector.invoke();
        }
    }

    @Override
    public void setImageSource(final PushSettingViewModel imageSource) {
        mImageSource = imageSource;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(183);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final PushSettingViewModel imageSource = mImageSource;
        // 0xd covers a changed setting, a new view model or a full rebind.
        final boolean settingDirty = (dirtyFlags & 0xdL) != 0x0L;
        Function1<View, Unit> coinExpirationClick = null;
        Function1<View, Unit> limitedMenuClick = null;
        Function1<View, Unit> campaignClick = null;
        Function1<View, Unit> newMenuClick = null;
        int rootVisibility = View.VISIBLE;
        boolean limitedMenuExpirationOn = false;
        boolean coinExpirationOn = false;
        boolean campaignOn = false;
        boolean newMenuOn = false;

        if (settingDirty) {
            // Click actions depend only on the view model, so they are read again on 0x4 or 0x8
            // but not when only the LiveData value changed.
            if ((dirtyFlags & 0xcL) != 0x0L && imageSource != null) {
                coinExpirationClick = imageSource.getCoinExpirationClick();
            }
            if ((dirtyFlags & 0xcL) != 0x0L && imageSource != null) {
                limitedMenuClick = imageSource.getLimitedMenuClick();
            }
            if ((dirtyFlags & 0xcL) != 0x0L && imageSource != null) {
                campaignClick = imageSource.getCampaignClick();
            }
            if ((dirtyFlags & 0xcL) != 0x0L && imageSource != null) {
                newMenuClick = imageSource.getNewMenuClick();
            }

            androidx.lifecycle.LiveData<PushSetting> settingLiveData = null;
            if (imageSource != null) {
                settingLiveData = imageSource.getSettingLiveData();
            }
            // Ties local field 0 to the current LiveData and drops the observer on any previous
            // one; with null, nothing is observed.
            this.updateLiveDataRegistration(0, settingLiveData);

            PushSetting pushSetting = null;
            if (settingLiveData != null) {
                pushSetting = settingLiveData.getValue();
            }
            Boolean receivingCoinExpiration = null;
            if (pushSetting != null) {
                limitedMenuExpirationOn = pushSetting.getReceivingLimitedMenuExpiration();
                receivingCoinExpiration = pushSetting.getReceivingCoinExpiration();
                campaignOn = pushSetting.getReceivingCampaign();
                newMenuOn = pushSetting.getReceivingNewMenu();
            }
            // Null unboxes to false, so an unknown setting leaves image2 unselected.
            coinExpirationOn = ViewDataBinding.safeUnbox(receivingCoinExpiration);

            // the whole block is hidden until the coin expiration setting is known
            final boolean coinExpirationKnown = receivingCoinExpiration != null;
            // The branch bit only records which side was taken and is not read again.
            if (settingDirty) {
                long branchFlag;
                if (coinExpirationKnown) {
                    branchFlag = 32L;
                } else {
                    branchFlag = 16L;
                }
                dirtyFlags |= branchFlag;
            }
            // Example: a null pushSetting or a null receivingCoinExpiration gives rootLayout GONE,
            // while a non-null false gives VISIBLE with image2 unselected.
            if (coinExpirationKnown) {
                rootVisibility = View.VISIBLE;
            } else {
                rootVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Set only on a full rebind, because mCallback never changes.
            mainImage.setOnClickListener(this.mCallback);
        }
        if (settingDirty) {

            rootLayout.setVisibility(rootVisibility);
            image1.setSelected(limitedMenuExpirationOn);
            image2.setSelected(coinExpirationOn);
            image3.setSelected(newMenuOn);
            image4.setSelected(campaignOn);
        }
        if ((dirtyFlags & 0xcL) != 0x0L) {
            // Null actions also go through the adapter, for example when the view model is null.
            ViewBindingAdapter.setOnClickAction(image1, limitedMenuClick);
            ViewBindingAdapter.setOnClickAction(image2, coinExpirationClick);
            ViewBindingAdapter.setOnClickAction(image3, newMenuClick);
            ViewBindingAdapter.setOnClickAction(image4, campaignClick);
        }
    }
}
