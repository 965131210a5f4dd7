/*
 * Binds CpTellerActivity's view fields by looking up each required view in source by resource id
 * and casting it to the field's type; the text passed with each lookup names the field or method
 * it serves. Two more views get click listeners that forward to onClickMenu, and reset clears
 * every bound field.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AnchorClickableTextView;

public class CpTellerActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CpTellerActivity>
{
  /**
   * source is whatever the finder searches, here the activity whose layout was just set. Each
   * assignment is independent of the others, so their order does not matter.
   */
  public void inject(ButterKnife.Finder finder, final CpTellerActivity target, Object source)
  {
    target.mActivityTitleView = ((ActivityTitleView)finder.findRequiredView(source, 2131427701, "field 'mActivityTitleView'"));
    target.mTellerImage = ((NetworkImageView)finder.findRequiredView(source, 2131427704, "field 'mTellerImage'"));
    target.mTellerMovie = ((WebView)finder.findRequiredView(source, 2131427703, "field 'mTellerMovie'"));
    target.mTellerName = ((TextView)finder.findRequiredView(source, 2131427705, "field 'mTellerName'"));
    target.mTellerNameKana = ((TextView)finder.findRequiredView(source, 2131427706, "field 'mTellerNameKana'"));
    target.mTellerDetail = ((AnchorClickableTextView)finder.findRequiredView(source, 2131427707, "field 'mTellerDetail'"));
    // Group views are kept as plain View because the activity only changes their visibility.
    target.mTellerFeaturedMediaGroup = finder.findRequiredView(source, 2131427709, "field 'mTellerFeaturedMediaGroup'");
    target.mTellerFeaturedMedia = ((AnchorClickableTextView)finder.findRequiredView(source, 2131427710, "field 'mTellerFeaturedMedia'"));
    target.mTellerMethod = ((AnchorClickableTextView)finder.findRequiredView(source, 2131427708, "field 'mTellerMethod'"));
    target.mTellerCopyright = ((TextView)finder.findRequiredView(source, 2131427713, "field 'mTellerCopyright'"));
    target.mTellerDescriptionGroup = finder.findRequiredView(source, 2131427711, "field 'mTellerDescriptionGroup'");
    target.mTellerDescription = ((ViewGroup)finder.findRequiredView(source, 2131427712, "field 'mTellerDescription'"));
    target.mYouTubeFullscreenContainer = ((ViewGroup)finder.findRequiredView(source, 2131427702, "field 'mYouTubeFullscreenContainer'"));
    target.mContentView = ((ViewGroup)finder.findRequiredView(source, 2131427357, "field 'mContentView'"));
    // Both buttons route to onClickMenu, which decides what to do by the clicked view's id; the
    // debouncing listener base class calls doClick.
    finder.<android.view.View>findRequiredView(source, 2131427715, "method 'onClickMenu'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View view)
      {
        target.onClickMenu(view);
      }
    });
    finder.<android.view.View>findRequiredView(source, 2131427714, "method 'onClickMenu'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View view)
      {
        target.onClickMenu(view);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  public void reset(CpTellerActivity target)
  {
    target.mActivityTitleView = null;
    target.mTellerImage = null;
    target.mTellerMovie = null;
    target.mTellerName = null;
    target.mTellerNameKana = null;
    target.mTellerDetail = null;
    target.mTellerFeaturedMediaGroup = null;
    target.mTellerFeaturedMedia = null;
    target.mTellerMethod = null;
    target.mTellerCopyright = null;
    target.mTellerDescriptionGroup = null;
    target.mTellerDescription = null;
    target.mYouTubeFullscreenContainer = null;
    target.mContentView = null;
  }
}
