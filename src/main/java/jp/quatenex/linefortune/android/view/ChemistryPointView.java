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

  public ChemistryPointView(Context context)
  {
    this(context, null);
  }

  public ChemistryPointView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(LinearLayout.HORIZONTAL);
    this.hundredsView = new ImageView(context);
    this.tensView = new ImageView(context);
    this.unitsView = new ImageView(context);
    this.suffixView = new ImageView(context);
    addView(this.hundredsView);
    addView(this.tensView);
    addView(this.unitsView);
    addView(this.suffixView);
  }

  /**
   * There is no case for 0, so zero, like any value outside 1 to 9, returns the default drawable;
   * 9 falls through to the last return.
   */
  private static int getDigitIcon(int digit)
  {
    switch (digit)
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

  public void setPoint(int point)
  {
    // Example: 230 gives hundreds 2, tens 3 and units 0, and the units view gets the default
    // drawable because getDigitIcon has no zero case.
    int value = Math.abs(point) % 1000;
    int hundreds = value / 100;
    int tens = (value - 100 * hundreds) / 10;
    int units = value % 10;
    int hundredsIcon = getDigitIcon(hundreds);
    int tensIcon = getDigitIcon(tens);
    int unitsIcon = getDigitIcon(units);
    this.hundredsView.setVisibility(View.VISIBLE);
    this.tensView.setVisibility(View.VISIBLE);
    if (hundreds > 0)
      this.hundredsView.setImageResource(hundredsIcon);
    else
      this.hundredsView.setVisibility(View.GONE);
    // Tens is hidden only when hundreds is also zero; 105 keeps the tens view and it gets the
    // default drawable.
    if ((hundreds <= 0) && (tens == 0))
      this.tensView.setVisibility(View.GONE);
    else
      this.tensView.setImageResource(tensIcon);
    this.unitsView.setImageResource(unitsIcon);
    this.suffixView.setImageResource(2130837536);
  }
}
