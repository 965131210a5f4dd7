/*
 * Binds the "my" content layout to an expert model (welreno.SelriRoModel) and nine click
 * callbacks. It turns the model's LiveData values into texts, text colors, image visibility,
 * recycler items and the values of two included item rows. Setters and LiveData change callbacks
 * only record bits in dirtyFlags and request a rebind. executeBindings later copies and clears
 * those bits and updates only the views whose bits are set. Each LiveData is read from the current
 * expert and registered under a fixed local field id (0, 1, 3, 4, 6), so replacing the expert
 * moves the observers to the new model's LiveData. The two included row bindings share this
 * binding's invalidation, lifecycle owner and pending state, and they run at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dimen.BindingItem;
import app.ui.dimen.NumberFormatter;
import app.ui.dimen.RecyclerBindingAdapters;
import app.ui.dimen.ViewBindingAdapter;
import jp.quatenex.linefortune.android.model.remote.my.MyHome;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;

/**
 * Fields such as followButton and mExpert are not declared here, so they are inherited from
 * ExpertActionsBinding, whose constructor receives the views below. The unchecked warning comes
 * from the generic casts in setVariable and onFieldChange.
 */
@SuppressWarnings("unchecked")
public class IncludeFrMyContentBinding extends ExpertActionsBinding {

    /**
     * Tells mapBindings which layouts are included and which binding slots their bindings fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_ID_SPARSE;
    static {
        // The size 17 matches binding slots 0 to 16 and the count passed to mapBindings.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Index 0 is the root layout. Both includes use the fr_my_fortune layout and fill slots 13
        // and 14, which the constructor casts to ItemDetailBinding as the header and footer rows.
        INCLUDES.setIncludes(
            0,
            new String[] {"fr_my_fortune", "fr_my_fortune"},
            new int[] {13, 14},
            new int[] {jp.quatenex.linefortune.android.R.layout.fr_my_fortune,
                jp.quatenex.linefortune.android.R.layout.fr_my_fortune});
        // Views that have ids but no binding expression are mapped by id to slots 15 and 16.
        VIEW_ID_SPARSE = new android.util.SparseIntArray();
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.line_my_tab, 15);
        VIEW_ID_SPARSE.put(jp.quatenex.linefortune.android.R.id.tv_subject_profile, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 7. It shows the formatted bonus count, and its color depends on whether that count is
     * above zero.
     */
    private final android.widget.TextView statusText2;

