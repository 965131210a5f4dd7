/*
 * Fills up to eight title and text rows from the entries of an ExpertDetailInformationSection and
 * routes taps on each row's text to a Function1 callback with that entry's URL.
 * setInformationSection and setOnClick store their value, set a dirty bit and request a rebind;
 * executeBindings later copies titles and texts into the views and hides rows 1 to 7 whose entry
 * is missing. Taps go through ClickHandler objects built in the constructor, which call onClick
 * with ids 1 to 8. onClick reads the current section and callback at tap time, so neither change
 * needs the listeners to be reattached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailInformationSection;

import java.util.List;

/**
 * The eight text labels and the LinearLayout found by R.id.rl_white2 are handed to
 * ExpertInformationBinding; this class keeps the root, the eight titles and the containers of
 * entries 1 to 7 as its own fields.
 */
public class ExpertDetailInformationBinding extends ExpertInformationBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViewIds = new SparseIntArray();
    static {
        // Registers the view with id rl_white2 to be stored in slot 24 of the bindings array, the
        // last of the 25 slots that mapBindings fills; the constructor passes it to the superclass
        // as a LinearLayout.
        includedViewIds.put(R.id.rl_white2, 24);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Entry 0 has a title but no container field, so unlike entries 1 to 7 its row is never hidden
     * when the entry is absent; only its title and text are cleared.
     */
    @NonNull
    private final TextView entry0Title;
    @NonNull
    private final TextView entry3Title;
    /**
     * Each entry N from 1 to 7 uses slot 3N for its container and 3N+1 for its title, so entry 4
     * maps to slots 12 and 13; the container is set to GONE whenever entry N is missing.
     */
    @NonNull
    private final RelativeLayout entry4Container;
    @NonNull
    private final TextView entry4Title;
    @NonNull
    private final RelativeLayout entry5Container;
    @NonNull
    private final TextView entry5Title;
    @NonNull
    private final RelativeLayout entry6Container;
    @NonNull
    private final TextView entry6Title;
    @NonNull
    private final RelativeLayout entry7Container;
    @NonNull
    private final TextView entry7Title;
    @NonNull
    private final RelativeLayout entry1Container;
    @NonNull
    private final TextView entry1Title;
    @NonNull
    private final RelativeLayout entry2Container;
    @NonNull
    private final TextView entry2Title;
    @NonNull
    private final RelativeLayout entry3Container;
    // listeners
    private final View.OnClickListener entry5ClickListener;
    /**
     * Each listener is a ClickHandler built with its entry index plus one and calls back into
     * onClick; all eight are attached once, on the pass that carries the 0x4 bit.
     */
    private final View.OnClickListener entry0ClickListener;
    private final View.OnClickListener entry6ClickListener;
    private final View.OnClickListener entry1ClickListener;
    private final View.OnClickListener entry7ClickListener;
    private final View.OnClickListener entry2ClickListener;
    private final View.OnClickListener entry4ClickListener;
    private final View.OnClickListener entry3ClickListener;
    /* flag mapping
        flag 0 (0x1L): informationSection
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    @SuppressWarnings("unchecked")
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set by a setter
        // on another thread is seen; any nonzero value, including the initial -1, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet executeBindings tests it both in the 0x5 mask for texts
                // and visibilities and on its own for the listeners, so this one bit causes a full
                // refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // No observable fields are registered by this binding, so every change notification is
        // reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 16 carries the section and id 130 the callback; a value of the wrong type under
        // either id throws ClassCastException at the cast, and any other id is reported as not
        // set.
        if (16 == variableId) {
            setInformationSection((ExpertDetailInformationSection) variableValue);
        } else if (130 == variableId) {
            setOnClick((Function1) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setInformationSection(@Nullable ExpertDetailInformationSection informationSection) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new section.
        this.mInformationSection = informationSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable Function1 onClick) {
        // Bit 0x2 is set here, but executeBindings never tests it on its own, so a new callback
        // changes no view; onClick reads mOnClick afresh on the next tap.
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and requests another pass rather than having its change swallowed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ExpertDetailInformationSection informationSection = this.mInformationSection;

        // True only when the section bit or the invalidate bit is set and a section exists; when
        // false, every entry below becomes null, which reaches the views only on the 0x5 path
        // since otherwise the update block is skipped.
        final boolean dirtyFlags_1 = (dirtyFlags & 0x5L) != 0 ? (informationSection != null) : false;
        final List<ExpertDetailInformationSection.InformationEntry> contents = dirtyFlags_1 ? (informationSection.getContents()) : null;
        final boolean dirtyFlags_2 = (dirtyFlags_1) ? (contents != null) : false;
        // getFromList returns null for a null list or an index outside it, so a section whose list
        // has three entries yields entries 0 to 2 and null for 3 to 7, with no
        // IndexOutOfBoundsException.
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry1 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,1)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry4 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,4)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry0 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,0)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry5 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,5)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry2 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,2)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry6 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,6)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry3 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,3)) : null;
        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry7 = dirtyFlags_2 ? (ViewDataBinding.getFromList(contents,7)) : null;

        //read expertDetailInformationSection.informationEntry1
        final String expertDetailInformationSection_informationEntry1Text = (expertDetailInformationSection_informationEntry1 != null) ? expertDetailInformationSection_informationEntry1.getText() : null;
        // A missing entry gives a null title and text, so the views are cleared rather than
        // keeping values from an earlier section.
        final String expertDetailInformationSection_informationEntry1Title = (expertDetailInformationSection_informationEntry1 != null) ? expertDetailInformationSection_informationEntry1.getTitle() : null;
        //read expertDetailInformationSection.informationEntry4
        final String expertDetailInformationSection_informationEntry4Text = (expertDetailInformationSection_informationEntry4 != null) ? expertDetailInformationSection_informationEntry4.getText() : null;
        final String expertDetailInformationSection_informationEntry4Title = (expertDetailInformationSection_informationEntry4 != null) ? expertDetailInformationSection_informationEntry4.getTitle() : null;
        //read expertDetailInformationSection.informationEntry1 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry1Nullexpert_detail_information_section_information_entry1Int8Int0_expert_detail_information_section_information_entry1 = (expertDetailInformationSection_informationEntry1) == (null);
        // A missing entry removes its row from the layout instead of leaving a blank gap.
        final int expertDetailInformationSection_informationEntry1NullexpertDetailInformationSectionInformationEntry1Int8Int0expertDetailInformationSectionInformationEntry1 = (expertDetailInformationSection_informationEntry1Nullexpert_detail_information_section_information_entry1Int8Int0_expert_detail_information_section_information_entry1) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry4 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry4Nullexpert_detail_information_section_information_entry4Int8Int0_expert_detail_information_section_information_entry4 = (expertDetailInformationSection_informationEntry4) == (null);
        // Worked case: with a five-entry list, entries 5 to 7 are null, so containers 5, 6 and 7
        // become GONE while containers 1 to 4 stay VISIBLE.
        final int expertDetailInformationSection_informationEntry4NullexpertDetailInformationSectionInformationEntry4Int8Int0expertDetailInformationSectionInformationEntry4 = (expertDetailInformationSection_informationEntry4Nullexpert_detail_information_section_information_entry4Int8Int0_expert_detail_information_section_information_entry4) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry5 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry5Nullexpert_detail_information_section_information_entry5Int8Int0_expert_detail_information_section_information_entry5 = (expertDetailInformationSection_informationEntry5) == (null);
        final int expertDetailInformationSection_informationEntry5NullexpertDetailInformationSectionInformationEntry5Int8Int0expertDetailInformationSectionInformationEntry5 = (expertDetailInformationSection_informationEntry5Nullexpert_detail_information_section_information_entry5Int8Int0_expert_detail_information_section_information_entry5) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry2 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry2Nullexpert_detail_information_section_information_entry2Int8Int0_expert_detail_information_section_information_entry2 = (expertDetailInformationSection_informationEntry2) == (null);
        final int expertDetailInformationSection_informationEntry2NullexpertDetailInformationSectionInformationEntry2Int8Int0expertDetailInformationSectionInformationEntry2 = (expertDetailInformationSection_informationEntry2Nullexpert_detail_information_section_information_entry2Int8Int0_expert_detail_information_section_information_entry2) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry6 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry6Nullexpert_detail_information_section_information_entry6Int8Int0_expert_detail_information_section_information_entry6 = (expertDetailInformationSection_informationEntry6) == (null);
        final int expertDetailInformationSection_informationEntry6NullexpertDetailInformationSectionInformationEntry6Int8Int0expertDetailInformationSectionInformationEntry6 = (expertDetailInformationSection_informationEntry6Nullexpert_detail_information_section_information_entry6Int8Int0_expert_detail_information_section_information_entry6) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry3 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry3Nullexpert_detail_information_section_information_entry3Int8Int0_expert_detail_information_section_information_entry3 = (expertDetailInformationSection_informationEntry3) == (null);
        final int expertDetailInformationSection_informationEntry3NullexpertDetailInformationSectionInformationEntry3Int8Int0expertDetailInformationSectionInformationEntry3 = (expertDetailInformationSection_informationEntry3Nullexpert_detail_information_section_information_entry3Int8Int0_expert_detail_information_section_information_entry3) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry7 == null ? View.GONE : View.VISIBLE
        final boolean expertDetailInformationSection_informationEntry7Nullexpert_detail_information_section_information_entry7Int8Int0_expert_detail_information_section_information_entry7 = (expertDetailInformationSection_informationEntry7) == (null);
        final int expertDetailInformationSection_informationEntry7NullexpertDetailInformationSectionInformationEntry7Int8Int0expertDetailInformationSectionInformationEntry7 = (expertDetailInformationSection_informationEntry7Nullexpert_detail_information_section_information_entry7Int8Int0_expert_detail_information_section_information_entry7) ? (View.GONE) : (View.VISIBLE);
        //read expertDetailInformationSection.informationEntry0
        final String expertDetailInformationSection_informationEntry0Text = (expertDetailInformationSection_informationEntry0 != null) ? expertDetailInformationSection_informationEntry0.getText() : null;
        final String expertDetailInformationSection_informationEntry0Title = (expertDetailInformationSection_informationEntry0 != null) ? expertDetailInformationSection_informationEntry0.getTitle() : null;
        //read expertDetailInformationSection.informationEntry5
        final String expertDetailInformationSection_informationEntry5Text = (expertDetailInformationSection_informationEntry5 != null) ? expertDetailInformationSection_informationEntry5.getText() : null;
        final String expertDetailInformationSection_informationEntry5Title = (expertDetailInformationSection_informationEntry5 != null) ? expertDetailInformationSection_informationEntry5.getTitle() : null;
        //read expertDetailInformationSection.informationEntry2
        final String expertDetailInformationSection_informationEntry2Text = (expertDetailInformationSection_informationEntry2 != null) ? expertDetailInformationSection_informationEntry2.getText() : null;
        final String expertDetailInformationSection_informationEntry2Title = (expertDetailInformationSection_informationEntry2 != null) ? expertDetailInformationSection_informationEntry2.getTitle() : null;
        //read expertDetailInformationSection.informationEntry6
        final String expertDetailInformationSection_informationEntry6Text = (expertDetailInformationSection_informationEntry6 != null) ? expertDetailInformationSection_informationEntry6.getText() : null;
        final String expertDetailInformationSection_informationEntry6Title = (expertDetailInformationSection_informationEntry6 != null) ? expertDetailInformationSection_informationEntry6.getTitle() : null;
        //read expertDetailInformationSection.informationEntry3
        final String expertDetailInformationSection_informationEntry3Text = (expertDetailInformationSection_informationEntry3 != null) ? expertDetailInformationSection_informationEntry3.getText() : null;
        final String expertDetailInformationSection_informationEntry3Title = (expertDetailInformationSection_informationEntry3 != null) ? expertDetailInformationSection_informationEntry3.getTitle() : null;
        //read expertDetailInformationSection.informationEntry7
        final String expertDetailInformationSection_informationEntry7Text = (expertDetailInformationSection_informationEntry7 != null) ? expertDetailInformationSection_informationEntry7.getText() : null;
        final String expertDetailInformationSection_informationEntry7Title = (expertDetailInformationSection_informationEntry7 != null) ? expertDetailInformationSection_informationEntry7.getTitle() : null;

        // Titles, texts and container visibilities are all rewritten together when the section bit
        // or the invalidate bit is set; a setOnClick call on its own (0x2) skips this block
        // entirely.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.entry0Title, expertDetailInformationSection_informationEntry0Title);
            TextViewBindingAdapter.setText(this.entry3Title, expertDetailInformationSection_informationEntry3Title);
            this.entry4Container.setVisibility(expertDetailInformationSection_informationEntry4NullexpertDetailInformationSectionInformationEntry4Int8Int0expertDetailInformationSectionInformationEntry4);
            TextViewBindingAdapter.setText(this.entry4Title, expertDetailInformationSection_informationEntry4Title);
            this.entry5Container.setVisibility(expertDetailInformationSection_informationEntry5NullexpertDetailInformationSectionInformationEntry5Int8Int0expertDetailInformationSectionInformationEntry5);
            TextViewBindingAdapter.setText(this.entry5Title, expertDetailInformationSection_informationEntry5Title);
            this.entry6Container.setVisibility(expertDetailInformationSection_informationEntry6NullexpertDetailInformationSectionInformationEntry6Int8Int0expertDetailInformationSectionInformationEntry6);
            TextViewBindingAdapter.setText(this.entry6Title, expertDetailInformationSection_informationEntry6Title);
            this.entry7Container.setVisibility(expertDetailInformationSection_informationEntry7NullexpertDetailInformationSectionInformationEntry7Int8Int0expertDetailInformationSectionInformationEntry7);
            TextViewBindingAdapter.setText(this.entry7Title, expertDetailInformationSection_informationEntry7Title);
            this.entry1Container.setVisibility(expertDetailInformationSection_informationEntry1NullexpertDetailInformationSectionInformationEntry1Int8Int0expertDetailInformationSectionInformationEntry1);
            TextViewBindingAdapter.setText(this.entry1Title, expertDetailInformationSection_informationEntry1Title);
            this.entry2Container.setVisibility(expertDetailInformationSection_informationEntry2NullexpertDetailInformationSectionInformationEntry2Int8Int0expertDetailInformationSectionInformationEntry2);
            TextViewBindingAdapter.setText(this.entry2Title, expertDetailInformationSection_informationEntry2Title);
            this.entry3Container.setVisibility(expertDetailInformationSection_informationEntry3NullexpertDetailInformationSectionInformationEntry3Int8Int0expertDetailInformationSectionInformationEntry3);
            // Texts go to the superclass labels in entry order, entry 0 to labelOne through entry
            // 7 to labelEight, the same labels that get the matching click listeners below.
            TextViewBindingAdapter.setText(this.labelOne, expertDetailInformationSection_informationEntry0Text);
            TextViewBindingAdapter.setText(this.labelTwo, expertDetailInformationSection_informationEntry1Text);
            TextViewBindingAdapter.setText(this.labelThree, expertDetailInformationSection_informationEntry2Text);
            TextViewBindingAdapter.setText(this.labelFour, expertDetailInformationSection_informationEntry3Text);
            TextViewBindingAdapter.setText(this.labelFive, expertDetailInformationSection_informationEntry4Text);
            TextViewBindingAdapter.setText(this.labelSix, expertDetailInformationSection_informationEntry5Text);
            TextViewBindingAdapter.setText(this.labelSeven, expertDetailInformationSection_informationEntry6Text);
            TextViewBindingAdapter.setText(this.labelEight, expertDetailInformationSection_informationEntry7Text);
        }
        // Attached only on the 0x4 pass from invalidateAll; because the listeners are final and
        // read their data at tap time, later section or callback changes never require reattaching
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.labelEight.setOnClickListener(this.entry7ClickListener);
            this.labelOne.setOnClickListener(this.entry0ClickListener);
            this.labelTwo.setOnClickListener(this.entry1ClickListener);
            this.labelThree.setOnClickListener(this.entry2ClickListener);
            this.labelFour.setOnClickListener(this.entry3ClickListener);
            this.labelFive.setOnClickListener(this.entry4ClickListener);
            this.labelSix.setOnClickListener(this.entry5ClickListener);
            this.labelSeven.setOnClickListener(this.entry6ClickListener);
        }
    }
    // callbacks: id n opens the link of entry n - 1
    @Override
    public final void onClick(int id, View view) {
        // Every case reads mInformationSection and mOnClick fresh, then stops without effect at
        // the first missing step: no section, no contents list, no entry at that index, getHasLink
        // false, or no callback. Example: id 3 looks up index 2; with a two-entry list getFromList
        // gives null and nothing is invoked.
        switch(id) {
            case 7: {
                // Copying the fields into locals reads each one once, so the null checks and the
                // later invoke use the same references.
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry6_2 = ViewDataBinding.getFromList(informationSectionContents,6);
                        // The entry must exist and report getHasLink true; its getUrl value is
                        // passed to the raw Function1 as is, and whatever invoke returns is
                        // discarded.
                        if (expertDetailInformationSection_informationEntry6_2 != null && expertDetailInformationSection_informationEntry6_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry6_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 4: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry3_2 = ViewDataBinding.getFromList(informationSectionContents,3);
                        if (expertDetailInformationSection_informationEntry3_2 != null && expertDetailInformationSection_informationEntry3_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry3_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 5: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry4_2 = ViewDataBinding.getFromList(informationSectionContents,4);
                        if (expertDetailInformationSection_informationEntry4_2 != null && expertDetailInformationSection_informationEntry4_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry4_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 8: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry7_2 = ViewDataBinding.getFromList(informationSectionContents,7);
                        if (expertDetailInformationSection_informationEntry7_2 != null && expertDetailInformationSection_informationEntry7_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry7_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 2: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry1_2 = ViewDataBinding.getFromList(informationSectionContents,1);
                        if (expertDetailInformationSection_informationEntry1_2 != null && expertDetailInformationSection_informationEntry1_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry1_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 6: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry5_2 = ViewDataBinding.getFromList(informationSectionContents,5);
                        if (expertDetailInformationSection_informationEntry5_2 != null && expertDetailInformationSection_informationEntry5_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry5_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 3: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry2_2 = ViewDataBinding.getFromList(informationSectionContents,2);
                        if (expertDetailInformationSection_informationEntry2_2 != null && expertDetailInformationSection_informationEntry2_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry2_2.getUrl());
                        }
                    }
                }
                break;
            }
            case 1: {
                final ExpertDetailInformationSection informationSection = this.mInformationSection;
                final Function1 onClick = this.mOnClick;
                if (informationSection != null) {
                    final List<ExpertDetailInformationSection.InformationEntry> informationSectionContents = informationSection.getContents();
                    if (informationSectionContents != null) {
                        final ExpertDetailInformationSection.InformationEntry expertDetailInformationSection_informationEntry0_2 = ViewDataBinding.getFromList(informationSectionContents,0);
                        if (expertDetailInformationSection_informationEntry0_2 != null && expertDetailInformationSection_informationEntry0_2.getHasLink() && onClick != null) {
                            onClick.invoke(expertDetailInformationSection_informationEntry0_2.getUrl());
                        }
                    }
                }
                break;
            }
            // Ids outside 1 to 8 are never given to the ClickHandlers built in the constructor,
            // and are ignored here.
            default:
                break;
        }
    }
    public ExpertDetailInformationBinding(
    @NonNull final DataBindingComponent bindingComponent
    , @NonNull final View root
    ) {
        // 25 slots: 0 is the root, 1 and 2 hold entry 0's title and label, 3 to 23 hold the
        // container, title and label of entries 1 to 7, and 24 holds the rl_white2 view registered
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, includedViewIds));
    }
    private ExpertDetailInformationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root
        , Object[] bindings
        ) {
        // The superclass receives the rl_white2 LinearLayout and the eight label TextViews from
        // slots 2, 5, 8 and so on to 23, one per entry; a view type that no longer matches makes
        // these casts throw ClassCastException.
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[24]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[20]
        , (TextView) bindings[23]
        );
        // Each view's tag is reset to null once it has been stored in its field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entry0Title = (TextView) bindings[1];
        this.entry0Title.setTag(null);
        this.entry3Title = (TextView) bindings[10];
        this.entry3Title.setTag(null);
        this.entry4Container = (RelativeLayout) bindings[12];
        this.entry4Container.setTag(null);
        this.entry4Title = (TextView) bindings[13];
        this.entry4Title.setTag(null);
        this.entry5Container = (RelativeLayout) bindings[15];
        this.entry5Container.setTag(null);
        this.entry5Title = (TextView) bindings[16];
        this.entry5Title.setTag(null);
        this.entry6Container = (RelativeLayout) bindings[18];
        this.entry6Container.setTag(null);
        this.entry6Title = (TextView) bindings[19];
        this.entry6Title.setTag(null);
        this.entry7Container = (RelativeLayout) bindings[21];
        this.entry7Container.setTag(null);
        this.entry7Title = (TextView) bindings[22];
        this.entry7Title.setTag(null);
        this.entry1Container = (RelativeLayout) bindings[3];
        this.entry1Container.setTag(null);
        this.entry1Title = (TextView) bindings[4];
        this.entry1Title.setTag(null);
        this.entry2Container = (RelativeLayout) bindings[6];
        this.entry2Container.setTag(null);
        this.entry2Title = (TextView) bindings[7];
        this.entry2Title.setTag(null);
        this.entry3Container = (RelativeLayout) bindings[9];
        this.entry3Container.setTag(null);
        // The superclass labels have their tags reset here too, after super has stored them.
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        this.entry5ClickListener = new ClickHandler(this, 6);
        this.entry0ClickListener = new ClickHandler(this, 1);
        this.entry6ClickListener = new ClickHandler(this, 7);
        this.entry1ClickListener = new ClickHandler(this, 2);
        this.entry7ClickListener = new ClickHandler(this, 8);
        this.entry2ClickListener = new ClickHandler(this, 3);
        this.entry4ClickListener = new ClickHandler(this, 5);
        this.entry3ClickListener = new ClickHandler(this, 4);
        // Sets only 0x4 and requests the first pass, which fills every row from the current
        // section and attaches the eight listeners.
        invalidateAll();
    }
}
