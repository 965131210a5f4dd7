/*
 * Binds an AuthenticExpertsBannerUnitCard to a banner layout. The card's title goes into the
 * description TextView, and the card is turned into a BindingItem list for the RecyclerView. A
 * divider drawable is added to that list only on a full rebind. All state lives in one dirty-flag
 * word guarded by the instance lock: bit 0x1 means the banner changed and bit 0x2 means everything
 * is invalid. setBanner, or setVariable with id 16, stores the card and sets its bit, and
 * executeBindings later reads and clears the flags before it touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsBannerUnitCard;

import app.page.FeedItemType;

import resources.ContextResources;

public class AuthenticExpertsBannerBinding extends ExpertsBannerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_more, 3);
  }

  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long dirtyFlags = -1;

  public AuthenticExpertsBannerBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 is the number of bound view slots: index 0 is the root layout, 2 is the RecyclerView
    // and 3 is the tv_more view registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AuthenticExpertsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set. Because executeBindings tests the banner work with mask
        // 0x3, this single bit also reruns the title and list bindings as well as the divider.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setBanner((AuthenticExpertsBannerUnitCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(AuthenticExpertsBannerUnitCard banner) {
    this.banner = banner;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String bannerTitle = null;
    AuthenticExpertsBannerUnitCard banner = this.banner;
    BindingItem itemsBannerCreateBannerCardFromUnitBannerFeedItemTypeUNIT_AUTHENTIC_EXPERTS_BANNERFeedItemTypeUNIT_AUTHENTIC_EXPERTS = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null banner leaves the title null, so the description text is cleared.
            // fromBannerUnitCard is still called, with null.
            if (banner != null) {
                // read banner.getTitle()
                bannerTitle = banner.getTitle();
            }

        // read BindingItem.fromBannerUnitCard(banner, FeedItemType.UNIT_AUTHENTIC_EXPERTS_BANNER, FeedItemType.UNIT_AUTHENTIC_EXPERTS)
        itemsBannerCreateBannerCardFromUnitBannerFeedItemTypeUNIT_AUTHENTIC_EXPERTS_BANNERFeedItemTypeUNIT_AUTHENTIC_EXPERTS = BindingItem.fromBannerUnitCard(banner, FeedItemType.UNIT_AUTHENTIC_EXPERTS_BANNER, FeedItemType.UNIT_AUTHENTIC_EXPERTS);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        RecyclerBindingAdapters.setItems(this.mboundView2, itemsBannerCreateBannerCardFromUnitBannerFeedItemTypeUNIT_AUTHENTIC_EXPERTS_BANNERFeedItemTypeUNIT_AUTHENTIC_EXPERTS);
        TextViewBindingAdapter.setText(this.descriptionText, bannerTitle);
    }
    // The divider is applied only when bit 0x2 is set, as after invalidateAll at construction, and
    // not when setBanner alone marks bit 0x1.
    if ((dirtyFlags & 0x2L) != 0) {
        RecyclerBindingAdapters.addDivider(this.mboundView2, ContextResources.getDrawable(this.mboundView2.getContext(), R.drawable.shape_divider_recommendation_authentic_list), null);
    }
  }
}
