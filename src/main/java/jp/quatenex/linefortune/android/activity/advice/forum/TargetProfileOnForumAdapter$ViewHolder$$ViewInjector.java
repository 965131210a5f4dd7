/*
 * Binds the row layout's views into a ViewHolder through ButterKnife's Finder and wires their
 * clicks. findRequiredView fails when a view is absent, using the quoted text to name the field,
 * so the layout must contain all four views. The check icon and container each get their own
 * debouncing listener, both ending in handleItemClick, while reset clears every bound field.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ProfileDetailView;

public class TargetProfileOnForumAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<TargetProfileOnForumAdapter$ViewHolder>
{

	public void inject(ButterKnife.Finder finder, TargetProfileOnForumAdapter$ViewHolder holder, Object source)
	{
		holder.profileView = (ProfileDetailView)finder.findRequiredView(source, 0x7f0b0289, "field 'profileView'");
		holder.missingMessage = (TextView)finder.findRequiredView(source, 0x7f0b028a, "field 'missingMessage'");
		View view = finder.findRequiredView(source, 0x7f0b0287, "field 'checkIcon' and method 'onClick'");
		holder.checkIcon = (ImageView)view;
		view.setOnClickListener(new TargetProfileOnForumAdapter$ViewHolder$$ViewInjector$1(holder));
		View view1 = finder.findRequiredView(source, 0x7f0b0288, "field 'container' and method 'onClick'");
		holder.container = (ViewGroup)view1;
		view1.setOnClickListener(new TargetProfileOnForumAdapter$ViewHolder$$ViewInjector$2(holder));
	}

	public void reset(TargetProfileOnForumAdapter$ViewHolder holder)
	{
		holder.profileView = null;
		holder.missingMessage = null;
		holder.checkIcon = null;
		holder.container = null;
	}
}
