/*
 * Holds one fortune profile (the personal fields come from AbstractProfile) plus a Status object
 * with UI flags, the active requirement list and error message resource ids. Validation runs in
 * two steps: checkRequirements or checkRequirementsValue clears old errors and returns the
 * requirements from status.requirementList that fail, and setErrorProfile turns those failures
 * into message ids and group flags on the same Status. The fold getters build one-line summaries
 * that include only the fields whose requirement appears in requirementList. getProfileImage picks
 * an icon from the birthday, or from the status flags when there is none.
 */
package jp.quatenex.linefortune.android.model.remote.my

import android.content.Context
import android.graphics.drawable.Drawable
import app.page.FeedItemType
import app.ui.dimen.DateFormatter
import zodiac.ProfileIconResolver
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.Identifiable
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemCustomParameterSpec
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemRequirement
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemRequirement.*
import resource.ResourceProvider
import serialization.ObjectCopier
import java.io.Serializable
import tracking.Tracked

class UserProfile : AbstractProfile(), Identifiable {

    /**
     * Set to 0 here, and this class has no way to assign another value.
     */
    override val id: Long = 0

    @Tracked
    var viewType: FeedItemType = FeedItemType.ZENBEVIA_PROFILE_SETTING_MY

    /**
     * Shared by every method below: requirementList decides which fields are checked and shown,
     * and the error fields hold the result of the last validation.
     */
    @Tracked
    var status: Status = Status()

    @Tracked
    var customParameterSpec: List<AuthenticItemCustomParameterSpec> = emptyList()

    /**
     * Clears any earlier error state, then returns the requirements in requirementList whose own
     * check rejects this profile, in list order. An empty requirementList gives an empty result.
     * It sets no error messages itself, so pass the result to setErrorProfile to show them.
     */
    fun checkRequirements(): Collection<AuthenticItemRequirement> {
        errorReset()
        val fails = status.requirementList.filter {
            !it.check(this)
        }
        return fails
    }

    // Name fields are validated by their format, all other fields by their own check.
    fun checkRequirementsValue(): Collection<AuthenticItemRequirement> {
        errorReset()
        val fails = status.requirementList.filter {
            // Each validator gets the raw property value, which may be null, and a false result
            // puts the requirement in the failure list.
            when (it) {
                AuthenticItemRequirement.FIRST_NAME, AuthenticItemRequirement.TARGET_FIRST_NAME, AuthenticItemRequirement.LAST_NAME, AuthenticItemRequirement.TARGET_LAST_NAME -> !Validators.checkName(
                    it.requiredProperty.get(this)
                )

                AuthenticItemRequirement.FIRST_NAME_KANA, AuthenticItemRequirement.TARGET_FIRST_NAME_KANA, AuthenticItemRequirement.LAST_NAME_KANA, AuthenticItemRequirement.TARGET_LAST_NAME_KANA -> !Validators.checkNameKana(
                    it.requiredProperty.get(this)
                )

                else -> {
                    !it.check(this)
                }
            }
        }
        return fails
    }

    // Copies the profile through a serialize/deserialize round trip.
    fun deepCopy(): UserProfile {
        return ObjectCopier.deserialize(ObjectCopier.serialize(this), UserProfile::class.java)
    }

    /**
     * Puts every error id back to value_empty and clears the four group flags, which matches the
     * Status defaults, so a new validation starts without stale messages.
     */
    fun errorReset() {
        status.errorFirstName = R.string.value_empty
        status.errorFirstNameKana = R.string.value_empty
        status.errorLastName = R.string.value_empty
        status.errorLastNameKana = R.string.value_empty
        status.errorBirthday = R.string.value_empty
        status.errorGender = R.string.value_empty
        status.errorBlood = R.string.value_empty
        status.errorBirthTime = R.string.value_empty
        status.errorPlace = R.string.value_empty
        status.errorRelation = R.string.value_empty
        status.errorRelationTime = R.string.value_empty
        status.isNameError = false
        status.isNameKanaError = false
        status.isGenderBloodError = false
        status.isBirthTimePlaceError = false
    }

