/*
 * Binds an expert's fortune-of-the-day row: a circular profile image, the expert name, the item
 * title, and a clickable title view. setItem marks the item dirty, and executeBindings copies the
 * item's fields into the views. A click goes through a ClickHandler to onClick, which reads the
 * stored callback at that moment and passes the current item to it, so changing the callback needs
 * no rebind.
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
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;
import app.ui.dimen.ImageBinder;

public class VhExpertFortuneOfDayItemBinding extends FortuneOfTheDayBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * A single handler built with source id 1. It is attached once on a full refresh and does not
     * change after that.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the click callback, 0x2 the item, and 0x4 a full refresh; -1 marks all of them
     * dirty at first.
     */
    private long dirtyFlags = -1L;

    public VhExpertFortuneOfDayItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is covered by both the item mask 0x6 and the listener mask 0x4,
            // so one pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 139 carries the click callback and id 16 the item. Any other id returns false.
        if (139 == variableId) {
            setDateText((kotlin.jvm.functions.Function1) value);
        } else if (16 == variableId) {
            setItem((ExpertFortuneOfTheDayItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ExpertFortuneOfTheDayItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both values are read at click time, so the latest callback and item are used. With no
        // callback the click does nothing, and a null item is passed through as it is.
        kotlin.jvm.functions.Function1 cb = dateText;
        ExpertFortuneOfTheDayItem item = this.item;

        boolean listenerExists = cb != null;

        if (listenerExists) {
            cb.invoke(item);
        }
    }

    @Override
    public void setDateText(kotlin.jvm.functions.Function1 dateText) {
        this.dateText = dateText;
        synchronized (this) {
            // Bit 0x1 is in neither mask in executeBindings; the callback matters only when
            // onClick reads it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertFortuneOfTheDayItem item = this.item;

        // The item mask is 0x6 (item or full refresh) and the listener mask is 0x4 (full refresh
        // only). For example, setItem alone gives 0x2, so the texts and image are rebound but the
        // listener is not reattached.
        long dirtyFlagsForItem = dirtyFlags & 0x6L;
        long dirtyFlagForClickListener = dirtyFlags & 0x4L;

        String title = null;
        String profileUrl = null;
        String name = null;
        RequestOptions byAppConfig = null;

        if (dirtyFlagsForItem != 0) {
            // Glide's circle-crop options give the round profile image. They are built only when
            // the item views are about to be rebound.
            byAppConfig = RequestOptions.circleCropTransform();

            // A null item leaves the title, name and URL null, so both texts are set to null and
            // the image loader receives a null URL together with the default profile drawable.
            if (item != null) {
                title = item.getTitle();
                name = item.getExpertName();
                profileUrl = item.getSelriRoURL();
            }

        }

        if (dirtyFlagForClickListener != 0) {
            titleView.setOnClickListener(clickListener);
        }

        if (dirtyFlagsForItem != 0) {
            // Loads the profile URL into the icon. The expert name goes to descriptionView and the
            // item title to countView.
            ImageBinder.loadImage(iconView, profileUrl, byAppConfig, R.drawable.ic_img_profile_default);

            TextViewBindingAdapter.setText(descriptionView, name);
            TextViewBindingAdapter.setText(countView, title);
        }
    }

    private VhExpertFortuneOfDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Array indices 1 to 4 are the icon, the two texts and the clickable title. Index 0 is the
        // root layout, and the 0 passed to the superclass means there are no observable fields.
        super(bindingComponent, root, 0, (TextView) objects[4],
                (ImageView) objects[1],
                (TextView) objects[2],
                (TextView) objects[3]);
        titleView.setTag(null);
        iconView.setTag(null);
        descriptionView.setTag(null);
        countView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The handler is created before invalidateAll, so the first pass has a listener to attach.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
