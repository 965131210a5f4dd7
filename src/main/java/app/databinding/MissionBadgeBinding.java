/*
 * Abstract binding base that keeps a guideline, a badge image and a badge text view passed in by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class MissionBadgeBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView badgeText;
    /**
     * No setter is declared for this field here, so only subclass code can assign it.
     */
    protected jp.quatenex.linefortune.android.model.remote.badge.MissionBadge missionBadge;


    protected MissionBadgeBinding(Object bindingComponent, View root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView badgeImage
        , android.widget.TextView badgeText
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.guideline = guideline;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

}
