/*
 * Binding helper that ButterKnife calls. inject looks up the required EditText by resource id and
 * assigns it to mRelationshipEditText, and findRequiredView fails if the view is missing; reset
 * sets the field back to null.
 */
package jp.quatenex.linefortune.android.fragment;

import android.widget.EditText;

import butterknife.ButterKnife;

public class RelationshipEditFragment$$ViewInjector implements butterknife.ButterKnife.Injector<RelationshipEditFragment> {

    public void inject(ButterKnife.Finder finder, RelationshipEditFragment target, Object source) {
        target.mRelationshipEditText = (EditText) finder.findRequiredView(source, 2131427857, "field 'mRelationshipEditText'");
    }

    public void reset(RelationshipEditFragment target) {
        target.mRelationshipEditText = null;
    }
}
