/*
 * Binds a daily fortune screen to a DailyFortuneViewModel set as the click handler, observing two
 * of its LiveData values in slots 0 and 1: a Boolean state and the current fortune result. Setters
 * and LiveData changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. The
 * Boolean drives the banner and the description's line limit, while the fortune body feeds the
 * rating bar, image level, date, title and description.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fortune.tomorrow.DailyFortuneViewModel;

import app.ui.dimen.DateFormatter;
import app.ui.dimen.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult;
import jp.quatenex.linefortune.android.model.remote.home.LineHoroscopeResult;

public class FortuneResultBinding extends ProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with an id but no binding expression; bg_top lands in slot 8 and becomes the first view
   * handed to the superclass.
   */
  private static final SparseIntArray sViewsWithIds;

  private final RatingBar mboundView2;

  private final View mboundView6;

  /**
   * Bits: 0x1 Boolean LiveData, 0x2 fortune LiveData, 0x4 click handler, 0x8 full invalidation.
   * executeBindings adds 0x10 to 0x200 only inside its own pass. Starting at -1 marks everything
   * pending until invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public FortuneResultBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root into an array of 9 views, indexed by the layout's binding tags
    // and by the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  static {
    sIncludes = null;
    
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_top, 8);
  }

  private FortuneResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable local fields, matching the two LiveData slots routed in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (View) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[3]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView2 = (RatingBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.badgeLayout.setTag(null);
    this.nameLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    this.statusLabel.setTag(null);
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
      // Assigns rather than ORs: 0x8 alone makes executeBindings treat every input as changed,
      // because each mask it tests includes 0x8.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. A fieldId of 0 means the
    // LiveData value itself changed, which sets the matching dirty bit and returns true so a
    // rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeSubscribedState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeFortuneResult((androidx.lifecycle.LiveData<FortuneOfTheDayResult>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSubscribedState(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFortuneResult(androidx.lifecycle.LiveData<FortuneOfTheDayResult> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 183 is the only variable id this layout accepts; any other id returns false, telling the
    // caller the value was not taken.
    if (183 == variableId) {
      setClickHandler((DailyFortuneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(DailyFortuneViewModel ClickHandler) {
    this.mClickHandler = ClickHandler;
    // 0x4 falls inside all three data masks (0xc, 0xd, 0xe), so a new handler re-registers both
    // LiveData slots and refreshes the banner click, the visibility and every fortune text.
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DailyFortuneViewModel clickHandler = this.mClickHandler;
    float rating = 0.0F;
    Function1 bannerClick;
    int bannerVisibility;
    boolean dateMissing;
    String totalTitle;
    int maxLines;
    int imageLevel;
    String totalDescription;
    long date;
    if ((dirtyFlags & 0xfL) != 0) {
      bannerClick = (dirtyFlags & 0xcL) != 0 && clickHandler != null ? clickHandler.getAdClickListener() : null;
      long subscribedDirty = dirtyFlags & 0xdL;
      if (subscribedDirty != 0) {
        androidx.lifecycle.LiveData<Boolean> subscribedState;
        if (clickHandler != null) {
          subscribedState = clickHandler.getAdLoading();
        } else {
          subscribedState = null;
        }
        // Moves the slot 0 observer to whatever LiveData the handler now returns, and a null
        // removes it; safeUnbox then turns a null value into false.
        updateLiveDataRegistration(0, subscribedState);
        boolean subscribed = ViewDataBinding.safeUnbox(subscribedState != null ? subscribedState.getValue() : null);
        if (subscribedDirty != 0) {
          if (subscribed) {
            dirtyFlags |= 0x80L | 0x200L;
          } else {
            dirtyFlags |= 0x40L | 0x100L;
          }
        }
        // when set, the banner is hidden and the description shows all lines
        bannerVisibility = subscribed ? View.GONE : View.VISIBLE;
        // Subscribed gives a hidden banner with 999 lines, otherwise a visible banner with 2.
        maxLines = subscribed ? 999 : 2;
      } else {
        maxLines = 0;
        bannerVisibility = View.VISIBLE;
      }
      // Example: a body with totalPoint 3.5 and a non-zero date gives rating 3.5f, imageLevel 7
      // and flag 0x10, so the date is formatted. A null LiveData, value or body gives point 0,
      // date 0 and null texts.
      long resultDirty = dirtyFlags & 0xeL;
      if (resultDirty != 0) {
        androidx.lifecycle.LiveData<FortuneOfTheDayResult> fortuneResult;
        if (clickHandler != null) {
          fortuneResult = clickHandler.getCurrentFortune();
        } else {
          fortuneResult = null;
        }
        updateLiveDataRegistration(1, fortuneResult);
        FortuneOfTheDayResult result = fortuneResult != null ? fortuneResult.getValue() : null;
        LineHoroscopeResult body = result != null ? result.getBody() : null;
        double totalPoint;
        if (body != null) {
          totalPoint = body.getTotalPoint();
          totalDescription = body.getTotalDescription();
          date = body.getDate();
          totalTitle = body.getTotalTitle();
        } else {
          totalPoint = 0.0;
          date = 0L;
          totalTitle = null;
          totalDescription = null;
        }
        Double totalPointBoxed = totalPoint;
        // A zero date counts as missing: 0x20 sends the label to the value_empty string, and 0x10
        // sends it to the formatted date.
        dateMissing = date == 0L;
        if (resultDirty != 0) {
          if (dateMissing) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        if (totalPointBoxed != null) {
          rating = totalPointBoxed.floatValue();
        }
        // Doubling maps half points onto integer image levels: 2.5 becomes 5, while 2.75 becomes
        // 5.5 and truncates to 5.
        Double doubledPoint = ViewDataBinding.safeUnbox(totalPointBoxed) * 2.0;
        if (doubledPoint != null) {
          imageLevel = doubledPoint.intValue();
        } else {
          imageLevel = 0;
        }
      } else {
        date = 0L;
        totalTitle = null;
        totalDescription = null;
        rating = 0.0F;
        imageLevel = 0;
        dateMissing = false;
      }
    } else {
      date = 0L;
      totalTitle = null;
      bannerClick = null;
      totalDescription = null;
      rating = 0.0F;
      imageLevel = 0;
      bannerVisibility = View.VISIBLE;
      dateMissing = false;
      maxLines = 0;
    }
    // Formatting runs only on passes where the body date is non-zero, using the
    // daily_fortune_date_format pattern from resources.
    String formattedDate = (dirtyFlags & 0x10L) != 0
        ? DateFormatter.format(date, getRoot().getContext().getString(R.string.daily_fortune_date_format))
        : null;
    long textDirty = dirtyFlags & 0xeL;
    String dateText = textDirty != 0
        ? (dateMissing ? nameLabel.getResources().getString(R.string.value_empty) : formattedDate)
        : null;
    if (textDirty != 0) {
      this.avatarImage.setImageLevel(imageLevel);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView2, rating);
      TextViewBindingAdapter.setText(this.nameLabel, dateText);
      TextViewBindingAdapter.setText(this.subtitleLabel, totalTitle);
      TextViewBindingAdapter.setText(this.statusLabel, totalDescription);
    }
    // first bind after invalidation
    if ((dirtyFlags & 0x8L) != 0) {
      // Five stars in 0.5 steps, so ratings show in half stars; these settings do not depend on
      // data and so run only on the full pass.
      this.mboundView2.setNumStars(5);
      this.mboundView2.setStepSize(0.5F);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.mboundView6.setVisibility(bannerVisibility);
      this.badgeLayout.setVisibility(bannerVisibility);
      this.statusLabel.setMaxLines(maxLines);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Reapplied when the handler changes, so the badge layout gets the current handler's
      // listener, or null when no handler is set.
      ViewBindingAdapter.setOnClickAction(this.badgeLayout, bannerClick);
    }
  }
}
