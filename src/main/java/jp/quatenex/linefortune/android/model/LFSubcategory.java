/*
 * A sub-category of the fortune catalogue.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFSubcategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String category_key;
}
