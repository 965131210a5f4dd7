/*
 * Builds a vertical badge showing today's day of month as one or two digit images above a weekday
 * image. The date is read once from the device calendar in the constructor, so the badge does not
 * change while the view lives, for example across midnight.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Calendar;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class PsychologyDateView extends LinearLayout {
    private ImageView onesView;
    private ImageView tensView;
    private ImageView weekdayView;

	public PsychologyDateView(Context context) {
		this(context, null);
	}
    
	public PsychologyDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setOrientation(VERTICAL);

		tensView = new ImageView(context);
		onesView = new ImageView(context);
		weekdayView = new ImageView(context);
		
		// Both digit images share one wrap-content params object inside a horizontal row. The
		// weekday image sits below them, centred.
		LinearLayout.LayoutParams matchWrapParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams weekdayParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
		weekdayParam.gravity = Gravity.CENTER;
		
		// In the layout editor the weekday image gets no top margin; on a device it gets 2.7 dp.
		if (!isInEditMode()) {
		    weekdayParam.setMargins(0,  ViewUtils.dpToPx(2.7f), 0, 0);
		}
		
		LinearLayout dateContainer = new LinearLayout(context);
		dateContainer.setOrientation(LinearLayout.HORIZONTAL);
		dateContainer.addView(tensView, matchWrapParam);
		dateContainer.addView(onesView, matchWrapParam);
		addView(dateContainer, matchWrapParam);
		addView(weekdayView, weekdayParam);

		Calendar cal=Calendar.getInstance();
        // 日付取得
        int date = cal.get(Calendar.DAY_OF_MONTH);
        //曜日を取得する
        int weekday = cal.get(Calendar.DAY_OF_WEEK);

        // Splits the day into digits: 25 gives tens 2 and ones 5, and 7 gives tens 0 and ones 7.
        int tens = date / 10;
        int ones = date % 10;

        int tensImage = getDigitImageResource(tens);
        int onesImage = getDigitImageResource(ones);

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The Sunday image also
        // serves as the starting value.
        int res = R.drawable.psychology_youbi_sun;
        switch (weekday) {
        case 1:
            res = R.drawable.psychology_youbi_sun;
            break;
        case 2:
            res = R.drawable.psychology_youbi_mon;
            break;
        case 3:
            res = R.drawable.psychology_youbi_tue;
            break;
        case 4:
            res = R.drawable.psychology_youbi_wed;
            break;
        case 5:
            res = R.drawable.psychology_youbi_thu;
            break;
        case 6:
            res = R.drawable.psychology_youbi_fri;
            break;
        case 7:
            res = R.drawable.psychology_youbi_sat;
            break;
        }

        // single-digit days show only the ones digit
        if (tens == 0) {
            // Removing the view, rather than hiding it, collapses the row so the lone digit takes
            // the first position.
            dateContainer.removeView(tensView);
        } else {
            tensView.setImageResource(tensImage);
        }
        onesView.setImageResource(onesImage);
        weekdayView.setImageResource(res);
	}	
	
    /**
     * Maps 0 to 9 onto digit drawables. Any other value falls back to the zero image, though
     * digits of a day of month always stay in range.
     */
    private static int getDigitImageResource(int digit) {
        switch (digit) {
        case 0:
            return R.drawable.psychology_date_0;
        case 1:
            return R.drawable.psychology_date_1;
        case 2:
            return R.drawable.psychology_date_2;
        case 3:
            return R.drawable.psychology_date_3;
        case 4:
            return R.drawable.psychology_date_4;
        case 5:
            return R.drawable.psychology_date_5;
        case 6:
            return R.drawable.psychology_date_6;
        case 7:
            return R.drawable.psychology_date_7;
        case 8:
            return R.drawable.psychology_date_8;
        case 9:
            return R.drawable.psychology_date_9;
        }

        return R.drawable.psychology_date_0;
    }
}
