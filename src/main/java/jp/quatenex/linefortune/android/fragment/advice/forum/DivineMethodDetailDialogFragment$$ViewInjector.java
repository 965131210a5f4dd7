/*
 * inject finds a required view by id in the given source object (the dialog) and attaches the
 * forwarding close listener; findRequiredView fails if that view is missing. reset is empty
 * because no fields are bound.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import butterknife.ButterKnife;

public class DivineMethodDetailDialogFragment$$ViewInjector implements butterknife.ButterKnife.Injector<DivineMethodDetailDialogFragment>
{
    public void inject(final ButterKnife.Finder finder, final DivineMethodDetailDialogFragment divineMethodDetailDialogFragment, final Object o) {
        finder.<android.view.View>findRequiredView(o, 2131427780, "method 'onCloseButtonClick'").setOnClickListener(new DivineMethodDetailDialogFragment$$ViewInjector$1(divineMethodDetailDialogFragment));
    }
    
    public void reset(final DivineMethodDetailDialogFragment divineMethodDetailDialogFragment) {
    }
}
