/*
 * Shows one TalkExpertSchedule as date, time and waiting-count texts, and makes the schedule row
 * open a reservation through the TalkExpertScheduleSheet. setSchedule sets bit 1 and setPage sets
 * bit 2, and each requests a rebind. executeBindings recomputes the three texts when bit 1 or the
 * full-invalidation bit 4 is set, and attaches the click listener only on bit 4. onClick reads the
 * page and schedule fields at click time, so a change of page needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.talk.profile.ScheduleDay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule;
import jp.quatenex.linefortune.android.page.talk.TalkExpertScheduleSheet;

public class TalkExpertScheduleBinding2 extends TalkExpertScheduleBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final ConstraintLayout rootLayout;
    private final TextView dateText;
    private final TextView timeText;
    private final ConstraintLayout scheduleLayout;
    private final TextView waitingText;
    private final View.OnClickListener onScheduleClickListener;

    /**
     * Dirty bits are 1 schedule, 2 page and 4 full invalidation.
     */
    private long dirtyFlags = -1L;

    public TalkExpertScheduleBinding2(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     5,
                     INCLUDES,
                     VIEWS_WITH_IDS
             )
        );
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int propId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean result;
        if (67 == variableId) {
            setSchedule((TalkExpertSchedule) variable);
            result = true;
        } else if (12 == variableId) {
            setPage((TalkExpertScheduleSheet) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void onClick(
            int flag,
            View view
    ) {
        TalkExpertScheduleSheet talkListener = this.page;
        TalkExpertSchedule schedule = this.schedule;

        // A click before setPage does nothing. The schedule is passed even if it is null, and the
        // flag argument is not consulted.
        boolean listenerNotNull = talkListener != null;
        if (listenerNotNull) {
            talkListener.openReservation(view, schedule);
        }
    }

    @Override
    public void setPage(TalkExpertScheduleSheet talkListener) {

        this.page = talkListener;
        synchronized (this) {
            // Bit 2 is tested by no mask in executeBindings.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSchedule(TalkExpertSchedule schedule) {

        this.schedule = schedule;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TalkExpertSchedule schedule = this.schedule;

        String dateString = null;
        String timeString = null;
        String waitingString = null;
        // With a null schedule these keep their defaults: the date and time texts are cleared, and
        // the waiting text is formatted with "0".
        int reservationCount = 0;
        Pair<ScheduleDay, String> dateText = null;

        // 5 is the schedule bit 1 plus the full bit 4. Example: setSchedule after the first bind
        // gives flags of 1, so 1 & 5 refreshes the texts while 1 & 4 is zero and the click
        // listener is left alone.
        if ((dirtyFlags & 5) != 0) {
            if (schedule != null) {
                reservationCount = schedule.getReservationCount();
                dateText = schedule.dateText(getRoot().getContext());
                timeString = schedule.timeText(getRoot().getContext());
            }

            String waitingStringZGetContextGetStringExpert_profile_talk_action_sheet_button_waitingWaitingString = String.valueOf(reservationCount);
            // Only the second, String part of the pair is shown. When the schedule is null the
            // pair stays null, and so does dateString.
            if (dateText != null) {
                dateString = dateText.getSecond();
            }
            // The reservation count is turned into a string and used as the format argument of the
            // waiting resource. Example: a count of 3 fills the placeholder with "3".
            waitingString = getRoot().getContext().getString(
                    R.string.expertprofiletalkfortuneactionsheet_button_waiting,
                    waitingStringZGetContextGetStringExpert_profile_talk_action_sheet_button_waitingWaitingString
            );
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.timeText, timeString);
            TextViewBindingAdapter.setText(this.waitingText, waitingString);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener goes on the inner scheduleLayout, not on the root.
            this.scheduleLayout.setOnClickListener(onScheduleClickListener);
        }
    }

    private TalkExpertScheduleBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, then 1 date, 2 time, 3 the schedule row and 4 the waiting text.
        // Each view's binding tag is cleared as it is taken.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.scheduleLayout = (ConstraintLayout) bindings[3];
        this.scheduleLayout.setTag(null);
        this.waitingText = (TextView) bindings[4];
        this.waitingText.setTag(null);
        setRootTag(root);
        // Built once with id 1 and this binding as its ClickHandler.Listener.
        onScheduleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

}
