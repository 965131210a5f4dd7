/*
 * Keeps direct references to the views of an expert list layout: a root LinearLayout, a divider,
 * an empty view, two RecyclerViews and four TextViews. All of them are assigned once in the
 * constructor, after the base binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpertListBinding2 extends ViewDataBinding {
	public final LinearLayout root;
	public final View divider;
	public final View emptyView;
	public final RecyclerView firstList;
	public final RecyclerView secondList;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView priceView;
	public final TextView countView;
	/**
	 * Subclasses pass in the views found in the inflated layout. Because the fields are final, a
	 * binding never points at other views afterwards.
	 */
	protected ExpertListBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, View divider, View emptyView, RecyclerView firstList, RecyclerView secondList, TextView titleView, TextView subtitleView, TextView priceView, TextView countView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.divider = divider;
		this.emptyView = emptyView;
		this.firstList = firstList;
		this.secondList = secondList;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
		this.countView = countView;
	}
}
