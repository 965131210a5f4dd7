package ui.links;

import jp.quatenex.linefortune.android.R;

/**
 * Tag key shared by highlight and clearHighlight to find the highlight span.
 */
public final class ViewIds {
	/**
	 * View tag key under which the highlight span is stored.
	 */
	public static final int HIGHLIGHT_TAG = R.id.urlSpanHighlightTag;
}
