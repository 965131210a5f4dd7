/*
 * Runnable that showTutorial posts to a tutorial image. After layout gives the image a height, it
 * sets the top margin to targetTop minus that height; for example, 136 and 80 give 56. This puts
 * the image's bottom at the highlight's top.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class WriteEntryActivity$2 implements Runnable {
	final ImageView view;
	final int targetTop;
	final WriteEntryActivity activity;
	WriteEntryActivity$2(WriteEntryActivity target, final ImageView view, final int top) {	
		activity = target;
		this.view = view;
		targetTop = top;
	}
	@Override
	public void run() {
        RelativeLayout.LayoutParams ivLayout = (RelativeLayout.LayoutParams)view.getLayoutParams();
        ivLayout.topMargin = targetTop - view.getHeight();
        view.requestLayout();
	}
	
}
