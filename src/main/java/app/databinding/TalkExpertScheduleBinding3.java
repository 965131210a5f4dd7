/*
 * Shows one expert's schedule from an ExpertScheduleInfo: a time text, a reservation-count title,
 * chat and call icons, a divider and a container whose visibility follows reservability.
 * setProfile stores the value, sets bit 0x1 and requests a rebind; executeBindings then derives
 * every text and visibility in one pass whenever the profile bit or the invalidate bit 0x2 is set.
 * The icon view in slot 3 is hidden only on the invalidate pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talk.profile.ExpertScheduleInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule;

public class TalkExpertScheduleBinding3 extends FortuneCardBinding3  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final ImageView chatIcon;
    @NonNull
    private final ImageView callIcon;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    @SuppressWarnings("unchecked")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; the 0x3 mask in executeBindings treats it as a full refresh,
                // and this bit alone also hides iconView.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only id 16 is accepted; a value that is not an ExpertScheduleInfo throws
        // ClassCastException, and other ids return false.
        if (16 == variableId) {
            setProfile((ExpertScheduleInfo) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setProfile(@Nullable ExpertScheduleInfo profile) {
        this.mProfile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their defaults unless bits 0x3 are set, and in that case the final block
        // that uses them is skipped too.
        final ExpertScheduleInfo profile = this.mProfile;
        TalkExpertSchedule schedule = null;
        boolean scheduleReservable = false;
        String scheduleTimeText = null;
        int dividerVisibility = 0;
        int containerVisibility = 0;
        int chatIconVisibility = 0;
        int callIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean profileDividerVisible = false;
            // A null profile leaves schedule null, which gives a GONE divider, both icons GONE, an
            // INVISIBLE container, the dash title and a null body text.
            if (profile != null) {
                profileDividerVisible = profile.getReservable();
                schedule = profile.getSchedule();
            }
            // The divider follows the profile's own reservable flag, while the container and title
            // follow the schedule's reservable flag, so the two can differ.
            dividerVisibility = (profileDividerVisible) ? (View.VISIBLE) : (View.GONE);
            boolean scheduleChatAvailable = false;
            boolean scheduleCallAvailable = false;
            if (schedule != null) {
                scheduleReservable = schedule.getReservable();
                scheduleTimeText = schedule.timeText(getRoot().getContext());
                scheduleChatAvailable = schedule.getChatAvailable();
                scheduleCallAvailable = schedule.getCallAvailable();
            }
            chatIconVisibility = (scheduleChatAvailable) ? (View.VISIBLE) : (View.GONE);
            callIconVisibility = (scheduleCallAvailable) ? (View.VISIBLE) : (View.GONE);
            // INVISIBLE rather than GONE keeps the container's space in the layout when the
            // schedule is not reservable.
            containerVisibility = (scheduleReservable) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // the title shows the reservation count, or a dash when the schedule is not reservable
        String profileReservableTitleText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a reservable schedule with 3 reservations formats 3 into the
            // favoritelist_subtitle_fortunetellercount string; a schedule that is not reservable
            // shows the dash resource instead.
            if (scheduleReservable) {
                final int reservationCount = (schedule != null) ? schedule.getReservationCount() : 0;
                profileReservableTitleText = getRoot().getContext().getString(R.string.favoritelist_subtitle_fortunetellercount, Integer.valueOf(reservationCount));
            } else {
                profileReservableTitleText = titleText.getResources().getString(R.string.dash);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.chatIcon.setVisibility(chatIconVisibility);
            this.callIcon.setVisibility(callIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, profileReservableTitleText);
            TextViewBindingAdapter.setText(this.bodyText, scheduleTimeText);
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the invalidate pass, so iconView is hidden once and is never made
            // visible by this class.
            this.iconView.setVisibility(View.GONE);
        }
    }
    public TalkExpertScheduleBinding3(
    @NonNull final DataBindingComponent bindingComponent
    , @NonNull final View root
    ) {
        // 8 slots: 0 is the root, 3 to 5 are the three ImageViews kept here, and 1, 2, 6 and 7 go
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, includedViewIds));
    }
    private TalkExpertScheduleBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull View root
        , Object[] bindings
        ) {
        // The superclass receives the LinearLayout in slot 2, TextViews in slots 6 and 1 and the
        // View in slot 7; a view type that no longer matches makes these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (View) bindings[7]
        );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.chatIcon = (ImageView) bindings[4];
        this.chatIcon.setTag(null);
        this.callIcon = (ImageView) bindings[5];
        this.callIcon.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first pass, which applies the profile-derived values and hides
        // iconView.
        invalidateAll();
    }
}
