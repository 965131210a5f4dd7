/*
 * Binds the search screen's views to a SearchViewModel and an optional back-click handler, through
 * a header binding and a footer binding included in the layout. Setters and LiveData changes OR
 * bits into dirtyFlags and request a rebind. executeBindings then snapshots those bits, reads only
 * the view model values whose bits are set, and pushes the results to the views before running the
 * two included bindings. Typed text flows back through a text watcher into the view model's
 * keyword input, the search key goes to submitSearch, and a click on the action view calls the
 * back handler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.callback.SearchEditorListeners;
import app.search.SearchViewModel;
import app.search.SearchViewState;
import jp.quatenex.linefortune.android.BR;
import jp.quatenex.linefortune.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ActivitySearchBinding extends DetailBinding implements ClickHandler.Listener, SearchEditorListeners.EditorActionListener {
  /**
   * Layout slot 7 includes two layouts whose bindings fill slots 9 and 10 of the 13-entry view
   * array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Views found by id instead of by binding tag, each mapped to its slot in the view array (8, 11
   * and 12).
   */
  private static final SparseIntArray viewIdMap;

  // writes the typed text back into the record's keyword input
  private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on each text change from the watcher attached in a full rebind, and does nothing
      // while the view model or its keyword input is null.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
      SearchViewModel record = mViewModel;
      if (record != null) {
        MutableLiveData<String> recordKeywordInput = record.getKeywordInput();
        if (recordKeywordInput != null) {
          // setValue must run on the main thread, which is where text watcher callbacks arrive;
          // the rebind that follows calls TextViewBindingAdapter.setText, which skips text equal
          // to what the view already shows, so the round trip does not loop.
          recordKeywordInput.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Taken from view slot 3 and not among the superclass's views; it only receives the background
   * drawable chosen by the clear-button state.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Attached to actionView in a full rebind; it is created with callback id 1, which onClick does
   * not read.
   */
  private final View.OnClickListener clickListener;

  /**
   * Attached to input in a full rebind; it passes callback id 2 into onEditorAction.
   */
  private final TextView.OnEditorActionListener editorActionListener;

  /**
   * Bits: 0x1 slot 0 (showResultPanel), 0x2 slot 1 (viewState), 0x4 and 0x20 the included
   * bindings, 0x8 slot 3 (showClearButton), 0x10 slot 4 (keywordInput), 0x40 back handler, 0x80
   * view model, 0x100 full rebind. It is guarded by synchronized(this), and the constructor's
   * invalidateAll replaces the starting -1 with 0x100.
   */
  private long dirtyFlags = -1;

  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    includes.setIncludes(7, new String[] {"activity_search_keyword","activity_search_result"}, new int[] {9,10}, new int[] {R.layout.activity_search_keyword, R.layout.activity_search_result});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layout_search, 8);
    viewIdMap.put(R.id.content, 11);
    viewIdMap.put(R.id.progress, 12);
  }

  public ActivitySearchBinding(DataBindingComponent _bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the 13 views by slot, and the private
    // constructor casts each slot to its view type.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 13, includes, viewIdMap));
  }

  private ActivitySearchBinding(DataBindingComponent _bindingComponent, View root, Object[] _bindings) {
    // Declares six observable slots: 0, 1, 3 and 4 hold view model LiveData and 2 and 5 hold the
    // included bindings, matching the cases in onFieldChange.
    super(_bindingComponent, root, 6,
        (android.widget.FrameLayout) _bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[11], (android.widget.EditText) _bindings[4], (android.widget.FrameLayout) _bindings[7], (android.widget.ImageView) _bindings[6], (android.widget.ImageView) _bindings[5], (android.view.View) _bindings[8], (android.widget.LinearLayout) _bindings[1], (app.databinding.RecyclerTextBinding) _bindings[9], (app.databinding.TabPagerBinding2) _bindings[10], (android.widget.ProgressBar) _bindings[12], (android.widget.RelativeLayout) _bindings[2]);
    // Clears the tags that mapping used to locate each view.
    this.frame.setTag(null);
    this.input.setTag(null);
    this.wrapper.setTag(null);
    this.icon.setTag(null);
    this.actionView.setTag(null);
    this.container.setTag(null);
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.footerBinding);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[3];
    this.rootLayout.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    editorActionListener = new SearchEditorListeners(this, 2);
    // Sets the full-rebind bit and schedules the first bind, which is also the pass that attaches
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x100 alone lies inside every group mask tested in
      // executeBindings, so every value is recomputed.
      dirtyFlags = 0x100L;
    }
    // The included bindings are invalidated as well, because their pending work runs through
    // executeBindingsOn at the end of this binding's pass.
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this binding's own flags first, then each included binding; pending work in any of
      // them counts.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The ids match the ones passed to notifyPropertyChanged in setViewModel and setOnBackClick,
    // and a variable of the wrong type fails the cast with ClassCastException.
    if (183 == variableId) {
      setViewModel((app.search.SearchViewModel) variable);
    }
    else if (92 == variableId) {
      setOnBackClick((kotlin.jvm.functions.Function0) variable);
    }
    else {
      // An unknown id returns false, so the caller can tell the variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnBackClick(Function0 handler) {
    this.mOnBackClick = handler;
    synchronized(this) {
      // No mask in executeBindings tests 0x40; onClick reads mOnBackClick when the click happens,
      // so a new handler takes effect without a rebind.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  public void setViewModel(SearchViewModel record) {
    this.mViewModel = record;
    synchronized(this) {
      // 0x80 lies inside every group mask, so a new view model makes the next pass re-read all of
      // its values and re-register each LiveData slot.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Both included bindings get the same owner, so their LiveData observers follow the same
    // lifecycle as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a LiveData or included binding was registered under, so these case
    // numbers must stay in step with the updateLiveDataRegistration slots in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeSearchType((androidx.lifecycle.MutableLiveData<app.search.SearchViewState>) object, fieldId);
      case 2 :
        return onChangeIncludedResultBinding((app.databinding.TabPagerBinding2) object, fieldId);
      case 3 :
        return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeQueryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeIncludedKeywordBinding((app.databinding.RecyclerTextBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyState, int fieldId) {
    // Only a whole-object change (BR._all) sets the bit; any other field id returns false and
    // leaves the flags alone. Slot 0 is registered with the view model's showResultPanel LiveData.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSearchType(androidx.lifecycle.MutableLiveData<app.search.SearchViewState> SearchType,
      int fieldId) {
    // Bit 0x2 belongs to slot 1, the viewState LiveData, which drives the hint and the header
    // visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludedResultBinding(TabPagerBinding2 IncludedResultBinding,
      int fieldId) {
    // No mask in executeBindings includes bit 0x4; the included binding still runs its own work
    // through executeBindingsOn.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState,
      int fieldId) {
    // Slot 3 carries the showClearButton LiveData, so this bit drives both the 0x188 style group
    // and the 0x198 icon group.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeQueryText(androidx.lifecycle.MutableLiveData<java.lang.String> QueryText,
      int fieldId) {
    // Slot 4 carries keywordInput, and bit 0x10 reaches the 0x190 text group and the 0x198 icon
    // group.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludedKeywordBinding(RecyclerTextBinding IncludedKeywordBinding,
      int fieldId) {
    // Like 0x4, bit 0x20 only marks pending work; no view value in this binding depends on it.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int callbackId, View view) {
    // callbackId is ignored, and a null handler makes the click a no-op.
    kotlin.jvm.functions.Function0 handler = mOnBackClick;
    boolean handlerJavaLangObjectNull = false;

    handlerJavaLangObjectNull = (handler != null);
    if (handlerJavaLangObjectNull) {
      handler.invoke();
    }
  }

  @Override
  public final boolean onEditorAction(int callbackId, android.widget.TextView textView,
      int actionId, android.view.KeyEvent keyevent) {
    // Returns true only for the search action with a non-null view model whose submitSearch
    // returns true. For example, an IME_ACTION_DONE press returns false and leaves the event to
    // the TextView's default handling.
    app.search.SearchViewModel record = mViewModel;
    Boolean RecordsearchRecord1 = false;

    if (actionId == EditorInfo.IME_ACTION_SEARCH /* 3 */) {
      // record != null
      boolean recordJavaLangObjectNull = false;
      boolean recordSearchBooleanTrueRecordEditorAction = false;

      recordJavaLangObjectNull = (record) != (null);
      if (recordJavaLangObjectNull) {
        recordSearchBooleanTrueRecordEditorAction = record.submitSearch(textView);
        RecordsearchRecord1 = recordSearchBooleanTrueRecordEditorAction;
      }
    }
    else {
      RecordsearchRecord1 = false;
    }
    return RecordsearchRecord1;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // record may be null; each read below then falls back to null, false or a default visibility.
    app.search.SearchViewModel record = mViewModel;
    float inputTextSize = 0.0f;
    int inputGravity;
    boolean hasKeywordInput;
    java.lang.String keywordInput;
    int layoutSearchVisibility;
    int inputType;
    java.lang.Boolean showClearButtonValue;
    boolean showClearButton;
    int footerVisibility;
    android.view.View.OnFocusChangeListener recordFocusChangeListener;
    float containerMarginEnd;
    Drawable rootLayoutBackground;
    java.lang.String inputTextStyle;
    int headerVisibility;
    java.lang.String inputHint;
    int actionViewVisibility;
    Function1<View, Unit> recordClearClickListener;
    LiveData<java.lang.Boolean> recordShowClearButton;

    // 0x19b is the union of the bits that require view model reads (0x1, 0x2, 0x8, 0x10, 0x80,
    // 0x100). When none of them is set, every local keeps its default and the flag-gated setters
    // below decide what is applied.
    if ((dirtyFlags & 0x19bL) != 0) {
      if ((dirtyFlags & 0x180L) != 0 && record != null) {
        // read record.clearClickListener
        recordClearClickListener = record.getClearClickListener();
        // read record.focusChangeListener
        recordFocusChangeListener = record.getFocusChangeListener();
      }
      else {
        recordClearClickListener = null;
        recordFocusChangeListener = null;
      }
      // For example, showResultPanel true gives a VISIBLE footer and a GONE search layout; false,
      // a null LiveData or a null value gives the reverse.
      if ((dirtyFlags & 0x181L) != 0) {
        LiveData<java.lang.Boolean> recordShowResultPanel = null;
        if (record != null) {
          // read record.showResultPanel
          recordShowResultPanel = record.getShowResultPanel();
        }
        // Re-registers slot 0 with the current LiveData, so its next change reaches
        // onChangeEmptyState.
        updateLiveDataRegistration(0, recordShowResultPanel);
        boolean showResultPanel = safeUnbox((recordShowResultPanel != null) ? recordShowResultPanel.getValue() : null);
        if ((dirtyFlags & 0x181L) != 0) {
          if (showResultPanel) {
              dirtyFlags |= 0x100000000L;
              dirtyFlags |= 0x400000000L;
          }
          else {
              dirtyFlags |= 0x80000000L;
              dirtyFlags |= 0x200000000L;
          }
        }
        footerVisibility = ((showResultPanel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        layoutSearchVisibility = ((showResultPanel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      else {
        layoutSearchVisibility = View.VISIBLE;
        footerVisibility = View.VISIBLE;
      }
      // The header shows only when the state is KEYWORD. The hint is the placeholder string when
      // isKeywordView() is true, and otherwise the value_empty string, which is also what a null
      // state gives.
      if ((dirtyFlags & 0x182L) != 0) {
        LiveData<app.search.SearchViewState> recordViewState = null;
        if (record != null) {
          // read record.viewState
          recordViewState = record.getViewState();
        }
        updateLiveDataRegistration(1, recordViewState);
        app.search.SearchViewState viewState = (recordViewState != null) ? recordViewState.getValue() : null;
        boolean viewStateKeywordView = (viewState != null) ? viewState.isKeywordView() : false;
        boolean viewStateKeyword = viewState == SearchViewState.KEYWORD;
        if ((dirtyFlags & 0x182L) != 0) {
          dirtyFlags |= (viewStateKeyword) ? 0x4000000L : 0x2000000L;
        }
        headerVisibility = ((viewStateKeyword) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x182L) != 0) {
          dirtyFlags |= (viewStateKeywordView) ? 0x40000L : 0x20000L;
        }
        inputHint = ((viewStateKeywordView) ? (input.getResources().getString(R.string.search_placeholder_fortunetellermenucategory)) : (input.getResources().getString(R.string.value_empty)));
      }
      else {
        inputHint = null;
        headerVisibility = View.VISIBLE;
      }
      // A single boolean picks seven view values. For example, false gives bold centred text, the
      // category text size, no background, a hidden action view, the invisible-margin dimension
      // and TYPE_NULL input.
      if ((dirtyFlags & 0x188L) != 0) {
        if (record != null) {
          // read record.showClearButton
          recordShowClearButton = record.getShowClearButton();
        }
        else {
          recordShowClearButton = null;
        }
        updateLiveDataRegistration(3, recordShowClearButton);
        showClearButtonValue = (recordShowClearButton != null) ? recordShowClearButton.getValue() : null;
        showClearButton = safeUnbox(showClearButtonValue);
        if ((dirtyFlags & 0x188L) != 0) {
          if (showClearButton) {
              dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L;
          }
          else {
              dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L;
          }
        }
        inputTextStyle = ((showClearButton) ? (input.getResources().getString(R.string.normal)) : (input.getResources().getString(R.string.bold)));
        rootLayoutBackground = ((showClearButton) ? (AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.shape_solid_light_gray_corners_5dp)) : (null));
        inputGravity = ((showClearButton) ? (Gravity.CENTER_VERTICAL) : (Gravity.CENTER));
        inputTextSize = ((showClearButton) ? (input.getResources().getDimension(R.dimen.search_result_type_keyword_text)) : (input.getResources().getDimension(R.dimen.search_result_type_category_text)));
        actionViewVisibility = ((showClearButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        containerMarginEnd = ((showClearButton) ? (container.getResources().getDimension(R.dimen.search_keyword_view_margin_end_visible)) : (container.getResources().getDimension(R.dimen.search_keyword_view_margin_end_invisible)));
        inputType = ((showClearButton) ? (InputType.TYPE_CLASS_TEXT) : (InputType.TYPE_NULL));
      }
      else {
        containerMarginEnd = 0.0f;
        showClearButtonValue = null;
        actionViewVisibility = View.VISIBLE;
        inputTextStyle = null;
        rootLayoutBackground = null;
        recordShowClearButton = null;
        inputGravity = 0;
        showClearButton = false;
        inputType = 0;
      }
      // hasKeywordInput is true only for a non-null, non-empty value, because a null value counts
      // as length 0.
      if ((dirtyFlags & 0x198L) != 0) {
        LiveData<java.lang.String> recordKeywordInput = null;
        if (record != null) {
          // read record.keywordInput
          recordKeywordInput = record.getKeywordInput();
        }
        updateLiveDataRegistration(4, recordKeywordInput);
        keywordInput = (recordKeywordInput != null) ? recordKeywordInput.getValue() : null;
        // read record.keywordInput.value.length() > 0
        hasKeywordInput = ((keywordInput != null) ? keywordInput.length() : 0) > 0;
        if ((dirtyFlags & 0x198L) != 0) {
          if (hasKeywordInput) {
              // Bit 0x40000000 marks non-empty input for the block below.
              dirtyFlags |= 0x40000000L;
          }
          else {
              dirtyFlags |= 0x20000000L;
          }
        }
      }
      else {
        keywordInput = null;
        hasKeywordInput = false;
      }
    }
    else {
      inputTextSize = 0.0f;
      containerMarginEnd = 0.0f;
      keywordInput = null;
      actionViewVisibility = View.VISIBLE;
      recordClearClickListener = null;
      inputHint = null;
      headerVisibility = View.VISIBLE;
      inputTextStyle = null;
      rootLayoutBackground = null;
      inputType = 0;
      recordFocusChangeListener = null;
      inputGravity = 0;
      hasKeywordInput = false;
      showClearButtonValue = null;
      recordShowClearButton = null;
      footerVisibility = View.VISIBLE;
      showClearButton = false;
      layoutSearchVisibility = View.VISIBLE;
    }
    // Reached when the input is non-empty. If only keywordInput changed, the 0x188 block was
    // skipped and showClearButton kept its default of false, so it is read again here for the icon
    // decision.
    if ((dirtyFlags & 0x40000000L) != 0) {
      if (record != null) {
        // read record.showClearButton
        recordShowClearButton = record.getShowClearButton();
      }
      updateLiveDataRegistration(3, recordShowClearButton);
      // Falls back to showClearButtonValue when the LiveData is null.
      showClearButton = safeUnbox((recordShowClearButton != null) ? recordShowClearButton.getValue() : showClearButtonValue);
      if ((dirtyFlags & 0x188L) != 0) {
        if (showClearButton) {
            dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L;
        }
        else {
            dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L;
        }
      }
    }
    int iconVisibility;
    if ((dirtyFlags & 0x198L) != 0) {
      // the icon shows only while there is input and the clear button is enabled
      if (!hasKeywordInput) {
        showClearButton = false;
      }
      if ((dirtyFlags & 0x198L) != 0) {
        dirtyFlags |= (showClearButton) ? 0x4000L : 0x2000L;
      }
      // For example, input "abc" with the clear button on gives VISIBLE, while empty input gives
      // GONE whatever the button state is.
      iconVisibility = ((showClearButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    else {
      iconVisibility = View.VISIBLE;
    }
    // Each apply step runs only when its group bit or 0x100 is set, so views whose inputs did not
    // change keep their current values.
    if ((dirtyFlags & 0x188L) != 0) {
      input.setGravity(inputGravity);
      TextViewBindingAdapter.setTextSize(input, inputTextSize);
      app.ui.dimen.TextAppearanceAdapters.applyTextStyle(input, inputTextStyle);
      actionView.setVisibility(actionViewVisibility);
      // The float margin is truncated to whole pixels, so 12.75 becomes 12; only the fourth
      // argument carries a value.
      app.ui.dimen.CardInsetBinder.setMargins(container, null, null, (int) containerMarginEnd, null);
      ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackground);
      if (getBuildSdkInt() >= 3) {
        input.setInputType(inputType);
      }
    }
    if ((dirtyFlags & 0x182L) != 0) {
      input.setHint(inputHint);
      headerBinding.getRoot().setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(input, keywordInput);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      app.ui.dimen.ViewBindingAdapter.bindFocusChangeListener(input, recordFocusChangeListener);
      app.ui.dimen.ViewBindingAdapter.setOnClickAction(icon, recordClearClickListener);
      // The header binding shares this view model, and its views update when executeBindingsOn
      // runs at the end of this pass.
      headerBinding.setViewModel(record);
    }
    // Runs only on a full rebind (0x100). These listeners read mViewModel and mOnBackClick when they
    // fire, so they are attached once and never depend on the current record.
    if ((dirtyFlags & 0x100L) != 0) {
      input.setOnEditorActionListener(editorActionListener);
      TextViewBindingAdapter.setTextWatcher(input, null, null, null, inputandroidTextAttrChanged);
      actionView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x198L) != 0) {
      icon.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      layoutSearch.setVisibility(layoutSearchVisibility);
      footerBinding.getRoot().setVisibility(footerVisibility);
    }
    // execute headerBinding.executePendingBindings();
    executeBindingsOn(headerBinding);
    // execute footerBinding.executePendingBindings();
    executeBindingsOn(footerBinding);
  }
}
