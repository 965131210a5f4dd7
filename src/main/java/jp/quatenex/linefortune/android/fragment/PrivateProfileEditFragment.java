/*
 * Edits one member profile with six fields: name, gender, blood type, birthday, birth time and
 * home prefecture. Each field is a tappable row with a container, a divider and a value label,
 * bound in onCreateView and released in onDestroyView. A tap opens a list dialog through
 * showSelectDialog, a date or time picker, or a separate name fragment. Every path writes the
 * stored form of the value into mProfile and shows a display form in white on the matching label.
 * setProfile, hideFieldsBy, emphasizeMissingParams and isFilledAll all touch the bound views, so
 * they must run between onCreateView and onDestroyView.
 */
package jp.quatenex.linefortune.android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

/**
 * The fragment is its own date, time and dismiss listener, so the picker dialogs report straight
 * back to onDateSet, onTimeSet and onDismiss with no extra listener objects.
 */
public class PrivateProfileEditFragment extends BaseFragment implements
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,
        DialogInterface.OnDismissListener {

    public static final String TAG =
            "jp.quatenex.linefortune.android.fragment.PrivateProfileEditFragment";
    /**
     * Bundle key for the profile, written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String MEMBER_PARAM_KEY = "member_param";

    /**
     * Whole clickable rows; isFilledAll also reads their visibility to decide which fields must be
     * filled.
     */
    View mNameContainer;
    View mGenderContainer;
    View mBloodContainer;
    View mBirthdayContainer;
    View mBirthTimeContainer;
    View mFromPrefContainer;

    /**
     * Separators between rows, hidden together with their row by the hide methods so no stray line
     * is left behind.
     */
    View mNameDivider;
    View mGenderDivider;
    View mBloodDivider;
    View mBirthdayDivider;
    View mBirthTimeDivider;
    View mFromPrefDivider;

    /**
     * Value labels that show either a chosen value in white or a placeholder in the highlight
     * color set by emphasizeMissingParams.
     */
    TextView mNameText;
    TextView mGenderText;
    TextView mBloodText;
    TextView mBirthdayText;
    TextView mBirthTimeText;
    TextView mFromPrefText;

    /**
     * The working profile and the single source of the entered values; every chooser writes into
     * this object, and getProfile hands out the same instance.
     */
    LFMemberParam mProfile = new LFMemberParam();

    //-----------------------------------------------------------------------//
    // 初期化
    //-----------------------------------------------------------------------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance when the activity is recreated for a configuration change,
        // so mProfile stays in memory with it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                2130903144, container, false);
        // Binds rows, dividers, labels and row click handlers through the generated injector;
        // every view field is null before this call and again after the reset in onDestroyView.
        ButterKnife.inject( this, view);

        // 復元設定
        if (savedInstanceState != null) {
            // Only mProfile is replaced here; the labels are not refreshed from it, so the
            // restored values reach the screen only when setProfile runs.
            mProfile = (LFMemberParam) savedInstanceState.getSerializable(
                    MEMBER_PARAM_KEY);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the retained instance does not keep the destroyed view
        // tree alive; any view-touching method called after this meets null fields.
        ButterKnife.reset( this );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The profile is stored as a Serializable and cast back to LFMemberParam on restore.
        outState.putSerializable(MEMBER_PARAM_KEY, mProfile);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the birthday picker registers this listener, so closing that dialog forces the soft
        // keyboard hidden.
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 名前入力から復帰したときに呼び出される。
     * @param requestCode リクエストコード
     * @param resultCode リザルトコード
     * @param data 結果情報を含むIntent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Every result that reaches this method is read as a name result, and missing extras come
        // back as null.
        String first_name = data.getStringExtra("first_kanji");
        String first_name_kana = data.getStringExtra("first_kana");
        String last_name = data.getStringExtra("last_kanji");
        String last_name_kana = data.getStringExtra("last_kana");

        mProfile.first_name = first_name;
        mProfile.first_name_kana = first_name_kana;
        mProfile.last_name = last_name;
        mProfile.last_name_kana = last_name_kana;

        // The label shows the family name first, then a space, then the given name, e.g. last X
        // and first Y give "X Y".
        mNameText.setText(mProfile.last_name + " " + mProfile.first_name);
        mNameText.setTextColor(Color.WHITE);

        if (mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
            PrivateProfileEditFragment$ProfileField tField =
                PrivateProfileEditFragment$ProfileField.NAME;
        }
    }

    // 誕生時間の選択肢ダイアログを表示する
    void openBirthTimeChooser(View view) {
        // In the choice list, the first item stores a fixed noon time and any other item opens the
        // time picker; PrivateProfileEditFragment$3 does the handling.
        String[] timeChoices = getResources().getStringArray(
                2131230720);
        showSelectDialog(
                timeChoices,
                2131034706,
                new PrivateProfileEditFragment$3(this));
    }

    // TimePickerDialogを呼び出し、選択された誕生時間を表示し、設定する。
    final void selectAndUpdateBirthTimeFromTimePicker() {
        Resources resources = getResources();
        // Uses the same display pattern that onTimeSet and setProfile use, so a time shown earlier
        // can be parsed back into the picker.
        String tFormat = resources.getString(2131034707);
        SimpleDateFormat formatter =
                new SimpleDateFormat(tFormat, Locale.JAPAN);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        // The label may hold a placeholder from emphasizeMissingParams or be empty; in both cases
        // parsing fails and the picker opens at 12:00.
        String tStringDate = mBirthTimeText.getText().toString();
        int hours = 12;
        int minutes = 00;
        try {
            // テキストをDateに変換
            Calendar tDate = Calendar.getInstance();
            tDate.setTime(formatter.parse(tStringDate));
            // Parsing runs in Tokyo time, and the calendar is switched to Tokyo before its fields
            // are read, so the hour and minute match the text whatever the device zone is.
            tDate.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            hours = tDate.get(Calendar.HOUR_OF_DAY);
            minutes = tDate.get(Calendar.MINUTE);
        } catch (ParseException e) {
            // 時刻を解析できない場合は12時00分をデフォルト値として使用する
        }

        // The final true selects 24-hour mode, and the chosen time arrives in onTimeSet because
        // this fragment is the listener.
        TimePickerDialog tTimePickerDialog =
                new TimePickerDialog(
                        mActivity,
                        this,
                        hours,
                        minutes,
                        true);
        tTimePickerDialog.setTitle(2131034706);
        tTimePickerDialog.show();
    }

    // DatePickerDialogを表示し、選択された誕生日をセット
    @SuppressLint("NewApi")
    void selectAndUpdateBirthdayFromDatePicker(View view) {
        Resources resources = getResources();
        // Same display pattern as onDateSet, so a birthday shown earlier can be read back to seed
        // the picker.
        String tFormat = resources.getString(2131034705);
        SimpleDateFormat tFormatter =
                new SimpleDateFormat(tFormat, Locale.JAPAN);
        tFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String tStringDate = mBirthdayText.getText().toString();
        int tYear = 1990;
        // Month 0 means January, because Calendar and DatePickerDialog both count months from
        // zero.
        int tMonth = 0;
        int tDay = 1;
        try {
            // テキストをDateに変換
            Calendar tDate = Calendar.getInstance();
            tDate.setTime(tFormatter.parse(tStringDate));
            tDate.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

            tYear = tDate.get(Calendar.YEAR);
            tMonth = tDate.get(Calendar.MONTH);
            tDay = tDate.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            // 誕生日を解析できない場合は、1990年1月1日をデフォルト値として使用する
        }

        DatePickerDialog tDatePickerDialog =
                new DatePickerDialog(
                        mActivity,
                        this,
                        tYear,
                        tMonth,
                        tDay);
        // 子ビューにフォーカスさせず、キーボード入力を防ぐ
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tDatePickerDialog.getDatePicker().setDescendantFocusability(
                    DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }
        tDatePickerDialog.setTitle(2131034704);
        // When the dialog closes, onDismiss hides the keyboard again.
        tDatePickerDialog.setOnDismissListener(this);
        tDatePickerDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hours, int minutes) {
        // Starts from the current moment and overwrites only the hour and minute; the formatters
        // below output only time parts, so the date part never reaches the label or mProfile.
        Calendar tDate = Calendar.getInstance();
        tDate.set(Calendar.HOUR_OF_DAY, hours);
        tDate.set(Calendar.MINUTE, minutes);
        tDate.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        Resources resources = getResources();
        String tFormat = resources.getString(2131034707);
        SimpleDateFormat formatter =
                new SimpleDateFormat(tFormat, Locale.JAPAN);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        mBirthTimeText.setText(formatter.format(tDate.getTime()));
        mBirthTimeText.setTextColor(Color.WHITE);

        // ダイアログでの選択時刻を保存用のフォーマットに変換
        formatter = new SimpleDateFormat("HHmm", Locale.JAPAN);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        mProfile.birthtime = formatter.format(tDate.getTime());

        if (mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
            PrivateProfileEditFragment$ProfileField tField =
                PrivateProfileEditFragment$ProfileField.BIRTH_TIME;
        }
    }

    void openPrefChooser(View view) {
        // The handler in PrivateProfileEditFragment$4 receives the same array so it can pick the
        // chosen label by index.
        final String[] prefs =
            getResources().getStringArray(2131230724);
        showSelectDialog(prefs, 2131034715,
                new PrivateProfileEditFragment$4(this, prefs));
    }

    void openGenderChooser(View view) {
        // The item order must match the index switch in PrivateProfileEditFragment$1, where 0
        // means M and 1 means F.
        final String[] items =
            getResources().getStringArray(2131230725);
        showSelectDialog(items, 2131034716,
                new PrivateProfileEditFragment$1(this, items));
    }

    void openBloodChooser(View view) {
        // Indexes 0 to 3 map to A, B, O and AB in PrivateProfileEditFragment$2, so the array must
        // list the types in that order.
        final String[] items =
            getResources().getStringArray(2131230721);
        showSelectDialog(items, 2131034708,
                new PrivateProfileEditFragment$2(this, items));
    }

    void openProfileInputNameFragment(View view) {
        FragmentManager tManager = mActivity.getSupportFragmentManager();
        // The tag lookup prevents a second name screen from being stacked when the row is tapped
        // while one is already shown.
        if (tManager.findFragmentByTag("ProfileInputNameFragment") == null) {
            // Passes this fragment and the current four name parts, so the name screen can start
            // from the values already entered.
            ProfileInputNameFragment tFragment =
                    ProfileInputNameFragment.newInstance(
                            this,
                            mProfile.last_name,
                            mProfile.last_name_kana,
                            mProfile.first_name,
                            mProfile.first_name_kana);

            FragmentTransaction tTransaction = tManager.beginTransaction();
            // The four animations are, in order: enter, exit, enter on pop and exit on pop.
            tTransaction.setCustomAnimations(
                    2130968578,
                    2130968579,
                    2130968576,
                    2130968577);
            // Replaces the whole activity content area; adding to the back stack lets Back return
            // to this screen.
            tTransaction.replace(android.R.id.content, tFragment,
                    "ProfileInputNameFragment");
            tTransaction.addToBackStack(null);
            tTransaction.commit();
        }
    }

    /**
     * DatePickerの選択完了時に呼び出されるリスナー.
     * @param view DatePicker
     * @param year 年選択値
     * @param monthOfYear 月選択値
     * @param dayOfMonth 日選択値
     */
    @Override
    public void onDateSet(DatePicker view,
            int year, int monthOfYear, int dayOfMonth) {
        // Starts from now and overwrites the year, month and day, and clears the time of day, so
        // the compared value is the start of the chosen day.
        Calendar tDate = Calendar.getInstance();
        tDate.set(Calendar.YEAR, year);
        tDate.set(Calendar.MONTH, monthOfYear);
        tDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        tDate.set(Calendar.HOUR_OF_DAY, 0);
        tDate.set(Calendar.MINUTE, 0);
        tDate.set(Calendar.SECOND, 0);
        tDate.set(Calendar.MILLISECOND, 0);
        tDate.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        // 1940年1月1日より前、または今日以降の日付を入力されたら警告
        long selectDate = tDate.getTimeInMillis();
        Calendar tToday = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        tToday.set(Calendar.HOUR_OF_DAY, 0);
        tToday.set(Calendar.MINUTE, 0);
        tToday.set(Calendar.SECOND, 0);
        tToday.set(Calendar.MILLISECOND, 0);
        long today = tToday.getTimeInMillis();
        // 1940年1月1日(日本時間)をミリ秒に直した数値
        long availableDate = -946803600000L;
        // A date that fails the range check only shows a toast, and both the label and mProfile
        // keep their previous values.
        if (availableDate > selectDate || selectDate >= today) {
            Toast.makeText(
                   mActivity,
                   2131034711,
                   Toast.LENGTH_LONG)
               .show();
        } else {
            // 画面上の表示用フォーマットのフォーマッタ
            Resources resources = getResources();
            String tFormat = resources.getString(2131034705);
            SimpleDateFormat formatter =
                    new SimpleDateFormat(tFormat, Locale.JAPAN);
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

            mBirthdayText.setText(formatter.format(tDate.getTime()));
            mBirthdayText.setTextColor(Color.WHITE);

            // ProfileのBirthdayに格納する文字列フォーマットのフォーマッタ
            formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            mProfile.birthday = formatter.format(tDate.getTime());

            if (mActivity instanceof PrivateProfileEditFragment$OnFieldChangedListener) {
                PrivateProfileEditFragment$ProfileField tField =
                    PrivateProfileEditFragment$ProfileField.BIRTHDAY;
            }
        }
    }

    /**
     * Builds a plain list dialog; the cancel button has no listener, so it only closes the dialog
     * and leaves mProfile unchanged.
     */
    private void showSelectDialog(
            String[] items,
            int title,
            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setItems(items, listener);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * プロフィールパラメータを取得する。
     * @return mProfile プロフィールパラメータ
     */
    public LFMemberParam getProfile() {
        // Returns the live object, so later edits show up in it until setProfile puts a different
        // object in its place.
        return mProfile;
    }

    /**
     * プロフィールパラメータをセットする。
     * @param param プロフィールパラメータ
     */
    public void setProfile(LFTargetMemberParam param) {
        // Converts with toMemberParam and then applies the result through the member-profile
        // overload.
        setProfile(param.toMemberParam());
    }

    /**
     * プロフィールパラメータをセットし、各項目の表示に反映する。
     * @param param プロフィールパラメータ
     */
    public void setProfile(LFMemberParam param) {
        // Takes over the given object itself instead of a copy, and writes the labels directly, so
        // the views must already be bound.
        mProfile = param;

        // Uses whichever name parts are present: both give "last first", one gives just that part,
        // and none leaves the label unchanged.
        String nameText = "";
        if (!TextUtils.isEmpty(mProfile.first_name)
                && !TextUtils.isEmpty(mProfile.last_name)) {
            nameText = mProfile.last_name + " " + mProfile.first_name;
        } else if (!TextUtils.isEmpty(mProfile.first_name)
                && TextUtils.isEmpty(mProfile.last_name)) {
            nameText = mProfile.first_name;
        } else if (TextUtils.isEmpty(mProfile.first_name)
                && !TextUtils.isEmpty(mProfile.last_name)) {
            nameText = mProfile.last_name;
        }
        // 姓名
        if (!nameText.isEmpty()) {
            mNameText.setText(nameText);
        }
        // 血液型
        if (mProfile.blood != null) {
            // Appends the blood-type suffix to the enum's text, e.g. A is shown as "A型".
            String bloodText = mProfile.blood.toString() + "型";
            mBloodText.setText(bloodText);
        }
        // 性別
        if (mProfile.gender != null) {
            mGenderText.setText(mProfile.gender.getDisplayName());
        }
        // 誕生日
        if (mProfile.birthday != null) {
            // Only a value with exactly three parts is shown, e.g. 1990-01-01 becomes 1990年01月01日;
            // any other shape leaves the label as it was.
            String[] dates = mProfile.birthday.split("-");

            if (dates.length == 3) {
                String birthday = dates[0] + "年"
                        + dates[1] + "月"
                        + dates[2] + "日";
                mBirthdayText.setText(birthday);
            }
        }
        // 誕生時間
        if (mProfile.birthtime != null) {
            String birthtime = mProfile.birthtime;

            Calendar tDate = Calendar.getInstance();
            int hours = 12;
            int minutes = 0;
            // Reads the first two characters as the hour and the next two as the minute. "0905"
            // gives 9:05, a two-character value gives that hour with 00 minutes, and anything
            // shorter keeps 12:00. Non-digit characters make parseInt throw NumberFormatException.
            if (birthtime.length() >= 2) {
                hours = Integer.parseInt(birthtime.substring(0, 2));
            }
            if (birthtime.length() >= 4) {
                minutes = Integer.parseInt(birthtime.substring(2, 4));
            }
            tDate.set(Calendar.HOUR_OF_DAY, hours);
            tDate.set(Calendar.MINUTE, minutes);
            tDate.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            Resources resources = getResources();
            String tFormat = resources.getString(2131034707);
            SimpleDateFormat formatter =
                    new SimpleDateFormat(tFormat, Locale.JAPAN);
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            mBirthTimeText.setText(formatter.format(tDate.getTime()));
        }
        // 出身地
        if (mProfile.from_pref != null) {
            mFromPrefText.setText(mProfile.from_pref);
        }
    }

    /**
     * Only visible rows are checked, so a field hidden by hideFieldsBy never blocks completion;
     * the first visible empty field returns false.
     */
    public boolean isFilledAll() {
        if (mNameContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledName()) {
            return false;
        }
        if (mGenderContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledGender()) {
            return false;
        }
        if (mBloodContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledBlood()) {
            return false;
        }
        if (mBirthdayContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledBirthday()) {
            return false;
        }
        if (mBirthTimeContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledBirthTime()) {
            return false;
        }
        if (mFromPrefContainer.getVisibility() == View.VISIBLE
                && !mProfile.isFilledFromPref()) {
            return false;
        }
        return true;
    }

    /**
     * プロフィール必要パラメータにより、不要なパラメータの表示を隠す。
     * @param param プロフィール必要パラメータ
     */
    public void hideFieldsBy(LFRequiredParam param) {
        // Hiding goes one way only: nothing in this class makes a row visible again, so a hidden
        // row stays hidden for the life of the view.
        if (!param.requireNameInMember()) {
            hideName();
        }
        if (!param.requireGenderInMember()) {
            hideGender();
        }
        if (!param.requireBloodInMember()) {
            hideBlood();
        }
        if (!param.requireBirthdayInMember()) {
            hideBirthday();
        }
        if (!param.requireBirthTimeInMember()) {
            hideBirthTime();
        }
        if (!param.requireFromPrefInMember()) {
            hideFromPref();
        }
    }

    /**
     * プロフィールパラメータによりプロフィールを選択するパラメータで空のものは、
     * ラベル色を赤くする。
     * @param param プロフィール必要パラメータあれば必要パラメータから
     * 判定し、なければプロフィールパラメータの空にするパラメータみ
     */
    public void emphasizeMissingParams(LFRequiredParam param) {
        // Without a required-field set, every empty field is marked.
        if (param == null) {
            emphasizeMissingParams();
            return;
        }

        // 名前
        if (param.requireNameInMember()
                && mProfile.isEmptyName()) {
            // The placeholder changes only the label, not mProfile, so isFilledAll still reports
            // the field as missing. The name row has its own placeholder string, while the other
            // five rows share one.
            mNameText.setText(getString(2131034643));
            mNameText.setTextColor(getResources().getColor(2131361863));
        }

        // 性別
        if (param.requireGenderInMember()
                && mProfile.isEmptyGender()) {
            mGenderText.setText(getString(2131034644));
            mGenderText.setTextColor(getResources().getColor(2131361863));
        }

        // 血液型
        if (param.requireBloodInMember()
                && mProfile.isEmptyBlood()) {
            mBloodText.setText(getString(2131034644));
            mBloodText.setTextColor(getResources().getColor(2131361863));
        }

        // 誕生日
        if (param.requireBirthdayInMember()
                && mProfile.isEmptyBirthday()) {
            mBirthdayText.setText(getString(2131034644));
            mBirthdayText.setTextColor(getResources().getColor(2131361863));
        }

        // 誕生時間
        if (param.requireBirthTimeInMember()
                && mProfile.isEmptyBirthTime()) {
            mBirthTimeText.setText(getString(2131034644));
            mBirthTimeText.setTextColor(getResources().getColor(2131361863));
        }

        // 出身地
        if (param.requireFromPrefInMember()
                && mProfile.isEmptyFromPref()) {
            mFromPrefText.setText(getString(2131034644));
            mFromPrefText.setTextColor(getResources().getColor(2131361863));
        }
    }

    /**
     * プロフィールパラメータによりプロフィールを選択するパラメータで空のものは、
     * ラベル色を赤くする。
     */
    public void emphasizeMissingParams() {
        // 名前
        if (mProfile.isEmptyName()) {
            mNameText.setText(getString(2131034643));
            mNameText.setTextColor(getResources().getColor(2131361863));
        }

        // 性別
        if (mProfile.isEmptyGender()) {
            mGenderText.setText(getString(2131034644));
            mGenderText.setTextColor(getResources().getColor(2131361863));
        }

        // 血液型
        if (mProfile.isEmptyBlood()) {
            mBloodText.setText(getString(2131034644));
            mBloodText.setTextColor(getResources().getColor(2131361863));
        }

        // 誕生日
        if (mProfile.isEmptyBirthday()) {
            mBirthdayText.setText(getString(2131034644));
            mBirthdayText.setTextColor(getResources().getColor(2131361863));
        }

        // 誕生時間
        if (mProfile.isEmptyBirthTime()) {
            mBirthTimeText.setText(getString(2131034644));
            mBirthTimeText.setTextColor(getResources().getColor(2131361863));
        }

        // 出身地
        if (mProfile.isEmptyFromPref()) {
            mFromPrefText.setText(getString(2131034644));
            mFromPrefText.setTextColor(getResources().getColor(2131361863));
        }
    }

    /**
     * Hides the row and its divider together; the other hide methods follow the same pairing.
     */
    public void hideName() {
        mNameContainer.setVisibility(View.GONE);
        mNameDivider.setVisibility(View.GONE);
    }

    public void hideGender() {
        mGenderContainer.setVisibility(View.GONE);
        mGenderDivider.setVisibility(View.GONE);
    }

    public void hideBlood() {
        mBloodContainer.setVisibility(View.GONE);
        mBloodDivider.setVisibility(View.GONE);
    }

    public void hideBirthday() {
        mBirthdayContainer.setVisibility(View.GONE);
        mBirthdayDivider.setVisibility(View.GONE);
    }

    public void hideBirthTime() {
        mBirthTimeContainer.setVisibility(View.GONE);
        mBirthTimeDivider.setVisibility(View.GONE);
    }

    public void hideFromPref() {
        mFromPrefContainer.setVisibility(View.GONE);
        mFromPrefDivider.setVisibility(View.GONE);
    }

}
