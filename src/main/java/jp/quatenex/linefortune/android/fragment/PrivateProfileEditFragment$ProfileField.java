/*
 * One constant per editable field; each change handler selects the matching constant after it
 * updates a value.
 */
package jp.quatenex.linefortune.android.fragment;

public enum PrivateProfileEditFragment$ProfileField {
        NAME,
        BLOOD,
        GENDER,
        BIRTHDAY,
        BIRTH_TIME,
        FROM_PREF
    }
