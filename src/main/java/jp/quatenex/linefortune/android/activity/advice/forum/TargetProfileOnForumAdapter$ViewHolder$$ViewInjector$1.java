/*
 * Click listener for the check icon; ButterKnife's debouncing base ignores rapid repeats, and each
 * accepted click goes to handleItemClick, which reads the tag on the view.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TargetProfileOnForumAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener
{
	final TargetProfileOnForumAdapter$ViewHolder holder;

	@Override
	public final void doClick(View view)
	{
		TargetProfileOnForumAdapter$ViewHolder.handleItemClick(view);
	}

	TargetProfileOnForumAdapter$ViewHolder$$ViewInjector$1(TargetProfileOnForumAdapter$ViewHolder holder)
	{
		super();
		this.holder = holder;
	}
}
