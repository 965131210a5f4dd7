/*
 * A FontFitTextView that, after its parent constructor runs, applies the shared zipped-asset font
 * through CustomFontTextView.setFont with default style attribute 0.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomFontFitTextView extends FontFitTextView
{
  public CustomFontFitTextView(Context context)
  {
    this(context, null);
  }

  public CustomFontFitTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    CustomFontTextView.setFont(this, context, attrs, 0);
  }
}
