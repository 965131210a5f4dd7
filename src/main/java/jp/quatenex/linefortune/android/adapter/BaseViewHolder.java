/*
 * Common base of the older list rows' view holders: each subclass keeps the views of one row,
 * filled by its view injector, as the row's tag. Callers use no member of the base itself.
 */
package jp.quatenex.linefortune.android.adapter;

public abstract class BaseViewHolder {
}
