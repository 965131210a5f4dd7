/*
 * Narrows the multi-selection adapter to a single selection kept as one index, where -1 means
 * none. The selection queries and updates are overridden so they read and write that index instead
 * of the parent's list. The index keeps pointing at the same item when another item is inserted
 * before it.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class RadioArrayAdapter<T> extends SelectableArrayAdapter<T> {

    private int selectedIndex = -1;

    public RadioArrayAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    @Override
    public final List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<Integer>();
        if (selectedIndex != -1) {
            positions.add(selectedIndex);
        }
        return positions;
    }

    @Override
    public final void selectPosition(Integer position) {
        if (!isSelectionMode()) return;
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public final List<T> getSelectedItems() {
        List<T> list = new ArrayList<T>();
        if (selectedIndex != -1) {
            list.add(getItem(selectedIndex));
        }
        return list;
    }

    @Override
    public final void deselectPosition(Integer position) {
        if (!isSelectionMode()) return;
        // Clears the selection whatever position is passed.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public final boolean isSelected(Integer position) {
        return isSelectionMode() && selectedIndex == position;
    }

    public final T getSelectedItem() {
        return selectedIndex == -1 ? null : getItem(selectedIndex);
    }

    @Override
    public void insert(T object, int index) {
        super.insert(object, index);
        // For example, with index 3 selected, an insert at 1 or at 3 moves it to 4, and an insert
        // at 5 leaves it alone. An index of -1 never shifts, since insert positions are not
        // negative.
        if (selectedIndex >= index) {
            selectedIndex++;
        }
    }
}
