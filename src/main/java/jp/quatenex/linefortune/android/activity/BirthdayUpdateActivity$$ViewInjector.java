/*
 * Binds BirthdayUpdateActivity's views and click handlers for ButterKnife. It finds each required
 * view in the source by resource ID, assigns the two view fields, and wires three clicks through
 * DebouncingOnClickListener to the activity's package-private methods. findRequiredView's
 * description text names the field or method involved. reset only nulls the fields and leaves the
 * listeners attached.
 */
package jp.quatenex.linefortune.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BirthdayUpdateActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.BirthdayUpdateActivity> {
    /**
     * target is final so the anonymous listeners can capture it; the fields and handlers are
     * non-private, which lets this class in the same package reach them.
     */
    public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.BirthdayUpdateActivity target, Object source) {
        target.mBirthdayEditText = (android.widget.EditText) finder.findRequiredView(source, 2131427369, "field 'mBirthdayEditText'");
        View view;
        view = finder.findRequiredView(source, 2131427372, "field 'mBirthdayConfirmButton' and method 'onClickCheckTodayFortune'");
        target.mBirthdayConfirmButton = (android.widget.TextView) view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, which
        // keeps a double tap from sending the profile update twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
              target.onClickCheckTodayFortune(p0);
            }
          });
        finder.<android.view.View>findRequiredView(source, 2131427370, "method 'onBirthdaySelect'")
            .setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
              target.onBirthdaySelect(p0);
            }
          });
        finder.<android.view.View>findRequiredView(source, 2131427368, "method 'onClose'")
            .setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
              target.onClose(p0);
            }
          });
    }

    /**
     * Only the view fields are cleared; the click listeners set in inject remain on the views.
     */
    public void reset(jp.quatenex.linefortune.android.activity.BirthdayUpdateActivity target) {
        target.mBirthdayEditText = null;
        target.mBirthdayConfirmButton = null;
    }
}
