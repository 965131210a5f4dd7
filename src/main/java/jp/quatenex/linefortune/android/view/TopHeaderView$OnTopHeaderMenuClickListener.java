/*
 * Listener type with no methods, which TopHeaderView accepts through a setter.
 */
package jp.quatenex.linefortune.android.view;

public interface TopHeaderView$OnTopHeaderMenuClickListener
{
}
