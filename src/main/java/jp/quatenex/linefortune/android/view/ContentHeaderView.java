/*
 * A header row with a title, a "more" text button, an arrow icon and a new-badge icon, inflated
 * from a layout and bound by ButterKnife. Colors and the arrow image are first taken from the
 * current theme, then XML attributes on the view override them where set. After construction
 * callers change the title and show or hide the new icon.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ThemeUtils;

public class ContentHeaderView extends RelativeLayout
{
  /**
   * The view fields are package-private so that ContentHeaderView$$ViewInjector can assign them.
   */
  ImageView arrowIcon;

  TextView moreLookButton;

  ImageView newIcon;

  TextView titleView;

  public ContentHeaderView(Context context)
  {
    this(context, null);
  }

  public ContentHeaderView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // inflate attaches the layout to this view, and inject must come after it so the id lookups
    // find the inflated children.
    LayoutInflater.from(context).inflate(2130903222, this);
    ButterKnife.inject(this);
    // Theme lookups are skipped in edit mode, where the views keep what the layout gives them.
    if (!isInEditMode())
    {
      // -1 is the fallback color when the theme lacks the attribute.
      this.titleView.setTextColor(ThemeUtils.getThemeColorOrDefault(context, 2130771974, -1));
      this.moreLookButton.setTextColor(ThemeUtils.getThemeColorOrDefault(context, 2130771973, -1));
      this.arrowIcon.setImageResource(ThemeUtils.getThemeResourceId(context, 2130771972));
    }
    if (attrs != null)
    {
      // The title is read from the first attribute of the ActivityTitleView styleable.
      TypedArray titleAttrs = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitleView);
      String title = titleAttrs.getString(0);
      titleAttrs.recycle();
      TypedArray headerAttrs = context.obtainStyledAttributes(attrs, R.styleable.ContentHeaderView);
      // Index 0 hides the more button and arrow when true; indices 1 and 2 are colors and 3 a
      // drawable, where 0 means "not set" and the themed value stays, so a color of exactly 0 can
      // never override.
      boolean hideMore = headerAttrs.getBoolean(0, false);
      int titleColor = headerAttrs.getColor(1, 0);
      int moreColor = headerAttrs.getColor(2, 0);
      int arrowIconRes = headerAttrs.getResourceId(3, 0);
      headerAttrs.recycle();
      // An empty or missing title keeps whatever text the layout gave the title view.
      if (!TextUtils.isEmpty(title))
        this.titleView.setText(title);
      if (hideMore)
      {
        this.moreLookButton.setVisibility(View.GONE);
        this.arrowIcon.setVisibility(View.GONE);
      }
      if (titleColor != 0)
        this.titleView.setTextColor(titleColor);
      if (moreColor != 0)
        this.moreLookButton.setTextColor(moreColor);
      if (arrowIconRes != 0)
        this.arrowIcon.setImageResource(arrowIconRes);
    }
  }

  public final void hideNewIcon()
  {
    this.newIcon.setVisibility(View.GONE);
  }

  public void setTitle(String title)
  {
    this.titleView.setText(title);
  }

  public final void showNewIcon()
  {
    this.newIcon.setVisibility(View.VISIBLE);
  }
}
