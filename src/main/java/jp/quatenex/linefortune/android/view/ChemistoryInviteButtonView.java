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

  public ChemistoryInviteButtonView(Context context)
  {
    this(context, null);
  }

  public ChemistoryInviteButtonView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setClickable(true);
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
    setBackgroundResource(2130837589);
  }

  /**
   * Maps 0 to 9 to digit drawables, with case 9 falling through to the final return; any other
   * value gets the default drawable.
   */
  private static int getDigitIcon(int digit)
  {
    switch (digit)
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

  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Both incoming specs are ignored and replaced by specs built from fixed dp sizes converted to
    // pixels.
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(84.0F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(37.0F), View.MeasureSpec.EXACTLY));
  }

  public void setBonusCoin(int bonusCoin)
  {
    this.bonusCoin = bonusCoin;
    // While disabled only the value is stored and the disabled image stays in place.
    if (!isEnabled())
      return;
    // Math.abs then % 101 gives 0 to 100. Example: 47 gives tens 4 and units 7; 100 gives tens 10,
    // which takes the default drawable, and units 0; -5 is shown as 5; 101 wraps to 0.
    int value = Math.abs(bonusCoin) % 101;
    int tens = value / 10;
    int units = value % 10;
    int tensIcon = getDigitIcon(tens);
    int unitsIcon = getDigitIcon(units);
    // Children are rebuilt from scratch on every call, so repeated calls never stack images.
    removeAllViews();
    if ((tens == 0) && (units == 0))
    {
      setPadding(0, 0, 0, 0);
      ImageView imageView1 = new ImageView(getContext());
      imageView1.setImageResource(2130837559);
      addView(imageView1);
      return;
    }
    setPadding(0, ViewUtils.dpToPx(1.0F), ViewUtils.dpToPx(0.5F), 0);
    ImageView imageView2 = new ImageView(getContext());
    imageView2.setImageResource(2130837557);
    addView(imageView2);
    // A zero tens digit is left out, so 7 shows as the leading image plus one digit.
    if (tens != 0)
    {
      ImageView imageView3 = new ImageView(getContext());
      imageView3.setImageResource(tensIcon);
      addView(imageView3);
    }
    ImageView imageView4 = new ImageView(getContext());
    imageView4.setImageResource(unitsIcon);
    addView(imageView4);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    if (enabled)
    {
      setBonusCoin(this.bonusCoin);
      return;
    }
    removeAllViews();
    setPadding(0, 0, 0, 0);
    ImageView imageView = new ImageView(getContext());
    imageView.setImageResource(2130837558);
    addView(imageView);
  }
}
