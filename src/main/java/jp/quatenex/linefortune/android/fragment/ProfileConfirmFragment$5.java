/*
 * Validates the picked date and writes it into the row using the same format the dialog used to
 * parse it, so the text can seed the picker again.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import jp.quatenex.linefortune.android.R;

class ProfileConfirmFragment$5 implements DatePickerDialog.OnDateSetListener {

	final ProfileConfirmFragment profileFragment;
	final TextView targetView;
	final SimpleDateFormat dateFormat;

	ProfileConfirmFragment$5(ProfileConfirmFragment profileConfirmfragment, TextView targetView, SimpleDateFormat dateFormat) {
		profileFragment = profileConfirmfragment;
		this.targetView = targetView;
		this.dateFormat = dateFormat;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		// Only year, month and day are set, so the time of day comes from the current moment. The
		// picker's zero-based month matches Calendar.MONTH.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, day);
		calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

		long time = calendar.getTimeInMillis();
		long currentTime = System.currentTimeMillis();

		// allowed range: from 1940-01-01 00:00 JST up to now
		if (time < -946803600000L ||
			time >= currentTime)
		{
			// An out-of-range date shows a toast and returns without changing the row, so the
			// previous value stays.
			Toast.makeText(profileFragment.getActivity(), R.string.lf_alert_out_of_the_birthday_range_message,
					Toast.LENGTH_LONG).show();
			return;
		}
		targetView.setText(dateFormat.format(calendar.getTime()));
		targetView.setTextColor(Color.WHITE);
	}
}
