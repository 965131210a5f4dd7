/*
 * Wraps a single LFOnestepItem in item; not Serializable.
 */
package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFOnestepItem;

public class OnestepItemDetailResult {
    public LFOnestepItem item;
}
