/*
 * Binds SelectEntryTypeFragment to its inflated layout. inject looks up three required views for
 * the fragment's fields and attaches the four click listeners, and reset clears the fields again.
 * The fragment reaches these through ButterKnife in onCreateView and onDestroyView.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectEntryTypeFragment$$ViewInjector implements butterknife.ButterKnife.Injector<SelectEntryTypeFragment> {

    public void inject(ButterKnife.Finder finder, SelectEntryTypeFragment target, Object source) {
        // findRequiredView fails when the view is absent, and the quoted text names the field or
        // method that needed it.
        target.mRootView = ((ViewGroup) finder.findRequiredView(source, 2131427861, "field \'mRootView\'"));
        target.mContextMessageView = ((TextView) finder.findRequiredView(source, 2131427866, "field \'mContextMessageView\'"));
        target.mTutorialImageView = ((ImageView) finder.findRequiredView(source, 2131427868, "field \'mTutorialImageView\'"));
        finder.<android.view.View>findRequiredView(source, 2131427862, "method \'onMaskClick\'").setOnClickListener(new SelectEntryTypeFragment$$ViewInjector$1(target));
        finder.<android.view.View>findRequiredView(source, 2131427864, "method \'onPrivateButtonClick\'").setOnClickListener(new SelectEntryTypeFragment$$ViewInjector$2(target));
        finder.<android.view.View>findRequiredView(source, 2131427865, "method \'onPublicButtonClick\'").setOnClickListener(new SelectEntryTypeFragment$$ViewInjector$3(target));
        finder.<android.view.View>findRequiredView(source, 2131427867, "method \'onCancel\'").setOnClickListener(new SelectEntryTypeFragment$$ViewInjector$4(target));
    }

    public void reset(SelectEntryTypeFragment target) {
        // Only the fields are cleared; the click listeners stay on the views, which are being torn
        // down.
        target.mRootView = null;
        target.mContextMessageView = null;
        target.mTutorialImageView = null;
    }
}
