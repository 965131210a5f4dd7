/*
 * Binds a sort-and-filter bar that has two groups of controls, one for TalkExpertSortRule and one
 * for AuthenticExpertSortRule. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Whether each sort and check layout is shown depends on whether its
 * callback is null, and each option's text appearance depends on which sort rule matches. Clicks
 * on the option views come back through onClick or invokeCallback and call the stored callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.TextAppearanceAdapters;
import app.ui.dimen.ViewBindingAdapter;

import callback.ClickHandler;
import callback.ShareClickCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule;

public class ExpertSortFilterBinding extends ExpertSortBinding implements ClickHandler.Listener, ShareClickCallback.ClickHandlerInterface {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x80 each belong to one variable (see the setters), and 0x100 forces a full
     * rebind. The -1L start value is replaced by 0x100 when the constructor calls invalidateAll.
     * Every read and write happens under this binding's monitor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The event id given to each handler in the constructor, not the field's suffix, decides which
     * onClick case runs.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final Function1 mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    public ExpertSortFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 views out of root. The private constructor hands slots 0 to 12 to the
        // superclass, with slot 0 being the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExpertSortFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the view tags that were used to locate each bound view, now that each view is
        // held in a field.
        this.talkFilterLayout.setTag(null);
        this.authenticFollowIcon.setTag(null);
        this.talkSortLayout.setTag(null);
        this.authenticCheckLayout.setTag(null);
        this.talkCheckLayout.setTag(null);
        this.authenticSortLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.talkSortCounselCount.setTag(null);
        this.authenticFollowText.setTag(null);
        this.talkSortNewest.setTag(null);
        this.talkSortDefault.setTag(null);
        this.authenticSortDaily.setTag(null);
        this.authenticSortWeekly.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 6);
        mCallback4 = new ShareClickCallback(this, 4);
        mCallback5 = new ClickHandler(this, 7);
        mCallback6 = new ClickHandler(this, 5);
        mCallback7 = new ClickHandler(this, 1);
        // Sets 0x100 so the first executeBindings computes every value and installs all the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while a setter or invalidateAll has left bits that executeBindings has not
        // yet consumed.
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
            mDirtyFlags = 0x100L;
        }
        // The rebind is scheduled rather than run here, so several setter calls in a row are
        // merged into one executeBindings pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not handle. For a known id, a value of the
        // wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (165 == variableId) {
            setTalkChecked((Boolean) variable);
        }
        else if (91 == variableId) {
            setAuthenticLabel((Function1) variable);
        }
        else if (141 == variableId) {
            setTalkLabel((Function1) variable);
        }
        else if (126 == variableId) {
            setAuthenticCheckState((Function0) variable);
        }
        else if (163 == variableId) {
            setTalkSortRule((TalkExpertSortRule) variable);
        }
        else if (160 == variableId) {
            setAuthenticSortRule((AuthenticExpertSortRule) variable);
        }
        else if (127 == variableId) {
            setTalkCheckState((Function0) variable);
        }
        else if (161 == variableId) {
            setAuthenticChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Callback of the talk check layout; the source id is not needed since it is the only one
    @Override
    public final Object invokeCallback(int sourceId, Object argument) {
        Function0 talkCheckState = this.mTalkCheckState;
        // Returns the talk check state's result, or null when no callback is set.
        return talkCheckState != null ? talkCheckState.invoke() : null;
    }

    @Override
    public final void onClick(int eventCode, View view) {
        // Event codes come from the ids given in the constructor. Code 4 has no case here because
        // that view reports through invokeCallback instead. A null callback turns the click into a
        // no-op.
        switch(eventCode) {
        case 1: {
            Function0 authenticCheckState = this.mAuthenticCheckState;
            if (authenticCheckState != null) {
                authenticCheckState.invoke();
            }
            break;
        }
        case 2: {
            Function1 authenticLabel = this.mAuthenticLabel;
            if (authenticLabel != null) {
                authenticLabel.invoke(AuthenticExpertSortRule.DAILY_RANKING);
            }
            break;
        }
        case 3: {
            Function1 authenticLabel = this.mAuthenticLabel;
            if (authenticLabel != null) {
                authenticLabel.invoke(AuthenticExpertSortRule.WEEKLY_RANKING);
            }
            break;
        }
        case 5: {
            Function1 talkLabel = this.mTalkLabel;
            if (talkLabel != null) {
                talkLabel.invoke(TalkExpertSortRule.DEFAULT);
            }
            break;
        }
        case 6: {
            Function1 talkLabel = this.mTalkLabel;
            if (talkLabel != null) {
                talkLabel.invoke(TalkExpertSortRule.COUNSEL_COUNT);
            }
            break;
        }
        case 7: {
            Function1 talkLabel = this.mTalkLabel;
            if (talkLabel != null) {
                talkLabel.invoke(TalkExpertSortRule.NEWEST);
            }
            break;
        }
        }
    }

    @Override
    public void setAuthenticLabel(@Nullable Function1 AuthenticLabel) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property id, then schedule a rebind. Here the bit is 0x2 and the id is
        // 91. A null label hides authenticSortLayout at the next bind.
        this.mAuthenticLabel = AuthenticLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setAuthenticCheckState(@Nullable Function0 AuthenticCheckState) {
        // Bit 0x8. A null callback hides authenticCheckLayout and makes the case 1 click do
        // nothing.
        this.mAuthenticCheckState = AuthenticCheckState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setTalkCheckState(@Nullable Function0 TalkCheckState) {
        // Bit 0x40. A null callback hides talkCheckLayout and makes invokeCallback return null.
        this.mTalkCheckState = TalkCheckState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setTalkLabel(@Nullable Function1 TalkLabel) {
        // Bit 0x4. A null label hides talkSortLayout.
        this.mTalkLabel = TalkLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setAuthenticSortRule(@Nullable AuthenticExpertSortRule AuthenticSortRule) {
        // Bit 0x20. Decides which of the two authentic options gets the selected text appearance.
        this.mAuthenticSortRule = AuthenticSortRule;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setAuthenticChecked(@Nullable Boolean AuthenticChecked) {
        // Bit 0x80. executeBindings treats null as false.
        this.mAuthenticChecked = AuthenticChecked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setTalkSortRule(@Nullable TalkExpertSortRule TalkSortRule) {
        // Bit 0x10. A null rule leaves all three talk options unselected.
        this.mTalkSortRule = TalkSortRule;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setTalkChecked(@Nullable Boolean TalkChecked) {
        // Bit 0x1. Besides the filter layout's visibility, this also changes the height that
        // CardInsetBinder gives the root layout.
        this.mTalkChecked = TalkChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock. A setter that runs during binding
        // therefore leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so every block below works from the same snapshot.
        Boolean talkChecked = this.mTalkChecked;
        Function1 authenticLabel = this.mAuthenticLabel;
        Function1 talkLabel = this.mTalkLabel;
        Function0 authenticCheckState = this.mAuthenticCheckState;
        TalkExpertSortRule talkSortRule = this.mTalkSortRule;
        AuthenticExpertSortRule authenticSortRule = this.mAuthenticSortRule;
        Function0 talkCheckState = this.mTalkCheckState;
        Boolean authenticChecked = this.mAuthenticChecked;

        // Each mask pairs one variable's bit with 0x100, so a full rebind recomputes every value.
        // Example: talkChecked = true gives rootInset dpToPx(48) and a visible filter layout.
        // false, or null (which safeUnbox turns into false), gives dpToPx(62) and GONE.
        long talkCheckedFlags = dirtyFlags & 0x101L;
        int followAppearance = 0;
        int rootInset;
        int talkFilterVisibility;
        if (talkCheckedFlags != 0L) {
            boolean isTalkChecked = safeUnbox(talkChecked);
            if (talkCheckedFlags != 0L) {
                if (isTalkChecked) {
                    // Every bit ORed into the local copy here and below lies above 0x1FF, so none
                    // of the masks tested later in this method can match it.
                    dirtyFlags = dirtyFlags | 0x10000L | 4194304L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8000L | 2097152L;
                }
            }
            rootInset = DimenUtil.dpToPx(isTalkChecked ? 48 : 62);
            talkFilterVisibility = isTalkChecked ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are not applied, because the view update that uses them is guarded by
            // the same 0x101 mask.
            talkFilterVisibility = View.VISIBLE;
            rootInset = 0;
        }

        long authenticLabelFlags = dirtyFlags & 0x102L;
        int authenticSortVisibility;
        if (authenticLabelFlags != 0L) {
            // The sort group is shown only when a label callback exists to receive its clicks. A
            // null callback gives GONE.
            boolean hasAuthenticLabel = authenticLabel != null;
            if (authenticLabelFlags != 0L) {
                dirtyFlags |= hasAuthenticLabel ? 1024L : 512L;
            }
            authenticSortVisibility = hasAuthenticLabel ? View.VISIBLE : View.GONE;
        }
        else {
            authenticSortVisibility = View.VISIBLE;
        }

        // Same rule for the talk sort group: with a null talkLabel, the talk sort layout is GONE
        // at the next bind.
        long talkLabelFlags = dirtyFlags & 0x104L;
        int talkSortVisibility;
        if (talkLabelFlags != 0L) {
            boolean hasTalkLabel = talkLabel != null;
            if (talkLabelFlags != 0L) {
                dirtyFlags |= hasTalkLabel ? 67108864L : 33554432L;
            }
            talkSortVisibility = hasTalkLabel ? View.VISIBLE : View.GONE;
        }
        else {
            talkSortVisibility = View.VISIBLE;
        }

        long authenticCheckStateFlags = dirtyFlags & 0x108L;
        int authenticCheckVisibility;
        if (authenticCheckStateFlags != 0L) {
            boolean hasAuthenticCheckState = authenticCheckState != null;
            if (authenticCheckStateFlags != 0L) {
                dirtyFlags |= hasAuthenticCheckState ? 4294967296L : 2147483648L;
            }
            authenticCheckVisibility = hasAuthenticCheckState ? View.VISIBLE : View.GONE;
        }
        else {
            authenticCheckVisibility = View.VISIBLE;
        }

        long talkSortRuleFlags = dirtyFlags & 0x110L;
        int talkNewestAppearance;
        int talkCounselCountAppearance;
        int talkDefaultAppearance;
        if (talkSortRuleFlags != 0L) {
            // The rule is compared by identity on the enum. With talkSortRule = NEWEST, only
            // talkNewestAppearance gets the _Selected style, and with null, no option gets it.
            boolean isDefault = talkSortRule == TalkExpertSortRule.DEFAULT;
            boolean isCounselCount = talkSortRule == TalkExpertSortRule.COUNSEL_COUNT;
            boolean isNewest = talkSortRule == TalkExpertSortRule.NEWEST;
            if (talkSortRuleFlags != 0L) {
                dirtyFlags |= isDefault ? 1048576L : 524288L;
            }
            // This re-check gives the same answer as talkSortRuleFlags, because the bits just
            // added lie outside 0x110.
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= isCounselCount ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= isNewest ? 16777216L : 8388608L;
            }
            talkDefaultAppearance = isDefault ? R.style.TalkExpertSortFilterTextAppearance_Selected
                    : R.style.TalkExpertSortFilterTextAppearance;
            talkCounselCountAppearance = isCounselCount ? R.style.TalkExpertSortFilterTextAppearance_Selected
                    : R.style.TalkExpertSortFilterTextAppearance;
            talkNewestAppearance = isNewest ? R.style.TalkExpertSortFilterTextAppearance_Selected
                    : R.style.TalkExpertSortFilterTextAppearance;
        }
        else {
            talkNewestAppearance = 0;
            talkDefaultAppearance = 0;
            talkCounselCountAppearance = 0;
        }

        long authenticSortRuleFlags = dirtyFlags & 0x120L;
        int authenticWeeklyAppearance;
        int authenticDailyAppearance;
        if (authenticSortRuleFlags != 0L) {
            // Same pattern for the two authentic options: DAILY_RANKING selects the daily view and
            // WEEKLY_RANKING selects the weekly one.
            boolean isDaily = authenticSortRule == AuthenticExpertSortRule.DAILY_RANKING;
            boolean isWeekly = authenticSortRule == AuthenticExpertSortRule.WEEKLY_RANKING;
            if (authenticSortRuleFlags != 0L) {
                dirtyFlags |= isDaily ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                dirtyFlags |= isWeekly ? 1073741824L : 536870912L;
            }
            authenticDailyAppearance = isDaily ? R.style.AuthenticExpertSortFilterTextAppearance_Selected
                    : R.style.AuthenticExpertSortFilterTextAppearance;
            authenticWeeklyAppearance = isWeekly ? R.style.AuthenticExpertSortFilterTextAppearance_Selected
                    : R.style.AuthenticExpertSortFilterTextAppearance;
        }
        else {
            authenticWeeklyAppearance = 0;
            authenticDailyAppearance = 0;
        }

        long talkCheckStateFlags = dirtyFlags & 0x140L;
        int talkCheckVisibility;
        if (talkCheckStateFlags != 0L) {
            boolean hasTalkCheckState = talkCheckState != null;
            if (talkCheckStateFlags != 0L) {
                dirtyFlags |= hasTalkCheckState ? 262144L : 131072L;
            }
            talkCheckVisibility = hasTalkCheckState ? View.VISIBLE : View.GONE;
        }
        else {
            talkCheckVisibility = View.VISIBLE;
        }

        long authenticCheckedFlags = dirtyFlags & 0x180L;
        boolean isAuthenticChecked;
        if (authenticCheckedFlags != 0L) {
            // One flag drives both the follow icon's selected state and the follow text's
            // appearance.
            isAuthenticChecked = safeUnbox(authenticChecked);
            if (authenticCheckedFlags != 0L) {
                dirtyFlags |= isAuthenticChecked ? 4096L : 2048L;
            }
            followAppearance = isAuthenticChecked ? R.style.AuthenticItemFollowTextAppearance_Selected
                    : R.style.AuthenticItemFollowTextAppearance;
        }
        else {
            // followAppearance stays 0 on this path, but the update that uses it runs only under
            // the same 0x180 mask.
            isAuthenticChecked = false;
        }

        // View updates run only after every value has been derived. Each update is guarded by the
        // mask of the inputs it depends on.
        if ((0x101L & dirtyFlags) != 0L) {
            this.talkFilterLayout.setVisibility(talkFilterVisibility);
            CardInsetBinder.setHeight(this.rootLayout, rootInset);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            this.authenticFollowIcon.setSelected(isAuthenticChecked);
            TextAppearanceAdapters.setTextAppearance(this.authenticFollowText, followAppearance);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            this.talkSortLayout.setVisibility(talkSortVisibility);
        }
        // Listeners are installed only on a full rebind. They read the callback fields when
        // clicked, so later setter calls do not need the listeners to be set again.
        if ((0x100L & dirtyFlags) != 0L) {
            this.authenticCheckLayout.setOnClickListener(mCallback7);
            // The talk check layout goes through a binding adapter with a Function1, so its click
            // reaches invokeCallback and returns the talk check state's result.
            ViewBindingAdapter.setOnClickAction(this.talkCheckLayout, mCallback4);
            this.talkSortCounselCount.setOnClickListener(mCallback3);
            this.talkSortNewest.setOnClickListener(mCallback5);
            this.talkSortDefault.setOnClickListener(mCallback6);
            this.authenticSortDaily.setOnClickListener(mCallback2);
            this.authenticSortWeekly.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            this.authenticCheckLayout.setVisibility(authenticCheckVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            this.talkCheckLayout.setVisibility(talkCheckVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            this.authenticSortLayout.setVisibility(authenticSortVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            TextAppearanceAdapters.setTextAppearance(this.talkSortCounselCount, talkCounselCountAppearance);
            TextAppearanceAdapters.setTextAppearance(this.talkSortNewest, talkNewestAppearance);
            TextAppearanceAdapters.setTextAppearance(this.talkSortDefault, talkDefaultAppearance);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            TextAppearanceAdapters.setTextAppearance(this.authenticSortDaily, authenticDailyAppearance);
            TextAppearanceAdapters.setTextAppearance(this.authenticSortWeekly, authenticWeeklyAppearance);
        }
    }
}
