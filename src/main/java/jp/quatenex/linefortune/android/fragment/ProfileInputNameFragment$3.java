/*
 * Input filter for the kana fields that judges each inserted chunk as a whole. All-hiragana text,
 * or hiragana followed by one trailing character of any kind, passes unchanged; otherwise every
 * non-hiragana run is removed, so "aか" becomes "か" while "かa" is kept.
 */
package jp.quatenex.linefortune.android.fragment;

import android.text.InputFilter;
import android.text.Spanned;

class ProfileInputNameFragment$3
    implements InputFilter
{

    final ProfileInputNameFragment fragment;

    ProfileInputNameFragment$3(ProfileInputNameFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public CharSequence filter(CharSequence charsequence, int i, int j, Spanned spanned, int k, int l)
    {
        // A single non-hiragana character such as "a" matches neither pattern, so it is removed
        // and the result is empty.
        boolean flag1 = charsequence.toString().matches("^[\\u3040-\\u309F]+.$");
        boolean flag = charsequence.toString().matches("^[\\u3040-\\u309F]+$");
        if(flag || flag1)
            return charsequence;
        else
            return charsequence.toString().replaceAll("[^\\u3040-\\u309F]+", "");
    }
}
