/*
 * Shows a member's or a partner's profile (name, gender, blood type, birth date, birth time, home
 * prefecture) as tappable rows, and lets the user change each one through list, date or time
 * dialogs or a separate name-input fragment. Subclasses must call setMemberType and
 * setRequiredMemberParams before the view is built, because those calls choose the field keys that
 * decide which rows are shown and checked. An LFMemberParam is the shared model. setMemberParam
 * copies it into the row texts, the dialog listeners write straight into those texts, and
 * loadViewState copies the texts back into the model when the view is destroyed. Each row shows a
 * placeholder string until a value is chosen, and isEmpty treats every placeholder as no value.
 */
package jp.quatenex.linefortune.android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFMemberParam;

/**
 * Abstract so that subclasses supply the title, the button texts, the required keys and the submit
 * actions through the protected setters below.
 */
public abstract class ProfileConfirmFragment extends Fragment implements OnClickListener {

	/**
	 * Selects the key set in setMemberType: TYPE_MEMBER uses plain keys such as "birthday", and
	 * any other value uses the keys with the "target_" prefix.
	 */
	public static final int TYPE_MEMBER = 0;
	public static final int TYPE_TARGET = 1;
	/**
	 * Bundle key under which mMemberParam is saved and restored across recreation.
	 */
	private static final String SAVE_STATE_MEMBER_PARAM = "member_param";

	private TextView mTitleText;
	private Button mRightButton;
	private Button mDivineButton;
	private View mTitleBar;
	private View mHeaderBar;

	private View mContent;

	private ViewGroup mMemberName;
	private ViewGroup mMemberGender;
	private ViewGroup mMemberBlood;
	private ViewGroup mMemberBirthday;
	private ViewGroup mMemberBirthtime;
	private ViewGroup mMemberFromPref;

	protected TextView mMemberNameText;
	protected TextView mMemberGenderText;
	protected TextView mMemberBloodText;
	protected TextView mMemberBirthdayText;
	protected TextView mMemberBirthtimeText;
	protected TextView mMemberFromPrefText;

	/**
	 * Placeholder texts loaded in onCreateView. A row whose text equals any of them counts as
	 * unset in isEmpty, and the getters turn the select placeholders into null.
	 */
	private String mSelectString;
	private String mInputString;
	private String mSelectString2;
	private String mInputString2;

	private LinearLayout mViewContainer;
	private ViewGroup mMemberProfileViews;
	private TextView mPolicy;

	/**
	 * Keys the subclass marks as required. A row is shown and validated only if its key from
	 * setMemberType is in this array, so the array must be set before onCreateView.
	 */
	private String[] mRequiredParams;

	private int mMemberType;

	/**
	 * Key names assigned by setMemberType and looked up in mRequiredParams.
	 */
	private String mFieldFirstName;
	private String mFieldFirstNameKana;
	private String mFieldLastName;
	private String mFieldLastNameKana;

	private String mFieldBlood;
	private String mFieldGender;
	private String mFieldBirthday;
	private String mFieldBirthtime;
	private String mFieldFromPref;

	/**
	 * Model shared with subclasses. It may be null until setMemberParam or a state restore
	 * supplies one, and while it is null the rows keep their layout defaults.
	 */
	private LFMemberParam mMemberParam;

	/**
	 * Returns only the digits of the shown birth time, so "12時00分" becomes "1200". It returns null
	 * while a select placeholder is shown.
	 */
	private String getBirthtime() {
		String time = mMemberBirthtimeText.getText().toString();
		if(TextUtils.equals(time, mSelectString) || TextUtils.equals(time, mSelectString2)) {
			return null;
		}
		return time.replaceAll("\\D+", "");
	}

	/**
	 * Maps the shown text to an enum by its position in lf_blood_type: indexes 0 to 3 give A, B, O
	 * and AB, and any other text, including a placeholder, gives null. setBlood indexes the same
	 * array by ordinal, so the enum order and the array order must agree for a round trip.
	 */
	private LFEnum.LFBloodType getBlood() {
		LFEnum.LFBloodType blood = null;
		String[] bloodTypes = getResources().getStringArray(R.array.lf_blood_type);
		String bloodText = mMemberBloodText.getText().toString();

		if (TextUtils.equals(bloodTypes[0], bloodText)) {
			blood = LFEnum.LFBloodType.A;
		} else if (TextUtils.equals(bloodTypes[1], bloodText)) {
			blood = LFEnum.LFBloodType.B;
		} else if (TextUtils.equals(bloodTypes[2], bloodText)) {
			blood = LFEnum.LFBloodType.O;
		} else if (TextUtils.equals(bloodTypes[3], bloodText)) {
			blood = LFEnum.LFBloodType.AB;
		}
		return blood;
	}

