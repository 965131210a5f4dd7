/*
 * Maps numeric error codes to the message, icon and temporary flag that ErrorState copies. Each
 * entry gives its code and overrides the defaults only where it differs. fromCode does the lookup
 * and falls back to UNKNOWN, and isSessionExpired groups the three session entries.
 */
package app.error3

import jp.quatenex.linefortune.android.R

/**
 * The defaults are the temporary-error message, the generic error icon and not temporary. So
 * NO_BIRTHDAY (2001) shows the temporary-error text even though its isTemporary is false.
 */
enum class OwnerInfo(
    val code: Int,
    val messageResId: Int = R.string.error_desc_temporaryerror,
    val iconResId: Int = R.drawable.ic_error_noti,
    val isTemporary: Boolean = false
) {
    /**
     * As the fromCode fallback, any unlisted code, such as 999, gets the temporary-error message
     * with isTemporary true.
     */
    UNKNOWN(code = 1, isTemporary = true),
    NETWORK(code = -201, messageResId = R.string.error_desc_networkerror, iconResId = R.drawable.ic_error_network, isTemporary = true),
    MAINTENANCE(code = 503, messageResId = R.string.error_desc_maintenanceerror, isTemporary = true),
    NOT_FOUND(code = 404, messageResId = R.string.error_desc_deletedpage),
    /**
     * DELETED and DELETED_ITEM share code 7000. fromCode returns the first match in declaration
     * order, so 7000 always resolves to DELETED.
     */
    DELETED(code = 7000, messageResId = R.string.error_desc_deletemenu),
    INVALID_VERSION(code = 1500, messageResId = R.string.originalfortune_errormessage_updatetonewversion),
    SESSION_EXPIRED_TOKEN_INVALID(code = 1000, messageResId = R.string.common_desc_logingain),
    SESSION_EXPIRED_TOKEN_EXPIRED(code = 1002, messageResId = R.string.common_desc_logingain),
    SESSION_EXPIRED_UNKNOWN(code = 1020, messageResId = R.string.common_desc_logingain),
    INCOMPLETE_PROFILE(code = 2000, messageResId = R.string.dailyfortune_desc_profiledeleted),
    NO_BIRTHDAY(code = 2001),
    INSUFFICIENT_COIN(code = 2002, messageResId = R.string.common_desc_lackofcoin),
    DELETED_ITEM(code = 7000, messageResId = R.string.error_desc_deletemenu),
    MAINTENANCE_ITEM(code = 7001, messageResId = R.string.error_desc_maintenncemenu, isTemporary = false),
    CP_MAINTENANCE_ITEM(code = 7002, messageResId = R.string.error_desc_maintenncemenu),
    BONUS_NOT_FOUND(code = 4001),
    BONUS_ALREADY_RECEIVED(code = 4002),
    FORBIDDEN_WORD_NICKNAME(code = 5001, messageResId = R.string.profile_errormessage_invalidwords),
    FORBIDDEN_WORD_REVIEW(code = 5002, messageResId = R.string.profile_errormessage_invalidwords),
    FORBIDDEN_WORD_NICKNAME_AND_REVIEW(code = 5003, messageResId = R.string.profile_errormessage_invalidwords),
    EMOJI_NICKNAME(code = 5004, messageResId = R.string.common_errormessage_cantuseemoji),
    EMOJI_NICKNAME_AND_FORBIDDEN_WORD_REVIEW(code = 5005, messageResId = R.string.common_errormessage_cantuseemoji),
    INVITE_CODE_NOT_FOUND(code = 6500, messageResId = R.string.friendsinvitation_errormessage_invalidcodeone),
    INVITE_USAGE_LIMIT_EXCEEDED(code = 6501, messageResId = R.string.friendsinvitation_errormessage_tenpeopleused),
    INVITE_ALREADY_USED_CODE(code = 6502, messageResId = R.string.friendsinvitation_errormessage_alreadyused),
    MISSION_REWARD_NOT_AVAILABLE(code = 4500, messageResId = R.string.error_desc_missioninvalid, isTemporary = true);

    companion object {
        /**
         * Every code is a non-null Int, so a null code matches no entry and returns UNKNOWN. The
         * lookup scans the entries in order.
         */
        fun fromCode(code: Int?): OwnerInfo {
            return entries.find { it.code == code } ?: UNKNOWN
        }

        /**
         * Compares identity with the entries for codes 1000, 1002 and 1020, which all share the
         * login-again message.
         */
        fun isSessionExpired(errorType: OwnerInfo): Boolean {
            return errorType == SESSION_EXPIRED_TOKEN_INVALID ||
                    errorType == SESSION_EXPIRED_TOKEN_EXPIRED ||
                    errorType == SESSION_EXPIRED_UNKNOWN
        }
    }
}
