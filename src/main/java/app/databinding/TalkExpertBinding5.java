/*
 * Base for a layout binding with a title TextView that shows a category and its list of talk
 * experts. Subclasses implement the two setters that carry these values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertBinding5 extends ViewDataBinding {
	public final TextView titleView;
	protected Category category;
	protected List<TalkExpert> experts;
	protected TalkExpertBinding5(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}
	public abstract void setCategory(Category category);
	public abstract void setExperts(List<TalkExpert> experts);
}
