/*
 * A service as items name it (parent_service), convertible to the CP and anan forms.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFService extends LFServiceCommon {
    private static final long serialVersionUID = 1L;
    public LFImage top_image;
    public LFImage teller_image;
    public String detail_url;
    public String copyright;

    /**
     * Copies the five common fields and all four fields of this class; the image objects are
     * shared by reference, so changing an image afterwards affects both objects.
     */
    public LFCpServiceWithFavorite toCpService() {
        LFCpServiceWithFavorite cp = new LFCpServiceWithFavorite();
        cp.service_code = service_code;
        cp.name = name;
        cp.description = description;
        cp.is_new = is_new;
        cp.thumbnail_image = thumbnail_image;
        cp.top_image = top_image;
        cp.teller_image = teller_image;
        cp.detail_url = detail_url;
        cp.copyright = copyright;
        return cp;
    }

    public LFAnanService toAnanService() {
        LFAnanService anan = new LFAnanService();
        anan.service_code = service_code;
        anan.name = name;
        anan.description = description;
        anan.is_new = is_new;
        anan.thumbnail_image = thumbnail_image;
        anan.detail_url = detail_url;
        return anan;
    }
}
