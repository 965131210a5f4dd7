/*
 * Builds a full-width title bar 45dp tall with a nine-patch background image, and centres the
 * given title in white bold 20sp text. LineLoginView places one at the top of its layout.
 */
package jp.quatenex.line.android.sdk.auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.quatenex.line.android.sdk.auth.util.ResourceImage;
import jp.quatenex.line.android.sdk.util.UiUtils;

/**
 * The Class HeaderView.
 */
public class HeaderView extends FrameLayout{


	/**
	 * Instantiates a new header view.
	 *
	 * @param context the context
	 * @param title the title
	 */
	public HeaderView(Context context, String title){
    	super(context);
  	   	LayoutParams layoutParam;
    	// This is the same context handed to super, so the helper calls below see what the caller
    	// passed in.
    	Context mContext = this.getContext();

    	layoutParam= new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dpToPx(mContext, 45.0));
    	this.setLayoutParams(layoutParam);
    	this.setBackgroundDrawable(ResourceImage.loadDrawable(
    	        this.getContext(), "images/linesdk_bg_titlebar.9.png"));

    	TextView textTitle = new TextView(mContext);
    	layoutParam=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	// On FrameLayout.LayoutParams, CENTER places the wrap-content title in the middle of the
    	// bar both horizontally and vertically.
    	layoutParam.gravity = Gravity.CENTER;
    	textTitle.setLayoutParams(layoutParam);
    	textTitle.setText(title);
    	textTitle.setTextColor(Color.WHITE);
    	textTitle.setTextSize(20.0F);
    	// A null typeface with BOLD makes TextView use the default family in its bold style.
    	textTitle.setTypeface(null, Typeface.BOLD);
    	addView(textTitle);
    }
}
