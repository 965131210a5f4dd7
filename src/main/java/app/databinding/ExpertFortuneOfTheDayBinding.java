/*
 * Binds an expert's fortune-of-the-day entry and a subscribed flag to a row of views. It drives a
 * checkbox, badge and profile images, label texts and the visibility of several groups, and it
 * forwards two row clicks to caller-supplied Kotlin callbacks. Four setters each set one dirty bit
 * (0x1 secondary action, 0x2 fortune, 0x4 primary action, 0x8 subscribed), and invalidateAll sets
 * 0x10. executeBindings snapshots and clears these bits under the lock. It then re-applies only
 * the view groups whose mask includes a changed bit. The two action bits belong to no mask,
 * because onClick reads the current action fields at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import com.bumptech.glide.request.RequestOptions;

import app.ui.dimen.ImageBinder;

import kotlin.jvm.functions.Function0;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayType;

public class ExpertFortuneOfTheDayBinding extends FortuneExpertBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_header_items, 12);
  }

  /**
   * Unnamed TextView whose visibility follows the fortune's maintenance flag.
   */
  private final android.widget.TextView mboundView10;
  private final View.OnClickListener subscribeClickListener;
  private final View.OnClickListener profileClickListener;
  /**
   * Begins with all bits set so a rebind is pending before the constructor's invalidateAll narrows
   * the flags to 0x10.
   */
  private long dirtyFlags = -1;

  public ExpertFortuneOfTheDayBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ExpertFortuneOfTheDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
    );
    this.checkBox.setTag(null);
    this.container.setTag(null);
    this.profileImage.setTag(null);
    this.badgeImage.setTag(null);
    this.rightGroup.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.topRow.setTag(null);
    this.middleRow.setTag(null);
    this.bottomRow.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    // listeners
    subscribeClickListener = new ClickHandler(this, 1);
    // Source id 2 dispatches to secondaryAction in onClick. This listener is attached to
    // middleRow.
    profileClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask in executeBindings (0x12, 0x18, 0x1a and 0x10), so one
        // full rebind refreshes every view and attaches the click listeners.
        dirtyFlags = 0x10L;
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
    // Each id maps to one setter. Any other id returns false so the caller can tell that the
    // variable does not belong to this layout.
    if (125 == variableId) {
      setSecondaryAction((Function0) variable);
    }
    else if (16 == variableId) {
      setExpertFortune((ExpertFortuneOfTheDayResult) variable);
    }
    else if (94 == variableId) {
      setPrimaryAction((Function0) variable);
    }
    else if (50 == variableId) {
      setSubscribed((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpertFortune(ExpertFortuneOfTheDayResult expertFortune) {
    this.expertFortune = expertFortune;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  /**
   * Reads the action fields when the click happens, so a newly set action takes effect without a
   * rebind. A null action makes the click a no-op.
   */
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        Function0 primaryAction = this.primaryAction;
        boolean primaryActionJavaLangObjectNull = false;
        // primaryAction != null
        primaryActionJavaLangObjectNull = (primaryAction) != (null);
        if (primaryActionJavaLangObjectNull) {
          primaryAction.invoke();
        }
        break;
      }
      case 2: {
        Function0 secondaryAction = this.secondaryAction;
        boolean secondaryActionJavaLangObjectNull = false;
        // secondaryAction != null
        secondaryActionJavaLangObjectNull = (secondaryAction) != (null);
        if (secondaryActionJavaLangObjectNull) {
          secondaryAction.invoke();
        }
        break;
      }
    }
  }
  @Override
  public void setSubscribed(java.lang.Boolean subscribed) {
    this.subscribed = subscribed;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setPrimaryAction(Function0 primaryAction) {
    this.primaryAction = primaryAction;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  @Override
  public void setSecondaryAction(Function0 secondaryAction) {
    this.secondaryAction = secondaryAction;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExpertFortuneOfTheDayResult expertFortune = this.expertFortune;
    java.lang.Boolean subscribed = this.subscribed;
    int typeAuthenticSubscribedViewVISIBLEViewGONE = 0;
    boolean typeAuthenticAuthenticType = false;
    int profileRequireVisibleViewVISIBLEViewGONE = 0;
    int descriptionVisibleViewVISIBLEViewGONE = 0;
    java.lang.String expertExpertName = null;
    java.lang.String expertEscapedDescription = null;
    boolean selected = false;
    int maintenanceViewVISIBLEViewGONE = 0;
    int selriRoURLIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String expertTitle = null;
    java.lang.String expertSelriRoURL = null;
    RequestOptions appConfigInstance = null;
    boolean safeUnboxSubscribed = false;
    int subscribedViewVISIBLEViewGONE = 0;
    int subscribedViewGONEViewVISIBLE = 0;

    // Mask 0x1a covers the fortune (0x2), subscribed (0x8) and full-rebind (0x10) bits, since the
    // AUTHENTIC type test below is needed by views that depend on either value.
    if ((dirtyFlags & 0x1aL) != 0) {
        if ((dirtyFlags & 0x12L) != 0) {
            boolean profileRequireVisible = false;
            boolean descriptionVisible = false;
            boolean maintenance = false;

            // With a null fortune every field keeps its default of false or null. The result hides
            // rightGroup, the maintenance text and the title, clears the check and leaves the
            // badge visible.
            if (expertFortune != null) {
                // read expertFortune.getProfileRequireVisible()
                profileRequireVisible = expertFortune.getProfileRequireVisible();
                // read expertFortune.getExpertName()
                expertExpertName = expertFortune.getExpertName();
                // read expertFortune.getEscapedDescription()
                expertEscapedDescription = expertFortune.getEscapedDescription();
                // read expertFortune.getSelected()
                selected = expertFortune.getSelected();
                // read expertFortune.getDescriptionVisible()
                descriptionVisible = expertFortune.getDescriptionVisible();
                // read expertFortune.getMaintenance()
                maintenance = expertFortune.getMaintenance();
                // read expertFortune.getTitle()
                expertTitle = expertFortune.getTitle();
                // read expertFortune.getSelriRoURL()
                expertSelriRoURL = expertFortune.getSelriRoURL();
            }


            // The higher bits set here only record which branch was chosen on the local copy. Of
            // these, only 0x40000 is tested again later in this method.
            if((dirtyFlags & 0x12L) != 0) {
                if(profileRequireVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            if((dirtyFlags & 0x12L) != 0) {
                if(descriptionVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            if((dirtyFlags & 0x12L) != 0) {
                if(maintenance) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read profileRequireVisible ? View.VISIBLE : View.GONE
            profileRequireVisibleViewVISIBLEViewGONE = ((profileRequireVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read descriptionVisible ? View.VISIBLE : View.GONE
            descriptionVisibleViewVISIBLEViewGONE = ((descriptionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read maintenance ? View.VISIBLE : View.GONE
            maintenanceViewVISIBLEViewGONE = ((maintenance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read selriRoURL.isEmpty()
            boolean selriRoURLIsEmpty = expertSelriRoURL != null ? expertSelriRoURL.isEmpty() : false;
            // read !selriRoURL.isEmpty()
            boolean expertSelriRoURLIsEmpty =! selriRoURLIsEmpty;


            if((dirtyFlags & 0x12L) != 0) {
                if(expertSelriRoURLIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read !selriRoURL.isEmpty() ? View.VISIBLE : View.GONE
            selriRoURLIsEmptyViewGONEViewVISIBLE = ((expertSelriRoURLIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // read expertFortune.getType() == AUTHENTIC
        typeAuthenticAuthenticType = (expertFortune != null ? expertFortune.getType() : null) == ExpertFortuneOfTheDayType.AUTHENTIC;

        if((dirtyFlags & 0x1aL) != 0) {
            if(typeAuthenticAuthenticType) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }

    // The circle-crop options are built only under the same mask 0x12 that uses them for the badge
    // image.
    if ((dirtyFlags & 0x12L) != 0) {
            // read RequestOptions.circleCropTransform()
            appConfigInstance = RequestOptions.circleCropTransform();
    }
    // safeUnbox turns a null Boolean into false. A null subscribed therefore hides the checkbox
    // and shows container and topRow.
    if ((dirtyFlags & 0x18L) != 0) {
        // data binding null coalesce
        safeUnboxSubscribed = ViewDataBinding.safeUnbox(subscribed);

        if ((dirtyFlags & 0x18L) != 0) {
            if (safeUnboxSubscribed) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }

        // read subscribed ? View.VISIBLE : View.GONE
        subscribedViewVISIBLEViewGONE = ((safeUnboxSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read subscribed ? View.GONE : View.VISIBLE
        subscribedViewGONEViewVISIBLE = ((safeUnboxSubscribed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Bit 0x40000 is set only when the type is AUTHENTIC. If just the fortune changed, the 0x18
    // block did not run and safeUnboxSubscribed would still be false, so it is unboxed here to
    // give the profile image the right value.
    if ((dirtyFlags & 0x40000L) != 0) {
            safeUnboxSubscribed = ViewDataBinding.safeUnbox(subscribed);

            if ((dirtyFlags & 0x18L) != 0) {
                if (safeUnboxSubscribed) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
    }
    // Example: type AUTHENTIC and subscribed true give VISIBLE. AUTHENTIC with subscribed false,
    // or any other type, gives GONE.
    if ((dirtyFlags & 0x1aL) != 0) {
            // read expertFortune.getType() == AUTHENTIC ? subscribed : false
            boolean typeAuthenticSubscribed = typeAuthenticAuthenticType ? safeUnboxSubscribed : false;

            if((dirtyFlags & 0x1aL) != 0) {
                if(typeAuthenticSubscribed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            typeAuthenticSubscribedViewVISIBLEViewGONE = ((typeAuthenticSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Fortune-driven views run under mask 0x12: check state, badge visibility and image, the right
    // group, the maintenance label, and the three texts.
    if ((dirtyFlags & 0x12L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        this.badgeImage.setVisibility(selriRoURLIsEmptyViewGONEViewVISIBLE);
        ImageBinder.loadImage(this.badgeImage, expertSelriRoURL, appConfigInstance, R.drawable.ic_img_profile_default);
        this.rightGroup.setVisibility(profileRequireVisibleViewVISIBLEViewGONE);
        this.mboundView10.setVisibility(maintenanceViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.titleText, expertEscapedDescription);
        this.titleText.setVisibility(descriptionVisibleViewVISIBLEViewGONE);

        TextViewBindingAdapter.setText(this.subtitleText, expertExpertName);
        TextViewBindingAdapter.setText(this.bodyText, expertTitle);
    }
    // The checkbox and the container/topRow pair always take opposite visibilities. For example,
    // subscribed true shows the checkbox and hides both of the others.
    if ((dirtyFlags & 0x18L) != 0) {
        this.checkBox.setVisibility(subscribedViewVISIBLEViewGONE);
        this.container.setVisibility(subscribedViewGONEViewVISIBLE);
        this.topRow.setVisibility(subscribedViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.profileImage.setVisibility(typeAuthenticSubscribedViewVISIBLEViewGONE);
    }
    // Listeners are attached only on a full rebind, since they never change after construction.
    if ((dirtyFlags & 0x10L) != 0) {
        this.middleRow.setOnClickListener(profileClickListener);
        this.bottomRow.setOnClickListener(subscribeClickListener);
    }
  }
}
