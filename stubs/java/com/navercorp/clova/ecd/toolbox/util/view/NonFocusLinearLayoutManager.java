// Stand-in for the vendor toolbox's NonFocusLinearLayoutManager (library not available here):
// a LinearLayoutManager that does not scroll to a child when the child takes focus.
package com.navercorp.clova.ecd.toolbox.util.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NonFocusLinearLayoutManager extends LinearLayoutManager {
    public NonFocusLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
            boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
