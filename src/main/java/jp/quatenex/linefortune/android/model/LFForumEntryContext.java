/*
 * Serializable settings for an entry context: a context code, tutorial and sharing flags, and a
 * discount rate for public entries. NORMAL_CONTEXT_CODE names the code of the normal context.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumEntryContext implements Serializable {

    private static final long serialVersionUID = 8853626783861906185L;

    public static final String NORMAL_CONTEXT_CODE = "normal";

    public String context_code;
    public boolean tutorial;
    public boolean can_private_entry;
    public boolean share_context;
    public float public_discount_rate;

}
