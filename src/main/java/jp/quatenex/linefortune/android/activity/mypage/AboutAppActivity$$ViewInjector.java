/*
 * Binds AboutAppActivity's five menu rows to onClickMenu. inject looks up each id and attaches a
 * separate debounced listener that holds the activity. reset has nothing to undo, because no
 * fields are bound.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;

public class AboutAppActivity$$ViewInjector implements butterknife.ButterKnife.Injector<AboutAppActivity> {
  public void inject(ButterKnife.Finder finder, final AboutAppActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the string names
    // this binding in that failure. Every one of these five rows must therefore exist in
    // activity_about_app.
    view = finder.findRequiredView(source, R.id.about_app_action_line_business, "method 'onClickMenu'");
    view.setOnClickListener(
      new AboutAppActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, R.id.about_app_action_follow_on_twitter, "method 'onClickMenu'");
    view.setOnClickListener(
      new AboutAppActivity$$ViewInjector$2(target)
    );
    view = finder.findRequiredView(source, R.id.about_app_action_help, "method 'onClickMenu'");
    view.setOnClickListener(
      new AboutAppActivity$$ViewInjector$3(target)
    );
    view = finder.findRequiredView(source, R.id.about_app_action_terms, "method 'onClickMenu'");
    view.setOnClickListener(
      new AboutAppActivity$$ViewInjector$4(target)
    );
    view = finder.findRequiredView(source, R.id.about_app_action_privacy, "method 'onClickMenu'");
    view.setOnClickListener(
      new AboutAppActivity$$ViewInjector$5(target)
    );
  }

  public void reset(AboutAppActivity target) {
  }
}