	/**
	 * Shown prefecture text, or null while a select placeholder is shown.
	 */
	private String getFromPref() {
		String city = mMemberFromPrefText.getText().toString();
		if(TextUtils.equals(city, mSelectString) || TextUtils.equals(city, mSelectString2)) {
			return null;
		}
		return city;
	}

	/**
	 * Same positional mapping as getBlood: index 0 gives M, index 1 gives F and anything else
	 * gives null. setGender relies on the matching ordinal order.
	 */
	private LFEnum.LFGenderType getGender() {
		LFEnum.LFGenderType gender = null;
		String[] genderTypes = getResources().getStringArray(R.array.lf_gender_type);
		String genderText = mMemberGenderText.getText().toString();

		if (TextUtils.equals(genderTypes[0], genderText)) {
			gender = LFEnum.LFGenderType.M;
		} else if (TextUtils.equals(genderTypes[1], genderText)) {
			gender = LFEnum.LFGenderType.F;
		}
		return gender;
	}

	/**
	 * Uses GONE so that hidden rows take no space. It relies on mRequiredParams already being set,
	 * because Arrays.asList on a null array throws.
	 */
	private void hideUnnecessaryViews() {
		if (!isShowMemberName()) mMemberName.setVisibility(View.GONE);
		if (!isShowMemberGender()) mMemberGender.setVisibility(View.GONE);
		if (!isShowMemberBlood()) mMemberBlood.setVisibility(View.GONE);
		if (!isShowMemberBirthday()) mMemberBirthday.setVisibility(View.GONE);
		if (!isShowMemberBirthtime()) mMemberBirthtime.setVisibility(View.GONE);
		if (!isShowMemberFromPref()) mMemberFromPref.setVisibility(View.GONE);
	}

	/**
	 * Empty input, or a null result from formatBirthday, falls back to the select placeholder.
	 */
	private void setBirthday(String birthday) {
		String newBirthday = null;
		if(!TextUtils.isEmpty(birthday)) {
			newBirthday = LFMemberParam.formatBirthday(getActivity(), birthday);
		}
		if (newBirthday != null) {
			mMemberBirthdayText.setText(newBirthday);
		} else {
			mMemberBirthdayText.setText(mSelectString);
		}
	}

	/**
	 * Same fallback rule as setBirthday, using formatBirthtime instead.
	 */
	private void setBirthtime(String birthtime) {
		String newBirthtime = null;
		if(!TextUtils.isEmpty(birthtime)) {
			newBirthtime = LFMemberParam.formatBirthtime(getActivity(), birthtime);
		}
		if (newBirthtime != null) {
			mMemberBirthtimeText.setText(newBirthtime);
		} else {
			mMemberBirthtimeText.setText(mSelectString);
		}
	}

	/**
	 * A null blood type shows the placeholder. Otherwise the ordinal picks the label, so an
	 * ordinal beyond the array length would throw.
	 */
	private void setBlood(LFEnum.LFBloodType blood) {
		String bloodText = null;
		if(blood == null) {
			bloodText = mSelectString;
		} else {
			bloodText = getResources().getStringArray(R.array.lf_blood_type)[blood.ordinal()];
		}
		mMemberBloodText.setText(bloodText);
	}

	private void setFromPref(String city) {
		if(TextUtils.isEmpty(city)) {
			city = mSelectString;
		}
		mMemberFromPrefText.setText(city);
	}

	private void setGender(LFEnum.LFGenderType gender) {
		String genderText = null;
		if(gender == null) {
			genderText = mSelectString;
		} else {
			genderText = getResources().getStringArray(R.array.lf_gender_type)[gender.ordinal()];
		}
		mMemberGenderText.setText(genderText);
	}

