/*
 * Writes the picked time into the birth-time row, using the same format object that
 * showBirthtimePicker uses to parse the row, so the text can seed the picker again next time.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

class ProfileConfirmFragment$4 implements TimePickerDialog.OnTimeSetListener {

	final ProfileConfirmFragment profileFragment;
	final SimpleDateFormat timeFormat;

	ProfileConfirmFragment$4(ProfileConfirmFragment profileConfirmfragment, SimpleDateFormat timeFormat) {
		profileFragment = profileConfirmfragment;
		this.timeFormat = timeFormat;
	}

	@Override
	public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
		// Only the hour and minute are set, so the date part is today's; the time format leaves
		// that date out of the text.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

		profileFragment.mMemberBirthtimeText.setText(timeFormat.format(calendar.getTime()));
		profileFragment.mMemberBirthtimeText.setTextColor(Color.WHITE);
	}
}
