/*
 * Focus listener for the kanji fields. It ignores the focus flag and runs filterKanji on the field
 * it was built with on every focus change, whether focus is gained or lost.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;
import android.widget.EditText;

class ProfileInputNameFragment$2
    implements android.view.View.OnFocusChangeListener
{

    final ProfileInputNameFragment fragment;
    final EditText editText;

    ProfileInputNameFragment$2(ProfileInputNameFragment fragment, EditText edittext)
    {
        super();
        this.fragment = fragment;
        editText = edittext;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        fragment.filterKanji(editText);
    }
}