	/**
	 * Joins the last and first names with one space and skips either one when it is null. If both
	 * are null, the row keeps its existing text and colour.
	 */
	private void setName(String lastName, String firstName) {
		StringBuilder nameString = new StringBuilder(16);
		if (lastName != null) {
			nameString.append(lastName);
		}
		if (firstName != null) {
			if (nameString.length() > 0) {
				nameString.append(" ");
			}
			nameString.append(firstName);
		}
		if (nameString.length() > 0) {
			mMemberNameText.setText(nameString.toString());
			mMemberNameText.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Opens a date picker seeded from the row's current text. Text that does not parse with
	 * lf_date_format_full, such as a placeholder, seeds 1990-01-01 instead.
	 */
	@SuppressLint("NewApi")
	private void showBirthdaySettingsDialog(TextView targetView) {
		final String dateFormatString = getString(R.string.lf_date_format_full);
		final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString, Locale.JAPAN);
		dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

		final DatePickerDialog.OnDateSetListener listener = new ProfileConfirmFragment$5(this, targetView, dateFormat);

		Calendar calendar = null;
		String string = targetView.getText().toString();
		try {
			calendar = Calendar.getInstance();
			calendar.setTime(dateFormat.parse(string));
			// Setting the zone after setTime keeps the parsed instant, so the field reads below
			// use Tokyo time, the same zone the format parsed in.
			calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		} catch (ParseException e) {
			calendar = null;
		}

		int year = 1990;
		int month = Calendar.JANUARY;
		int day = 1;
		if (calendar != null) {
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DATE);
		}
		DatePickerDialog dlg = new DatePickerDialog(getActivity(), listener, year, month, day);
		dlg.setTitle(R.string.lf_input_birthday_date_label);
		// On API 11 and later this blocks focus inside the picker so its fields cannot be typed
		// into. The dismiss listener then hides the soft keyboard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			dlg.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		}
		dlg.setOnDismissListener(new ProfileConfirmFragment$6(this));
		dlg.show();
	}

	/**
	 * Package-private so the birth-time list listener can open it. It seeds a 24-hour picker from
	 * the row text, or with 12:00 when that text does not parse with lf_time_format.
	 */
	final void showBirthtimePicker() {
		final String timeFormatString = getString(R.string.lf_time_format);
		final SimpleDateFormat timeFormat = new SimpleDateFormat(timeFormatString, Locale.JAPAN);
		timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

		final TimePickerDialog.OnTimeSetListener listener = new ProfileConfirmFragment$4(this, timeFormat);

		Calendar calendar = null;
		final String string = mMemberBirthtimeText.getText().toString();
		try {
			calendar = Calendar.getInstance();
			calendar.setTime(timeFormat.parse(string));
			calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		} catch (ParseException e) {
			calendar = null;
		}

		int hour = 12;
		int minute = 0;
		if (calendar != null) {
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
		}

		TimePickerDialog dlg = new TimePickerDialog(getActivity(), listener, hour, minute, true);
		dlg.setTitle(R.string.lf_input_birthday_time_label);
		dlg.show();
	}

	/**
	 * Opens the name editor in place of the whole activity content, and the tag lookup stops a
	 * second tap from stacking another copy. Replacing this fragment destroys its view, so
	 * onDestroyView saves the rows into mMemberParam first.
	 */
	private void showInputNameFragment(boolean showEn, String paramLastName,
			String paramLastNameKana, String paramFirstName, String paramFirstNameKana) {
		String tag = "ProfileInputNameFragment";
		Fragment fragment = getFragmentManager().findFragmentByTag(tag);
		if (fragment == null) {
			fragment = ProfileInputNameFragment.newInstance(showEn, paramLastName,
					paramLastNameKana, paramFirstName, paramFirstNameKana);
			// The four animations are the enter and exit animations, then the pop-enter and
			// pop-exit animations used when the back stack returns here.
			getFragmentManager()
					.beginTransaction()
					.setCustomAnimations(R.anim.lf_slide_in_right, R.anim.lf_slide_out_right,
							2130968576, 2130968577)
					.replace(android.R.id.content, fragment, tag).addToBackStack(null).commit();
		}
	}

