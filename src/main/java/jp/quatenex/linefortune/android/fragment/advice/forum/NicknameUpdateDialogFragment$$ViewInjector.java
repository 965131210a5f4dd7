/*
 * inject finds required views by id in the dialog and assigns mNicknameEditText and mIconView. It
 * also attaches the three forwarding click listeners for the icon, register and cancel actions.
 * findRequiredView fails if a view is missing, and onCreateDialog relies on this running before it
 * touches the two fields.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class NicknameUpdateDialogFragment$$ViewInjector implements butterknife.ButterKnife.Injector<NicknameUpdateDialogFragment>
{
    public void inject(final ButterKnife.Finder finder, final NicknameUpdateDialogFragment nicknameUpdateDialogFragment, final Object o) {
        nicknameUpdateDialogFragment.mNicknameEditText = (EditText)finder.findRequiredView(o, 2131427822, "field 'mNicknameEditText'");
        nicknameUpdateDialogFragment.mIconView = (ImageView)finder.findRequiredView(o, 2131427821, "field 'mIconView'");
        finder.<android.view.View>findRequiredView(o, 2131427820, "method 'onIconClick'").setOnClickListener(new NicknameUpdateDialogFragment$$ViewInjector$1(nicknameUpdateDialogFragment));
        finder.<android.view.View>findRequiredView(o, 2131427824, "method 'onRegistrationButtonClick'").setOnClickListener(new NicknameUpdateDialogFragment$$ViewInjector$2(nicknameUpdateDialogFragment));
        finder.<android.view.View>findRequiredView(o, 2131427823, "method 'onCancelButtonClick'").setOnClickListener(new NicknameUpdateDialogFragment$$ViewInjector$3(nicknameUpdateDialogFragment));
    }
    
    /**
     * Called through ButterKnife.reset from onDestroyView. After it, the two view fields are null
     * and must not be used.
     */
    public void reset(final NicknameUpdateDialogFragment nicknameUpdateDialogFragment) {
        nicknameUpdateDialogFragment.mNicknameEditText = null;
        nicknameUpdateDialogFragment.mIconView = null;
    }
}
