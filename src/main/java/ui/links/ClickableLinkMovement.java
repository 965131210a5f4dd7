package ui.links;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Class that implements a smart movement method for {@link TextView}s and 
 * tries to keep a specific tag highlighted.
 * 
 */
public class ClickableLinkMovement extends LinkMovementMethod {
	/**
	 * Shared instance on which no click listener may be set.
	 * 
	 * @see #newInstance()
	 */
	private static ClickableLinkMovement defaultInstance;
	
	/**
	 * Span that was pressed down.
	 */
	private ClickableSpan pressedSpan;
	/**
	 * <code>true</code> if span is highlighted.
	 */
	private boolean highlighted;
	/**
	 * <code>true</code> if a long press was performed on this span.
	 */
	private boolean longPressed;
	/**
	 * Bounds of the line.
	 */
	private final RectF lineBounds = new RectF();
	/**
	 * Task that provides long-press functionality.
	 */
	private LongPressTask longPressTask;
	/**
	 * Listener for tracking clicks on links.
	 */
	private LinkClickListener listener;
	
	/**
	 * Hash of the last view whose auto-link mask was cleared.
	 */
	private int viewHash;


	/**
	 * Use {@link #newInstance()} to get a new instance.
	 */
	protected ClickableLinkMovement() {
		
	}
	
	
	/**
	 * Attempts to find a span that is touched by the event.
	 * 
	 * @param view view that has focus
	 * @param text text that is in that widget
	 * @param event event that is considered (e.g. touch)
	 * @return a span found below the touch event or <code>null</code>
	 */
	protected ClickableSpan findClickableSpan(final TextView view, final Spannable text, final MotionEvent event) {
		// Gets clicked position
		int
		x = (int) event.getX(),
		y = (int) event.getY();
		
        // Converts touch coordinates from view space to layout space: subtract padding, then add
        // scroll. E.g. touch x 40 with left padding 10 and scrollX 5 gives layout x 35.
        x -= view.getTotalPaddingLeft();
        y -= view.getTotalPaddingTop();
        x += view.getScrollX();
        y += view.getScrollY();
        
        // Finds corresponding layout line
        final Layout layout = view.getLayout();
        final int
        line = layout.getLineForVertical(y),
        offset = layout.getOffsetForHorizontal(line, x);

        // Check whether there is an exact X/Y match
        this.lineBounds.left = layout.getLineLeft(line);
        this.lineBounds.top = layout.getLineTop(line);
        this.lineBounds.right = this.lineBounds.left + layout.getLineWidth(line);
        this.lineBounds.bottom = layout.getLineBottom(line);
        // getOffsetForHorizontal snaps to the nearest offset even past the end of a line, so
        // without this bounds test a tap in blank space right of short text would hit the last
        // span.
        if (this.lineBounds.contains(x, y)) {
            // Finds span below position
            final ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
            for (final Object span: spans) {
	            if (span instanceof ClickableSpan) {
	            	return (ClickableSpan) span;
	            }
            }
        }
		
        return null;
	}
	
	
	/**
	 * A listener returning true consumes the click; with no listener, or false, the span's own
	 * onClick runs.
	 */
	protected void dispatchClick(final TextView view, final ClickableSpan span) {
		// Try external listener first
		final LinkInfo link = LinkInfo.of(view, span);
		if (this.listener == null || !this.listener.onLinkClick(view, link.getUrl())) {
			link.getSpan().onClick(view);
		}
	}
	
	/**
	 * Called to cancel an issued long-press task.
	 * 
	 * @param view view
	 */
	protected void cancelLongPress(final TextView view) {
		if (this.longPressTask != null) {
			view.removeCallbacks(this.longPressTask);
			this.longPressTask = null;
		}
	}

	
	/**
	 * Clears the highlight from the given view.
	 * 
	 * @param view view
	 */
	protected void clearHighlight(final TextView view) {
		// Guarded so repeated calls do nothing; the span removed is the one highlight stored under
		// HIGHLIGHT_TAG.
		if (!this.highlighted) {
			return;
		}
		
		this.highlighted = false;
		
		final Spannable text = (Spannable) view.getText();
		
		// Removes UI background and selection
		text.removeSpan((BackgroundColorSpan) view.getTag(ViewIds.HIGHLIGHT_TAG));
		Selection.removeSelection(text);
	}
	
