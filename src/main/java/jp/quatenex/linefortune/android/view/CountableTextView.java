/*
 * A TextView that shows the character count of an EditText whose id comes from an XML attribute.
 * When attached to a window it finds that EditText from the top of the view hierarchy, registers
 * itself as a TextWatcher once and shows the current length; afterTextChanged then rewrites the
 * count after each edit.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;

public class CountableTextView extends TextView
  implements TextWatcher
{
  /**
   * Guards against adding the watcher a second time when the view is detached and reattached;
   * nothing resets it or removes the listener.
   */
  private boolean attached = false;
  /**
   * 0 when the attribute is absent, which skips the lookup entirely.
   */
  private int editTextId;

  public CountableTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountableTextView);
    this.editTextId = typedArray.getResourceId(0, 0);
    typedArray.recycle();
  }

  private void updateCount(Editable editable)
  {
    // Counts the UTF-16 chars of the text, so "abc" shows 3.
    setText(String.valueOf(editable.toString().length()));
  }

  public void afterTextChanged(Editable editable)
  {
    updateCount(editable);
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (this.editTextId > 0)
    {
      // Walk up to the topmost ViewGroup so the watched EditText can be found anywhere in the hierarchy.
      ViewGroup viewGroup = (ViewGroup)getParent();
      while (true)
      {
        ViewParent viewParent = viewGroup.getParent();
        if ((viewParent == null) || (!(viewParent instanceof ViewGroup)))
          break;
        viewGroup = (ViewGroup)viewParent;
      }
      // The search starts from the root, so the first view carrying the id is used, and a view
      // with that id that is not an EditText fails the cast.
      EditText editText = viewGroup.findViewById(this.editTextId);
      if ((editText != null) && (!this.attached))
      {
        this.attached = true;
        editText.addTextChangedListener(this);
        // Shows the initial count right away, since afterTextChanged only fires on later edits.
        updateCount(editText.getText());
      }
    }
  }

  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
