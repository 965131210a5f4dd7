/*
 * Finds which required profile fields are still empty for one person, given which fields are
 * required. Either constructor fills memberParam and requiredParam. The target-person constructor
 * also keeps targetMemberParam, converts it to a member view and uses a copy of the required flags
 * mapped from target to member, so the same member-based checks serve both people. Each private
 * check is true only when requiredParam is non-null, the field is required and the field is empty.
 * getMissingMessages turns the missing fields into localized labels, and hasMissingInfo answers
 * the same question as a boolean.
 */
package jp.quatenex.linefortune.android.concern;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFRequiredParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;

/**
 * 2者のProfile情報及び、必須情報を受け取って、不足分の空データ項目を通知するクラス。
 * <p/>
 * 使い方の例：
 * ProfileRequireValidator validator = new ProfileRequireValidator(...);
 * boolean empty = validator.hasMissingInfo();
 */
public class ProfileRequireValidator {

    private LFMemberParam memberParam;
    private LFRequiredParam requiredParam;
    /**
     * Set only by the target-person constructor; whether it is non-null decides if the
     * relationship check can ever report anything.
     */
    private LFTargetMemberParam targetMemberParam;

    /**
     * コンストラクタ
     *
     * @param memberParam   自分の情報
     * @param requiredParam 必須情報
     */
    public ProfileRequireValidator(LFMemberParam memberParam, LFRequiredParam requiredParam) {
        this.memberParam = memberParam;
        this.requiredParam = requiredParam;
    }

    /**
     * コンストラクタ
     *
     * @param targetMemberParam 相手の情報
     * @param requiredParam     必須情報
     */
    public ProfileRequireValidator(LFTargetMemberParam targetMemberParam, LFRequiredParam requiredParam) {
        this.targetMemberParam = targetMemberParam;
        // Converts the target's data so every field check below can read memberParam, whichever
        // constructor ran.
        this.memberParam = targetMemberParam.toMemberParam();
        // Stores the copy from copyTargetToMember rather than the given object, so the member-side
        // require flags are the ones the checks read; a null requiredParam throws
        // NullPointerException here instead of just turning the checks off.
        this.requiredParam = requiredParam.copyTargetToMember();
    }

    /**
     * With requiredParam null every check returns false, so a validator with no requirements
     * reports nothing missing; memberParam is read only after both earlier conditions pass.
     */
    private boolean checkNameMissing(){
        return requiredParam != null && requiredParam.requireNameInMember() && memberParam.isEmptyName();
    }

    private boolean checkGenderMissing(){
        return requiredParam != null && requiredParam.requireGenderInMember() && memberParam.isEmptyGender();
    }

    private boolean checkBloodMissing(){
        return requiredParam != null && requiredParam.requireBloodInMember() && memberParam.isEmptyBlood();
    }

    private boolean checkBirthdayMissing(){
        return requiredParam != null && requiredParam.requireBirthdayInMember() && memberParam.isEmptyBirthday();
    }

    private boolean checkBirthTimeMissing(){
        return requiredParam != null && requiredParam.requireBirthTimeInMember() && memberParam.isEmptyBirthTime();
    }

    private boolean checkFromPrefMissing() {
        return requiredParam != null && requiredParam.requireFromPrefInMember() && memberParam.isEmptyFromPref();
    }

    /**
     * Unlike the other checks this also needs targetMemberParam, so relationship is only reported
     * for a validator built from a target person, and it reads requireRelationship rather than a
     * member-side flag.
     */
    private boolean checkRelationshipMissing(){
        return targetMemberParam != null && requiredParam != null && requiredParam.requireRelationship() && memberParam.isEmptyRelationship();
    }

    /**
     * 必須プロフィール情報の不足しているものの文言のリストを作る
     *
     * @param context context
     * @return 文言のリスト
     */
    public final List<String> getMissingMessages(Context context){
        // Labels are added in a fixed order: name, sex, blood, birthday, birth time, birthplace,
        // relationship. Example: if only gender and birth time are required and empty, the list
        // holds the lf_title_sex string and then the lf_title_birth_time string. An empty list
        // means nothing is missing.
        List<String> missingList = new ArrayList<String>();
        if(checkNameMissing()){
            missingList.add(context.getString(R.string.lf_title_name));
        }
        if(checkGenderMissing()){
            missingList.add(context.getString(R.string.lf_title_sex));
        }
        if(checkBloodMissing()){
            missingList.add(context.getString(R.string.lf_title_blood));
        }
        if(checkBirthdayMissing()){
            missingList.add(context.getString(R.string.lf_title_birth_day));
        }
        if(checkBirthTimeMissing()){
            missingList.add(context.getString(R.string.lf_title_birth_time));
        }
        if(checkFromPrefMissing()){
            missingList.add(context.getString(R.string.lf_title_birthplace));
        }
        if(checkRelationshipMissing()){
            missingList.add(context.getString(R.string.lf_title_relationship));
        }

        return missingList;
    }

    /**
     * 必須プロフィール情報の不足があるかどうかをチェックする
     *
     * @return 不足な情報があるかどうか
     */
    public final boolean hasMissingInfo() {
        // Stops at the first missing field, and is true exactly when getMissingMessages would
        // return a non-empty list, but needs no Context.
        return checkNameMissing()
                || checkGenderMissing()
                || checkBloodMissing()
                || checkBirthdayMissing()
                || checkBirthTimeMissing()
                || checkFromPrefMissing()
                || checkRelationshipMissing();
    }
}
