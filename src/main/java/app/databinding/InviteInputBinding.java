/*
 * Binds an invite-code entry form with three parts. searchInput is two-way bound to a LiveData
 * query, hintText hands the current query to a callback when clicked, and messageView is driven by
 * an owner model. The query LiveData is observed as local field 0, so both replacing it and
 * changing its value set dirty bit 0x1 and schedule a rebind. executeBindings enables hintText
 * only for a non-blank query, and derives the text color, the message and its visibility from
 * whether a model is present. Typing flows back into the LiveData through inputWatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import callback.ShareClickCallback;
import jp.quatenex.linefortune.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.error3.OwnerInfo;

public class InviteInputBinding extends SearchFieldBinding implements ShareClickCallback.ClickHandlerInterface {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title and description views are looked up by id; slots 0 to 3 come from tagged
        // views.
        sViewsWithIds.put(R.id.tv_invite_input_code_title, 4);
        sViewsWithIds.put(R.id.tv_invite_input_code_description, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView messageView;
    // listeners
    private final Function1 clickCallback;
    // writes the typed code back into the query
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every edit of searchInput and pushes the text into query, so the LiveData follows
            // what is typed without a separate listener.
            String codeGetValue = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            MutableLiveData<String> query = InviteInputBinding.this.query;
            boolean queryNotNull = query != null;

            if (queryNotNull) {
                query.setValue(codeGetValue);
            }
        }
    };
    /**
     * Bits: 0x1 query, 0x2 model, 0x4 callback, 0x8 full rebind; higher bits record branches taken
     * inside executeBindings.
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public InviteInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InviteInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the query
        // LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (EditText) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.hintText.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ShareClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCodeChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCodeChanged(MutableLiveData<String> codeLiveData, int fieldId) {
        // Field id 0 means the LiveData's value changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((OwnerInfo) variable);
        }
        else if (117 == variableId) {
            setOnQueryChange((Function1<String, Unit>) variable);
        }
        else if (43 == variableId) {
            setQuery((MutableLiveData<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final Object invokeCallback(int id, Object item) {
        // localize variables for thread safety
        MutableLiveData<String> query = this.query;
        // Returns null without calling anything unless both the callback and the LiveData are set.
        // The current value, even if null, is passed as is. Example: a query holding "X7Q" calls
        // onQueryChange with "X7Q" and returns its result.
        String queryValue = null;
        Function1<String, Unit> onQueryChange = this.onQueryChange;
        boolean onQueryChangeNotNull = onQueryChange != null;
        boolean queryNotNull = query != null;

        if (onQueryChangeNotNull && queryNotNull) {
            queryValue = query.getValue();

            return onQueryChange.invoke(queryValue);
        }
        return null;
    }
    @Override
    public void setModel(@Nullable OwnerInfo Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable MutableLiveData<String> Query) {
        // Moves observation on slot 0 to the new LiveData before storing it, so value changes of
        // this object, and no longer the old one, mark the query dirty.
        updateLiveDataRegistration(0, Query);
        this.query = Query;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setOnQueryChange(@Nullable Function1<String, Unit> OnQueryChange) {
        // No mask in executeBindings includes bit 0x4; the callback is read only when
        // invokeCallback runs.
        this.onQueryChange = OnQueryChange;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        OwnerInfo model = this.model;
        MutableLiveData<String> query = this.query;
        // Mask 0xa is set when the model changed or on a full rebind.
        long modelDirty = dirtyFlags & 0xaL;
        boolean modelNotNull;
        int colorCompat;
        int viewVisibility;

        if (modelDirty != 0) {
            modelNotNull = model != null;
            if (modelDirty != 0) {
                // Bits 0x80, 0x200 and 0x800 mark a present model, and 0x40, 0x100 and 0x400 an
                // absent one; only 0x80 is read again, to decide whether to load the message
                // string.
                if (modelNotNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // A present model turns the typed code coral_pink and shows messageView; without one
            // the text is black and messageView is GONE.
            colorCompat = getColorFromResource(searchInput, modelNotNull ? R.color.coral_pink : R.color.black);
            viewVisibility = modelNotNull ? View.VISIBLE : View.GONE;
        } else {
            colorCompat = 0;
            modelNotNull = false;
            viewVisibility = View.VISIBLE;
        }

        long queryDirty = dirtyFlags & 0x9L;
        String queryValue;
        boolean queryValueNotNull;
        if (queryDirty != 0) {
            if (query != null) {
                // This reads the LiveData's value, not the LiveData; a null LiveData and a null
                // value both leave hintText disabled.
                queryValue = query.getValue();
            } else {
                queryValue = null;
            }
            queryValueNotNull = queryValue != null;
            if (queryDirty != 0) {
                if (queryValueNotNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            queryValue = null;
            queryValueNotNull = false;
        }

        String message;
        if ((dirtyFlags & 0x80L) != 0) {
            int messageRes = model != null ? model.getMessageResId() : 0;
            // This runs only when 0x80 was set, which needs a non-null model, so the id always
            // comes from getMessageResId().
            message = getRoot().getContext().getString(messageRes);
        } else {
            message = null;
        }
        boolean queryNotBlank = (dirtyFlags & 0x20L) != 0 ? !StringsKt.isBlank(queryValue) : false;
        long queryBindDirty = dirtyFlags & 0x9L;
        // Example: a value of "  " is non-null but blank, so confirmEnabled is false; "AB12"
        // enables hintText; null skips the blank check and also gives false.
        boolean confirmEnabled = queryBindDirty != 0 ? queryValueNotNull ? queryNotBlank : false : false;
        long modelBindDirty = dirtyFlags & 0xaL;
        if (modelBindDirty != 0) {
            // With no model the message becomes an empty string. When the model did not change,
            // message is null but is never written, because the view update below checks the same
            // bits.
            if (!modelNotNull) {
                message = "";
            }
        } else {
            message = null;
        }

        if (queryBindDirty != 0) {
            hintText.setEnabled(confirmEnabled);
            // Writing the query back into searchInput fires inputWatcher, which sets the same value on
            // query again.
            TextViewBindingAdapter.setText(searchInput, queryValue);
        }
        // Listener wiring happens only on a full rebind: the click action goes on hintText, and
        // inputWatcher becomes searchInput's text-change callback.
        if ((dirtyFlags & 0x8L) != 0) {
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(hintText, clickCallback);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, inputWatcher);
        }
        if (modelBindDirty != 0) {
            searchInput.setTextColor(colorCompat);
            TextViewBindingAdapter.setText(messageView, message);
            messageView.setVisibility(viewVisibility);
        }
    }
}
