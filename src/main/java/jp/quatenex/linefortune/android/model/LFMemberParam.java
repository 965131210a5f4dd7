/*
 * The member's profile as the legacy API sends and takes it (member/profile, member/profile/update);
 * a stored partner profile uses the same form with target_relation set.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFEnum.LFBloodType;
import jp.quatenex.linefortune.android.model.LFEnum.LFGenderType;
import jp.quatenex.linefortune.android.util.FortuneUtils;

/**
 * The profile form is Serializable so it can be passed between screens, and Cloneable so it can be
 * edited on a copy.
 */
public class LFMemberParam implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public String nickname;
    public String image_url;
    public boolean is_default_image;
    public String first_name;
    public String last_name;
    public String first_name_kana;
    public String last_name_kana;
    public LFGenderType gender;
    public LFBloodType blood;
    /** yyyy-MM-dd */
    public String birthday;
    /** HHmm */
    public String birthtime;
    public String from_pref;
    public String target_relation;

    /** The fields of the member's own profile, by API name. */
    public static List<String> getParameterNameList() {
        // Leaves out nickname, image_url, is_default_image and target_relation. Arrays.asList
        // gives a fixed-size list, so callers can't add to it.
        return Arrays.asList("first_name", "last_name", "first_name_kana", "last_name_kana", "gender", "blood",
                "birthday", "birthtime", "from_pref");
    }

    /** A birthday as sent (yyyy-MM-dd) in the shown form (lf_date_format_full); unreadable values stay as they are. */
    public static String formatBirthday(Context context, String birthday) {
        // For example, "1990-04-01" is parsed with yyyy-MM-dd and written with the
        // lf_date_format_full pattern. A null or empty birthday comes back unchanged.
        return reformat(birthday, "yyyy-MM-dd", context.getString(R.string.lf_date_format_full));
    }

    /** A birth time as sent (HHmm) in the shown form (lf_time_format); unreadable values stay as they are. */
    public static String formatBirthtime(Context context, String birthtime) {
        return reformat(birthtime, "HHmm", context.getString(R.string.lf_time_format));
    }

    /**
     * Parses the value with the `from` pattern and writes it with the `to` pattern, both in
     * Locale.JAPAN. ParseException (the value doesn't fit `from`) and IllegalArgumentException (a
     * pattern that isn't valid) both return the value unchanged.
     */
    private static String reformat(String value, String from, String to) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            // Both formatters are made on each call, so no SimpleDateFormat is shared between
            // threads. Parsing is lenient by default, so "1990-13-01" reads as 1991-01-01 rather
            // than failing.
            return new SimpleDateFormat(to, Locale.JAPAN).format(new SimpleDateFormat(from, Locale.JAPAN).parse(value));
        } catch (ParseException e) {
            return value;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** A copy to edit, so the stored profile changes only once the server took the edit. */
    @Override
    public LFMemberParam clone() {
        try {
            // Object.clone copies each field. Every field is a String, boolean or enum, none of
            // which can be changed in place, so setting fields on the copy leaves the original as
            // it was.
            return (LFMemberParam) super.clone();
        } catch (CloneNotSupportedException e) {
            // This can't be thrown, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * A String field is empty when it is null or "", and an enum field when it is null. Each
     * isFilled method is the negation of its isEmpty method.
     */
    public boolean isEmptyNickname() { return TextUtils.isEmpty(nickname); }

    /**
     * The name counts as empty when either part is missing. The kana fields are not checked.
     */
    public boolean isEmptyName() { return TextUtils.isEmpty(first_name) || TextUtils.isEmpty(last_name); }

    public boolean isEmptyGender() { return gender == null; }

    public boolean isEmptyBlood() { return blood == null; }

    public boolean isEmptyBirthday() { return TextUtils.isEmpty(birthday); }

    public boolean isEmptyBirthTime() { return TextUtils.isEmpty(birthtime); }

    public boolean isEmptyFromPref() { return TextUtils.isEmpty(from_pref); }

    public boolean isEmptyRelationship() { return TextUtils.isEmpty(target_relation); }

    public boolean isFilledNickname() { return !isEmptyNickname(); }

    public boolean isFilledName() { return !isEmptyName(); }

    public boolean isFilledGender() { return !isEmptyGender(); }

    public boolean isFilledBlood() { return !isEmptyBlood(); }

    public boolean isFilledBirthday() { return !isEmptyBirthday(); }

    public boolean isFilledBirthTime() { return !isEmptyBirthTime(); }

    public boolean isFilledFromPref() { return !isEmptyFromPref(); }

    public boolean isFilledRelationship() { return !isEmptyRelationship(); }

    /** e.g. "20代女性", like LFActor's label. */
    public String getAgeGroupAndGenderName(Context context) {
        String ret = "";
        if (!TextUtils.isEmpty(birthday)) ret += FortuneUtils.getYearsLabel(context, birthday);
        // The gender is added only when FortuneUtils.parseYearsAgo(birthday) is above 0. So a
        // gender set without such a birthday gives "" rather than a bare gender.
        if (gender != null && FortuneUtils.parseYearsAgo(birthday) > 0) ret += gender.getDisplayName();
        return ret;
    }

    /** Every field that is set, under its API name. */
    public Map<String, String> toMap() {
        // LinkedHashMap keeps the order of the put calls below. nickname is included, but
        // image_url and target_relation are not.
        Map<String, String> map = new LinkedHashMap<String, String>();
        put(map, "nickname", nickname);
        put(map, "first_name", first_name);
        put(map, "last_name", last_name);
        put(map, "first_name_kana", first_name_kana);
        put(map, "last_name_kana", last_name_kana);
        // Enum values go in as their toString() text.
        put(map, "gender", gender);
        put(map, "blood", blood);
        put(map, "birthday", birthday);
        put(map, "birthtime", birthtime);
        put(map, "from_pref", from_pref);
        return map;
    }

    /** Only the fields the item needs (all of them when it names none). */
    public Map<String, String> toMap(LFRequiredParam required) {
        Map<String, String> all = toMap();
        // A null requirement, or a null member list, returns every set field. An empty member list
        // returns an empty map, because no key matches and "name" is absent.
        if (required == null || required.member == null) return all;
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : all.entrySet()) {
            // Here && binds tighter than ||. Example: with member ["name","gender"], the keys
            // first_name and last_name match "_name", first_name_kana and last_name_kana match
            // "_name_kana", and gender matches directly. nickname does not end with "_name", so it
            // stays out unless listed.
            if (required.member.contains(e.getKey()) || (e.getKey().endsWith("_name") || e.getKey().endsWith("_name_kana")) && required.member.contains("name")) {
                map.put(e.getKey(), e.getValue());
            }
        }
        return map;
    }

    public LFTargetMemberParam toTargetMemberParam() {
        // Copies each profile field into its target_ counterpart, and target_relation as it is.
        // nickname and the image fields are not carried over.
        LFTargetMemberParam t = new LFTargetMemberParam();
        t.target_first_name = first_name;
        t.target_last_name = last_name;
        t.target_first_name_kana = first_name_kana;
        t.target_last_name_kana = last_name_kana;
        t.target_gender = gender;
        t.target_blood = blood;
        t.target_birthday = birthday;
        t.target_birthtime = birthtime;
        t.target_from_pref = from_pref;
        t.target_relation = target_relation;
        return t;
    }

    static void put(Map<String, String> map, String key, Object value) {
        // Null values, and values whose toString() is empty, are skipped, so no key is ever mapped
        // to "".
        if (value != null && !TextUtils.isEmpty(value.toString())) map.put(key, value.toString());
    }
}