	/**
	 * Shows a single-choice list with a cancel button. Cancelling leaves the row unchanged,
	 * because the cancel button has no listener.
	 */
	private void showSettingsDialog(final String[] choices, final int title,
			DialogInterface.OnClickListener listener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(title);
		builder.setItems(choices, listener);
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	/**
	 * Convenience form whose listener writes the tapped choice text into targetView.
	 */
	private void showSettingsDialog(final String[] choices, final int title, final TextView targetView) {
		final DialogInterface.OnClickListener listener = new ProfileConfirmFragment$3(this, targetView, choices);
		showSettingsDialog(choices, title, listener);
	}

	/**
	 * Returns true only when every shown row holds a real value. Hidden rows are never checked.
	 */
	protected boolean checkInput() {
		if (isShowMemberName() && isEmpty(mMemberNameText)) return false;
		if (isShowMemberGender() && isEmpty(mMemberGenderText)) return false;
		if (isShowMemberBlood() && isEmpty(mMemberBloodText)) return false;
		if (isShowMemberBirthday() && isEmpty(mMemberBirthdayText)) return false;
		if (isShowMemberBirthtime() && isEmpty(mMemberBirthtimeText)) return false;
		if (isShowMemberFromPref() && isEmpty(mMemberFromPrefText)) return false;
		return true;
	}

	/**
	 * Checks the name row whether or not that row is shown.
	 */
	protected boolean checkInputName() {
		return !isEmpty(mMemberNameText);
	}

	/**
	 * Converts the shown date into the yyyy-MM-dd form stored in the model; a shown date for
	 * 1990-01-01 gives "1990-01-01", while a placeholder fails to parse and gives null. Parsing
	 * and formatting share one Tokyo-zoned object, so the day does not shift between zones.
	 */
	public String getBirthday() {
		String text = null;
		String dateFormatString = getString(R.string.lf_date_format_full);
		String string = mMemberBirthdayText.getText().toString();
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString, Locale.JAPAN);
		dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		Calendar calendar;
		try {
			calendar = Calendar.getInstance();
			calendar.setTime(dateFormat.parse(string));
			calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		} catch (ParseException e) {
			calendar = null;
		}

		if (calendar != null) {
			// applyPattern changes only the pattern, so the reused object keeps the Tokyo zone.
			dateFormat.applyPattern("yyyy-MM-dd");
			text = dateFormat.format(calendar.getTime());
		}
		return text;
	}

	protected LFMemberParam getMemberParam() {
		return mMemberParam;
	}

	/**
	 * Treats blank text and all four placeholder strings as no value.
	 */
	protected boolean isEmpty(TextView view) {
		String text = view.getText().toString();
		return TextUtils.isEmpty(text) ||
				TextUtils.equals(text, mSelectString) || TextUtils.equals(text, mInputString) ||
				TextUtils.equals(text, mSelectString2) || TextUtils.equals(text, mInputString2);
	}

	protected boolean isShowMemberBirthday() {
		return Arrays.asList(mRequiredParams).contains(mFieldBirthday);
	}

	protected boolean isShowMemberBirthtime() {
		return Arrays.asList(mRequiredParams).contains(mFieldBirthtime);
	}

	protected boolean isShowMemberBlood() {
		return Arrays.asList(mRequiredParams).contains(mFieldBlood);
	}

	protected boolean isShowMemberFromPref() {
		return Arrays.asList(mRequiredParams).contains(mFieldFromPref);
	}

	protected boolean isShowMemberGender() {
		return Arrays.asList(mRequiredParams).contains(mFieldGender);
	}

	/**
	 * The name row counts as required if any one of the four name keys is listed.
	 */
	protected boolean isShowMemberName() {
		return Arrays.asList(mRequiredParams).contains(mFieldFirstName)
				|| Arrays.asList(mRequiredParams).contains(mFieldLastName)
				|| Arrays.asList(mRequiredParams).contains(mFieldFirstNameKana)
				|| Arrays.asList(mRequiredParams).contains(mFieldLastNameKana);
	}

	/**
	 * Copies the shown choices back into the model, only for rows that are shown. The name is not
	 * read here, because updateMemeberName writes it directly.
	 */
	protected void loadViewState() {
		if (mMemberParam != null) {
			if (isShowMemberGender()) mMemberParam.gender = getGender();
			if (isShowMemberBlood()) mMemberParam.blood = getBlood();
			if (isShowMemberBirthday()) mMemberParam.birthday = getBirthday();
			if (isShowMemberBirthtime()) mMemberParam.birthtime = getBirthtime();
			if (isShowMemberFromPref()) mMemberParam.from_pref = getFromPref();
		}
	}

