/*
 * Caches the name view of one service method row.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.TextView;

class SelectDivineMethodAdapter$ViewHolder extends BaseViewHolder
{

    TextView nameView;

}
