/*
 * Renders a member profile into three inflated sections: name, birth data, and other attributes.
 * Each section is shown only when it has content. setProfile first clears the text and hides the
 * containers, then rebuilds each section from the profile. If an LFRequiredParam is given, it next
 * hides fields that are not required. Last, it picks the text style based on whether the name
 * section ended up visible. The target-member overload converts its inputs and runs through the
 * same path, so each call redoes the layout state set by the previous one.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

public class ProfileDetailView extends LinearLayout
{
	View nameContainer;
	View birthContainer;
	View otherContainer;
	TextView nameView;
	TextView nameKanaView;
	TextView birthdayView;
	TextView birthTimeView;
	TextView genderView;
	TextView bloodView;
	TextView fromPrefView;
	TextView relationView;
    TextView birthSuffixView;
	LFMemberParam profile;

	public ProfileDetailView(Context context) {
		this(context, null);
	}

	public ProfileDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root attaches the layout's children directly to this
		// LinearLayout. The view fields must be set before any setProfile call, because setProfile
		// dereferences them with no null checks.
		LayoutInflater.from(context).inflate(R.layout.profile_detail_view, this);
		ButterKnife.inject(this);
	}

	/**
	 * Keeps the current typeface family and only forces bold, so a font chosen in the layout
	 * survives.
	 */
	private static void applyBoldWhiteStyle(TextView target) {
	    target.setTextColor(Color.WHITE);
	    target.setTypeface(target.getTypeface(), Typeface.BOLD);
	}

	/**
	 * Restores the app's default font colour and a plain default typeface, undoing
	 * applyBoldWhiteStyle when the view is rebound to another profile.
	 */
	private void applyDefaultStyle(TextView target) {
	    target.setTextColor(getContext().getResources().getColor(R.color.linefortune_def_font_color));
	    target.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
	}
	
	/**
	 * Shows the profile with no requirement filtering, so every non-empty field is displayed.
	 */
	public void setProfile(LFMemberParam profile) {
		setProfile(profile, null);
	}
	
	public void setProfile(LFMemberParam profile, LFRequiredParam requiredParam) {
		// Reset first because the view can be rebound. Without this, text from a previous profile
		// would stay in fields that the new profile leaves empty.
		nameContainer.setVisibility(View.GONE);
		birthContainer.setVisibility(View.GONE);
		otherContainer.setVisibility(View.GONE);
		nameView.setText("");
		nameKanaView.setText("");
		birthdayView.setText("");
		birthTimeView.setText("");
		genderView.setText("");
		bloodView.setText("");
		fromPrefView.setText("");
		
		this.profile = profile;
		// Parts are joined with no separator, last name first: last "山田" and first "太郎" give
		// "山田太郎". Null or empty parts are skipped by TextUtils.isEmpty.
		StringBuilder sbFullName = new StringBuilder();
		if(!TextUtils.isEmpty(profile.last_name)) sbFullName.append(profile.last_name);
		if(!TextUtils.isEmpty(profile.first_name)) sbFullName.append(profile.first_name);
		StringBuilder sbFullNameKana = new StringBuilder();
		if(!TextUtils.isEmpty(profile.last_name_kana)) sbFullNameKana.append(profile.last_name_kana);
		if(!TextUtils.isEmpty(profile.first_name_kana)) sbFullNameKana.append(profile.first_name_kana);
		if(sbFullName.length() == 0 && sbFullNameKana.length() == 0) {
			nameContainer.setVisibility(View.GONE);
		}else {
			// If both forms exist, kana goes in the secondary slot. If only kana exists, it fills
			// the main name slot and the kana slot stays blank.
			if(sbFullName.length() > 0) {
				nameView.setText(sbFullName.toString());
				if(sbFullNameKana.length() > 0) nameKanaView.setText(sbFullNameKana.toString());
			}else if(sbFullNameKana.length() > 0) {
				nameView.setText(sbFullNameKana.toString());
			}
			nameContainer.setVisibility(View.VISIBLE);
		}

		// The birth container shows if either the date or the time exists. Each sub-view is
		// toggled on its own, and formatting is left to the static LFMemberParam helpers.
		if(TextUtils.isEmpty(profile.birthday) && TextUtils.isEmpty(profile.birthtime)) {
			birthContainer.setVisibility(View.GONE);
		}else {
			if(!TextUtils.isEmpty(profile.birthday)) {
				birthdayView.setText(LFMemberParam.formatBirthday(getContext(), profile.birthday));
				birthdayView.setVisibility(View.VISIBLE);
			}else {
				birthdayView.setVisibility(View.GONE);
			}
			if(!TextUtils.isEmpty(profile.birthtime)) {
				birthTimeView.setText(LFMemberParam.formatBirthtime(getContext(), profile.birthtime));
				birthTimeView.setVisibility(View.VISIBLE);
			}else {
				birthTimeView.setVisibility(View.GONE);
			}
			birthContainer.setVisibility(View.VISIBLE);
		}

		// The section is hidden only when all four attributes are empty. Otherwise each view is
		// shown or hidden by its own isFilled check.
		if(profile.isEmptyGender() && profile.isEmptyBlood() && profile.isEmptyFromPref() && profile.isEmptyRelationship()) {
			otherContainer.setVisibility(View.GONE);
		}else {
			if(profile.isFilledGender()) {
				genderView.setText(profile.gender.getDisplayName());
				genderView.setVisibility(View.VISIBLE);
			}else {
				genderView.setVisibility(View.GONE);
			}
			
			if(profile.isFilledBlood()) {
				// The blood value is suffixed with 型, so a value printing as A displays "A型".
				bloodView.setText(profile.blood.toString() + "型");
				bloodView.setVisibility(View.VISIBLE);
			}else {
				bloodView.setVisibility(View.GONE);
			}

			if(profile.isFilledFromPref()) {
				fromPrefView.setText(profile.from_pref);
				fromPrefView.setVisibility(View.VISIBLE);
			}else {
				fromPrefView.setVisibility(View.GONE);
			}

			if(profile.isFilledRelationship()) {
				relationView.setText(profile.target_relation);
				relationView.setVisibility(View.VISIBLE);
			}else {
				relationView.setVisibility(View.GONE);
			}
			
			otherContainer.setVisibility(View.VISIBLE);
		}

		// This filter only ever hides views. A required field that was empty stays hidden from the
		// steps above. A container is hidden only when none of its fields are required.
		if(requiredParam != null) {
			if(!requiredParam.requireNameInMember()) {
				nameContainer.setVisibility(View.GONE);
			}
			if(!requiredParam.requireBirthdayInMember()) {
				birthdayView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireBirthTimeInMember()) {
				birthTimeView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireBirthdayInMember() && !requiredParam.requireBirthTimeInMember()) {
				birthContainer.setVisibility(View.GONE);
			}
			if(!requiredParam.requireGenderInMember()) {
				genderView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireBloodInMember()) {
				bloodView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireFromPrefInMember()) {
				fromPrefView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireRelationship()) {
				relationView.setVisibility(View.GONE);
			}
			if(!requiredParam.requireGenderInMember() &&
					!requiredParam.requireBloodInMember() &&
					!requiredParam.requireFromPrefInMember() &&
					!requiredParam.requireRelationship()) {
				otherContainer.setVisibility(View.GONE);
			}
		}
		
        // The style is chosen from the final name visibility, after filtering. With no name
        // header, the remaining fields become bold white; otherwise they use the default colour.
        if(nameContainer.getVisibility() == GONE) {
            applyBoldWhiteStyle(birthdayView);
            applyBoldWhiteStyle(birthTimeView);
            applyBoldWhiteStyle(birthSuffixView);
            applyBoldWhiteStyle(genderView);
            applyBoldWhiteStyle(bloodView);
            applyBoldWhiteStyle(fromPrefView);
            applyBoldWhiteStyle(relationView);
        }else {
            applyDefaultStyle(birthdayView);
            applyDefaultStyle(birthTimeView);
            applyDefaultStyle(birthSuffixView);
            applyDefaultStyle(genderView);
            applyDefaultStyle(bloodView);
            applyDefaultStyle(fromPrefView);
            applyDefaultStyle(relationView);
        }
	}
	
	/**
	 * Converts target-member data and requirements into member form so the same rendering rules
	 * apply. Both arguments are dereferenced here, so neither may be null.
	 */
	public void setProfile(LFTargetMemberParam profile, LFRequiredParam requiredParam) {
		setProfile(profile.toMemberParam(), requiredParam.copyTargetToMember());
	}
}