	/**
	 * Routes taps on the rows and on the policy link to the matching editor. The name editor opens
	 * only when a model exists to prefill it.
	 */
	@Override
	public void onClick(View v) {
		if (v == mMemberName) {
			if(mMemberParam != null) {
				showInputNameFragment(false, mMemberParam.last_name, mMemberParam.last_name_kana,
						mMemberParam.first_name, mMemberParam.first_name_kana);
			}
		} else if (v == mMemberGender) {
			showSettingsDialog(getResources().getStringArray(R.array.lf_gender_type),
					R.string.lf_buttonname_set_gender, mMemberGenderText);
		} else if (v == mMemberBlood) {
			showSettingsDialog(getResources().getStringArray(R.array.lf_blood_type),
					R.string.lf_buttonname_blood_setting, mMemberBloodText);
		} else if (v == mMemberBirthday) {
			showBirthdaySettingsDialog(mMemberBirthdayText);
		} else if (v == mMemberBirthtime) {
			// Choice 0 sets a fixed time at once, and any other choice opens the time picker.
			String[] birthtimeTypes = getResources().getStringArray(R.array.lf_birthtime_type);
			DialogInterface.OnClickListener listener = new ProfileConfirmFragment$1(this);
			showSettingsDialog(birthtimeTypes, R.string.lf_input_birthday_time_label, listener);
		} else if (v == mMemberFromPref) {
			final String[] prefChoices = getResources().getStringArray(R.array.lf_from_pref_type);
			DialogInterface.OnClickListener listener = new ProfileConfirmFragment$2(this, prefChoices);
			showSettingsDialog(prefChoices, R.string.lf_buttonname_from_pref, listener);
		} else if (v == mPolicy) {
			// Opens AppConfig.shareUrl in WebViewActivity under the "load_url" extra.
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("load_url", AppConfig.shareUrl);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the model saved by onSaveInstanceState, which onCreateView then pushes into the
		// rows.
		if (savedInstanceState != null) {
			mMemberParam = (LFMemberParam) savedInstanceState.getSerializable(SAVE_STATE_MEMBER_PARAM);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mSelectString = getString(R.string.lf_message_select);
		mInputString = getString(R.string.lf_message_input);

		mSelectString2 = getString(R.string.lf_message_select2);
		mInputString2 = getString(R.string.lf_message_input2);

		View root = inflater.inflate(R.layout.lf_profile_confirm_fragment, null);

		mTitleBar = root.findViewById(R.id.title_bar);
		mTitleBar.setBackgroundColor(0xff1a275c);
		mTitleBar.setClickable(true);

		mTitleText = root.findViewById(R.id.title_bar_title);

		mRightButton = root.findViewById(R.id.title_bar_right_button);
		mRightButton.setTextColor(getResources().getColor(R.color.lf_gray));
		mRightButton.setText(R.string.line_buttonname_save);

		mHeaderBar = root.findViewById(R.id.profile_header);
		mHeaderBar.setBackgroundResource(R.drawable.lf_header_profile);

		mContent = root.findViewById(R.id.profile_content);

		mViewContainer = root.findViewById(R.id.profile_view_container);

		mPolicy = root.findViewById(R.id.policy_text);
		mPolicy.setPaintFlags(mPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		mPolicy.setOnClickListener(this);

		mDivineButton = root.findViewById(R.id.divine_button);

		// The profile rows come from a second layout that is added into mViewContainer below, so
		// all row lookups go through mMemberProfileViews.
		mMemberProfileViews = (ViewGroup) inflater.inflate(R.layout.lf_profile_confirm_views, null);

		TextView memberTag = mMemberProfileViews.findViewById(R.id.member_tag);
		if(mMemberType == TYPE_MEMBER) {
			memberTag.setText(R.string.lf_target_profile_for_message);
		} else {
			memberTag.setText(R.string.lf_member_profile_for_message);
		}

		mMemberName = mMemberProfileViews.findViewById(R.id.member_name);
		mMemberGender = mMemberProfileViews.findViewById(R.id.member_gender);
		mMemberBlood = mMemberProfileViews.findViewById(R.id.member_blood);
		mMemberBirthday = mMemberProfileViews.findViewById(R.id.member_birthday);
		mMemberBirthtime = mMemberProfileViews.findViewById(R.id.member_birthtime);
		mMemberFromPref = mMemberProfileViews.findViewById(R.id.member_from_pref);

		mMemberNameText = mMemberProfileViews.findViewById(R.id.member_name_text);
		mMemberGenderText = mMemberProfileViews.findViewById(R.id.member_gender_text);
		mMemberBloodText = mMemberProfileViews.findViewById(R.id.member_blood_text);
		mMemberBirthdayText = mMemberProfileViews.findViewById(R.id.member_birthday_text);
		mMemberBirthtimeText = mMemberProfileViews.findViewById(R.id.member_birthtime_text);
		mMemberFromPrefText = mMemberProfileViews.findViewById(R.id.member_from_pref_text);

		mMemberName.setOnClickListener(this);
		mMemberGender.setOnClickListener(this);
		mMemberBlood.setOnClickListener(this);
		mMemberBirthday.setOnClickListener(this);
		mMemberBirthtime.setOnClickListener(this);
		mMemberFromPref.setOnClickListener(this);

		mViewContainer.addView(mMemberProfileViews);

		// Must run after every row has been found and before setMemberParam, and needs the
		// required keys and field keys already set.
		hideUnnecessaryViews();

		// Repaints the rows from the model kept across a view rebuild, such as after returning
		// from the name editor. It does nothing when the model is null.
		setMemberParam(mMemberParam);

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Saves the current row texts into mMemberParam before the view goes away, so the next
		// onCreateView can repaint them.
		loadViewState();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The model is stored through putSerializable, so LFMemberParam has to remain
		// Serializable.
		outState.putSerializable(SAVE_STATE_MEMBER_PARAM, mMemberParam);
	}

	/**
	 * A null argument is ignored and leaves the old model in place. A non-null model replaces it,
	 * fills every row and reveals mContent, so this needs the views from onCreateView.
	 */
	protected void setMemberParam(LFMemberParam param) {
		if (param != null) {
			mMemberParam = param;
			setName(param.last_name, param.first_name);
			setGender(param.gender);
			setBlood(param.blood);
			setBirthday(param.birthday);
			setBirthtime(param.birthtime);
			setFromPref(param.from_pref);
			mContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Chooses which parameter keys the rows map to. Call it before onCreateView so that visibility
	 * and validation use the right keys.
	 */
	protected void setMemberType(int memberType) {
		mMemberType = memberType;

		if(mMemberType == TYPE_MEMBER) {
			mFieldBirthday = "birthday";
			mFieldBirthtime = "birthtime";
			mFieldBlood = "blood";
			mFieldFirstName = "first_name";
			mFieldFirstNameKana = "first_name_kana";
			mFieldLastName = "last_name";
			mFieldLastNameKana = "last_name_kana";
			mFieldFromPref = "from_pref";
			mFieldGender = "gender";
		} else {
			mFieldBirthday = "target_birthday";
			mFieldBirthtime = "target_birthtime";
			mFieldBlood = "target_blood";
			mFieldFirstName = "target_first_name";
			mFieldFirstNameKana = "target_first_name_kana";
			mFieldLastName = "target_last_name";
			mFieldLastNameKana = "target_last_name_kana";
			mFieldFromPref = "target_from_pref";
			mFieldGender = "target_gender";
		}
	}

	/**
	 * These setters reach views directly, so they work only after onCreateView.
	 */
	protected void setOnDivineButtonClickListener(OnClickListener listener) {
		mDivineButton.setOnClickListener(listener);
	}

	protected void setOnTitleBarRightButtonClick(OnClickListener listener) {
		mRightButton.setOnClickListener(listener);
	}

	protected void setRequiredMemberParams(String[] params) {
		mRequiredParams = params;
	}

	/**
	 * A resId of 0 hides the button but keeps its space, because INVISIBLE still takes part in
	 * layout.
	 */
	protected void setTitleBarRightButtonText(int resId) {
		if (resId == 0) {
			mRightButton.setVisibility(View.INVISIBLE);
		} else {
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setText(resId);
		}
	}

	protected void setTitleBarText(int resId) {
		mTitleText.setText(resId);
	}

	protected void showDivineButton() {
		mDivineButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Writes the edited name into the model without touching the row, which is refreshed on the
	 * next onCreateView through setMemberParam. This assumes mMemberParam is non-null.
	 */
	public void updateMemeberName(String lastName, String lastNameKana,
			String firstName, String firstNameKana) {
		mMemberParam.last_name = lastName;
		mMemberParam.last_name_kana = lastNameKana;
		mMemberParam.first_name = firstName;
		mMemberParam.first_name_kana = firstNameKana;
	}
}
