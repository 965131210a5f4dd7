/*
 * Limits and counts for favourites, invitations and virtual friends; each has a limit, a used
 * count and a remaining count. This class is not Serializable, unlike the models around it.
 */
package jp.quatenex.linefortune.android.model;

public class LFFriendStat {

    public int favorite_limit;
    public int favorite_num;
    public int remained_favorite_num;
    public int hidden_num;

    public int invitation_limit;
    public int invited_num;
    public int remained_invitation_num;

    public int virtual_limit;
    public int virtual_num;
    public int remained_virtual_num;

}
