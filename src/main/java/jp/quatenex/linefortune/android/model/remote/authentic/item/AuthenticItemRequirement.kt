/*
 * Maps the profile fields an item can require to validators. Each entry pairs an AbstractProfile
 * property with a predicate, and check reads that property and applies the predicate to it. Names
 * starting with TARGET mark partner requirements; all other entries count as the user's own.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

import jp.quatenex.linefortune.android.model.remote.my.AbstractProfile

import kotlin.reflect.KProperty1


/**
 * 0: FIRST_NAME
 * 1: FIRST_NAME_KANA
 * 2: LAST_NAME
 * 3: LAST_NAME_KANA
 * 4: BIRTHDAY
 * 5: BIRTHTIME
 * 6: GENDER
 * 7: BLOOD
 * 8: PREFECTURE
 * 9: TARGET_FIRST_NAME
 * 10: TARGET_FIRST_NAME_KANA
 * 11: TARGET_LAST_NAME
 * 12: TARGET_LAST_NAME_KANA
 * 13: TARGET_BIRTHDAY
 * 14: TARGET_BIRTHTIME
 * 15: TARGET_GENDER
 * 16: TARGET_BLOOD
 * 17: TARGET_PREFECTURE
 * 18: TARGET_RELATION
 * 19: TARGET_RELATION_TIME
 */
enum class AuthenticItemRequirement(
    val requiredProperty: KProperty1<AbstractProfile, *>,
    val validator: (Any?) -> Boolean = Validators::nonNull
) {
    FIRST_NAME(AbstractProfile::firstName, Validators::nonEmptyString),
    FIRST_NAME_KANA(AbstractProfile::firstNameKana, Validators::nonEmptyString),
    LAST_NAME(AbstractProfile::lastName, Validators::nonEmptyString),
    LAST_NAME_KANA(AbstractProfile::lastNameKana, Validators::nonEmptyString),
    BIRTHDAY(AbstractProfile::birthDay),
    BIRTHTIME(AbstractProfile::birthTime),
    GENDER(AbstractProfile::gender),
    BLOOD(AbstractProfile::blood),
    PREFECTURE(AbstractProfile::birthPrefecture, Validators::nonEmptyString),
    /**
     * Copies the base entry's property and validator, so it checks the same field with the same
     * rule as its base entry.
     */
    TARGET_FIRST_NAME(FIRST_NAME),
    TARGET_FIRST_NAME_KANA(FIRST_NAME_KANA),
    TARGET_LAST_NAME(LAST_NAME),
    TARGET_LAST_NAME_KANA(LAST_NAME_KANA),
    TARGET_BIRTHDAY(BIRTHDAY),
    TARGET_BIRTHTIME(BIRTHTIME),
    TARGET_GENDER(GENDER),
    TARGET_BLOOD(BLOOD),
    TARGET_PREFECTURE(PREFECTURE),
    TARGET_RELATION(AbstractProfile::relation, Validators::nonCheck),
    TARGET_RELATION_TIME(AbstractProfile::relationTime, Validators::nonCheck);

    /**
     * Works only because each referenced constant is declared above; a constant declared later
     * would still be null here.
     */
    constructor(requirement: AuthenticItemRequirement) : this(requirement.requiredProperty, requirement.validator)

    /**
     * For example, with a null firstName, FIRST_NAME gives false, while TARGET_RELATION gives true
     * for any value.
     */
    fun check(profile: AbstractProfile): Boolean = validator(requiredProperty.get(profile))

    fun isMyRequirement() = isPartnerRequirement().not()

    /**
     * Goes only by the constant's name, so renaming a constant changes which side it belongs to.
     */
    fun isPartnerRequirement() = name.startsWith("TARGET")

    object Validators {

        fun nonNull(it: Any?) = it != null

        // A value that is not null and not a CharSequence throws ClassCastException instead of
        // returning false.
        fun nonEmptyString(it: Any?): Boolean = !(it as CharSequence?).isNullOrEmpty()

        fun nonCheck(it: Any?) = true

        // Rejects names made only of whitespace, which nonEmptyString accepts.
        fun checkName(it: Any?): Boolean = nonEmptyString(it) && (it as String).isNotBlank()

        fun checkNameKana(it: Any?): Boolean = nonEmptyString(it) && (it as String).matches(KANA)

        /** Hiragana, katakana, the long-vowel mark and spaces. */
        private val KANA = Regex("^[\\u3040-\\u309F\\u30A0-\\u30FF\\u30FC\\s\\u3000]+$")
    }
}
