/*
 * Target of a word check; toParam gives "public" or "private" for the entry types and name()
 * otherwise, e.g. "comment".
 */
package jp.quatenex.linefortune.android.model.constants;

public enum NgWordType {
    public_entry, private_entry, comment, nickname;

    public final String toParam() {
        return this == public_entry ? "public"
                : this == private_entry ? "private"
                        : this.name();
    }
}
