/*
 * Binds a Prophecy to two LinearLayouts, one holding download images and one holding header
 * images; the header layout also takes its orientation from the prophecy's header layout.
 * setProphecy stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots the bits, works out visibilities and orientation, sets them on both layouts and fills
 * the layouts through ProphecyLayoutKt.addProphecyImages. The constructor's call to invalidateAll
 * forces the first full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyHeaderLayout;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyImage;
import bindingadapters.ProphecyLayoutKt;

public class ProphecyItemBinding extends ProphecyBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view with id tv_title to slot 3 of the array that mapBindings fills; that slot
        // becomes the TextView passed to the superclass.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProphecyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 and 2 are the two
        // LinearLayouts, and 3 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProphecyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The views have already been found, so their tags are cleared. setRootTag then ties this
        // binding to the root view.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so both layouts are updated even before any prophecy is set. With a
        // null prophecy they end up visible and horizontal, and addProphecyImages receives null
        // lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own passes every 0x3 mask check in
                // executeBindings.
                mDirtyFlags = 0x2L;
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

    // 67 is the variable id of the prophecy
    @Override
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;
        if (67 == variableId) {
            setProphecy((jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy) variable);
        } else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProphecy(jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy Prophecy) {
        this.prophecy = Prophecy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 67 is announced at once, but the layouts change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock the setters share, so a setProphecy call
        // during binding leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy Prophecy = prophecy;
        // This is nonzero for either a changed prophecy (0x1) or a full rebind (0x2).
        long prophecyDirtyFlags = dirtyFlags & 0x3L;
        int containerVisibility = View.VISIBLE;
        List<ProphecyImage> ProphecyDownloadImages;
        List<ProphecyImage> ProphecyHeaderImages;
        int contentLayoutOrientation;
        int contentLayoutVisibility;

        if (prophecyDirtyFlags != 0) {
            ProphecyHeaderLayout headerLayout;
            // A null prophecy leaves both image lists and the header layout null.
            if (Prophecy != null) {
                ProphecyDownloadImages = Prophecy.getDownloadImages();
                headerLayout = Prophecy.getHeaderLayout();
                ProphecyHeaderImages = Prophecy.getHeaderImages();
            } else {
                ProphecyHeaderImages = null;
                ProphecyDownloadImages = null;
                headerLayout = null;
            }
            // Only VERTICAL gives a vertical layout; any other value, including null, falls back
            // to HORIZONTAL.
            if (headerLayout == ProphecyHeaderLayout.VERTICAL) {
                contentLayoutOrientation = LinearLayout.VERTICAL;
            } else {
                contentLayoutOrientation = LinearLayout.HORIZONTAL;
            }
            if (prophecyDirtyFlags != 0) {
                dirtyFlags |= contentLayoutOrientation != 0 ? 0x20L : 0x10L;
            }
            boolean downloadImagesEmpty;
            if (ProphecyDownloadImages != null) {
                downloadImagesEmpty = ProphecyDownloadImages.isEmpty();
            } else {
                // A null list counts as not empty, so its layout stays visible; only a non-null
                // empty list hides it.
                downloadImagesEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= downloadImagesEmpty ? 0x8L : 0x4L;
            }
            boolean headerImagesEmpty;
            if (ProphecyHeaderImages != null) {
                headerImagesEmpty = ProphecyHeaderImages.isEmpty();
            } else {
                headerImagesEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= headerImagesEmpty ? 0x80L : 0x40L;
            }
            // Example: an empty list of download images with two header images gives container
            // GONE and contentLayout VISIBLE.
            containerVisibility = downloadImagesEmpty ? View.GONE : View.VISIBLE;
            contentLayoutVisibility = headerImagesEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults only make sure every local has a value; when bits 0x1 and 0x2 are
            // both clear, the apply block below does nothing.
            ProphecyHeaderImages = null;
            ProphecyDownloadImages = null;
            contentLayoutVisibility = View.VISIBLE;
            contentLayoutOrientation = LinearLayout.HORIZONTAL;
        }
        // Each layout gets its visibility before its images, and the header layout also gets its
        // orientation before its images are added.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerVisibility);
            // The download layout receives Boolean.TRUE as the third argument and the header
            // layout receives null; addProphecyImages interprets that flag.
            ProphecyLayoutKt.addProphecyImages(this.container, ProphecyDownloadImages, Boolean.TRUE);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.contentLayout.setOrientation(contentLayoutOrientation);
            ProphecyLayoutKt.addProphecyImages(this.contentLayout, ProphecyHeaderImages, null);
        }
    }
    // 0x1: prophecy changed, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
