/*
 * Builds a shared title bar on top of BaseActivity. When a subclass calls setContentView with a
 * layout that holds the title bar views, the views are looked up and their clicks are routed to
 * overridable hooks. The setters then choose which right-side control shows (a text button or an
 * icon), set the texts and the star state, and recolor the bar for a content category. By default
 * the right control records a close tap, returns result 201 and finishes with a modal transition.
 * Every setter must run after setContentView, because the view fields stay null until then.
 */
package jp.quatenex.linefortune.android.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.util.ViewUtils;

public abstract class TitleBarActivity extends BaseActivity {

	private View mTitleBar;

	private View mStar;

	private TextView mTitleText;

	private Button mLeftButton;

	private Button mRightButton;

	private ImageView mRightButtonImage;

	private View mTitleBarDivider;

	/**
	 * Content categories that setTitleBarTheme maps to a color set; CP and AF share the green set,
	 * and HOME changes nothing.
	 */
	public enum ThemeType {
		HOME,
		STAR,
		CHEMISTRY,
		CP,
		TAROT,
		PSYCHOLOGY,
		AF
	};

	/**
	 * Does nothing by default; subclasses override it to react to the left button, which
	 * setContentView wires to this hook.
	 */
	protected void onTitleBarLeftButtonClick(View v) {
	}

	/**
	 * Both the right text button and the right icon call this, so either one acts as a close
	 * control unless a subclass overrides it.
	 */
	protected void onTitleBarRightButtonClick(View v) {
		GA.trackEvent(this, Category.CLOSE_BUTTON, Action.TAP);
		// result code telling the caller that the screen was closed
		setResult(201);
		finish(LFIntent.TransitionType.MODAL);
	}

	/**
	 * No-op hook for star taps; it only fires while the star is clickable.
	 */
	protected void onTitleBarStarClick(View v) {
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		mTitleBar = findViewById(R.id.title_bar);
		mTitleText = findViewById(R.id.title_bar_text);
		// Caps the title at the screen width minus 130 dp so it stays clear of the side controls;
		// if 130 dp comes to 390 px on a 1080 px wide screen, the title gets at most 690 px.
		mTitleText.setMaxWidth(ViewUtils.getScreenWidth() - ViewUtils.dpToPx(130.0f));

		mStar = findViewById(R.id.titleStar);
		mStar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBarStarClick(v);
			}
		});

		mLeftButton = findViewById(R.id.title_bar_left_button);
		mLeftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBarLeftButtonClick(v);
			}
		});
		mRightButton = findViewById(R.id.title_bar_right_button);
		// The text button starts hidden and only setTitleBarRightText shows it, so the icon is the
		// default right control.
		mRightButton.setVisibility(View.GONE);
		mRightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBarRightButtonClick(v);
			}
		});
		mRightButtonImage = findViewById(R.id.title_bar_right_button_img);
		mRightButtonImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTitleBarRightButtonClick(v);
			}
		});

		mTitleBarDivider = findViewById(R.id.title_bar_divider);
	}

	/**
	 * A resId of 0 makes the button INVISIBLE rather than GONE, so it keeps its space and the
	 * layout does not shift.
	 */
	protected void setTitleBarLeftText(int resId) {
		if (resId == 0) {
			mLeftButton.setVisibility(View.INVISIBLE);
		} else {
			mLeftButton.setVisibility(View.VISIBLE);
			mLeftButton.setText(getText(resId));
		}
	}

	/**
	 * Replaces the width limit computed in setContentView; the value is in pixels.
	 */
	protected void setTitleBarMaxWidth(int maxWidthPx) {
		mTitleText.setMaxWidth(maxWidthPx);
	}

	/**
	 * The right icon and the right text button never show together, so the text button is hidden
	 * before the icon is shown.
	 */
	protected void setTitleBarRightIcon(int srcId) {
		mRightButton.setVisibility(View.GONE);
		mRightButtonImage.setImageResource(srcId);
		mRightButtonImage.setVisibility(View.VISIBLE);
	}

	protected void setTitleBarRightText(int resId) {
		// Hides the icon first; a resId of 0 then leaves an invisible placeholder in place of the
		// text button.
		mRightButtonImage.setVisibility(View.GONE);
		if (resId == 0) {
			mRightButton.setVisibility(View.INVISIBLE);
		} else {
			mRightButton.setVisibility(View.VISIBLE);
			mRightButton.setText(getText(resId));
		}
	}

	/**
	 * Passing false stops the star from taking taps, so onTitleBarStarClick is no longer called.
	 */
	protected void setTitleBarStarClickable(boolean clickable) {
		mStar.setClickable(clickable);
	}

	protected void setTitleBarStarSelected(boolean selected) {
		mStar.setSelected(selected);
	}

	protected void setTitleBarStarVisibled(boolean vislible) {
		mStar.setVisibility(vislible ? View.VISIBLE : View.GONE);
	}

	protected void setTitleBarText(int resId) {
		mTitleText.setText(getString(resId));
	}

	public void setTitleBarText(CharSequence charSequence) {
		mTitleText.setText(charSequence);
	}

	protected void setTitleBarTheme(ThemeType type) {
		// These stay 0 for HOME, and the nonzero check below then skips every change, so HOME
		// keeps whatever the layout or an earlier call set.
		int backgroundColor = 0;
		int textColor = 0;
		int dividerResId = 0;
        int rightIconResId = 0;
        switch (type) {
        case HOME:
            break;
        case STAR:
            backgroundColor = R.color.title_bar_blue;
            textColor = R.color.header_blue;
            dividerResId = R.drawable.bar_blue;
            rightIconResId = R.drawable.close_blue;
            break;
        case CHEMISTRY:
            backgroundColor = R.color.title_bar_red;
            textColor = R.color.header_red;
            dividerResId = R.drawable.bar_red;
            rightIconResId = R.drawable.close_red;
            break;
        case CP:
        case AF:
            backgroundColor = R.color.title_bar_green;
            textColor = R.color.header_green;
            dividerResId = R.drawable.bar_green;
            rightIconResId = R.drawable.close_green;
            break;
        case TAROT:
            backgroundColor = R.color.title_bar_orange;
            textColor = R.color.header_orange;
            dividerResId = R.drawable.bar_orange;
            rightIconResId = R.drawable.close_orange;
            break;
        case PSYCHOLOGY:
            backgroundColor = R.color.title_bar_purple;
            textColor = R.color.header_purple;
            dividerResId = R.drawable.bar_purple;
            rightIconResId = R.drawable.close_purple;
            break;
        }
        // backgroundColor is nonzero only when a colored case matched, and every such case sets
        // all four ids together.
        if (backgroundColor != 0) {
            // The switch stores resource ids, so each color is resolved through getResources()
            // before it is applied.
            mTitleBar.setBackgroundColor(getResources().getColor(backgroundColor));
            mLeftButton.setTextColor(getResources().getColor(textColor));
            mRightButton.setTextColor(getResources().getColor(textColor));
            mTitleBarDivider.setBackgroundResource(dividerResId);
            // Only the close icon's drawable changes; its visibility stays as setTitleBarRightIcon
            // or setTitleBarRightText left it.
            mRightButtonImage.setImageResource(rightIconResId);
		}
	}

}