    /**
     * Does not reset first, so it relies on a check method having called errorReset. A requirement
     * listed twice writes the same values again. Requirements with no branch here, such as the
     * relation ones, leave Status unchanged. It returns this so the call can be chained.
     */
    fun setErrorProfile(checkError: Collection<AuthenticItemRequirement>): UserProfile {
        checkError.forEach { item ->
            when (item) {
                FIRST_NAME, TARGET_FIRST_NAME -> {
                    // An empty value gets the "input" message, and a value that is present but
                    // rejected gets the "input correctly" message. A null property counts as
                    // empty.
                    if (item.requiredProperty.get(this)?.toString().isNullOrEmpty()) {
                        status.errorFirstName = R.string.common_errormessage_input
                    } else {
                        status.errorFirstName = R.string.common_errormessage_inputcorrectly
                    }
                    status.isNameError = true
                }

                // Kana fields use the same empty versus rejected rule as the plain name fields,
                // but they set isNameKanaError instead of isNameError.
                FIRST_NAME_KANA, TARGET_FIRST_NAME_KANA -> {
                    if (item.requiredProperty.get(this)?.toString().isNullOrEmpty()) {
                        status.errorFirstNameKana = R.string.common_errormessage_input
                    } else {
                        status.errorFirstNameKana = R.string.common_errormessage_inputcorrectly
                    }
                    status.isNameKanaError = true
                }

                LAST_NAME, TARGET_LAST_NAME -> {
                    if (item.requiredProperty.get(this)?.toString().isNullOrEmpty()) {
                        status.errorLastName = R.string.common_errormessage_input
                    } else {
                        status.errorLastName = R.string.common_errormessage_inputcorrectly
                    }
                    status.isNameError = true
                }

                LAST_NAME_KANA, TARGET_LAST_NAME_KANA -> {
                    if (item.requiredProperty.get(this)?.toString().isNullOrEmpty()) {
                        status.errorLastNameKana = R.string.common_errormessage_input
                    } else {
                        status.errorLastNameKana = R.string.common_errormessage_inputcorrectly
                    }
                    status.isNameKanaError = true
                }

                // Birthday sets only its message and, unlike the other field groups, raises no
                // group flag.
                BIRTHDAY, TARGET_BIRTHDAY -> {
                    status.errorBirthday = R.string.common_errormessage_input
                }

                GENDER, TARGET_GENDER -> {
                    status.errorGender = R.string.common_errormessage_input
                    status.isGenderBloodError = true
                }

                BLOOD, TARGET_BLOOD -> {
                    status.errorBlood = R.string.common_errormessage_input
                    status.isGenderBloodError = true
                }

                BIRTHTIME, TARGET_BIRTHTIME -> {
                    status.errorBirthTime = R.string.common_errormessage_input
                    status.isBirthTimePlaceError = true
                }

                PREFECTURE, TARGET_PREFECTURE -> {
                    status.errorPlace = R.string.common_errormessage_input
                    status.isBirthTimePlaceError = true
                }

                else -> {}
            }
        }
        return this
    }


    /**
     * Joins last name, first name, last kana and first kana with single spaces, keeping only the
     * parts that are required. A null or empty value becomes "". trim removes only the outer
     * spaces. For example, with LAST_NAME and FIRST_NAME_KANA required, lastName "Yamada" and
     * firstNameKana "Taro", the joined string "Yamada   Taro" keeps its inner spaces after trim.
     */
    fun getFoldName(): String {
        val isLast = status.requirementList.any {
            it == AuthenticItemRequirement.LAST_NAME || it == AuthenticItemRequirement.TARGET_LAST_NAME
        }
        val isFirst = status.requirementList.any {
            it == AuthenticItemRequirement.FIRST_NAME || it == AuthenticItemRequirement.TARGET_FIRST_NAME
        }
        val isLastKana = status.requirementList.any {
            it == AuthenticItemRequirement.LAST_NAME_KANA || it == AuthenticItemRequirement.TARGET_LAST_NAME_KANA
        }
        val isFirstKana = status.requirementList.any {
            it == AuthenticItemRequirement.FIRST_NAME_KANA || it == AuthenticItemRequirement.TARGET_FIRST_NAME_KANA
        }
        val lastName = if (isLast) lastName?.takeIf { it.isNotEmpty() } ?: "" else ""
        val firstName = if (isFirst) firstName?.takeIf { it.isNotEmpty() } ?: "" else ""
        val lastNameKana =
            if (isLastKana) lastNameKana?.takeIf { it.isNotEmpty() } ?: "" else ""
        val firstNameKana =
            if (isFirstKana) firstNameKana?.takeIf { it.isNotEmpty() } ?: "" else ""
        return "$lastName $firstName $lastNameKana $firstNameKana".trim()
    }

    /**
     * Only the TARGET_ variants count here, because there is no self-relation requirement. The
     * relation is used as plain text, while relationTime is turned into text through its resource
     * id.
     */
    fun getFlodRelation(context: Context): String {
        val isRelationship = status.requirementList.any {
            it == AuthenticItemRequirement.TARGET_RELATION
        }
        val isRelationshipTime = status.requirementList.any {
            it == AuthenticItemRequirement.TARGET_RELATION_TIME
        }
        val tRelationship =
            if (isRelationship) relation?.takeIf { it.isNotEmpty() } ?: "" else ""
        val tRelationshipTime =
            if (isRelationshipTime) relationTime?.let { context.getString(it.resId) } ?: "" else ""
        return "$tRelationship $tRelationshipTime".trim()
    }

