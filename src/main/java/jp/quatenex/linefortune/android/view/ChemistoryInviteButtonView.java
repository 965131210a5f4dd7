/*
 * A horizontal, clickable button that shows a bonus coin count as digit images. setBonusCoin
 * stores the count and, while enabled, rebuilds the children: one image for zero, otherwise a
 * leading image followed by one or two digit images. setEnabled swaps in a single disabled image
 * when false and redraws the stored count when true, so the count survives a disable and enable
 * cycle.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.quatenex.linefortune.android.util.ViewUtils;

public class ChemistoryInviteButtonView extends LinearLayout
{
  /**
   * Kept even while disabled so that setEnabled(true) can redraw it.
   */
  private int bonusCoin = 0;

  public ChemistoryInviteButtonView(Context paramContext)
  {
    this(paramContext, null);
  }

  public ChemistoryInviteButtonView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    setClickable(true);
    setOrientation(0);
    setGravity(Gravity.CENTER);
    setBackgroundResource(2130837589);
  }

  /**
   * Maps 0 to 9 to digit drawables, with case 9 falling through to the final return; any other
   * value gets the default drawable.
   */
  private static int getDigitIcon(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return 2130837526;
    case 0:
      return 2130837539;
    case 1:
      return 2130837540;
    case 2:
      return 2130837541;
    case 3:
      return 2130837542;
    case 4:
      return 2130837543;
    case 5:
      return 2130837544;
    case 6:
      return 2130837545;
    case 7:
      return 2130837546;
    case 8:
      return 2130837547;
    case 9:
    }
    return 2130837548;
  }

  public void onMeasure(int paramInt1, int paramInt2)
  {
    // Both incoming specs are ignored and replaced by specs built from fixed dp sizes converted to
    // pixels.
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(84.0F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(37.0F), View.MeasureSpec.EXACTLY));
  }

  public void setBonusCoin(int paramInt)
  {
    this.bonusCoin = paramInt;
    // While disabled only the value is stored and the disabled image stays in place.
    if (!isEnabled())
      return;
    // Math.abs then % 101 gives 0 to 100. Example: 47 gives tens 4 and units 7; 100 gives tens 10,
    // which takes the default drawable, and units 0; -5 is shown as 5; 101 wraps to 0.
    int i = Math.abs(paramInt) % 101;
    int j = i / 10;
    int k = i % 10;
    i = getDigitIcon(j);
    int m = getDigitIcon(k);
    // Children are rebuilt from scratch on every call, so repeated calls never stack images.
    removeAllViews();
    if ((j == 0) && (k == 0))
    {
      setPadding(0, 0, 0, 0);
      ImageView localImageView1 = new ImageView(getContext());
      localImageView1.setImageResource(2130837559);
      addView(localImageView1);
      return;
    }
    setPadding(0, ViewUtils.dpToPx(1.0F), ViewUtils.dpToPx(0.5F), 0);
    ImageView localImageView2 = new ImageView(getContext());
    localImageView2.setImageResource(2130837557);
    addView(localImageView2);
    // A zero tens digit is left out, so 7 shows as the leading image plus one digit.
    if (j != 0)
    {
      ImageView localImageView3 = new ImageView(getContext());
      localImageView3.setImageResource(i);
      addView(localImageView3);
    }
    ImageView localImageView4 = new ImageView(getContext());
    localImageView4.setImageResource(m);
    addView(localImageView4);
  }

  public void setEnabled(boolean paramBoolean)
  {
    super.setEnabled(paramBoolean);
    if (paramBoolean)
    {
      setBonusCoin(this.bonusCoin);
      return;
    }
    removeAllViews();
    setPadding(0, 0, 0, 0);
    ImageView localImageView = new ImageView(getContext());
    localImageView.setImageResource(2130837558);
    addView(localImageView);
  }
}
