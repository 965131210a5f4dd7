/*
 * Image reference with a URL and pixel width and height, reused across the models.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFImage implements Serializable {

    private static final long serialVersionUID = 7897158213078874278L;

    public String url;
    public int width;
    public int height;

}
