/*
 * Assigns each view field of a ProfileDetailView from what the finder returns for a numeric view
 * id and a field label, casting the text fields to TextView. reset sets all the same fields back
 * to null.
 */
package jp.quatenex.linefortune.android.view;

import android.widget.TextView;

import butterknife.ButterKnife;

public class ProfileDetailView$$ViewInjector implements butterknife.ButterKnife.Injector<ProfileDetailView> {
  public void inject(final ButterKnife.Finder finder, final ProfileDetailView target, Object source) {
    // The quoted labels use m-prefixed names that differ from the assigned fields. Which field
    // receives each result is decided by the left-hand side of the assignment, not by the label.
    target.nameContainer = finder.findRequiredView(source, 2131428233, "field 'mNameContainer'");
    target.birthContainer = finder.findRequiredView(source, 2131428236, "field 'mBirthContainer'");
    target.otherContainer = finder.findRequiredView(source, 2131428240, "field 'mOtherContainer'");
    target.nameView = (TextView) finder.findRequiredView(source, 2131428234, "field 'mNameView'");
    target.nameKanaView = (TextView) finder.findRequiredView(source, 2131428235, "field 'mNameKanaView'");
    target.birthdayView = (TextView) finder.findRequiredView(source, 2131428237, "field 'mBirthdayView'");
    target.birthTimeView = (TextView) finder.findRequiredView(source, 2131428238, "field 'mBirthTimeView'");
    target.genderView = (TextView) finder.findRequiredView(source, 2131428241, "field 'mGenderView'");
    target.bloodView = (TextView) finder.findRequiredView(source, 2131428242, "field 'mBloodView'");
    target.fromPrefView = (TextView) finder.findRequiredView(source, 2131428243, "field 'mFromPrefView'");
    target.relationView = (TextView) finder.findRequiredView(source, 2131428244, "field 'mRelationView'");
    target.birthSuffixView = (TextView) finder.findRequiredView(source, 2131428239, "field 'mBirthSuffixView'");
  }

  /**
   * After reset, setProfile would throw a NullPointerException on the first field it touches,
   * until the fields are assigned again.
   */
  public void reset(ProfileDetailView target) {
    target.nameContainer = null;
    target.birthContainer = null;
    target.otherContainer = null;
    target.nameView = null;
    target.nameKanaView = null;
    target.birthdayView = null;
    target.birthTimeView = null;
    target.genderView = null;
    target.bloodView = null;
    target.fromPrefView = null;
    target.relationView = null;
    target.birthSuffixView = null;
  }
}
