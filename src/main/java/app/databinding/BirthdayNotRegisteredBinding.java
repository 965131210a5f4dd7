/*
 * Binds a card layout built from several root views and makes its root layout open the birthday
 * screen when tapped. The constructor maps the views, clears their binding tags, builds the click
 * listener and calls invalidateAll. invalidateAll marks the only dirty bit this class uses and
 * requests a rebind. executeBindings then consumes that bit and attaches the listener, so click
 * wiring is the only thing ever bound; the card variable is stored but no step reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard;
import jp.quatenex.linefortune.android.page.home.birthday.BirthdayActivity;

public class BirthdayNotRegisteredBinding extends FortuneNullCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to slots 2 to 5 of the bindings array;
        // slots 0 and 1 are the two tagged layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_tv_today_fortune_personalized_label, 2);
        sViewsWithIds.put(R.id.iv_horoscope, 3);
        sViewsWithIds.put(R.id.tv_birthday_not_registered_description, 4);
        sViewsWithIds.put(R.id.iv_more_btn, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout headerLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public BirthdayNotRegisteredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array needs 6 slots: the two tagged layouts plus the four id-mapped views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private BirthdayNotRegisteredBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[4]
        );
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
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
                // Bit 0x2 stands for a full rebind and is the only flag checked in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCard((FortuneOfTheDayNullCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable FortuneOfTheDayNullCard Card) {
        // Sets no dirty bit and requests no rebind, because no binding step reads card.
        this.card = Card;
    }

    @Override
    public final void onClick(int id, @Nullable View item) {
        // Both arguments are ignored, so every click routed here opens the birthday screen from
        // the root view's context.
        BirthdayActivity.start(getRoot().getContext());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock, so a change made during this pass marks a
            // new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
