/*
 * Review list row inflated from a layout into itself. setReview fills the body and date, an
 * optional item-name title, and an age and gender line that is hidden when empty.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFReview;
import jp.quatenex.linefortune.android.model.result.CpReviewListResult;

public class CpReviewListItem extends LinearLayout {

    private TextView titleView;
    private TextView bodyView;
    private TextView ageGenderView;
    private TextView dateView;

    public CpReviewListItem(Context context) {
        this(context, null);
    }

    public CpReviewListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(2130903122, this, true);
        titleView = findViewById(R.id.titleView);
        bodyView = findViewById(R.id.bodyView);
        ageGenderView = findViewById(R.id.ageGenderView);
        dateView = findViewById(R.id.dateView);
    }

    public void setReview(CpReviewListResult.LFAdoptedReview adopted, boolean onlyDate) {
        LFCpItemMinimum cp = adopted.item;
        LFReview review = adopted.review;

        // The item name is shown only when onlyDate is true; otherwise the title view is hidden.
        if (onlyDate) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(cp.name);
        } else {
            titleView.setVisibility(View.GONE);
        }
        bodyView.setText(review.body);
        dateView.setText(review.date);

        // set age and gender
        StringBuilder buf = new StringBuilder();
        // The age group is skipped when it is null or 0. For example, age_group 30 gives "30代",
        // followed by the gender's display name if a gender is set.
        if (review.age_group != null && review.age_group != 0) {
            buf.append(review.age_group).append("代");
        }
        if (review.gender != null) {
            buf.append(review.gender.getDisplayName());
        }
        String ageAndGender = buf.toString();
        // With neither value, the view is hidden rather than left blank.
        if (ageAndGender.length() == 0) {
            ageGenderView.setVisibility(View.GONE);
        } else {
            ageGenderView.setVisibility(View.VISIBLE);
            ageGenderView.setText(ageAndGender);
        }
    }
}
