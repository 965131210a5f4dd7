package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a reusable text input with title, counter and error line.
 */
public abstract class InputFormBinding extends ViewDataBinding {
  public final EditText inputField;

  public final ImageView clearIcon;

  public final View divider;

  public final TextView titleText;

  public final TextView counterText;

  public final TextView errorText;

  protected String title;

  protected String placeholder;

  protected String text;

  protected TextWatcher textWatcher;

  protected String helperText;

  protected String errorMessage;

  protected View.OnFocusChangeListener focusListener;

  /**
   * Flags and limits are boxed, so each may be null when the layout does not set it; the subclass
   * must allow for null rather than assume false or zero.
   */
  protected Boolean enabled;

  /** The input field's enabled state; a form whose layout never sets it stays enabled, as a view is by default. */
  protected Boolean required = Boolean.TRUE;

  protected Boolean showError;

  protected Boolean clearable;

  /**
   * Max and min length are separate variables with no ordering enforced here; nothing checks that
   * min does not exceed max.
   */
  protected Integer maxLength;

  protected Integer minLength;

  protected Integer inputType;

  protected View.OnTouchListener touchListener;

  protected Float weight;

  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ImageView clearIcon, View divider, TextView titleText,
      TextView counterText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.counterText = counterText;
    this.errorText = errorText;
  }

  public abstract void setTitle(String title);

  public abstract void setPlaceholder(String placeholder);

  public abstract void setText(String text);

  /**
   * Returns the last value passed to setText, which need not match what the user has typed into
   * the field since then.
   */
  public String getText() {
    return text;
  }

  /**
   * A watcher set here is added by the subclass; setting another one does not remove the old one
   * at this level.
   */
  public abstract void setTextWatcher(TextWatcher textWatcher);

  public abstract void setHelperText(String helperText);

  public abstract void setErrorMessage(String errorMessage);

  public abstract void setFocusListener(View.OnFocusChangeListener focusListener);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setRequired(Boolean required);

  public abstract void setShowError(Boolean showError);

  public abstract void setClearable(Boolean clearable);

  public abstract void setMaxLength(Integer maxLength);

  public abstract void setMinLength(Integer minLength);

  public abstract void setInputType(Integer inputType);

  public abstract void setTouchListener(View.OnTouchListener touchListener);

  public abstract void setWeight(Float weight);

  /*
   * The names the profile, birthday and review bindings set this form by. The layout's binding
   * keeps the typed text in placeholder (its two-way variable), the field's tag in title, the label
   * in text, the hint in helperText, the max line count in inputType, the line colour in minLength
   * and the text size in weight; these setters hand each value to that variable.
   */
  public String getValue() {
    return placeholder;
  }

  public String getPlaceholder() {
    return placeholder;
  }

  public void setValue(String value) {
    if (!java.util.Objects.equals(value, placeholder)) setPlaceholder(value);
  }

  public void setDescription(String description) {
    setText(description);
  }

  public void setLabel(String label) {
    setTitle(label);
  }

  public void setEditTag(String editTag) {
    setTitle(editTag);
  }

  public void setEditable(Boolean editable) {
    setEnabled(editable);
  }

  public void setInputEnabled(Boolean inputEnabled) {
    setEnabled(inputEnabled);
  }

  public void setErrorText(String errorText) {
    setErrorMessage(errorText);
  }

  public void setHasError(boolean hasError) {
    setShowError(hasError);
  }

  public void setMaxLines(int maxLines) {
    setInputType(maxLines);
  }

  public void setTextSize(float textSize) {
    setWeight(textSize);
  }

  public void setTextColorRes(int textColorRes) {
    setMinLength(textColorRes);
  }

  public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
    setFocusListener(focusChangeListener);
  }

  public void setInputTouchListener(View.OnTouchListener inputTouchListener) {
    setTouchListener(inputTouchListener);
  }

  /** Hides the line under the field when true. */
  public void setDivideLineGone(Boolean divideLineGone) {
    divider.setVisibility(safeUnbox(divideLineGone) ? View.GONE : View.VISIBLE);
  }

  /** Aligns the text to the top of the field when true. */
  public void setFitTop(Boolean fitTop) {
    if (safeUnbox(fitTop)) {
      inputField.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
    }
  }
}
