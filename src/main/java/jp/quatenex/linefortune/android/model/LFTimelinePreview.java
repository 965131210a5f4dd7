/*
 * What a share to the timeline will show: title, lead text and image (or a bundled picture).
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFTimelinePreview implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String text1;
    public LFImage image;
    public transient int _image_resource;
}
