/*
 * True only for a non-null TalkPelteVik with a true flag or a non-empty set.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import app.util.isTrue

fun TalkPelteVik?.hasFilter() =
    this?.run { ableToCounsel.isTrue() || !grades.isNullOrEmpty() || !methods.isNullOrEmpty() || reservable.isTrue() } ?: false
