/*
 * Fields every kind of fortune service carries.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

/**
 * Shared base of LFService and LFServiceWithFavorite; LFService's two conversions copy every field
 * here into the CP and anan forms.
 */
public class LFServiceCommon implements Serializable {
    private static final long serialVersionUID = 1L;
    public String service_code;
    public String name;
    public String description;
    public boolean is_new;
    public LFImage thumbnail_image;
}
