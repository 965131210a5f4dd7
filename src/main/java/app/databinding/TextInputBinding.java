/*
 * Binds a reusable text-input form: an edit field, a clear icon, a divider, a counter and two text
 * views, all configured from nullable variables. Each setter stores its value, sets one dirty bit
 * and requests a rebind, except setEnabled, which only stores. executeBindings snapshots and
 * clears the bits, derives visibilities, colors, limits and texts with null treated as 0, false or
 * a fallback, and writes each view only when a bit it depends on is set. Bit 0x10000 is the full
 * rebind from invalidateAll and is part of every mask that guards a view update, so the first pass
 * writes everything. Edits in the field flow back through inputWatcher into the placeholder
 * variable, which refreshes the field and the character count.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.quatenex.linefortune.android.R;

public class TextInputBinding extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id lookups: all seven views, slots 0 to 6, come from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // writes the typed text back into the placeholder variable
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each edit goes through setPlaceholder, so the rebind rewrites inputField with the
            // same text and recounts its length. Example: typing "ab" with maxLength 10 formats
            // text_count with 2 and 10.
            String placeholderGetValue = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            TextInputBinding binding = TextInputBinding.this;
            String placeholder = binding.placeholder;

            if (binding != null) {
                binding.setPlaceholder(placeholderGetValue);
            }
        }
    };
    /**
     * Bits 0x1 to 0x8000 belong to the variable setters, 0x10000 is the full rebind, and bits from
     * 0x20000 up record branches taken inside executeBindings.
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public TextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 errorText, 2 clearIcon, 3 inputField, 4 counterText, 5 divider, 6
        // titleText; slot 0 is the root layout.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.inputField.setTag(null);
        this.clearIcon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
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
                // Replaces any pending bits instead of adding to them, which is enough because
                // 0x10000 alone satisfies every update check.
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (71 == variableId) {
            setMinLength((Integer) variable);
        }
        else if (175 == variableId) {
            setWeight((Float) variable);
        }
        else if (171 == variableId) {
            setText((String) variable);
        }
        else if (21 == variableId) {
            setPlaceholder((String) variable);
        }
        else if (32 == variableId) {
            setFocusListener((View.OnFocusChangeListener) variable);
        }
        else if (41 == variableId) {
            setHelperText((String) variable);
        }
        else if (64 == variableId) {
            setClearable((Boolean) variable);
        }
        else if (20 == variableId) {
            setTitle((String) variable);
        }
        else if (23 == variableId) {
            setErrorMessage((String) variable);
        }
        else if (74 == variableId) {
            setInputType((Integer) variable);
        }
        else if (69 == variableId) {
            setMaxLength((Integer) variable);
        }
        else if (54 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (53 == variableId) {
            setRequired((Boolean) variable);
        }
        else if (181 == variableId) {
            setTouchListener((View.OnTouchListener) variable);
        }
        else if (52 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (22 == variableId) {
            setTextWatcher((TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Label) {
        this.title = Label;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and the
        // rebind request schedules executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable String Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTextWatcher(@Nullable TextWatcher TextWatcher) {
        // Bit 0x8000 pairs with the full-rebind bit in mask 0x18000 for bindTextWatcher.
        this.textWatcher = TextWatcher;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.errorMessage = ErrorMessage;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFocusListener(@Nullable View.OnFocusChangeListener FocusListener) {
        this.focusListener = FocusListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setHelperText(@Nullable String HelperText) {
        this.helperText = HelperText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Sets no dirty bit and asks for no rebind, so nothing in executeBindings reads enabled.
        // The inputField enabled state comes from required instead.
        this.enabled = Enabled;
    }
    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.required = Required;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable Boolean ShowError) {
        // Only titleText's visibility depends on 0x800; its text comes from errorMessage under
        // 0x100.
        this.showError = ShowError;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setClearable(@Nullable Boolean Clearable) {
        this.clearable = Clearable;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags set by another thread during this pass survive for the next pass, because the copy
        // and clear happen under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        Integer minLength = this.minLength;
        Float weight = this.weight;
        String text = this.text;
        String placeholder = this.placeholder;
        View.OnFocusChangeListener focusListener = this.focusListener;
        String helperText = this.helperText;
        Boolean clearable = this.clearable;
        String label = this.title;
        String errorMessage = this.errorMessage;
        Integer inputType = this.inputType;
        Integer maxLength = this.maxLength;
        Boolean showError = this.showError;
        Boolean required = this.required;
        View.OnTouchListener touchListener = this.touchListener;
        TextWatcher textWatcher = this.textWatcher;
        float textSize;
        // Example: a weight of 14.5f gives textSize 14.5 for inputField; a null weight unboxes to
        // 0.
        if ((dirtyFlags & 0x10002L) != 0) {
            textSize = safeUnbox(weight);
        } else {
            textSize = 0.0F;
        }
        int gone = View.GONE;
        boolean noError = true;
        int lineColor = 0;
        boolean maxLengthNotNull;
        int countVisibility;
        String countText;
        if ((dirtyFlags & 0x10408L) != 0) {
            // A null placeholder counts as length 0; a null maxLength is passed to the format
            // string as is.
            int placeholderLength = placeholder != null ? placeholder.length() : 0;
            countText = getRoot().getContext()
                    .getString(R.string.text_count, Integer.valueOf(placeholderLength), maxLength);
            long maxLengthDirty = dirtyFlags & 0x10400L;
            if (maxLengthDirty != 0) {
                boolean maxLengthNull = maxLength == null;
                maxLengthNotNull = maxLength != null;
                if (maxLengthDirty != 0) {
                    // These bits record which branch was taken; counterText is GONE when maxLength
                    // is null.
                    dirtyFlags |= maxLengthNull ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x10400L) != 0) {
                    dirtyFlags |= maxLengthNotNull ? 0x10000000L : 0x8000000L;
                }
                countVisibility = maxLengthNull ? View.GONE : View.VISIBLE;
            } else {
                countVisibility = View.VISIBLE;
                maxLengthNotNull = false;
            }
        } else {
            countVisibility = View.VISIBLE;
            maxLengthNotNull = false;
            countText = null;
        }
        long clearableDirty = dirtyFlags & 0x10040L;
        int clearVisibility;
        if (clearableDirty != 0) {
            // A null clearable is false, so the clear icon stays GONE unless clearable is true.
            boolean clearableValue = safeUnbox(clearable);
            if (clearableDirty != 0) {
                dirtyFlags |= clearableValue ? 0x40000L : 0x20000L;
            }
            clearVisibility = clearableValue ? View.VISIBLE : View.GONE;
        } else {
            clearVisibility = View.VISIBLE;
        }
        long errorDirty = dirtyFlags & 0x10101L;
        boolean errorMessageNull;
        if (errorDirty != 0) {
            // Mask 0x10101 covers errorMessage, minLength (which supplies the normal divider
            // color) and a full rebind; any of them recomputes the divider.
            errorMessageNull = errorMessage == null;
            if (errorDirty != 0) {
                if (errorMessageNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            errorMessageNull = false;
        }
        // inputType is unboxed into a max line count; null gives 0.
        int maxLines = (dirtyFlags & 0x10200L) != 0 ? safeUnbox(inputType) : 0;
        long showErrorDirty = dirtyFlags & 0x10800L;
        int errorVisibility;
        if (showErrorDirty != 0) {
            // showError controls titleText, which shows errorMessage; null hides it.
            boolean showErrorValue = safeUnbox(showError);
            if (showErrorDirty != 0) {
                dirtyFlags |= showErrorValue ? 0x1000000L : 0x800000L;
            }
            errorVisibility = showErrorValue ? View.VISIBLE : gone;
        } else {
            errorVisibility = View.VISIBLE;
        }
        // The inputField is enabled only when required is true; null counts as false.
        boolean inputEnabled = (dirtyFlags & 0x11000L) != 0 ? safeUnbox(required) : false;
        boolean errorMessageEmpty;
        // Reached only when errorMessage is non-null in this pass, because 0x200000 is set only in
        // that case.
        if ((dirtyFlags & 0x200000L) != 0 && errorMessage != null) {
            // An error message equal to the value_empty string counts as no error, so the
            // divider keeps its normal color.
            errorMessageEmpty = errorMessage.equals(divider.getResources().getString(R.string.value_empty));
        } else {
            errorMessageEmpty = false;
        }
        // Without a maxLength the field is capped at 99 characters. Example: maxLength 20 gives
        // 20, and null gives 99.
        int maxLengthValue = (dirtyFlags & 0x10400L) != 0
                ? safeUnbox(Integer.valueOf(maxLengthNotNull ? maxLength.intValue() : 99))
                : 0;
        long noErrorDirty = dirtyFlags & 0x10101L;
        // noError starts true and stays true for a null errorMessage. Example: "Too short" makes
        // noError false and sets 0x80000; null, or the value_empty string, sets 0x100000 and loads
        // the minLength color.
        if (noErrorDirty != 0) {
            if (!errorMessageNull) {
                noError = errorMessageEmpty;
            }
            if (noErrorDirty != 0) {
                if (noError) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            noError = false;
        }
        int defaultLineColor;
        if ((dirtyFlags & 0x100000L) != 0) {
            // minLength is used as a color resource id for the divider when there is no error. A
            // null value gives 0 here, which ContextCompat.getColor cannot resolve.
            int lineColorRes = safeUnbox(minLength);
            defaultLineColor = ContextCompat.getColor(getRoot().getContext(), lineColorRes);
        } else {
            defaultLineColor = 0;
        }
        long lineColorDirty = dirtyFlags & 0x10101L;
        if (lineColorDirty != 0) {
            // With an error the divider is coral_pink; otherwise it uses the color taken from
            // minLength.
            lineColor = !noError ? getColorFromResource(divider, R.color.coral_pink) : defaultLineColor;
        }

        // Each update below is guarded by the same bits used to compute its value, so the fallback
        // values assigned in the else branches above are never written to a view.
        if ((dirtyFlags & 0x11000L) != 0) {
            inputField.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            inputField.setHint(helperText);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            // counterText's visibility is set only here, with the length cap, so it follows
            // maxLength alone.
            TextViewBindingAdapter.setMaxLength(inputField, maxLengthValue);
            counterText.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            inputField.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            // The title is stored as the field's view tag, not displayed; titleText shows
            // errorMessage instead.
            inputField.setTag(label);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            // placeholder is the field's text, not its hint; helperText is the hint.
            TextViewBindingAdapter.setText(inputField, placeholder);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            TextViewBindingAdapter.setTextSize(inputField, textSize);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            app.ui.dimen.ViewBindingAdapter.bindTextWatcher(inputField, textWatcher);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            app.ui.dimen.ViewBindingAdapter.bindFocusChangeListener(inputField, focusListener);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            app.ui.dimen.ViewBindingAdapter.bindTouchListener(inputField, touchListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Only a full rebind installs inputWatcher; the caller's textWatcher is bound by a
            // separate adapter call above.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inputWatcher);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            clearIcon.setVisibility(clearVisibility);
        }
        if (lineColorDirty != 0) {
            // The color int is turned into a color drawable that becomes the divider background.
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(lineColor));
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            TextViewBindingAdapter.setText(titleText, errorMessage);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            titleText.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x10408L) != 0) {
            // The counter text is rewritten when either placeholder or maxLength changes, since
            // both feed the format string.
            TextViewBindingAdapter.setText(counterText, countText);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            // The text variable fills errorText, while errorMessage fills titleText.
            TextViewBindingAdapter.setText(errorText, text);
        }
    }

    @Override
    public void setMaxLength(@Nullable Integer MaxLength) {
        // maxLength drives the length cap (99 when null), counterText's visibility and the counter
        // text.
        this.maxLength = MaxLength;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setMinLength(@Nullable Integer MinLength) {
        // Bit 0x1 is part of the divider's 0x10101 mask, so changing minLength recolors the
        // divider even when the error did not change.
        this.minLength = MinLength;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setInputType(@Nullable Integer InputType) {
        // Bit 0x200 affects only inputField's max lines.
        this.inputType = InputType;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setWeight(@Nullable Float Weight) {
        this.weight = Weight;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setTouchListener(@Nullable View.OnTouchListener TouchListener) {
        // touchListener reaches bindTouchListener whenever 0x2000 or a full rebind is set.
        this.touchListener = TouchListener;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
}
