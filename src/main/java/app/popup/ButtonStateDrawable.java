/*
 * Button background that shows the active image while pressed and the normal image otherwise.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import jp.quatenex.common.android.notice.res.NoticeImages;

public class ButtonStateDrawable extends StateListDrawable {
	public ButtonStateDrawable(Context ctx, String normal, String active) {
		addState(new int[] { android.R.attr.state_pressed }, NoticeImages.getDrawable(ctx, active));
		// The empty set matches every state, so it must follow the pressed entry or it would
		// always win.
		addState(new int[] {}, NoticeImages.getDrawable(ctx, normal));
	}
}
