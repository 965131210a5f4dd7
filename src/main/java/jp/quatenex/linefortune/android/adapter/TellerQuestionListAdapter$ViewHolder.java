/*
 * Holds a question row's views so that getView can reach them through the row tag without
 * searching the view tree on every bind.
 */
package jp.quatenex.linefortune.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class TellerQuestionListAdapter$ViewHolder extends BaseViewHolder {

    View rootView;
    View innerContainer;
    TextView questionTextView;
    TextView questionTimeView;
    TextView questionStateView;
    ViewGroup answerContainer;
    ViewGroup answerImageContainer;
    TextView answerTextView;
    TextView answerTimeView;
}