    /**
     * mapBindings walks the view tree once and fills a 17-slot array with views and included
     * bindings. The private constructor then unpacks that array.
     */
    public IncludeFrMyContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_SPARSE));
    }
    private IncludeFrMyContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local field ids, matching cases 0 to 6 in onFieldChange.
        // Slot 0 (the root layout) and slot 7 (statusText2) are kept in this class rather than
        // passed up.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (app.databinding.ItemDetailBinding) bindings[13]
            , (app.databinding.ItemDetailBinding) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // The layout tags that let mapBindings find these views are cleared once the views are
        // captured.
        this.followButton.setTag(null);
        this.messageButton.setTag(null);
        this.profileButton.setTag(null);
        this.shareButton.setTag(null);
        this.reportButton.setTag(null);
        this.blockButton.setTag(null);
        this.callButton.setTag(null);
        // setContainedBinding links each row to this binding, so a rebind the row requests goes
        // through this binding's pass.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[7];
        this.statusText2.setTag(null);
        this.rcProfile.setTag(null);
        this.vNameText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so every view gets its
        // first values.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 bonus count, 0x2 home, 0x4 and 0x20 the row bindings, 0x8 talk badge, 0x10
     * message box badge, 0x40 profiles, 0x80 to 0x2000 and 0x8000 the click callbacks, 0x4000
     * expert, 0x10000 full rebind. The all-ones start value is replaced by invalidateAll in the
     * constructor. Every read and write of this field is done under synchronized(this).
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every mask tested in executeBindings includes
                // 0x10000.
                dirtyFlags = 0x10000L;
        }
        // The rows are invalidated as well, so their own views are redrawn when this pass sets
        // their variables.
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit, or if either row has work of its own.
        // The lock covers only the read of dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both rows, so LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps BR variable ids to setters. An unknown id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (107 == variableId) {
            setOnReportClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (96 == variableId) {
            setOnFollowClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (113 == variableId) {
            setOnMoreClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (110 == variableId) {
            setOnCallClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (108 == variableId) {
            setOnBlockClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (102 == variableId) {
            setOnShareClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (100 == variableId) {
            setOnMessageClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else if (183 == variableId) {
            // Id 183 is the expert model. Every other id here is a Function1<View, Unit> click
            // callback.
            setExpert((welreno.SelriRoModel) variable);
        }
        else if (101 == variableId) {
            setOnProfileClick((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFollowClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnFollowClick) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // this binding's observers with the BR id, then request a rebind. The view itself changes
        // later, in executeBindings.
        this.mOnFollowClick = OnFollowClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setOnMessageClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnMessageClick) {
        this.mOnMessageClick = OnMessageClick;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setOnProfileClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnProfileClick) {
        this.mOnProfileClick = OnProfileClick;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnShareClick) {
        this.mOnShareClick = OnShareClick;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setOnReportClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnReportClick) {
        this.mOnReportClick = OnReportClick;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setOnBlockClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnBlockClick) {
        this.mOnBlockClick = OnBlockClick;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setOnCallClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnCallClick) {
        this.mOnCallClick = OnCallClick;
        synchronized(this) {
            // Bit 0x400 gates the click binding on vNameText, not on callButton.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClick(kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> OnMoreClick) {
        this.mOnMoreClick = OnMoreClick;
        synchronized(this) {
            // Bit 0x200 is the one tested before binding callButton.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setExpert(welreno.SelriRoModel Expert) {
        // Bit 0x4000 is in every LiveData mask, so a new expert recomputes all derived values and
        // moves each LiveData registration to the new model.
        this.mExpert = Expert;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Ids 2 and
        // 5 are cast to ItemDetailBinding. Returning true tells the library that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBonusCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHome((androidx.lifecycle.MutableLiveData<MyHome>) object, fieldId);
            case 2 :
                return onChangeBonusItem((app.databinding.ItemDetailBinding) object, fieldId);
            case 3 :
                return onChangeMinuteVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTicketVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCoinItem((app.databinding.ItemDetailBinding) object, fieldId);
            case 6 :
                return onChangeProfileList((androidx.lifecycle.MutableLiveData<java.util.List<UserProfile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBonusCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> BonusCount, int fieldId) {
        // LiveData updates report field id 0. Any other id leaves the flags alone and returns
        // false. The same check is used in every onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the coin, minute, ticket, unit and menu texts and the name color.
     */
    private boolean onChangeHome(androidx.lifecycle.MutableLiveData<MyHome> Home, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusItem(app.databinding.ItemDetailBinding BonusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives coverImage visibility.
     */
    private boolean onChangeMinuteVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MinuteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives avatarImage visibility.
     */
    private boolean onChangeTicketVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinItem(app.databinding.ItemDetailBinding CoinItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the recycler items.
     */
    private boolean onChangeProfileList(androidx.lifecycle.MutableLiveData<java.util.List<UserProfile>> ProfileList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one locked step. A setter or LiveData change that arrives
        // during this pass therefore sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onReportClick = this.mOnReportClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onFollowClick = this.mOnFollowClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onMoreClick = this.mOnMoreClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onCallClick = this.mOnCallClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onBlockClick = this.mOnBlockClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onShareClick = this.mOnShareClick;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onMessageClick = this.mOnMessageClick;
        welreno.SelriRoModel expert = this.mExpert;
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> onProfileClick = this.mOnProfileClick;
        // This stays null. It is only the fallback argument when there is no profiles LiveData.
        java.util.List<UserProfile> profileListValue = null;
        BindingItem profileList = null;
        java.lang.String menuText;
        java.lang.String minuteText;
        java.lang.String ticketText;
        int ticketVisibility;
        int statusText2Color;
        int minuteVisibility;
        int nameTextColor;
        java.lang.String unitText;
        java.lang.String coinText;
        java.lang.String countText;

        // 0x1405b is the full-rebind bit, the expert bit and the five LiveData bits 0x1, 0x2, 0x8,
        // 0x10 and 0x40. Click-only changes skip this block. Each inner block tests 0x14000 plus
        // its own bit.
        if ((dirtyFlags & 0x1405bL) != 0) {
            if ((dirtyFlags & 0x14001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> bonusCount = null;
                if (expert != null) {
                    bonusCount = expert.getCount();
                }
                // Registers this binding as an observer of the current LiveData under id 0, and a
                // null LiveData drops the old registration. Later value changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, bonusCount);

                java.lang.Integer bonusCountValue = null;
                if (bonusCount != null) {
                    bonusCountValue = bonusCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, whether the null comes from a missing
                // expert, a missing LiveData or a missing value.
                int bonusCountGet = ViewDataBinding.safeUnbox(bonusCountValue);
                // Example: a count of 3 formats home_my_profile_count with 3 and picks uiPurple. A
                // count of 0 or null formats 0 and picks monoGray4.
                countText = statusText2.getResources().getString(jp.quatenex.linefortune.android.R.string.home_my_profile_count, bonusCountGet);
                boolean bonusCountGetTrue = bonusCountGet > 0;
                if((dirtyFlags & 0x14001L) != 0) {
                    if(bonusCountGetTrue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if (bonusCountGetTrue) {
                        statusText2Color = ViewDataBinding.getColorFromResource(statusText2, jp.quatenex.linefortune.android.R.color.uiPurple);
                } else {
                        statusText2Color = ViewDataBinding.getColorFromResource(statusText2, jp.quatenex.linefortune.android.R.color.monoGray4);
                }
            } else {
                // The else values only satisfy Java's definite-assignment rule. The setters below
                // test the same mask, so these values are never applied.
                countText = null;
                statusText2Color = 0;
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                androidx.lifecycle.LiveData<MyHome> home = null;
                if (expert != null) {
                    home = expert.getHome();
                }
                updateLiveDataRegistration(1, home);

                MyHome homeGet = null;
                if (home != null) {
                    homeGet = home.getValue();
                }
                // Without a home value, the boxed counts stay null and the int counts are 0, and
                // all of them are still formatted.
                java.lang.Integer bonusTime;
                java.lang.Integer freeTicket;
                java.lang.String nickname;
                int limitedUnit;
                int coin;
                int limitedMenu;
                if (homeGet != null) {
                    bonusTime = homeGet.getBonusTime();
                    freeTicket = homeGet.getFreeTicket();
                    nickname = homeGet.getNickname();
                    limitedUnit = homeGet.getLimitedUnit();
                    coin = homeGet.getCoin();
                    limitedMenu = homeGet.getLimitedMenu();
                } else {
                    bonusTime = null;
                    freeTicket = null;
                    nickname = null;
                    limitedMenu = 0;
                    limitedUnit = 0;
                    coin = 0;
                }
                // Each count goes through NumberFormatter.formatCountWithPlus with 999 as the
                // second argument, and the coin with 99999. Each result is then placed into its
                // own string resource below.
                java.lang.String bonusTimeCount = NumberFormatter.formatCountWithPlus(bonusTime, 999);
                java.lang.String freeTicketCount = NumberFormatter.formatCountWithPlus(freeTicket, 999);
                java.lang.String limitedUnitCount = NumberFormatter.formatCountWithPlus(limitedUnit, 999);
                coinText = NumberFormatter.formatCountWithPlus(coin, 99999);
                java.lang.String limitedMenuCount = NumberFormatter.formatCountWithPlus(limitedMenu, 999);
                // This is used only for the name color. It stays null when there is no expert,
                // which leads to monoGray3.
                java.lang.String homeNicknameText = null;
                if (expert != null) {
                    homeNicknameText = expert.trimText(nickname);
                }
                minuteText = getRoot().getResources()
                    .getString(jp.quatenex.linefortune.android.R.string.mypage_button_minutecount, bonusTimeCount);
                ticketText = getRoot().getResources()
                    .getString(jp.quatenex.linefortune.android.R.string.mypage_button_ticketcount, freeTicketCount);
                unitText = getRoot().getResources()
                    .getString(jp.quatenex.linefortune.android.R.string.mypage_button_limitedunitcount, limitedUnitCount);
                menuText = getRoot().getResources()
                    .getString(jp.quatenex.linefortune.android.R.string.mypage_button_limitedmenucount, limitedMenuCount);
                // A non-null, non-empty result from trimText gives monoDark. A null or zero-length
                // result gives monoGray3.
                boolean hasNickname = (homeNicknameText != null ? homeNicknameText.length() : 0) != 0;
                if((dirtyFlags & 0x14002L) != 0) {
                    if(hasNickname) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                nameTextColor = ViewDataBinding.getColorFromResource(vNameText, hasNickname
                    ? jp.quatenex.linefortune.android.R.color.monoDark
                    : jp.quatenex.linefortune.android.R.color.monoGray3);
            } else {
                coinText = null;
                minuteText = null;
                ticketText = null;
                unitText = null;
                menuText = null;
                nameTextColor = 0;
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> minuteVisible = null;
                if (expert != null) {
                    minuteVisible = expert.getTalkBadge();
                }
                updateLiveDataRegistration(3, minuteVisible);

                boolean minuteVisibleGetTrue = ViewDataBinding.safeUnbox(minuteVisible != null ? minuteVisible.getValue() : null);
                if((dirtyFlags & 0x14008L) != 0) {
                    if(minuteVisibleGetTrue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A null LiveData or a null value unboxes to false and hides coverImage.
                if (!minuteVisibleGetTrue) {
                        minuteVisibility = View.GONE;
                } else {
                        minuteVisibility = View.VISIBLE;
                }
            } else {
                minuteVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ticketVisible = null;
                if (expert != null) {
                    // The message box badge drives avatarImage: true gives VISIBLE, while false or
                    // null gives GONE.
                    ticketVisible = expert.getMessageBoxBadge();
                }
                updateLiveDataRegistration(4, ticketVisible);

                boolean ticketVisibleGetTrue = ViewDataBinding.safeUnbox(ticketVisible != null ? ticketVisible.getValue() : null);
                if((dirtyFlags & 0x14010L) != 0) {
                    if(ticketVisibleGetTrue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if (!ticketVisibleGetTrue) {
                        ticketVisibility = View.GONE;
                } else {
                        ticketVisibility = View.VISIBLE;
                }
            } else {
                ticketVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<UserProfile>> profileList2 = null;
                if (expert != null) {
                    profileList2 = expert.getProfiles();
                }
                updateLiveDataRegistration(6, profileList2);

                // The list is wrapped by BindingItem.fromUserProfiles. It receives null when there
                // is no expert or no profiles LiveData.
                profileList = BindingItem.fromUserProfiles(profileList2 != null ? profileList2.getValue() : profileListValue);
            }
        } else {
            // None of these are applied: each setter below needs a bit that this branch lacks.
            countText = null;
            coinText = null;
            menuText = null;
            unitText = null;
            minuteText = null;
            ticketText = null;
            ticketVisibility = View.VISIBLE;
            minuteVisibility = View.VISIBLE;
            nameTextColor = 0;
            statusText2Color = 0;
        }
        // Each click binding runs on a full rebind or when its own callback bit is set. A null
        // callback is passed to bindClickAction as it is.
        if ((dirtyFlags & 0x10100L) != 0) {
            ViewBindingAdapter.bindClickAction(this.followButton, onFollowClick);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            ViewBindingAdapter.bindClickAction(this.messageButton, onMessageClick);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            ViewBindingAdapter.bindClickAction(this.profileButton, onProfileClick);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            ViewBindingAdapter.bindClickAction(this.shareButton, onShareClick);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            ViewBindingAdapter.bindClickAction(this.reportButton, onReportClick);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            ViewBindingAdapter.bindClickAction(this.blockButton, onBlockClick);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            // callButton is bound to onMoreClick. vNameText, further down, is bound to onCallClick.
            ViewBindingAdapter.bindClickAction(this.callButton, onMoreClick);
        }
        // These labels are fixed resource strings, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            // fixed labels of both included rows
            this.headerInclude.setFeatured(Boolean.TRUE);
            this.headerInclude.setTitle(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.mypage_desc_coin));
            this.headerInclude.setPrice(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.mypage_desc_limitedmenu));
            this.headerInclude.setStatus(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.mypage_desc_limitedunit));
            this.headerInclude.setSummary(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.common_desc_linefortune));
            this.footerInclude.setTitle(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.mypage_desc_freetime));
            this.footerInclude.setPrice(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.mypage_desc_ticket));
            this.footerInclude.setSummary(getRoot().getResources()
                .getString(jp.quatenex.linefortune.android.R.string.common_desc_welreno));
        }
        // The header pairs the coin label with coinText, the limited menu label with menuText and
        // the limited unit label with unitText. The footer pairs the free time label with
        // minuteText and the ticket label with ticketText.
        if ((dirtyFlags & 0x14002L) != 0) {
            this.headerInclude.setSubtitle(coinText);
            this.headerInclude.setDate(menuText);
            this.headerInclude.setCategory(unitText);
            this.footerInclude.setSubtitle(minuteText);
            this.footerInclude.setDate(ticketText);
            this.vNameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            this.avatarImage.setVisibility(ticketVisibility);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            this.coverImage.setVisibility(minuteVisibility);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            TextViewBindingAdapter.setText(this.statusText2, countText);
            this.statusText2.setTextColor(statusText2Color);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            // Uses the same mask that built profileList, so the recycler always gets the list made
            // in this pass.
            RecyclerBindingAdapters.setItems(this.rcProfile, profileList);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            ViewBindingAdapter.bindClickAction(this.vNameText, onCallClick);
        }
        // The rows run their own pending bindings last, after the variables above are set, so
        // header and footer update in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
}
