/*
 * A partner's profile in the form the legacy API takes it: the member fields prefixed "target_".
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.quatenex.linefortune.android.model.LFEnum.LFBloodType;
import jp.quatenex.linefortune.android.model.LFEnum.LFGenderType;

public class LFTargetMemberParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public String target_first_name;
    public String target_last_name;
    public String target_first_name_kana;
    public String target_last_name_kana;
    public LFGenderType target_gender;
    public LFBloodType target_blood;
    public String target_birthday;
    public String target_birthtime;
    public String target_from_pref;
    public String target_relation;

    /** The fields a partner profile can carry, by API name. */
    public static List<String> getParameterNameList() {
        // The names come in the same order toMap writes its keys. A new partner field is dropped
        // unless this list, toMap and toMemberParam are all extended together.
        return Arrays.asList("target_first_name", "target_last_name", "target_first_name_kana", "target_last_name_kana",
                "target_gender", "target_blood", "target_birthday", "target_birthtime", "target_from_pref", "target_relation");
    }

    /**
     * Maps each target_ field to the unprefixed member field, so the partner can be passed where a
     * member profile is expected. The one exception is target_relation, which keeps its name on
     * LFMemberParam.
     */
    public LFMemberParam toMemberParam() {
        LFMemberParam m = new LFMemberParam();
        m.first_name = target_first_name;
        m.last_name = target_last_name;
        m.first_name_kana = target_first_name_kana;
        m.last_name_kana = target_last_name_kana;
        m.gender = target_gender;
        m.blood = target_blood;
        m.birthday = target_birthday;
        m.birthtime = target_birthtime;
        m.from_pref = target_from_pref;
        m.target_relation = target_relation;
        return m;
    }

    public Map<String, String> toMap() {
        // LinkedHashMap keeps insertion order, so keys come out in the order written below, and
        // toMap(index, required) emits its suffixed keys in that same order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        LFMemberParam.put(map, "target_first_name", target_first_name);
        LFMemberParam.put(map, "target_last_name", target_last_name);
        LFMemberParam.put(map, "target_first_name_kana", target_first_name_kana);
        LFMemberParam.put(map, "target_last_name_kana", target_last_name_kana);
        LFMemberParam.put(map, "target_gender", target_gender);
        LFMemberParam.put(map, "target_blood", target_blood);
        LFMemberParam.put(map, "target_birthday", target_birthday);
        LFMemberParam.put(map, "target_birthtime", target_birthtime);
        LFMemberParam.put(map, "target_from_pref", target_from_pref);
        LFMemberParam.put(map, "target_relation", target_relation);
        return map;
    }

    /** The n-th partner of a request: the fields the item needs, each key suffixed "[n]". */
    public Map<String, String> toMap(int index, LFRequiredParam required) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        // Filters the plain map rather than the fields, so any field LFMemberParam.put left out of
        // that map stays out here too.
        for (Map.Entry<String, String> e : toMap().entrySet()) {
            String key = e.getKey();
            // Every key is kept when required or its target_member list is absent; otherwise only
            // the keys the list names are kept, plus the four name keys when it names
            // "target_name". Because && binds tighter than ||, the last clause is one unit, and a
            // null list never reaches it. Example: [target_name, target_birthday] keeps both
            // names, both kana and the birthday.
            boolean needed = required == null || required.target_member == null || required.target_member.contains(key)
                    || key.matches("target_(first|last)_name(_kana)?") && required.target_member.contains("target_name");
            // With index 1, target_birthday becomes target_birthday[1], so several partners can go
            // in one request without their keys colliding.
            if (needed) map.put(key + "[" + index + "]", e.getValue());
        }
        return map;
    }
}
