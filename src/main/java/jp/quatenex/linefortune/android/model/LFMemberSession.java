/*
 * The login the legacy API hands out: the token to send and when it expires.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFMemberSession implements Serializable {
    private static final long serialVersionUID = 1L;
    public String token;
    public long expires;
}
