/*
 * Base for a talk expert review item binding that keeps a rating bar, a spacer and five TextViews
 * for title, date, content, name and count. It also holds the review that subclasses bind through
 * setReview.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview;

public abstract class TalkExpertReviewBinding extends ViewDataBinding {
	public final RatingBar ratingBar;
	public final Space spacer;
	public final TextView titleView;
	public final TextView dateView;
	public final TextView contentView;
	public final TextView nameView;
	public final TextView countView;
	protected TalkExpertReview review;
	/**
	 * The subclass passes in every view, and each is assigned once to a final field after the base
	 * binding is constructed.
	 */
	protected TalkExpertReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBar ratingBar, Space spacer, TextView titleView, TextView dateView, TextView contentView, TextView nameView, TextView countView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ratingBar = ratingBar;
		this.spacer = spacer;
		this.titleView = titleView;
		this.dateView = dateView;
		this.contentView = contentView;
		this.nameView = nameView;
		this.countView = countView;
	}
	public abstract void setReview(TalkExpertReview review);
}
