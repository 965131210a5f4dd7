/*
 * Fills FlowchartItemDetailActivity's view fields and click listeners for ButterKnife.inject(this)
 * in onCreate, and nulls the fields again in reset.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.PurchaseButton;

public class FlowchartItemDetailActivity$$ViewInjector implements butterknife.ButterKnife.Injector<FlowchartItemDetailActivity>
{
  /**
   * Each lookup result is cast to the field's declared type, and its string names the field or
   * method it serves; three views get onPurchase listeners and one gets onShare, each through its
   * own debouncing class.
   */
  public void inject(ButterKnife.Finder finder, FlowchartItemDetailActivity activity, Object source)
  {
    activity.mItemName = ((TextView)finder.findRequiredView(source, 2131427415, "field 'mItemName'"));
    activity.mStamp = ((ImageView)finder.findRequiredView(source, 2131427416, "field 'mStamp'"));
    activity.mDescription = ((TextView)finder.findRequiredView(source, 2131427417, "field 'mDescription'"));
    Object view = finder.findRequiredView(source, 2131427420, "field 'mNoSharePurchaseButton' and method 'onPurchase'");
    activity.mNoSharePurchaseButton = ((PurchaseButton)view);
    ((View)view).setOnClickListener(new FlowchartItemDetailActivity$$ViewInjector$1(activity));
    view = finder.findRequiredView(source, 2131427418, "field 'mConfirmTextContainer' and method 'onPurchase'");
    activity.mConfirmTextContainer = ((ViewGroup)view);
    ((View)view).setOnClickListener(new FlowchartItemDetailActivity$$ViewInjector$2(activity));
    activity.mConfirmText = ((TextView)finder.findRequiredView(source, 2131427419, "field 'mConfirmText'"));
    activity.mPriceView = ((TextView)finder.findRequiredView(source, 2131427424, "field 'mPriceView'"));
    activity.mOriginalPriceView = ((TextView)finder.findRequiredView(source, 2131427425, "field 'mOriginalPriceView'"));
    activity.mPurchaseContainer = ((ViewGroup)finder.findRequiredView(source, 2131427421, "field 'mPurchaseContainer'"));
    // These two views get only a listener and no field, so the activity never reads them directly.
    finder.<android.view.View>findRequiredView(source, 2131427422, "method 'onPurchase'").setOnClickListener(new FlowchartItemDetailActivity$$ViewInjector$3(activity));
    finder.<android.view.View>findRequiredView(source, 2131427426, "method 'onShare'").setOnClickListener(new FlowchartItemDetailActivity$$ViewInjector$4(activity));
  }

  /**
   * Only the fields are cleared; click listeners already set on the views stay attached.
   */
  public void reset(FlowchartItemDetailActivity activity)
  {
    activity.mItemName = null;
    activity.mStamp = null;
    activity.mDescription = null;
    activity.mNoSharePurchaseButton = null;
    activity.mConfirmTextContainer = null;
    activity.mConfirmText = null;
    activity.mPriceView = null;
    activity.mOriginalPriceView = null;
    activity.mPurchaseContainer = null;
  }
}
