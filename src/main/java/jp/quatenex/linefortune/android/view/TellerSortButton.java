/*
 * Shows a horizontal row of sort buttons, one per LFSortKey, with one of them styled as selected.
 * setSortKeys inflates the buttons, tags each text view with its key and selects the first. A
 * click restyles the old and new text views and passes the new key to the listener, while
 * selectIndex restyles without notifying it.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFSortKey;

public class TellerSortButton extends LinearLayout implements View.OnClickListener {
    /**
     * Text view of the current button; null until setSortKeys adds a button.
     */
    private TextView selectedView;
    private TellerSortButton$OnSortClickListener listener;

    public TellerSortButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Moves the selected style: the previous text view gets the unselected background and colour,
     * and the new one gets the selected ones.
     */
    private void selectButton(TextView textView) {
        // Unselect last button
        if (selectedView != null) {
            styleUnselected(selectedView);
        }

        selectedView = textView;

        // Style new button
        textView.setBackgroundResource(R.drawable.select_btn);
        textView.setTextColor(0xFF19275C);
    }
    
    private static void styleUnselected(TextView textView) {
        textView.setBackgroundResource(R.drawable.non_selected_btn);
        textView.setTextColor(0xFF7789CF);
    }
    
    /**
     * Selects the text inside the index-th child without calling the listener; getChildAt returns
     * null for an index out of range, so nothing happens then.
     */
    public final void selectIndex(int index) {
        ViewGroup v = (ViewGroup) getChildAt(index);

        if (v != null) {
            TextView tv = v.findViewById(R.id.text);

            if (tv != null && selectedView != tv) {
                selectButton(tv);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ViewGroup group = (ViewGroup) v;
        // Expects the text view to be the first child of the clicked sort_button group.
        TextView tv = (TextView) group.getChildAt(0);

        // Clicking the button that is already selected does nothing and sends no event.
        if (selectedView != tv) {
            selectButton(tv);

            if (listener != null) {
                // The tag set in setSortKeys holds the key as an Integer, which is unboxed here.
                listener.onSortClick((Integer) tv.getTag());
            }
        }
    }

    public void setOnSortClickListener(TellerSortButton$OnSortClickListener listener) {
        this.listener = listener;
    }

    public void setSortKeys(List<LFSortKey> sorts) {
        // Each call appends buttons; the first new button becomes selected only when the row is
        // still empty.
        for (LFSortKey sort: sorts) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.teller_sort_button, this, false);

            ViewGroup group = ButterKnife.findById(v, R.id.sort_button);
            TextView textView = ButterKnife.findById(v, R.id.text);

            textView.setText(sort.name);
            textView.setTag(Integer.valueOf(sort.key));
            group.setOnClickListener(this);

            if (getChildCount() == 0) {
                // Select first item
                selectButton(textView);
            } else {
                styleUnselected(textView);
            }

            addView(v);
        }
    }
}