	/**
	 * Enables highlighting and sets span's background.
	 * 
	 * @param view view
	 */
	protected void highlight(final TextView view, final ClickableSpan span, final Spannable text) {
		// While highlighted, further calls return early, so dragging onto a second span keeps the
		// first highlight until clearHighlight runs.
		if (this.highlighted) {
			return;
		}
		
		this.highlighted = true;
		
		// Bounds of the span
		final int
		start = text.getSpanStart(span),
		end = text.getSpanEnd(span);
		
		// UI background
		final BackgroundColorSpan bspan = new BackgroundColorSpan(view.getHighlightColor());
		text.setSpan(bspan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// Stored on the view so clearHighlight can remove this exact span instance.
		view.setTag(ViewIds.HIGHLIGHT_TAG, bspan);
		
		// Selects the span's text
		Selection.setSelection(text, start, end);
	}
	
	/**
	 * Completely resets this handler.
	 * 
	 * @param view view
	 */
	private void reset(final TextView view) {
		this.longPressed = false;
		this.pressedSpan = null;
		
		clearHighlight(view);
		
		cancelLongPress(view);
	}


	@Override
	public boolean onTouchEvent(final TextView view, final Spannable text, final MotionEvent event) {
		// The auto-link mask is cleared when a view with a new hashCode is first handled, not on
		// every event.
		if (this.viewHash != view.hashCode()) {
			this.viewHash = view.hashCode();
			view.setAutoLinkMask(0);
		}
		// Finds span being point at
		final ClickableSpan /*nullable*/
		span = findClickableSpan(view, text, event);
		
		// Updates currently pressed span
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// pressedSpan changes only on ACTION_DOWN; later events compare against it.
			this.pressedSpan = span;
		}		
		
		// Remembers whether any span was initially touched
		final boolean spanTouched = pressedSpan != null;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (span != null) {
				highlight(view, span, text);
			}
			
			break;
			
		// A click needs no long press, a span under the initial press, and release over that same
		// span; spanTouched makes span non-null here.
		case MotionEvent.ACTION_UP:			
			// Only if...
			if (!this.longPressed && spanTouched && span == this.pressedSpan) {
				// Delegates to external implementation
				dispatchClick(view, span);
			}
			
			reset(view);
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			// Leaving the pressed span cancels any pending long press.
			if (span != this.pressedSpan) {
				// Cancel long-click
				cancelLongPress(view);
			}

			if (!this.longPressed) {
				if (span != null) {
					// Updates highlight
					highlight(view, span, text);
				} else {
					clearHighlight(view);
				}
			}
			
			break;
			
		case MotionEvent.ACTION_CANCEL:
			reset(view);
			
			return false;

		default:
			return false;
		}
		
		// DOWN, UP and MOVE are consumed only when the gesture began on a span; spanTouched was
		// taken before reset cleared pressedSpan.
		return spanTouched;
	}


	/**
	 * @param listener link click listener
	 * @return this
	 */
	public ClickableLinkMovement setOnLinkClickListener(final LinkClickListener listener) {
		// Rejected on defaultInstance, since a static field holding the instance would also hold
		// its listener.
		if (this == defaultInstance) {
			throw new UnsupportedOperationException("Setting a click listener on the instance returned by getInstance() is not supported to avoid memory leaks. " +
					"Please use newInstance() or any of the linkify() methods instead.");
		}
		
		this.listener = listener;
		return this;
	}
	
	public static ClickableLinkMovement newInstance() {
		return new ClickableLinkMovement();
	}
	
	
	/**
	 * Task that tries to invoke a long-click on a span.
	 * 	
	 */
	protected final static class LongPressTask implements Runnable {
		@Override
		public void run() {
		}
	}
	
	/**
	 * {@link URLSpan} with additional meta-information.
	 * 
	 */
	protected static class LinkInfo {
		private ClickableSpan span;
		private String url;

		/**
		 * Constructor.
		 * 
		 * @param span span
		 * @param url URL
		 */
		protected LinkInfo(final ClickableSpan span, final String url) {
			this.span = span;
			this.url = url;
		}

		/**
		 * @return span
		 */
		protected ClickableSpan getSpan() {
			return this.span;
		}

		/**
		 * @return URL
		 */
		protected String getUrl() {
			return this.url;
		}
		
		// Meta-info
		/**
		 * @param span URL span
		 * @return meta-information
		 */
		protected static LinkInfo of(final TextView view, final ClickableSpan span) {
			final String url;
			final Spanned text = (Spanned) view.getText();
			// A URLSpan supplies its URL; any other ClickableSpan uses the text it covers, e.g. a
			// span over "help" yields the URL "help".
			if (span instanceof URLSpan) {
				// URL is defined
				url = ((URLSpan) span).getURL();
			} else {
				// No explicit URL, using text as URL
				url = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
			}
			
			return new LinkInfo(span, url);
		}
	}

	public static interface LinkClickListener {
		/**
		 * Called on a URL.
		 * 
		 * @param view view in the context of which the URL is considered
		 * @param url URL
		 * @return <code>true</code> if this listener consumed the event, 
		 * <code>false</code> - if a default implementation should be invoked
		 */
		public boolean onLinkClick(final TextView view, final String url);
	}
}
