/*
 * Adds a list of selected positions to an ArrayAdapter, active only while selection mode is on.
 * Switching the mode through setSelectionMode clears the list. While the mode is off, select and
 * deselect do nothing and isSelected returns false. Selections are stored as positions rather than
 * items, so clear empties them and insert shifts them to stay on the same items.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableArrayAdapter<T> extends ArrayAdapter<T> {
	private List<Integer> selectedPositions = new ArrayList<Integer>();
	private boolean selectionMode = false;
	
	public SelectableArrayAdapter(Context context) {
		super(context, 0);
	}
	
	public SelectableArrayAdapter(Context context, List<T> objects) {
		super(context, 0, objects);
	}
	
	public final void setSelectionMode(boolean mode) {
		// Clearing here means a selection never outlives a change of mode.
		selectedPositions.clear();
		selectionMode = mode;
		notifyDataSetChanged();
	}
	
	public List<Integer> getSelectedPositions() {
		return selectedPositions;
	}
	
	public List<T> getSelectedItems() {
		List<T> list = new ArrayList<T>();
		for (Integer pos : selectedPositions) {
			list.add(getItem(pos));
		}
		return list;
	}
	
	public void selectPosition(Integer position){
		if (!selectionMode) {
			return;
		}
		
		// Duplicates are skipped, so each position appears at most once and no redraw happens when
		// it was already selected.
		if (!selectedPositions.contains(position)) {
			selectedPositions.add(position);
			notifyDataSetChanged();
		}
	}
	
	public void deselectPosition(Integer position){
		if (!selectionMode) {
			return;
		}
		
		// position is an Integer, so List.remove(Object) drops the matching value instead of
		// removing by index.
		selectedPositions.remove(position);
		notifyDataSetChanged();
	}
	
	public boolean isSelected(Integer position) {
		return selectionMode && selectedPositions.contains(position);
	}
	
	@Override
	public void clear() {
		super.clear();
		selectedPositions.clear();
	}
		
	public final void enableSelection() {
		if (!selectionMode) {
			setSelectionMode(true);
		}
	}
	
	public final boolean toggleSelection(Integer position) {
		boolean selected = false;
		if (isSelected(position)) {
			deselectPosition(position);
		} else {
			selectPosition(position);
			selected = isSelected(position);
		}
		return selected;
	}
	
	public final void disableSelection() {
		if (selectionMode) {
			setSelectionMode(false);
		}
	}
	
	public final boolean isSelectionMode() {
		return selectionMode;
	}
	
	/**
	 * Unlike setSelectionMode, this does not call notifyDataSetChanged, so visible rows keep their
	 * old look until the next redraw.
	 */
	public final void clearSelection() {
		selectedPositions.clear();
	}

	@Override
	public void insert(T object, int index) {
		super.insert(object, index);

		// Shift selected positions at or after the insertion point.
		List<Integer> newPositions = new ArrayList<Integer>();
		// For example, selections {0, 2, 5} with an insert at 2 become {0, 3, 6}.
		for (Integer selectedIndex : selectedPositions) {
			if (selectedIndex >= index) {
				newPositions.add(selectedIndex + 1);
			} else {
				newPositions.add(selectedIndex);
			}
		}
		selectedPositions = newPositions;
	}
}
