package jp.quatenex.linefortune.android;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost as Android runs it: Robolectric's default shadow puts each tab's indicator on the host
 * itself (a full-size button over the tab's content) instead of in its TabWidget. These shadows
 * implement nothing, so TabHost's and TabSpec's own code runs (robolectric.properties names them).
 */
@Implements(TabHost.class)
public class HostTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
