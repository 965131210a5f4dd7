/*
 * Binds two strings to three text views and opens the main screen on the mission tab when one of
 * the views is clicked. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The constructor ends with invalidateAll, so the first pass sets both texts
 * and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import welreno.MissionType2;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.page.main.MainActivity;

public class MissionLinkBinding extends ExpertInfoTextBinding implements ClickHandler.Listener {

    private final View.OnClickListener mClickListener;

    public MissionLinkBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and is part of every mask tested in executeBindings, so
            // the next pass updates all three views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // 관찰하는 LiveData 필드 없음
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int verifyCount) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 11 and 176 return false without touching any state; a value of the wrong
        // type fails the cast with ClassCastException.
        if (11 == variableId) {
            setName((String) variable);
        } else if (176 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // 설명 텍스트 변수 설정
    @Override
    public void setName(String name) {
        // The value is stored in the description field, and executeBindings writes that field into
        // nameView under bit 0x1.
        this.description = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // 인터랙션 핸들러
    @Override
    public final void onClick(int bindingAdapter, View view) {
        // 미션 탭으로 메인 화면 이동
        MainActivity.launch(getRoot().getContext(), MissionType2.MISSION);
    }

    // 이름 텍스트 변수 설정
    @Override
    public void setDescription(String description) {
        // The value is stored in the name field, and executeBindings writes that field into
        // priceView under bit 0x2.
        this.name = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    // 바인딩 실행
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setter running during the
            // pass sets fresh bits for the next rebind and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String desc = this.description;
        String name = this.name;

        // Mask 0x5 means the setName bit or a full refresh. For example, flags 0x1 after setName
        // update nameView only and leave priceView and the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, desc);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.descriptionView.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, name);
        }
    }

    private MissionLinkBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0

                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[0]
        );
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);

        setRootTag(root);

        // Id 1 is handed to onClick, which ignores it because only one view is clickable.
        this.mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts sBindingComponent =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;

    private long mDirtyFlags = -1L;
}
