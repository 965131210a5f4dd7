/*
 * Abstract base for a result row bound to an AuthenticItemResult. It keeps final references to an
 * image, two ConstraintLayouts and nine text views: five for title, subtitle, score, date and
 * status, and four with a footer prefix. setResult is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class ResultItemBinding extends ViewDataBinding {

    /**
     * setResult accepts null, so this field may be null when the views are bound.
     */
    @Bindable
    protected AuthenticItemResult mResult;

    public abstract void setResult(@Nullable AuthenticItemResult result);


    /**
     * Twelve views follow the root and local field count, and each one is stored in the final
     * field of the same name.
     */
    protected ResultItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , ConstraintLayout contentLayout
        , TextView titleText
        , TextView subtitleText
        , TextView scoreText
        , TextView dateText
        , TextView statusText
        , ConstraintLayout footerLayout
        , TextView footerTitle
        , TextView footerSubtitle
        , TextView footerValue
        , TextView footerAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerValue = footerValue;
        this.footerAction = footerAction;
    }
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final TextView footerSubtitle;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final TextView footerAction;

}
