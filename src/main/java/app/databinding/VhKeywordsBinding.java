/*
 * Binds a search keyword chip, a single TextView that is also the root, showing the keyword's
 * shortened text. setKeyword marks the keyword dirty, and executeBindings sets the text. A click
 * is routed through a ClickHandler to onClick, which hands the current keyword to the callback
 * stored at that moment. Because of that, setting the callback only records it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword;

public class VhKeywordsBinding extends SearchKeywordBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final View.OnClickListener clickListener;
    /**
     * The root view itself (array index 0); the same view shows the text and receives clicks.
     */
    private final TextView keywordTextView;
    /**
     * Bit 0x1 is the click callback, 0x2 the keyword, and 0x4 a full refresh.
     */
    private long dirtyFlags = -1L;

    public VhKeywordsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both the keyword mask 0x6 and the callback mask 0x4, so a full refresh
            // resets the text and reattaches the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 132 is the callback and 16 the keyword; anything else returns false.
        if (132 == variableId) {
            setKeywordText((kotlin.jvm.functions.Function1) value);
        } else if (16 == variableId) {
            setKeyword((SearchKeyword) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyword(SearchKeyword keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at click time, so a keyword or callback swapped after binding is still the one
        // used. With no callback the click is ignored.
        SearchKeyword keyword = this.keyword;
        kotlin.jvm.functions.Function1 cb = keywordText;

        boolean listenerExists = cb != null;

        if (listenerExists) {
            cb.invoke(keyword);
        }
    }

    @Override
    public void setKeywordText(kotlin.jvm.functions.Function1 keywordText) {
        this.keywordText = keywordText;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so the callback takes effect only through
            // onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchKeyword keyword = this.keyword;

        // For example, setKeyword alone gives flags 0x2: 0x2 & 0x6 is nonzero, so the text
        // updates, and 0x2 & 0x4 is 0, so the listener is left attached.
        long dirtyFlagsForKeyword = dirtyFlags & 0x6L;
        long dirtyFlagsForCallback = dirtyFlags & 0x4L;

        String shortenedKeyword = null;

        if (dirtyFlagsForKeyword != 0) {
            // With a null keyword the text is set to null, which clears the chip.
            if (keyword != null) {
                shortenedKeyword = keyword.getShortenKeyWord();
            }
        }

        if (dirtyFlagsForCallback != 0) {
            keywordTextView.setOnClickListener(clickListener);
        }

        if (dirtyFlagsForKeyword != 0) {
            TextViewBindingAdapter.setText(keywordTextView, shortenedKeyword);
        }
    }

    private VhKeywordsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 passed to the superclass means there are no observable fields, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        keywordTextView = (TextView) objects[0];
        keywordTextView.setTag(null);
        setRootTag(root);
        // Created with source id 1 before invalidateAll, so the first pass attaches it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
