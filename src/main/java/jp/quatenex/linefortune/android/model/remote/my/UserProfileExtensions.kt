/*
 * Builds display strings for the authentic menu sections from a possibly null UserProfile and
 * reports whether each section has data. Each get function gathers its fields, drops empty strings
 * and joins the rest with single spaces, returning "" for a null profile. Each exists property
 * returns true if any of its fields is set, and false for null. The functions are exposed to Java
 * under UserProfileKt.
 */
@file:JvmName("UserProfileKt")

package jp.quatenex.linefortune.android.model.remote.my

import android.content.Context
import app.ui.dimen.DateFormatter
import jp.quatenex.linefortune.android.R

fun UserProfile?.getAuthenticMenuName(): String {
    if (this == null) return ""

    val list = mutableListOf<String>(
        lastName.orEmpty(),
        firstName.orEmpty(),
        lastNameKana.orEmpty(),
        firstNameKana.orEmpty()
    )

    // Example: lastName "A", firstName null, lastNameKana "B", firstNameKana "" gives "A B".
    return list.filter { it.isNotEmpty() }.joinToString(" ")
}

fun UserProfile?.getAuthenticMenuInfo(context: Context): String {
    if (this == null) return ""

    // Null gender or blood yields "" and is filtered out, so no blank gap appears.
    val list = mutableListOf<String>(
        gender?.resId?.let(context::getString).orEmpty(),
        blood?.resId?.let(context::getString).orEmpty(),
        birthPrefecture.orEmpty()
    )

    return list.filter { it.isNotEmpty() }.joinToString(" ")
}

fun UserProfile?.getAuthenticMenuBirthday(context: Context): String {
    if (this == null) return ""

    // The birthday format string is always added last, so even with no date or time the result is
    // that string alone unless it is empty; existsAuthenticMenuBirthday checks only the date and
    // time.
    val list = mutableListOf<CharSequence>(
        birthDay?.let { DateFormatter.formatLocalDate(it, context.getString(R.string.my_profile_day))}.orEmpty(),
        birthTime?.let { DateFormatter.formatTime(it) }.orEmpty(),
        context.getString(R.string.zenbevia_result_authentic_menu_birthday_format)
    )

    return list.filter { it.isNotEmpty() }.joinToString(" ")
}

fun UserProfile?.getAuthenticMenuRelation(context: Context): String {
    if (this == null) return ""

    val list = mutableListOf<String>(
        relation.orEmpty(),
        relationTime?.resId?.let(context::getString).orEmpty()
    )

    return list.filter { it.isNotEmpty() }.joinToString(" ")
}

val UserProfile?.existsAuthenticMenuName: Boolean
    get() {
        if (this == null) return false

        val list = mutableListOf<Boolean>(
            !lastName.isNullOrEmpty(),
            !firstName.isNullOrEmpty(),
            !lastNameKana.isNullOrEmpty(),
            !firstNameKana.isNullOrEmpty()
        )

        // True as soon as one name field is non-empty; mirrors the fields getAuthenticMenuName
        // joins.
        return list.any { it }
    }

val UserProfile?.existsAuthenticMenuInfo: Boolean
    get() {
        if (this == null) return false

        val list = mutableListOf<Boolean>(
            gender != null,
            blood != null,
            !birthPrefecture.isNullOrEmpty()
        )

        // Counts gender and blood as present when non-null, matching getAuthenticMenuInfo.
        return list.any { it }
    }

val UserProfile?.existsAuthenticMenuBirthday: Boolean
    get() {
        if (this == null) return false

        val list = mutableListOf<Boolean>(
            birthDay != null,
            birthTime != null
        )

        return list.any { it }
    }

val UserProfile?.existsAuthenticMenuRelation: Boolean
    get() {
        if (this == null) return false

        val list = mutableListOf<Boolean>(
            !relation.isNullOrEmpty(),
            relationTime != null
        )

        return list.any { it }
    }
