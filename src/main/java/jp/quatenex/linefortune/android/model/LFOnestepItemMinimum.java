/*
 * A one-step psychology test as lists and results name it.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFOnestepItemMinimum extends LFFlowchartOrOnestepItemMinimum {
    private static final long serialVersionUID = 1L;

}
