package model;

/** A lan:// link split into its target (host part) and its query. */
public class LanSchemePair {
    public String target;
    public String query;

    @Override
    public String toString() {
        return "LanSchemePair [target=" + target + ", query=" + query + "]";
    }
}