    /**
     * The birthday is formatted with a pattern taken from the my_profile_day string resource. The
     * birth time is formatted and then given a fixed Japanese suffix. Either part is "" when it is
     * not required or is null.
     */
    fun getFoldBirth(context: Context): String {
        val isBirthday = status.requirementList.any {
            it == AuthenticItemRequirement.BIRTHDAY || it == AuthenticItemRequirement.TARGET_BIRTHDAY
        }
        val isBirthTime = status.requirementList.any {
            it == AuthenticItemRequirement.BIRTHTIME || it == AuthenticItemRequirement.TARGET_BIRTHTIME
        }
        val bBirthDay =
            if (isBirthday) birthDay?.let {
                DateFormatter.formatLocalDate(
                    it,
                    context.getString(R.string.my_profile_day)
                )
            }
                ?: "" else ""
        val bBirthTime = if (isBirthTime) {
            birthTime?.let { DateFormatter.formatTime(it) + " 生まれ" } ?: ""
        } else {
            ""
        }
        return "$bBirthDay $bBirthTime".trim()
    }

    /**
     * Gender and blood type are turned into text through their resource ids, while the prefecture
     * is used as stored. For example, if gender and blood are required and the prefecture is not,
     * the result is "<gender> <blood>" once trim removes the trailing space.
     */
    fun getFlodInfo(context: Context): String {
        val isGender = status.requirementList.any {
            it == AuthenticItemRequirement.GENDER || it == AuthenticItemRequirement.TARGET_GENDER
        }
        val isBlood = status.requirementList.any {
            it == AuthenticItemRequirement.BLOOD || it == AuthenticItemRequirement.TARGET_BLOOD
        }
        val isPlaceBirth = status.requirementList.any { run {
            it == AuthenticItemRequirement.PREFECTURE || it == AuthenticItemRequirement.TARGET_PREFECTURE
        } }
        val gGender = if (isGender) gender?.let { context.getString(it.resId) } ?: "" else ""
        val gBlood = if (isBlood) blood?.let { context.getString(it.resId) } ?: "" else ""
        val gBirthPlace =
            if (isPlaceBirth) birthPrefecture?.takeIf { it.isNotEmpty() } ?: "" else ""
        return "$gGender $gBlood $gBirthPlace".trim()
    }

    /**
     * Empty strings count as present here, unlike setErrorProfile, which treats null and "" the
     * same way.
     */
    fun isNullName(): Boolean {
        return firstName == null || lastName == null
    }

    /**
     * Serializable so that it survives the round trip in deepCopy. Each error field is a string
     * resource id, and value_empty means there is no error for that field. The four is...Error
     * flags group fields that share one error row: names, kana, gender/blood and birth time/place.
     */
    data class Status(

        var isNew: Boolean = false,

        var isMe: Boolean = false,

        var isFold: Boolean? = null,

        var isChoice: Boolean = false,

        var isChoiceVisible: Boolean = true,

        var requirementList: List<AuthenticItemRequirement> = arrayListOf(),

        var errorFirstName: Int = R.string.value_empty,

        var errorFirstNameKana: Int = R.string.value_empty,

        var errorLastName: Int = R.string.value_empty,

        var errorLastNameKana: Int = R.string.value_empty,

        var errorBirthday: Int = R.string.value_empty,

        var errorGender: Int = R.string.value_empty,

        var errorBlood: Int = R.string.value_empty,

        var errorBirthTime: Int = R.string.value_empty,

        var errorPlace: Int = R.string.value_empty,

        var errorRelation: Int = R.string.value_empty,

        var errorRelationTime: Int = R.string.value_empty,

        var isNameError: Boolean = false,

        var isNameKanaError: Boolean = false,

        var isGenderBloodError: Boolean = false,

        var isBirthTimePlaceError: Boolean = false,

        var isLastNameKanaEditable: Boolean = false,

        var isFirstNameKanaEditable: Boolean = false,
    ) : Serializable

    // Zodiac-style icon from the birthday, otherwise a placeholder depending on the profile state.
    fun getProfileImage(): Drawable {
        // The birthday is tested first, so isNew and isMe matter only when it is null. A profile
        // that is not new and has no birthday gets ic_profile_none whatever isMe says.
        return ResourceProvider.getDrawable(
            if (birthDay != null)
                ProfileIconResolver.resolveZodiacType(birthDay!!).bImageId
            else if (!status.isNew) {
                R.drawable.ic_profile_none
            } else if (status.isMe) {
                R.drawable.ic_profile_none_add
            } else {
                R.drawable.ic_profile_none_other
            }
        )

    }

}
