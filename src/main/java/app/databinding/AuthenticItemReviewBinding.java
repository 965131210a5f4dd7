/*
 * Declares the views of one review row and its two bound variables. The views are medal and
 * profile images, a rating bar and several texts, with a RelativeLayout container. The variables
 * are the review itself and a ReviewHandler held as mState. A subclass passes the found views to
 * the constructor and implements both setters, each of which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview;
import app.review.ui.ReviewHandler;

public abstract class AuthenticItemReviewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView medal;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView titleText;
    protected AuthenticItemReview mReview;
    protected ReviewHandler mState;

    /**
     * Arguments are positional: the two ImageViews come first as medal then profile image, and the
     * five TextViews follow as name, price, count, title, date, so a caller must keep this order.
     */
    protected AuthenticItemReviewBinding(Object bindingComponent, View root, int localFieldCount, ImageView medal, ImageView profileImage, RatingBar ratingBar, RelativeLayout container, TextView nameText, TextView priceText, TextView countText, TextView titleText, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.medal = medal;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.container = container;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public abstract void setReview(@Nullable AuthenticItemReview review);

    public abstract void setState(@Nullable ReviewHandler state);
}
