/*
 * Binds a mission card and a callback to a layout with four texts, a count text and an item list.
 * setMission marks bit 0x2, setMissionHandler 0x1 and invalidateAll 0x4. executeBindings derives
 * labels, texts and visibilities from the card's type, remaining count and items. Texts and
 * visibilities depend on the card alone (mask 0x6), while the list items need both card and
 * handler (mask 0x7). Bits from 0x8 upward are set only on the local copy inside executeBindings,
 * to record which way each condition went.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardType;
import app.mission.MissionCardUtilsKt;
import app.mission.MissionContract;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class MissionCardBinding2 extends BaseMissionCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Mapped at index 5; it shows the completed message when the card has no items.
     */
    private final TextView mCountText;

    public MissionCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MissionCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 goes to the base class as list, 2 as titleText, 3 as timeText and 1 as
        // rewardText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mCountText = (TextView) bindings[5];
        this.mCountText.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x4 is set, but masks 0x6 and 0x7 both include it, so the first pass
                // computes every value from whatever card and handler are present.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 82 selects the handler and 16 the card; any other id returns false.
        if (82 == variableId) {
            setMissionHandler((MissionContract.MissionCallback) variable);
        }
        else if (16 == variableId) {
            setMission((jp.quatenex.linefortune.android.model.remote.mission.MissionCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMission(jp.quatenex.linefortune.android.model.remote.mission.MissionCard Card) {
        this.mission = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMissionHandler(MissionContract.MissionCallback Handler) {
        this.missionHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The card is not observed; changes inside it need setMission to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        MissionContract.MissionCallback handler = missionHandler;
        // card
        jp.quatenex.linefortune.android.model.remote.mission.MissionCard card = mission;
        // MissionCardUtilsKt.getCardTypeLabel(card, context)
        String cardTypeLabel;
        // mission_subtitle_leftmissioncount
        String leftCountText;
        // type == MissionCardType.NOT_RECEIVED
        boolean notReceived;
        int typeLabelVisibility;
        // text of type.getTitleMessageResId()
        String titleText;
        // card.getItems()
        List<MissionCardItem> items;
        int countTextVisibility;
        BindingItem bindingItems;
        // MissionCardUtilsKt.getCompletedMessageRes(card)
        int completedMessageRes;
        int listVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // Card values are computed when the card changed or on setup. A change to the handler
            // alone (0x1) takes the else branch, whose defaults are never written, because the
            // view updates below also test 0x6.
            if ((dirtyFlags & 0x6L) != 0) {
                completedMessageRes = MissionCardUtilsKt.getCompletedMessageRes(card);
                cardTypeLabel = MissionCardUtilsKt.getCardTypeLabel(card, getRoot().getContext());
                int cardRemain;
                MissionCardType cardType;
                // A null card counts as 0 remaining and no type, so notReceived ends up false.
                if (card != null) {
                    // read card.getRemain()
                    cardRemain = card.getRemain();
                    // read card.getType()
                    cardType = card.getType();
                } else {
                    cardRemain = 0;
                    cardType = null;
                }
                // The remaining count is formatted even when that line ends up hidden.
                leftCountText = getRoot().getContext().getString(R.string.mission_subtitle_leftmissioncount, cardRemain);
                notReceived = cardType == MissionCardType.NOT_RECEIVED;
                // Branch bits: a not-received card adds 0x100 and 0x1000, any other card adds 0x80
                // and 0x800. Only 0x800 is read later.
                if((dirtyFlags & 0x6L) != 0) {
                    if(notReceived) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // With no type the id becomes 0, and the title text is then left null.
                int typeTitleMessageResId = (cardType != null) ? cardType.getTitleMessageResId() : 0;
                // INVISIBLE keeps the label's place in the layout.
                typeLabelVisibility = notReceived ? View.INVISIBLE : View.VISIBLE;
                titleText = typeTitleMessageResId != 0 ? getRoot().getContext().getString(typeTitleMessageResId) : null;
            } else {
                notReceived = false;
                typeLabelVisibility = View.VISIBLE;
                completedMessageRes = 0;
                leftCountText = null;
                titleText = null;
                cardTypeLabel = null;
            }
            if(card != null) {
                // read card.getItems()
                items = card.getItems();
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // A null item list counts as size 0. Example: a card with 0 items gives a GONE
                // list and a VISIBLE count text.
                boolean noItems = (items != null ? items.size() : 0) == 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(noItems) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // An empty card hides the list and shows the completed message
                // instead, and the two are shown the other way round otherwise.
                listVisibility = noItems ? View.GONE : View.VISIBLE;
                countTextVisibility = noItems ? View.VISIBLE : View.GONE;
            } else {
                countTextVisibility = View.VISIBLE;
                listVisibility = View.VISIBLE;
            }
            // Without a handler no items are built and the list receives null, even when the card
            // has items.
            bindingItems = handler != null ? BindingItem.fromMissionCardItems(items, handler) : null;
        } else {
            notReceived = false;
            typeLabelVisibility = View.VISIBLE;
            countTextVisibility = View.VISIBLE;
            completedMessageRes = 0;
            listVisibility = View.VISIBLE;
            bindingItems = null;
            leftCountText = null;
            items = null;
            titleText = null;
            cardTypeLabel = null;
        }
        // the left count is hidden when the card is not received or has no items
        boolean hideLeftCount = (dirtyFlags & 0x800L) != 0 && items != null ? items.isEmpty() : false;
        int leftCountVisibility;
        // A not-received card always hides the count. For a received card (0x800 set), only a
        // non-null empty list hides it; a null list leaves it visible.
        if ((dirtyFlags & 0x6L) != 0) {
            if (notReceived) {
                hideLeftCount = true;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideLeftCount ? 0x400L : 0x200L;
            }
            // INVISIBLE keeps the row's space, unlike the GONE used for the list.
            leftCountVisibility = hideLeftCount ? View.INVISIBLE : View.VISIBLE;
        } else {
            leftCountVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The int overload looks completedMessageRes up as a string resource id.
            this.mCountText.setText(completedMessageRes);
            this.mCountText.setVisibility(countTextVisibility);
            this.list.setVisibility(listVisibility);
            // titleText receives the remaining-count line, timeText the type label and rewardText
            // the type's title message.
            TextViewBindingAdapter.setText(this.titleText, leftCountText);
            this.titleText.setVisibility(leftCountVisibility);
            TextViewBindingAdapter.setText(this.timeText, cardTypeLabel);
            this.timeText.setVisibility(typeLabelVisibility);
            TextViewBindingAdapter.setText(this.rewardText, titleText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The items are refreshed when the card or the handler changed, or on setup.
            RecyclerBindingAdapters.setItems(this.list, bindingItems);
        }
        // The divider is set only on a setup pass.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView view = this.list;
            RecyclerBindingAdapters.setDivider(view, ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_recommendation_talk_list), null);
        }
    }
}
