/*
 * What an item needs to know before it can be read: the member's fields ("name", "gender", "blood",
 * "birthday", "birthtime", "from_pref", "images") and the partner's ("target_" + the same, and
 * "target_relation"). As missing_param it lists what is still unset.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.R;

public class LFRequiredParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> member = new ArrayList<String>();
    public List<String> target_member = new ArrayList<String>();

    private boolean inMember(String key) { return member != null && member.contains(key); }

    public boolean requireNameInMember() { return inMember("name"); }

    public boolean requireGenderInMember() { return inMember("gender"); }

    public boolean requireBloodInMember() { return inMember("blood"); }

    public boolean requireBirthdayInMember() { return inMember("birthday"); }

    public boolean requireBirthTimeInMember() { return inMember("birthtime"); }

    public boolean requireFromPrefInMember() { return inMember("from_pref"); }

    public boolean requireImages() { return inMember("images"); }

    public boolean requireRelationship() {
        return target_member != null && target_member.contains("target_relation") || inMember("relation");
    }

    public boolean hasMemberParam() { return member != null && !member.isEmpty(); }

    public boolean hasTargetParam() { return target_member != null && !target_member.isEmpty(); }

    /** The partner's requirements as member requirements ("target_gender" -> "gender", "target_relation" -> "relation"). */
    public LFRequiredParam copyTargetToMember() {
        LFRequiredParam copy = new LFRequiredParam();
        if (target_member != null) {
            for (String key : target_member) copy.member.add(key.startsWith("target_") ? key.substring(7) : key);
        }
        copy.target_member = new ArrayList<String>(target_member == null ? new ArrayList<String>() : target_member);
        return copy;
    }

    /** The names of the member's required fields, for display. */
    public List<String> getRequiredFiledsName(Context context) {
        List<String> names = new ArrayList<String>();
        if (requireNameInMember()) names.add(context.getString(R.string.lf_title_name));
        if (requireGenderInMember()) names.add(context.getString(R.string.lf_title_sex));
        if (requireBloodInMember()) names.add(context.getString(R.string.lf_title_blood));
        if (requireBirthdayInMember()) names.add(context.getString(R.string.lf_title_birth_day));
        if (requireBirthTimeInMember()) names.add(context.getString(R.string.lf_title_birth_time));
        if (requireFromPrefInMember()) names.add(context.getString(R.string.lf_title_birthplace));
        return names;
    }
}
