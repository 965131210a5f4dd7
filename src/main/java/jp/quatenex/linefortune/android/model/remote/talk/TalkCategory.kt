/*
 * Marker interface extending Category and declaring no members of its own.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import jp.quatenex.linefortune.android.model.remote.Category

interface TalkCategory: Category
