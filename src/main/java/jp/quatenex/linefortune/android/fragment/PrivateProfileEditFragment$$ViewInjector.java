/*
 * Binds the fragment's eighteen view fields to views from the inflated layout and attaches one
 * click handler to each of the six row containers; reset sets all eighteen fields back to null.
 * ButterKnife.inject and ButterKnife.reset in the fragment lead here. The fields are
 * package-private so this class can assign them directly. Every lookup uses findRequiredView, so a
 * layout without one of these ids fails binding instead of leaving a null field. The text argument
 * names the field and method for that failure message.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;

public class PrivateProfileEditFragment$$ViewInjector implements butterknife.ButterKnife.Injector<PrivateProfileEditFragment> {

    /**
     * source is the root view inflated in onCreateView, and every lookup searches it by id.
     */
    public void inject(Finder finder, final PrivateProfileEditFragment fragment, Object source) {
        View view;
        // Each container is stored first and then given its own handler class, so the row's stored
        // view and its tap target are the same object.
        view = finder.findRequiredView(source, R.id.name_container, "field 'mNameContainer' and method 'openProfileInputNameFragment'");
        fragment.mNameContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$1( fragment));

        view = finder.findRequiredView(source, R.id.gender_container, "field 'mGenderContainer' and method 'openGenderChooser'");
        fragment.mGenderContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$2( fragment));

        view = finder.findRequiredView(source, R.id.blood_container, "field 'mBloodContainer' and method 'openBloodChooser'");
        fragment.mBloodContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$3( fragment));

        view = finder.findRequiredView(source, R.id.birthday_container, "field 'mBirthdayContainer' and method 'selectAndUpdateBirthdayFromDatePicker'");
        fragment.mBirthdayContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$4( fragment));

        view = finder.findRequiredView(source, R.id.birthtime_container, "field 'mBirthTimeContainer' and method 'openBirthTimeChooser'");
        fragment.mBirthTimeContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$5( fragment));

        view = finder.findRequiredView(source, R.id.from_pref_container, "field 'mFromPrefContainer' and method 'openPrefChooser'");
        fragment.mFromPrefContainer = view;
        view.setOnClickListener(
                new PrivateProfileEditFragment$$ViewInjector$6( fragment));

        // Dividers and labels get no click handlers; they are stored only for the hide and display
        // methods.
        view = finder.findRequiredView(source, R.id.name_divider, "field 'mNameDivider'");
        fragment.mNameDivider = view;

        view = finder.findRequiredView(source, R.id.gender_divider, "field 'mGenderDivider'");
        fragment.mGenderDivider = view;

        view = finder.findRequiredView(source, R.id.blood_divider, "field 'mBloodDivider'");
        fragment.mBloodDivider = view;

        view = finder.findRequiredView(source, R.id.birthday_divider, "field 'mBirthdayDivider'");
        fragment.mBirthdayDivider = view;

        view = finder.findRequiredView(source, R.id.birthtime_divider, "field 'mBirthTimeDivider'");
        fragment.mBirthTimeDivider = view;

        view = finder.findRequiredView(source, R.id.from_pref_divider, "field 'mFromPrefDivider'");
        fragment.mFromPrefDivider = view;

        TextView tv;
        // The cast expects a TextView at this id; any other view type raises ClassCastException
        // during binding.
        tv = (TextView) finder.findRequiredView(source, R.id.name_text, "field 'mNameText'");
        fragment.mNameText = tv;

        tv = (TextView) finder.findRequiredView(source, R.id.gender_text, "field 'mGenderText'");
        fragment.mGenderText = tv;

        tv = (TextView) finder.findRequiredView(source, R.id.blood_text, "field 'mBloodText'");
        fragment.mBloodText = tv;

        tv = (TextView) finder.findRequiredView(source, R.id.birthday_text, "field 'mBirthdayText'");
        fragment.mBirthdayText = tv;

        tv = (TextView) finder.findRequiredView(source, R.id.birthtime_text, "field 'mBirthTimeText'");
        fragment.mBirthTimeText = tv;

        tv = (TextView) finder.findRequiredView(source, R.id.from_pref_text, "field 'mFromPrefText'");
        fragment.mFromPrefText = tv;

    }

    /**
     * Called from onDestroyView; clearing every reference lets the retained fragment drop the old
     * view tree, and any later view access fails until the next inject.
     */
    public void reset(PrivateProfileEditFragment fragment) {
        fragment.mNameContainer = null;
        fragment.mGenderContainer = null;
        fragment.mBloodContainer = null;
        fragment.mBirthdayContainer = null;
        fragment.mBirthTimeContainer = null;
        fragment.mFromPrefContainer = null;
        fragment.mNameDivider = null;
        fragment.mGenderDivider = null;
        fragment.mBloodDivider = null;
        fragment.mBirthdayDivider = null;
        fragment.mBirthTimeDivider = null;
        fragment.mFromPrefDivider = null;
        fragment.mNameText = null;
        fragment.mGenderText = null;
        fragment.mBloodText = null;
        fragment.mBirthdayText = null;
        fragment.mBirthTimeText = null;
        fragment.mFromPrefText = null;
    }
}
