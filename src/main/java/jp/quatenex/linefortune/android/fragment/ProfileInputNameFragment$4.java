/*
 * Focus listener for the kana fields. It ignores the focus flag and runs filterHiragana on the
 * field it was built with whenever focus is gained or lost.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;
import android.widget.EditText;

class ProfileInputNameFragment$4
    implements android.view.View.OnFocusChangeListener
{

    final ProfileInputNameFragment fragment;
    final EditText editText;

    ProfileInputNameFragment$4(ProfileInputNameFragment fragment, EditText edittext)
    {
        super();
        this.fragment = fragment;
        editText = edittext;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        fragment.filterHiragana(editText);
    }
}
