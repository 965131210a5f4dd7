/*
 * TextView that, after each layout, shrinks its text size one pixel at a time until the measured
 * text width fits the view width or the size reaches 10px.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {
	
	public FontFitTextView(Context context) {
		super(context);
	}

	public FontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		float minTextSize = 10;
		Paint paint = new Paint(getPaint());
		
		int targetWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		float textSize = getTextSize();
		paint.setTextSize(textSize);
		float size = paint.measureText(this.getText().toString());
		// shrink the text one pixel at a time until it fits or reaches the minimum size
		while(size > targetWidth){
			if(minTextSize < textSize){
				textSize--;
				paint.setTextSize(textSize);
				size = paint.measureText(this.getText().toString());
			}else{
				// For example, 12px text that is still too wide at 11px and 10px stops here and is
				// set to 10px.
				textSize = minTextSize;
				break;
			}
		}
		// getTextSize returns pixels, so the result is applied in pixels.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
}
