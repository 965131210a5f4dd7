package jp.quatenex.common.android.billing.language;

/** The texts for this language; no translation of them is at hand, so the English texts are used. */
class MessagesTh extends MessagesEn {
}
