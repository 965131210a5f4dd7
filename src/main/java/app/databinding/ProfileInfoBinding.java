/*
 * Declares the twenty views of a profile information block: seven plain Views, one LinearLayout
 * and twelve TextViews. Its single bound variable is a boxed folded flag. A subclass finds the
 * views, passes them to the constructor in order and implements setFolded.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    /**
     * The avatar, its decoration and the badge are typed as plain View, so callers get no
     * image-specific methods through these fields.
     */
    @NonNull
    public final View avatar;
    @NonNull
    public final View avatarDecoration;
    @NonNull
    public final View badge;
    @NonNull
    public final View profileDivider;
    @NonNull
    public final View profileDivider2;
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subHeaderText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView profileYearText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    /**
     * A boxed Boolean, so it can hold null as well as true and false; reading it through
     * ViewDataBinding.safeUnbox turns null into false.
     */
    protected Boolean mFolded;

    /**
     * All twenty view arguments are positional; seven share the View type and twelve the TextView
     * type, so swapping two of a kind compiles and wires the wrong view.
     */
    protected ProfileInfoBinding(Object bindingComponent, View root, int localFieldCount, View avatar, View avatarDecoration, View badge, View profileDivider, View profileDivider2, View bottomSpace, View footerDivider, LinearLayout infoLayout, TextView labelText, TextView headerText, TextView subHeaderText, TextView nameText, TextView profileYearText, TextView detailText, TextView valueText, TextView noteText, TextView captionText, TextView hintText, TextView extraText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarDecoration = avatarDecoration;
        this.badge = badge;
        this.profileDivider = profileDivider;
        this.profileDivider2 = profileDivider2;
        this.bottomSpace = bottomSpace;
        this.footerDivider = footerDivider;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
        this.nameText = nameText;
        this.profileYearText = profileYearText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

    public abstract void setFolded(@Nullable Boolean folded);
}
