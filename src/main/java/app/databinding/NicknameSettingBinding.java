/*
 * Runs a nickname entry screen: the text field is bound both ways to the view model's nickname
 * LiveData, and the same value drives a length counter, an icon button's visibility and whether
 * countText is enabled. A second LiveData supplies a string resource id that is shown in a warning
 * line. Setters and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits under the lock, updates only the affected views, then runs the app
 * bar and guide includes. Typed text flows from the field through nicknameCallback into the
 * LiveData and comes back through onChangeNicknameText.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.profile.ui.AppBarHeaderItem;
import app.nickname.NickNameViewModel;
import jp.quatenex.linefortune.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NicknameSettingBinding extends ChatInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 1 hosts both the app bar and the guide layout, at indices 7 and 8;
        // sViewsWithIds is null, so no view is mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_appbar_sub", "include_profile_setting_guide"}, new int[]{7, 8}, new int[]{R.layout.include_appbar_sub, R.layout.include_profile_setting_guide});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // writes the edited text back into the view model's nickname
    private InverseBindingListener nicknameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; nothing is written when the view model or its
            // nickname LiveData is null, so text typed before setSendListener is not stored.
            String nicknameinputViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(inputText);
            NickNameViewModel viewModel = NicknameSettingBinding.this.sendListener;
            if (viewModel != null) {
                MutableLiveData<String> nicknameLiveData = viewModel.getNickNameData();
                if (nicknameLiveData != null) {
                    nicknameLiveData.setValue(nicknameinputViewandroidTextAttrChanged);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public NicknameSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NicknameSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields: slot 0 for the nickname, 1 for the app bar, 2 for the
        // guide and 3 for the warning id, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (IncludeAppBarBinding) bindings[7]
                , (FrameLayout) bindings[0]
                , (EditText) bindings[2]
                , (ImageView) bindings[4]
                , (ToggleViewsBinding) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        setContainedBinding(this.toolbar);
        this.container.setTag(null);
        this.inputText.setTag(null);
        this.attachButton.setTag(null);
        setContainedBinding(this.emptyState);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Queued last, after all views are cast and tagged, so the first pass finds every field
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x400, so this single bit redoes all views
            // and also installs nicknameCallback and the fixed title, which happen only on a full
            // refresh.
            mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts, so the screen is not reported settled until
        // the app bar and guide have bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setOnCancelClick((Function1<View, Unit>) variable);
        }
        else if (2 == variableId) {
            setPresenter((AppBarHeaderItem) variable);
        }
        else if (143 == variableId) {
            setTouchListener((View.OnTouchListener) variable);
        }
        else if (87 == variableId) {
            setTextWatcher((TextWatcher) variable);
        }
        else if (103 == variableId) {
            setOnSendClick((Function1<View, Unit>) variable);
        }
        else if (183 == variableId) {
            setSendListener((NickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AppBarHeaderItem Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTextWatcher(@Nullable TextWatcher TextWatcher) {
        this.textWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setOnSendClick(@Nullable Function1<View, Unit> OnSendClick) {
        this.onSendClick = OnSendClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setOnCancelClick(@Nullable Function1<View, Unit> OnCancelClick) {
        this.onCancelClick = OnCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSendListener(@Nullable NickNameViewModel SendListener) {
        this.sendListener = SendListener;
        synchronized(this) {
            // A new view model sets 0x200, which both the nickname and warning masks include, so
            // both LiveData sources are re-read and observation moves to the new model's LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    /**
     * 0x40 makes executeBindings hand this listener to bindTouchListener on the input field.
     */
    public void setTouchListener(@Nullable View.OnTouchListener TouchListener) {
        this.touchListener = TouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNicknameText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeAppbarSub((IncludeAppBarBinding) object, fieldId);
            case 2 :
                return onChangeProfileGuide((ToggleViewsBinding) object, fieldId);
            case 3 :
                return onChangeNicknameCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNicknameText(MutableLiveData<String> NicknameText, int fieldId) {
        // Only fieldId 0 marks the field dirty; each handler below follows the same rule with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbarSub(IncludeAppBarBinding AppbarSub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileGuide(ToggleViewsBinding ProfileGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameCount(LiveData<Integer> NicknameCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 nickname data, 0x2 app bar, 0x4 guide, 0x8 warning id data, 0x10 cancel click,
        // 0x20 presenter, 0x40 touch listener, 0x80 text watcher, 0x100 send click, 0x200 view
        // model, 0x400 full refresh; 0x800 to 0x4000 are set only on the local copy, which is
        // taken and cleared under the lock so that later changes queue another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function1<View, Unit> cancelKey = onCancelClick;
        AppBarHeaderItem presenter = this.presenter;
        View.OnTouchListener touchListener = this.touchListener;
        TextWatcher textWatcher = this.textWatcher;
        Function1<View, Unit> sendKey = onSendClick;
        NickNameViewModel sendListener = this.sendListener;
        String nicknameGetValue = null;
        String nicknameCountText = null;
        int inputIconVisibility = 0;
        boolean hasTrimmedNickname = false;
        int warningVisibility = 0;
        int warningTextRes = 0;

        // 0x609 joins the nickname, warning, view model and full-refresh bits; a pass caused only
        // by clicks, listeners or the presenter skips both LiveData reads.
        if ((dirtyFlags & 0x609L) != 0) {
            long nicknameDirty = dirtyFlags & 0x601L;
            if (nicknameDirty != 0) {
                LiveData<String> NicknameTextGetValue = null;
                if (sendListener != null) {
                    NicknameTextGetValue = sendListener.getNickNameData();
                }
                updateLiveDataRegistration(0, NicknameTextGetValue);

                if (NicknameTextGetValue != null) {
                    nicknameGetValue = NicknameTextGetValue.getValue();
                }

                int length;
                String trimmedNickname;
                // The length counts the raw text, while the enable rule uses the trimmed text: "
                // " gives length 2, a visible button and a counter of 2, but a disabled countText;
                // null gives 0, a GONE button and a disabled countText.
                if (nicknameGetValue != null) {
                    length = nicknameGetValue.length();
                    trimmedNickname = nicknameGetValue.trim();
                } else {
                    length = 0;
                    trimmedNickname = null;
                }
                boolean hasNickname = length > 0;
                nicknameCountText = subtitleText.getResources().getString(R.string.nickname_count, Integer.valueOf(length));
                if (nicknameDirty != 0) {
                    dirtyFlags |= hasNickname ? 0x4000L : 0x2000L;
                }
                int trimmedLength = trimmedNickname != null ? trimmedNickname.length() : 0;
                inputIconVisibility = hasNickname ? View.VISIBLE : View.GONE;
                hasTrimmedNickname = trimmedLength > 0;
            }
            long warningDirty = dirtyFlags & 0x608L;
            if (warningDirty != 0) {
                LiveData<Integer> NicknameCountGetValue = null;
                if (sendListener != null) {
                    NicknameCountGetValue = sendListener.getToastMessage();
                }
                updateLiveDataRegistration(3, NicknameCountGetValue);

                // safeUnbox turns a missing LiveData or value into 0, so a view model with no
                // warning yields resource id 0.
                warningTextRes = ViewDataBinding.safeUnbox(NicknameCountGetValue != null ? NicknameCountGetValue.getValue() : null);
                // the warning stays hidden while it has no resource or shows the empty placeholder
                boolean showWarning = warningTextRes != 0;
                // Compares the two strings by their text.
                if (showWarning && getRoot().getContext().getString(warningTextRes)
                        .equals(titleText.getResources().getString(R.string.value_empty))) {
                    showWarning = false;
                }
                if (warningDirty != 0) {
                    dirtyFlags |= showWarning ? 0x1000L : 0x800L;
                }
                warningVisibility = showWarning ? View.VISIBLE : View.GONE;
            }
        }
        // On a presenter change or a full refresh, the presenter, null included, is passed to the
        // app bar include.
        if ((dirtyFlags & 0x420L) != 0) {
            toolbar.setUser(presenter);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            toolbar.setTitle(getRoot().getResources().getString(R.string.nickname_title_nickname));
            // The inverse listener is attached only on a full refresh, and it is the only path by
            // which typing reaches the view model.
            TextViewBindingAdapter.setTextWatcher(inputText, null, null, null, nicknameCallback);
            emptyState.setFirstFlag(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back the value that nicknameCallback just stored does not reset the field or
            // loop.
            TextViewBindingAdapter.setText(inputText, nicknameGetValue);
            attachButton.setVisibility(inputIconVisibility);
            TextViewBindingAdapter.setText(subtitleText, nicknameCountText);
            countText.setEnabled(hasTrimmedNickname);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The custom watcher and the touch listener are bound separately from the inverse
            // listener, each on its own bit (0x80 and 0x40).
            app.ui.dimen.ViewBindingAdapter.bindTextWatcher(inputText, textWatcher);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            app.ui.dimen.ViewBindingAdapter.bindTouchListener(inputText, touchListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(attachButton, sendKey);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // With id 0 the old text is kept, but the view is GONE in that case, so it is not
            // seen.
            if (warningTextRes != 0) {
                titleText.setText(warningTextRes);
            }
            titleText.setVisibility(warningVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The cancel callback is wired to countText, whose enabled state follows the trimmed
            // nickname above.
            app.ui.dimen.ViewBindingAdapter.setOnClickAction(countText, cancelKey);
        }
        // The includes run after their setters, so the title and presenter show in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(emptyState);
    }
}
