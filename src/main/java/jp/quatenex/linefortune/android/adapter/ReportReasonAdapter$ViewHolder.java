/*
 * Caches the two child views of one report reason row.
 */
package jp.quatenex.linefortune.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ReportReasonAdapter$ViewHolder extends BaseViewHolder
{

    TextView reasonTextView;

    ImageView checkIconView;

}
