/*
 * Builds a custom dark-themed dialog whose whole content is drawn rotated, using a
 * RotatedFrameView as the dialog's content. It offers the same DialogBuilder calls as
 * SystemDialogBuilder. The constructor creates every view and the Dialog up front: an optional
 * title row with an icon, a divider, the message, and a bottom bar with three buttons. These are
 * wrapped in a centering layout inside the rotated frame. The title, divider, bar and buttons all
 * start GONE, and each setter fills in one part and makes it visible, so any part that is never
 * set stays hidden. create returns that same Dialog instance on every call.
 */
package jp.quatenex.common.android.notice.notification.view;

import app.popup.DialogBuilder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.res.NoticeImages;

public class RotatedDialogBuilder implements DialogBuilder {
	/**
	 * Package-visible so WrappedOnClickListener can pass this dialog to the caller's listener.
	 */
	Dialog mDialog;
	
	private LinearLayout mWrappedLinearLayout;

    private TextView     mMessageText;

    private LinearLayout mTitleLayout;
    private TextView     mTitleText;
    private LinearLayout mTitleDivier;

    private LinearLayout mBottomBarLayout;
    private Button mPositiveButton;
    private Button mNeutralButton;
    private Button mNegativeButton;
	
	/**
	 * rotation is handed to RotatedFrameView; a value other than its ROTATE_90, ROTATE_180 or
	 * ROTATE_270 leaves the content unrotated.
	 */
	public RotatedDialogBuilder(Context context,int rotation) {
		
		
		mTitleLayout    = makeTitleLayout(context);
		
		mTitleDivier    = makeTitleDivider(context);
		
		mMessageText    = makeMessageTextView(context);
		
		mBottomBarLayout= makeBottomBarLayout(context);
		LinearLayout dialogLayout = makeDialogLayout(context);

		// The order in which the parts are added is their top-to-bottom order in the vertical
		// dialog layout.
		dialogLayout.addView(mTitleLayout);
		dialogLayout.addView(mTitleDivier);
		dialogLayout.addView(mMessageText);
		dialogLayout.addView(mBottomBarLayout);		
		
		dialogLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT
				, LayoutParams.WRAP_CONTENT));		
		
		// This wrapper fills the rotated frame and centers the wrap-content dialog body inside it.
		mWrappedLinearLayout = new LinearLayout(context);
		mWrappedLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mWrappedLinearLayout.setGravity(Gravity.CENTER);
		mWrappedLinearLayout.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		mWrappedLinearLayout.addView(dialogLayout);
		
		RotatedFrameView rotatedFrameView = new RotatedFrameView(context, rotation);
		
		rotatedFrameView.addView(mWrappedLinearLayout);
		
		mDialog = new Dialog(context, android.R.style.Theme_Dialog);		
		// A window feature has to be requested before setContentView, so this call must stay ahead
		// of it.
		mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);		          
		
		mDialog.setContentView(rotatedFrameView,		                       
		                       new LayoutParams(
		                       LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}        
	
	private LinearLayout makeBottomBarLayout(Context context) {

		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(Color.parseColor("#c6c3c6"));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		layout.setVisibility(View.GONE);

		float density = context.getResources().getDisplayMetrics().density;
		
		// Converts dp to pixels, adding 0.5 before truncating so the result rounds to nearest. For
		// example, at density 1.5: 4.67 * 1.5 + 0.5 = 7.505, giving 7 px.
		int paddingLeft = (int)(4.67 * density + 0.5);
		int paddingTop = (int)(3.33 * density + 0.5);
		
		layout.setPadding(paddingLeft, paddingTop, 
				paddingLeft, 0);
		
		mPositiveButton = makeButton(context);
		mNeutralButton = makeButton(context);
		mNegativeButton = makeButton(context);
		
		// Buttons sit left to right as positive, neutral, negative. Unset ones stay GONE and take
		// no space.
		layout.addView(mPositiveButton);
		layout.addView(mNeutralButton);
		layout.addView(mNegativeButton);
		
		return layout;		
	}
	
	private Button makeButton(Context context) {
		Button btn = new Button(context);
		
		btn.setVisibility(View.GONE);
		float density = context.getResources().getDisplayMetrics().density;
		
		// Each button asks for 145dp, which is 290 px at density 2.0 (145 * 2 + 0.5 = 290.5,
		// truncated). Weight 1 shares any leftover width evenly among the visible buttons.
		int buttonWidth = (int)(145 * density + 0.5f);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);		
		lp.weight = 1;
		btn.setLayoutParams(lp);
		
		return btn;
	}
	

	private LinearLayout makeDialogLayout(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(Color.argb(0xff, 56, 56, 57));		
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);		
		return layout;
	}

	private TextView makeMessageTextView(Context context) {
		TextView textView = new TextView(context);
		float density = context.getResources().getDisplayMetrics().density;
		
		int paddingLeftRight = (int)(16.0f * density + 0.5f);
		
		int paddingTop = (int)(14.33 * density + 0.5);
		int paddingBottom =(int)(16.67f * density + 0.5f);
		textView.setPadding(paddingLeftRight, paddingTop, 
				paddingLeftRight, paddingBottom);
		
		textView.setTextSize(18f);
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		return textView;
	}

	private LinearLayout makeTitleDivider(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(Color.parseColor("#6c6c6c"));
		// The divider is a fixed 2-pixel bar across the full width, not scaled by density.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 2));
		
		layout.setVisibility(View.GONE);
		return layout;
	}

	private LinearLayout makeTitleLayout(Context context) {
		float density = context.getResources().getDisplayMetrics().density;		
		LinearLayout layout = new LinearLayout(context);		
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		
		int paddingLeft = (int)(13.0f * density + 0.5f);
		layout.setPadding(paddingLeft, 0, paddingLeft, 0);

		layout.setLayoutParams(
				new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		
		String imageName = "images/popup_notice_icon.png";
		Drawable drawable = NoticeImages.getDrawable(context, imageName);
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(drawable);
		int paddingTop = (int)(10.0f * density + 0.5f);
		int paddingRight = (int)(7.0f * density + 0.5f);
		int paddingBottom = (int)(8.0f * density + 0.5f);
		imageView.setPadding(0, paddingTop, paddingRight, paddingBottom);
		
		layout.addView(imageView);
		
		mTitleText = makeTitleTextView(context);
		layout.addView(mTitleText);
		
		// The whole title row, icon included, stays hidden unless setTitle gets a non-empty title.
		layout.setVisibility(View.GONE);
		
		return layout;
	}

	private TextView makeTitleTextView(Context context) {
		TextView textView = new TextView(context);
		// The title is kept to one line, so a long title is cut rather than wrapped.
		textView.setSingleLine();
		
		textView.setTextSize(22f);
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		return textView;
	}

	@Override
	public Dialog create() {
		return mDialog;
	}

	@Override
	public void setCancelable(boolean flag) {
		mDialog.setCancelable(flag);
	}

	@Override
	public void setMessage(String message) {
		mMessageText.setText(message);
	}
	
	@Override
	public void setNegativeButton(String label, OnClickListener listener) {
		
		mNegativeButton.setText(label);
		// Clicking only calls the given listener with the dialog and BUTTON_NEGATIVE; nothing here
		// dismisses the dialog.
		mNegativeButton.setOnClickListener(new WrappedOnClickListener(this,
				DialogInterface.BUTTON_NEGATIVE, listener));
		mNegativeButton.setVisibility(View.VISIBLE);		
		// Showing any one button also shows the bar that holds all three.
		mBottomBarLayout.setVisibility(View.VISIBLE);
		
	}
	

	@Override
	public void setNeutralButton(String label, OnClickListener listener) {
		mNeutralButton.setText(label);
		mNeutralButton.setOnClickListener(new WrappedOnClickListener(this,
				DialogInterface.BUTTON_NEUTRAL, listener));
		mNeutralButton.setVisibility(View.VISIBLE);
		mBottomBarLayout.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		mDialog.setOnCancelListener(listener);
	}
	

	@Override
	public void setPositiveButton(String label, OnClickListener listener) {
		mPositiveButton.setText(label);
		mPositiveButton.setOnClickListener(new WrappedOnClickListener(this,
				DialogInterface.BUTTON_POSITIVE, listener));
		mPositiveButton.setVisibility(View.VISIBLE);
		mBottomBarLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void setTitle(String title) {
		// A null or empty title is ignored. A later empty title does not hide a title row that is
		// already shown.
		if (!StringUtils.isEmpty(title)) {
			mTitleText.setText(title);

			mTitleLayout.setVisibility(View.VISIBLE);
			mTitleDivier.setVisibility(View.VISIBLE);
		}
	}

}
