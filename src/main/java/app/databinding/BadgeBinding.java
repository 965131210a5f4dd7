/*
 * Abstract data-binding base that keeps a talk badge and a no-argument Kotlin function for
 * subclasses; it adds no views or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge;

public abstract class BadgeBinding extends ViewDataBinding {
    protected TalkBadge badge;
    protected kotlin.jvm.functions.Function0 badgeViewModel;

    protected BadgeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
