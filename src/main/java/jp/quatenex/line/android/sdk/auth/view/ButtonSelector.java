/*
 * Builds a two-state button background from two images loaded through ResourceImage: the tap image
 * while pressed, the default image in every other state.
 */
package jp.quatenex.line.android.sdk.auth.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import jp.quatenex.line.android.sdk.auth.util.ResourceImage;

/**
 * The Class ButtonSelector.
 */
public class ButtonSelector extends StateListDrawable {

	/**
	 * Instantiates a new button selector.
	 *
	 * @param context the context
	 * @param defFile the def file
	 * @param tapFile the tap file
	 */
	public ButtonSelector(Context context, String defFile, String tapFile){
    	// StateListDrawable uses the first entry whose state set matches, so the pressed entry
    	// must come before the empty-set entry, which matches every state and would otherwise hide
    	// it.
    	addState(new int[]{android.R.attr.state_pressed}, ResourceImage.loadDrawable(context, tapFile));
    	addState(new int[]{}, ResourceImage.loadDrawable(context, defFile));
    }
}
