/*
 * Abstract binding base that holds three ImageViews, profileImage, badgeImage and verifiedImage,
 * each given once by the subclass constructor, and declares the setter for a TalkExpert.
 */
package app.databinding;

import android.view.View;

public abstract class ExpertBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView profileImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView verifiedImage;
    /**
     * Protected with no getter here, so only subclass code reads the expert.
     */
    protected jp.quatenex.linefortune.android.model.remote.talk.TalkExpert mExpert;


    protected ExpertBinding2(Object bindingComponent, View root, int _localFieldCount
        , android.widget.ImageView profileImage
        , android.widget.ImageView badgeImage
        , android.widget.ImageView verifiedImage
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.profileImage = profileImage;
        this.badgeImage = badgeImage;
        this.verifiedImage = verifiedImage;
    }

    public abstract void setExpert(jp.quatenex.linefortune.android.model.remote.talk.TalkExpert expert);

}
