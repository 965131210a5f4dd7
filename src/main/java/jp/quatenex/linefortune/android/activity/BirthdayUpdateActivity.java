/*
 * Lets the user pick a birthday in a DatePickerDialog and sends it to the server as the member
 * profile's birthday. The chosen date is kept in mBirthdayForProfile as "yyyy-MM-dd". That value
 * reopens the picker on the same date and gates the confirm action. A successful response finishes
 * with RESULT_OK, and close finishes with RESULT_CANCELED. Views and click handlers are bound by
 * BirthdayUpdateActivity$$ViewInjector through ButterKnife.inject.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.util.DateUtils;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class BirthdayUpdateActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        Session.ErrorResponseListener, Session.ResponseListener {

    EditText mBirthdayEditText;
    TextView mBirthdayConfirmButton;

    private String mBirthdayForProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_update);
        // Must run after setContentView, because the injector looks up views in the inflated
        // layout.
        ButterKnife.inject(this);
    }

    void onBirthdaySelect(View view) {
        EasyTrackerUtils.sendEvent("top_tutorial", "click", "add_parameter");
        GA.trackEvent(this, Category.INPUT_BIRTHDAY, Action.TAP);
        // The default start date is 1 January 1990, and DatePicker months are zero-based.
        int year = 1990;
        int monthOfYear = 0;
        int dayOfMonth = 1;

        if (mBirthdayForProfile != null) {
            // Reads back the stored date. For example, "1985-07-23" gives year 1985, month 6 and
            // day 23, with 1 subtracted from the month for the zero-based DatePicker.
            String splitBirthday[] = mBirthdayForProfile.split("-");
            year = Integer.parseInt(splitBirthday[0]);
            monthOfYear = Integer.parseInt(splitBirthday[1]) - 1;
            dayOfMonth = Integer.parseInt(splitBirthday[2]);
        }

        DatePickerDialog datePicker = new DatePickerDialog(BirthdayUpdateActivity.this, this, year, monthOfYear,
                dayOfMonth);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Stops the picker's child views from taking focus, so the date can only be changed
            // with the picker controls.
            datePicker.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            DatePicker dp = datePicker.getDatePicker();
            if (dp != null) {
                // On Honeycomb and later the picker itself limits the range to 1 January 1940
                // through now; older devices check the range in onDateSet instead.
                dp.setMaxDate(System.currentTimeMillis());
                dp.setMinDate(DateUtils.getMillisOfDate(1940, 0, 1));
            }
        }
        datePicker.setTitle(R.string.birthday);
        datePicker.show();
    }

    public void onClickCheckTodayFortune(View v) {
        // Does nothing until a date has been chosen.
        if (mBirthdayForProfile != null) {
            EasyTrackerUtils.sendEvent("top_tutorial", "click", "finish");
            GA.trackEvent(BirthdayUpdateActivity.this, Category.CHECK_TODAY_FORTUNE, Action.TAP);
            LFMemberParam param = new LFMemberParam();
            param.birthday = mBirthdayForProfile;
            Session session = FortuneClient.updateMemberProfile(param);
            session.setActivity((FragmentActivity) BirthdayUpdateActivity.this);
            // This activity is both listeners, so the result arrives in onResponse or onError
            // below.
            session.execute(BirthdayUpdateActivity.this, BirthdayUpdateActivity.this);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Older pickers cannot enforce a range, so dates before 1 January 1940 or at or after the
        // current time are rejected with a toast and not stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            long selectedMillis = DateUtils.getMillisOfDate(year, month, day);
            long todayMillis = System.currentTimeMillis();
            if (DateUtils.getMillisOfDate(1940, 0, 1) > selectedMillis
                    || selectedMillis >= todayMillis) {
                Toast.makeText(BirthdayUpdateActivity.this, R.string.birthday_invalid,
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        mBirthdayEditText.setText(DateUtils.formatDate(year, month, day,
                getString(R.string.birthday_text_format)));
        mBirthdayEditText.setCursorVisible(false);
        // The shown text follows the string resource format, while the stored value is fixed to
        // "yyyy-MM-dd" for the request and for parsing in onBirthdaySelect.
        mBirthdayForProfile = DateUtils.formatDate(year, month, day, "yyyy-MM-dd");
        // Changes the confirm button's text colour once a date exists.
        mBirthdayConfirmButton.setTextColor(0xFFF8CF09);
    }

    void onClose(View v) {
        GA.trackEvent(BirthdayUpdateActivity.this, Category.CLOSE, Action.TAP);
        EasyTrackerUtils.sendEvent("top_tutorial", "click", "end");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * This screen has no content that needs reloading.
     */
    @Override
    public void reloadContent() {
    }

    //Session.ErrorResponseListener
    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        // The activity stays open after an error, so the user can confirm again.
        FortuneUtils.showError(this, status, error);
    }

    //Session.ResponseListener
    @Override
    public void onResponse(Session session, Response response) {
        setResult(RESULT_OK);
        finish();
    }
}
