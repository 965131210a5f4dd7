/*
 * A FontFitTextView that, after its parent constructor runs, applies the shared zipped-asset font
 * through CustomFontTextView.setFont with default style attribute 0.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomFontFitTextView extends FontFitTextView
{
  public CustomFontFitTextView(Context paramContext)
  {
    this(paramContext, null);
  }

  public CustomFontFitTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    CustomFontTextView.setFont(this, paramContext, paramAttributeSet, 0);
  }
}
