/*
 * Binds one row of a talk purchase list: avatar, expert name, channel icon and name, status tag
 * and colour, date label, period and payment texts, rating and review link, a new-message badge,
 * and a check box that takes the action frame's place when expanded. Setters set bits 1 free, 2
 * expanded, 4 purchase, 8 handler and 16 selected; bit 32 is full refresh. executeBindings
 * recomputes only the groups whose mask hits: 0x24 purchase content, 0x22 check box and frame,
 * 0x33 root margins, 0x20 fixed setup. Four ClickHandlers route taps to onClick, which reads the
 * purchase and handler at tap time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.bumptech.glide.request.RequestOptions;
import valnovia.ConsultationStatus;
import valnovia.ConsultationStatusTexts;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel;
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase;
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchaseKt;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewActivity;
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity;
import resources.ContextResources;

public class TalkPurchaseItemBinding extends TalkItemPurchaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Content, line and payment information views are located by id into slots 15 to 17;
        // mapBindings fills the other slots without this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 15);
        viewIds.put(R.id.line, 16);
        viewIds.put(R.id.tv_payment_information, 17);
    }

    private final ConstraintLayout rootLayout2;
    private final TextView newBadge;
    private final TextView periodText;
    private final TextView paymentText;
    private final View.OnClickListener reviewListener;
    private final View.OnClickListener profileListener;
    private final View.OnClickListener avatarListener;
    private final View.OnClickListener actionListener;
    private long dirtyFlags;

    public TalkPurchaseItemBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Eighteen slots: 0 is the root, 1 to 14 the bound views, 15 to 17 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private TalkPurchaseItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Hands fourteen of the slots to the base class; slots 0, 10, 11 and 12 are kept below as
        // private fields of this class.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (View) bindings[16]
                , (RatingBar) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
        );
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.thumbView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.newBadge = (TextView) bindings[10];
        this.newBadge.setTag(null);
        this.periodText = (TextView) bindings[11];
        this.periodText.setTag(null);
        this.paymentText = (TextView) bindings[12];
        this.paymentText.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.frameLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.reviewListener = new ClickHandler(this, 4);
        this.profileListener = new ClickHandler(this, 2);
        this.avatarListener = new ClickHandler(this, 1);
        this.actionListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask executeBindings checks (0x24, 0x22, 0x33 and 0x20), so one
            // call recomputes and reapplies everything.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Ids 60 free, 19 expanded, 16 purchase, 122 handler and 56 selected; other ids return
        // false. The Boolean casts unbox, so a null value for a Boolean id throws
        // NullPointerException.
        if (60 == variableId) {
            setFree((Boolean) variable);
        } else if (19 == variableId) {
            setExpanded((Boolean) variable);
        } else if (16 == variableId) {
            setPurchase((TalkItemPurchase) variable);
        } else if (122 == variableId) {
            setPurchaseHandler((Function1) variable);
        } else if (56 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPurchase(final TalkItemPurchase Purchase) {
        // Bit 4 drives the whole purchase-derived group; onClick also reads this field directly.
        this.purchase = Purchase;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        boolean hasHandler = false;
        // Avatar (1) and name (2) both open the expert profile by expert id and do nothing without
        // a purchase. The action frame (3) calls the handler with the purchase even when it is
        // null and skips only when no handler is set. The status text (4) opens the review screen
        // for the talk category with the expert name and purchase id.
        switch (sourceId) {
            case 1: {
                final TalkItemPurchase value = this.purchase;
                if (value != null) {
                    final long expertId = value.getExpertId();
                    TalkDetailProfileActivity.start(getRoot().getContext(), expertId);
                }
                break;
            }
            case 2: {
                final TalkItemPurchase value = this.purchase;
                if ((value != null)) {
                    final long expertId = value.getExpertId();
                    TalkDetailProfileActivity.start(getRoot().getContext(), expertId);
                }
                break;
            }
            case 3: {
                final Function1 func = this.purchaseHandler;
                final TalkItemPurchase value = this.purchase;
                hasHandler = (func != null);
                if (hasHandler) {
                    func.invoke(value);
                }
                break;
            }
            case 4: {
                final TalkItemPurchase value = this.purchase;
                if ((value != null)) {
                    final String name = value.getExpertName();
                    final long id = value.getId();
                    WriteReviewActivity.startReview(getRoot().getContext(), "talk", name, id);
                }
                break;
            }
        }
    }

    @Override
    public void setSelected(final boolean Selected) {
        // Stored in showPrice; bit 16 is part of margin mask 0x33, where it chooses a 30 dp top
        // margin.
        this.showPrice = Selected;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFree(final boolean Free) {
        // Stored in showBadge; bit 1 is in mask 0x33, and only when this is true does the row get
        // a bottom margin.
        this.showBadge = Free;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setPurchaseHandler(final Function1 PurchaseHandler) {
        this.purchaseHandler = PurchaseHandler;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setExpanded(final boolean Expanded) {
        // Stored in showCheckBox; bit 2 is in both 0x22, which swaps the check box and the action
        // frame, and 0x33, which picks the bottom margin.
        this.showCheckBox = Expanded;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean showBadge = this.showBadge;
        final boolean showCheckBox = this.showCheckBox;
        final TalkItemPurchase value = this.purchase;
        final boolean selected = this.showPrice;
        // 0x24 is purchase bit 4 plus full-refresh bit 32.
        final long purchaseDirty = dirtyFlags & 0x24L;
        boolean visible;
        float rating;
        RequestOptions appConfig;
        int reviewVisibility;
        String expertName;
        String statusString;
        String dateLabel;
        int statusColor;
        String profileUrl;
        int thumbVisibility;
        String periodString;
        Drawable newBadgeDrawable;
        String paymentMessage;
        Drawable channelDrawable;
        String channelName;
        if (purchaseDirty != 0L) {
            final long startedAt;
            final long canceledAt;
            final long finishedAt;
            final Integer reviewScore;
            final boolean facingFortune;
            final CounselingChannel channel;
            final boolean newMessageVisible;
            // Glide option that crops the avatar to a circle.
            appConfig = RequestOptions.circleCropTransform();
            if (value != null) {
                startedAt = value.getStartedAt();
                canceledAt = value.getCanceledAt();
                visible = value.getReviewIsVisible();
                finishedAt = value.getFinishedAt();
                profileUrl = value.getSelriRoURL();
                reviewScore = value.getReviewScore();
                expertName = value.getExpertName();
                facingFortune = value.isFacingFortune();
                channel = value.getChannel();
                newMessageVisible = value.getNewMessageVisible();
            } else {
                // Without a purchase every value falls back to zero, false or null, so the rating
                // becomes 0 and the review, thumb and new-badge views end up hidden.
                canceledAt = 0L;
                visible = false;
                finishedAt = 0L;
                profileUrl = null;
                reviewScore = null;
                expertName = null;
                facingFortune = false;
                channel = null;
                newMessageVisible = false;
                startedAt = 0L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                // Only the visible branch sets 0x20000 and 0x200000; further down, those two bits
                // gate reading hasReview and canReview from the purchase.
                if (visible) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            final long n = dirtyFlags & 0x24L;
            if (n != 0L) {
                if (facingFortune) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            final long n2L = dirtyFlags & 0x24L;
            if (n2L != 0L) {
                if (newMessageVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // The status is derived from the purchase, null allowed, and supplies the date label,
            // status colour and status text resource ids; it is also passed with the three
            // timestamps to build the period text.
            final ConsultationStatus source = ConsultationStatus.fromPurchase(value);
            paymentMessage = TalkItemPurchaseKt.paymentString(value, getRoot().getContext());
            reviewVisibility = (visible ? View.VISIBLE : View.GONE);
            // A null review score unboxes to 0; for example, a score of 4 becomes rating 4.0f,
            // which the bar shows as four of five stars.
            final int score = safeUnbox(reviewScore);
            thumbVisibility = (facingFortune ? View.VISIBLE : View.GONE);
            // The new icon becomes the badge text's end drawable only when new messages are
            // visible; null removes it.
            newBadgeDrawable = newMessageVisible
                    ? ContextResources.getDrawable(this.newBadge.getContext(), R.drawable.ic_icon_new_btn) : null;
            periodString = ConsultationStatusTexts.getStatusText(source, getRoot().getContext(), startedAt, finishedAt, canceledAt);
            int channelDrawableRes;
            int channelNameRes;
            if (channel != null) {
                channelDrawableRes = channel.getResDrawable();
                channelNameRes = channel.getResStr();
            } else {
                channelDrawableRes = 0;
                channelNameRes = 0;
            }
            int dateLabelRes;
            int statusColorRes;
            int statusRes;
            if (source != null) {
                dateLabelRes = source.getDateLabelRes();
                statusColorRes = source.getStatusColorRes();
                statusRes = source.getStatusRes();
            } else {
                statusRes = 0;
                dateLabelRes = 0;
                statusColorRes = 0;
            }
            final Double d = (double) score;
            // Every drawable, string and colour below is resolved from the root view's context.
            channelDrawable = this.getRoot().getContext().getDrawable(channelDrawableRes);
            channelName = this.getRoot().getContext().getString(channelNameRes);
            dateLabel = this.getRoot().getContext().getString(dateLabelRes);
            statusColor = ContextCompat.getColor(this.getRoot().getContext(), statusColorRes);
            statusString = this.getRoot().getContext().getString(statusRes);
            if (d != null) {
                rating = d.floatValue();
            } else {
                rating = 0.0f;
            }
        } else {
            // Defaults for the not-dirty case; they are not applied, because the writes that would
            // use them sit behind the same 0x24 mask.
            rating = 0.0f;
            channelDrawable = null;
            channelName = null;
            paymentMessage = null;
            newBadgeDrawable = null;
            periodString = null;
            profileUrl = null;
            thumbVisibility = View.VISIBLE;
            appConfig = null;
            statusColor = 0;
            statusString = null;
            dateLabel = null;
            visible = false;
            reviewVisibility = View.VISIBLE;
            expertName = null;
        }
        // 0x33 (51) combines free 1, expanded 2, selected 16 and full refresh 32: any of these
        // recomputes the root's margins.
        final long marginDirty = 51L & dirtyFlags;
        int topMargin;
        if (marginDirty != 0L) {
            if (marginDirty != 0L) {
                if (showBadge) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            final long marginDirtyAfterBadge = dirtyFlags & 0x33L;
            if (marginDirtyAfterBadge != 0L) {
                if (selected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // selected, read from showPrice, gives a top margin of 30 dp converted to pixels;
            // otherwise the top margin is 0.
            if (selected) {
                topMargin = DimenUtil.dpToPx(30);
            } else {
                topMargin = 0;
            }
        } else {
            topMargin = 0;
        }
        // 0x22 is expanded bit 2 plus full refresh 32.
        final long checkBoxDirty = dirtyFlags & 0x22L;
        int frameVisibility;
        int checkBoxVisibility;
        if (checkBoxDirty != 0L) {
            final long freeBranchSet = dirtyFlags & 0x200L;
            if (freeBranchSet != 0L) {
                if (showCheckBox) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            final boolean expanded = safeUnbox(showCheckBox);
            if ((dirtyFlags & 0x22L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // the check box replaces the action frame while expanded
            frameVisibility = expanded ? View.GONE : View.VISIBLE;
            checkBoxVisibility = expanded ? View.VISIBLE : View.GONE;
        } else {
            // Defaults for the not-dirty case; the visibility writes that use them sit behind the
            // same 0x22 mask.
            checkBoxVisibility = View.VISIBLE;
            frameVisibility = View.VISIBLE;
        }
        boolean hasReview;
        // Read only in the visible branch and with a purchase present; otherwise false.
        if ((dirtyFlags & 0x20000L) != 0L && value != null) {
            hasReview = value.getHasReview();
        } else {
            hasReview = false;
        }
        final long freeBranch = dirtyFlags & 0x200L;
        int bottomMargin;
        // Bit 0x200 is set above only when margins are recomputed and showBadge is true. Then the
        // bottom margin is 30 dp with the check box shown and 45 dp without; for example, a free,
        // collapsed row gets 45 dp.
        if (freeBranch != 0L) {
            if (freeBranch != 0L) {
                if (showCheckBox) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if (showCheckBox) {
                bottomMargin = DimenUtil.dpToPx(30);
            } else {
                bottomMargin = DimenUtil.dpToPx(45);
            }
        } else {
            bottomMargin = 0;
        }
        boolean canReview;
        if ((dirtyFlags & 0x200000L) != 0L && value != null) {
            canReview = value.getCanReview();
        } else {
            canReview = false;
        }
        // Forces 0 for any row that is not free, so only free rows get a bottom margin.
        if ((dirtyFlags & 0x33L) == 0L || !showBadge) {
            bottomMargin = 0;
        }
        final long reviewDirty = dirtyFlags & 0x24L;
        int ratingVisibility;
        int reviewButtonVisibility;
        if (reviewDirty != 0L) {
            // When the review section is hidden, the rating and the review link are both hidden
            // regardless of the purchase's own flags.
            if (!visible) {
                hasReview = false;
            }
            if (!visible) {
                canReview = false;
            }
            if (reviewDirty != 0L) {
                if (hasReview) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            final long reviewDirtyAfterRating = dirtyFlags & 0x24L;
            if (reviewDirtyAfterRating != 0L) {
                if (canReview) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: visible true, hasReview true and canReview false give a shown rating bar
            // and a hidden status text link.
            ratingVisibility = hasReview ? View.VISIBLE : View.GONE;
            reviewButtonVisibility = canReview ? View.VISIBLE : View.GONE;
        } else {
            ratingVisibility = View.VISIBLE;
            reviewButtonVisibility = View.VISIBLE;
        }
        // The check box and the action frame swap with expanded: one VISIBLE, the other GONE.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.frameLayout.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.thumbView.setVisibility(thumbVisibility);
            // Loads the profile URL into the avatar with the circle crop, passing the default
            // profile drawable along.
            ImageBinder.load(this.iconView, profileUrl, appConfig, R.drawable.ic_img_profile_default);
            TextViewBindingAdapter.setDrawableEnd(this.newBadge, newBadgeDrawable);
            TextViewBindingAdapter.setText(this.periodText, periodString);
            TextViewBindingAdapter.setText(this.paymentText, paymentMessage);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingVisibility);
            // The channel's drawable and name go on titleText, the date label on priceText, and
            // the status text and colour on tagText.
            TextViewBindingAdapter.setDrawableStart(this.titleText, channelDrawable);
            TextViewBindingAdapter.setText(this.titleText, channelName);
            TextViewBindingAdapter.setText(this.priceText, dateLabel);
            TextViewBindingAdapter.setText(this.tagText, statusString);
            this.tagText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.nameText, expertName);
            // countText follows the review section's visibility, and statusText, the review link,
            // follows canReview.
            this.countText.setVisibility(reviewVisibility);
            this.statusText.setVisibility(reviewButtonVisibility);
        }
        // Fixed setup, only on full refresh: the four click listeners, a five-star bar in
        // half-star steps, and an underline on the status text through paint flag 0x8,
        // Paint.UNDERLINE_TEXT_FLAG.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.iconView.setOnClickListener(this.avatarListener);
            this.ratingBar.setNumStars(5);
            this.ratingBar.setStepSize(0.5f);
            this.frameLayout.setOnClickListener(this.actionListener);
            this.nameText.setOnClickListener(this.profileListener);
            this.statusText.setOnClickListener(this.reviewListener);
            final TextView label = this.statusText;
            label.setPaintFlags(label.getPaintFlags() | 0x8);
        }
        if ((dirtyFlags & 0x33L) != 0L) {
            // Runs when free, expanded or selected changed; passes the top and bottom margins,
            // with null in the other two positions.
            CardInsetBinder.apply(this.rootLayout2, null, topMargin, null, bottomMargin);
        }
    }
}
