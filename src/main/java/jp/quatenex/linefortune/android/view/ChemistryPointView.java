/*
 * A horizontal row of hundreds, tens and units digit images plus a suffix image that shows a point
 * value. setPoint reduces the value to three digits, maps each through getDigitIcon and hides
 * leading zeros; the constructor's child order sets the display order.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ChemistryPointView extends LinearLayout
{
  private ImageView hundredsView;
  private ImageView suffixView;
  private ImageView tensView;
  private ImageView unitsView;

  public ChemistryPointView(Context paramContext)
  {
    this(paramContext, null);
  }

  public ChemistryPointView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    setOrientation(0);
    this.hundredsView = new ImageView(paramContext);
    this.tensView = new ImageView(paramContext);
    this.unitsView = new ImageView(paramContext);
    this.suffixView = new ImageView(paramContext);
    addView(this.hundredsView);
    addView(this.tensView);
    addView(this.unitsView);
    addView(this.suffixView);
  }

  /**
   * There is no case for 0, so zero, like any value outside 1 to 9, returns the default drawable;
   * 9 falls through to the last return.
   */
  private static int getDigitIcon(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return 2130837526;
    case 1:
      return 2130837527;
    case 2:
      return 2130837528;
    case 3:
      return 2130837529;
    case 4:
      return 2130837530;
    case 5:
      return 2130837531;
    case 6:
      return 2130837532;
    case 7:
      return 2130837533;
    case 8:
      return 2130837534;
    case 9:
    }
    return 2130837535;
  }

  public void setPoint(int paramInt)
  {
    // Example: 230 gives hundreds 2, tens 3 and units 0, and the units view gets the default
    // drawable because getDigitIcon has no zero case.
    int i = Math.abs(paramInt) % 1000;
    int j = i / 100;
    int k = (i - 100 * j) / 10;
    int m = i % 10;
    i = getDigitIcon(j);
    int n = getDigitIcon(k);
    int i1 = getDigitIcon(m);
    this.hundredsView.setVisibility(View.VISIBLE);
    this.tensView.setVisibility(View.VISIBLE);
    if (j > 0)
      this.hundredsView.setImageResource(i);
    else
      this.hundredsView.setVisibility(View.GONE);
    // Tens is hidden only when hundreds is also zero; 105 keeps the tens view and it gets the
    // default drawable.
    if ((j <= 0) && (k == 0))
      this.tensView.setVisibility(View.GONE);
    else
      this.tensView.setImageResource(n);
    this.unitsView.setImageResource(i1);
    this.suffixView.setImageResource(2130837536);
  }
}
