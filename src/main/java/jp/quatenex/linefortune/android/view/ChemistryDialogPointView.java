/*
 * A horizontal row of four ImageViews that renders a point value as hundreds, tens and units digit
 * images followed by a suffix image. setPoint splits the value into digits and picks each drawable
 * through getDigitIcon, hiding leading zero digits instead of drawing them. The order in which the
 * constructor adds the children fixes the left-to-right reading order.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ChemistryDialogPointView extends LinearLayout
{
  private ImageView hundredsView;
  private ImageView suffixView;
  private ImageView tensView;
  private ImageView unitsView;

  public ChemistryDialogPointView(Context context)
  {
    this(context, null);
  }

  public ChemistryDialogPointView(Context context, AttributeSet attrs)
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
   * 0 to 9 each map to a digit drawable, 9 by falling through to the last return; other values get
   * the default.
   */
  private static int getDigitIcon(int digit)
  {
    switch (digit)
    {
    default:
      return 2130837526;
    case 0:
      return 2130837560;
    case 1:
      return 2130837561;
    case 2:
      return 2130837562;
    case 3:
      return 2130837563;
    case 4:
      return 2130837564;
    case 5:
      return 2130837565;
    case 6:
      return 2130837566;
    case 7:
      return 2130837567;
    case 8:
      return 2130837568;
    case 9:
    }
    return 2130837569;
  }

  public void setPoint(int point)
  {
    // Only the last three digits are shown: -1234 becomes 1234, then 234, giving hundreds 2, tens
    // 3 and units 4. For 5, hundreds and tens are both 0 and are hidden.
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
    // Tens is hidden only when hundreds is zero too, so 105 keeps a zero in the tens place.
    if ((hundreds <= 0) && (tens == 0))
      this.tensView.setVisibility(View.GONE);
    else
      this.tensView.setImageResource(tensIcon);
    // Units is always drawn, so 0 renders as a single zero digit.
    this.unitsView.setImageResource(unitsIcon);
    this.suffixView.setImageResource(2130837570);
  }
}
