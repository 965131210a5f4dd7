/*
 * Serializable wrapper for a single user_key string, which is null until set.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;

public class MemberUserKeyResult implements Serializable {
    
    private static final long serialVersionUID = 2840900910852872833L;
    public String user_key;
}
