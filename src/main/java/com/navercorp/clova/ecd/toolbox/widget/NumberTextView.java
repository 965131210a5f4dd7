/*
 * A TextView whose text is the grouped form of the last int passed to setInt or setNumber; the
 * value is also kept, so getNumber returns it without parsing the text.
 */
package com.navercorp.clova.ecd.toolbox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.NumberFormat;

/** A text view that shows a whole number with the locale's grouping separators. */
public class NumberTextView extends AppCompatTextView {
  private int number;

  public NumberTextView(Context context) {
    super(context);
  }

  public NumberTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setInt(int number) {
    // The value is stored before it is formatted with the default locale's grouping, e.g. 1234567
    // shows as "1,234,567" in an English locale.
    this.number = number;
    setText(NumberFormat.getIntegerInstance().format(number));
  }

  public void setNumber(int number) {
    setInt(number);
  }

  public int getNumber() {
    return number;
  }
}
