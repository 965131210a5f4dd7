/*
 * Hides a screen's elements while its first request runs and shows them again when the answer
 * arrives: the whole content, the content less its title bar, or the views of given ids.
 */
package jp.quatenex.linefortune.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityElementsSilencer {

    private final Activity activity;
    /**
     * Ids are looked up again on each silence, so a view not yet in the layout at that moment is
     * skipped.
     */
    private final List<Integer> contentIds = new ArrayList<Integer>();
    private boolean wholeContent;
    private boolean excludeTitleView;
    /**
     * Maps each hidden view to the visibility it had before its first silence, in the order the
     * views were hidden.
     */
    private final Map<View, Integer> silenced = new LinkedHashMap<View, Integer>();

    public ActivityElementsSilencer(Activity activity) {
        this.activity = activity;
    }

    public static ActivityElementsSilencer create(Activity activity) {
        ActivityElementsSilencer s = new ActivityElementsSilencer(activity);
        // Whole-content mode hides the first child of android.R.id.content, the root of the
        // screen's own layout.
        s.wholeContent = true;
        return s;
    }

    public static ActivityElementsSilencer createExcludingTitleView(Activity activity) {
        ActivityElementsSilencer s = create(activity);
        s.excludeTitleView = true;
        return s;
    }

    public static ActivityElementsSilencer createWithContentId(Activity activity, int... ids) {
        ActivityElementsSilencer s = new ActivityElementsSilencer(activity);
        for (int id : ids) s.addContentId(id);
        return s;
    }

    public void addContentId(int id) {
        contentIds.add(id);
    }

    /**
     * Views given by id come first, then the content root or its children; with no activity the
     * list is empty.
     */
    private List<View> targets() {
        List<View> views = new ArrayList<View>();
        if (activity == null) return views;
        for (int id : contentIds) {
            View v = activity.findViewById(id);
            if (v != null) views.add(v);
        }
        if (wholeContent) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // When content cannot be found or has no children, whole-content mode adds nothing.
            View root = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
            // A root that is not a ViewGroup falls through to the next branch and is hidden whole,
            // even when the title bar should be spared.
            if (root instanceof ViewGroup && excludeTitleView) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // the title bar (view.ActivityTitleView) stays so the user can leave
                    if (!child.getClass().getName().endsWith(".ActivityTitleView")) views.add(child);
                }
            } else if (root != null) {
                views.add(root);
            }
        }
        return views;
    }

    public void silence() {
        for (View v : targets()) {
            // A second silence keeps the visibility stored the first time: a GONE view silenced
            // twice is restored to GONE, not to INVISIBLE.
            if (!silenced.containsKey(v)) silenced.put(v, v.getVisibility());
            v.setVisibility(View.INVISIBLE);
        }
    }

    public void restore() {
        // Calling restore with nothing silenced changes nothing; clearing the map afterwards makes
        // a second restore a no-op too.
        for (Map.Entry<View, Integer> e : silenced.entrySet()) e.getKey().setVisibility(e.getValue());
        silenced.clear();
    }
}
