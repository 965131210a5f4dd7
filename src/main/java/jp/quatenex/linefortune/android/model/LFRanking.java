/*
 * A service's place in a ranking and how it moved.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFRanking implements Serializable {
    private static final long serialVersionUID = 1L;
    public enum LFFluctuation { up, down, stay, fresh }

    public int rank;
    public LFFluctuation fluctuation;
}
