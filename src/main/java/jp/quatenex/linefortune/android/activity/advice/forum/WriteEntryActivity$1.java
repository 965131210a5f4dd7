/*
 * One-shot global layout listener registered by onResponse. It removes itself on the first layout
 * pass, using the older method name below Jelly Bean, and then starts the tutorial, once view
 * sizes are known.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Build;
import android.view.ViewTreeObserver;

 class WriteEntryActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    final WriteEntryActivity activity;
	final ViewTreeObserver observer;

    WriteEntryActivity$1(WriteEntryActivity target, ViewTreeObserver treeObserver) {
    	 super();
        activity = target;
		observer = treeObserver;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(this);
        } else {
            observer.removeOnGlobalLayoutListener(this);
        }
        activity.onTutorialClick(null);
    }
}
