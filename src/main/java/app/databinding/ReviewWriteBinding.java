/*
 * Abstract binding base for a layout with fifteen child references: four fields typed as other
 * binding classes, an EditText, a FrameLayout, an ImageView, a ProgressBar, five TextViews, a
 * plain View and a StartScoreView. The subclass constructor passes them in one fixed order and
 * each is stored in a public final field, so callers reach the views without lookups. Two
 * variables, a WriteReviewViewModel and an AppBarHeaderItem, are set through abstract setters.
 */
package app.databinding;

import android.view.View;

public abstract class ReviewWriteBinding extends androidx.databinding.ViewDataBinding {

    public final app.databinding.IncludeAppBarBinding includedScoreBar;
    public final android.widget.EditText reviewText;
    public final android.widget.FrameLayout reviewLayout;
    public final app.databinding.InputFormBinding inputForm;
    public final android.widget.ImageView icon;
    public final app.databinding.UnitGridBinding unitGrid;
    /**
     * Typed as ReviewWriteBinding2, a class distinct from this one despite the similar name.
     */
    public final app.databinding.ReviewWriteBinding2 ratingGroup;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subText;
    public final android.widget.TextView counterText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView submitText;
    /**
     * Plain View with no more specific type, so only View methods are available on it without a
     * cast.
     */
    public final View divider;
    public final jp.quatenex.linefortune.android.page.review.write.StartScoreView startScore;
    protected jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel mWriteState;
    /**
     * Protected with no getter here, so reading it needs subclass code.
     */
    protected app.profile.ui.AppBarHeaderItem reviewData;


    /**
     * Parameters are assigned one to one to the fields with no null checks, so a subclass must
     * pass them in exactly this order.
     */
    protected ReviewWriteBinding(Object bindingComponent, View root, int _localFieldCount
        , app.databinding.IncludeAppBarBinding includedScoreBar
        , android.widget.EditText reviewText
        , android.widget.FrameLayout reviewLayout
        , app.databinding.InputFormBinding inputForm
        , android.widget.ImageView icon
        , app.databinding.UnitGridBinding unitGrid
        , app.databinding.ReviewWriteBinding2 ratingGroup
        , android.widget.ProgressBar progressBar
        , android.widget.TextView headerText
        , android.widget.TextView subText
        , android.widget.TextView counterText
        , android.widget.TextView hintText
        , android.widget.TextView submitText
        , View divider
        , jp.quatenex.linefortune.android.page.review.write.StartScoreView startScore
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.includedScoreBar = includedScoreBar;
        this.reviewText = reviewText;
        this.reviewLayout = reviewLayout;
        this.inputForm = inputForm;
        this.icon = icon;
        this.unitGrid = unitGrid;
        this.ratingGroup = ratingGroup;
        this.progressBar = progressBar;
        this.headerText = headerText;
        this.subText = subText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.submitText = submitText;
        this.divider = divider;
        this.startScore = startScore;
    }

    public abstract void setWriteState(jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel writeState);

    public abstract void setReviewData(app.profile.ui.AppBarHeaderItem reviewData);

}
