/*
 * Feature top data: minimal feature items and banners.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFFeatureItemMinimum;

public class FeatureTopResult {

    public List<LFFeatureItemMinimum> items;
    public List<LFBanner> banners;
}
