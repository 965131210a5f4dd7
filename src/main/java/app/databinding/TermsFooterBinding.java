/*
 * Fills a static terms footer in which three labels get link texts built from string resources,
 * and nothing is observed or set from outside. The constructor maps 11 views, clears the binding
 * tags and calls invalidateAll, which sets the single dirty bit. The next executeBindings consumes
 * that bit and calls LinkTextUtil.setLink once per label. Later passes do nothing unless
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.LinkTextUtil;

import jp.quatenex.linefortune.android.R;

public class TermsFooterBinding extends UnitGridBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Seven views known only by id fill slots 4 to 10; slots 0 to 3 hold the root and the three
   * labels the layout tags for binding.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TermsFooterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = null;
    
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dot_review, 4);
    sViewsWithIds.put(R.id.tv_guide_review, 5);
    sViewsWithIds.put(R.id.dot_1, 6);
    sViewsWithIds.put(R.id.dot_11, 7);
    sViewsWithIds.put(R.id.tv_guide_11, 8);
    sViewsWithIds.put(R.id.dot_12, 9);
    sViewsWithIds.put(R.id.dot_2, 10);
  }

  private TermsFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means there are no observable local fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (View) bindings[7]
        , (View) bindings[9]
        , (View) bindings[10]
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstLabel.setTag(null);
    this.thirdLabel.setTag(null);
    this.fourthLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // 0x1 is the only bit this class uses; it marks the one-time link setup as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The first and third labels get the same pair of service strings, and the fourth gets the
    // privacy policy pair.
    if ((dirtyFlags & 0x1L) != 0) {
      LinkTextUtil.setLink(firstLabel,
          firstLabel.getResources().getString(R.string.common_link_linefortuneservice),
          firstLabel.getResources().getString(R.string.scheme_fortune_service));
      LinkTextUtil.setLink(thirdLabel,
          thirdLabel.getResources().getString(R.string.common_link_linefortuneservice),
          thirdLabel.getResources().getString(R.string.scheme_fortune_service));
      LinkTextUtil.setLink(fourthLabel,
          fourthLabel.getResources().getString(R.string.common_link_privacypolicy),
          fourthLabel.getResources().getString(R.string.scheme_privacy_policy));
    }
  }
}
