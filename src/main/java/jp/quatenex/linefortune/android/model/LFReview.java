/*
 * A review of a CP service or item.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFReview implements Serializable {
    private static final long serialVersionUID = 1L;
    public Integer age_group;
    public LFEnum.LFGenderType gender;
    public String body;
    public String date;
}
