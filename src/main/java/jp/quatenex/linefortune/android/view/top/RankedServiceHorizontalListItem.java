/*
 * One entry of the horizontal ranking strip: a thumbnail with a label badge and a numbered title,
 * filled from a ranked service, with the thumbnail dimmed while it is pressed.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ProfileImageView;

public class RankedServiceHorizontalListItem extends RelativeLayout {
    ProfileImageView thumbnailImageView;
    TextView titleView;

    public RankedServiceHorizontalListItem(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2130903170, this);
        ButterKnife.inject(this);
    }

    /**
     * Alpha feedback is applied to the thumbnail only. The event still goes to the superclass, so
     * the click listener set by the list view fires.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            ViewUtils.setViewAlpha(thumbnailImageView, 0.6f);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            ViewUtils.setViewAlpha(thumbnailImageView, 1.0f);
            break;
        }
        return super.onTouchEvent(event);
    }

    public void setCpRankedService(int rank, LFCpRankedService rankedService) {
        // A null service leaves the item as inflated. Otherwise the title joins the rank and the
        // name; for example, rank 3 gives "3. " followed by the name.
        if (rankedService != null) {
            thumbnailImageView.setImageUrl(rankedService.thumbnail_image.url, LFApplication.getImageLoader());
            if (rankedService.is_new) {
                thumbnailImageView.setNewLabel();
            } else {
                thumbnailImageView.clearLabel();
            }
            titleView.setText(rank + ". " + rankedService.name);
        }
    }
}
