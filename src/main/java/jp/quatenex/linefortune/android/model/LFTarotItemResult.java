/*
 * A tarot result: the card drawn (upright N or reversed R) and its reading.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFTarotItemResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public LFImage image;
    public String name;
    public String name_en;
    public String keyword;
    public String body;
    public String copyright;
    public LFEnum.LFImageDirection image_direction;
}
