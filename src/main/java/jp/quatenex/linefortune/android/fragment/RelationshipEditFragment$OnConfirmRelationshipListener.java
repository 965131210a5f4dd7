/*
 * Host callback that receives the cleaned, non-empty relationship text.
 */
package jp.quatenex.linefortune.android.fragment;

public interface RelationshipEditFragment$OnConfirmRelationshipListener {
    void onConfirmRelationship(String confirmedRelationship);
}
