/*
 * Binds a list of legal and guide links. One Boolean folded flag toggles the visibility of eight
 * views, and five click listeners open legal pages. Each listener is a ClickHandler built with
 * this binding and a source id, so a tap comes back to onClick, which picks the legal page by that
 * id and opens it with the root view's context. The listeners never change, so they are attached
 * only on a full rebind, while a folded change redoes visibility alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bo.LanBO;
import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;

public class LegalLinksBinding extends ProfileInfoBinding implements ClickHandler.Listener {

    // Included layouts
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    // Views
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Root container, taken from slot 0 of the mapped bindings.
     */
    private final LinearLayout rootLayout;
    /**
     * These five listeners are created once in the constructor and never replaced; the source id
     * each one carries selects the page in onClick.
     */
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener fundClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener commercialClickListener;
    private final View.OnClickListener privacyClickListener;
    /**
     * Dirty bits: 0x1 means folded changed and 0x2 means full rebind.
     */
    private long dirtyFlags = -1;

    static {
        // Views without binding tags are found by resource id and stored in slots 14 to 20 of the
        // 21-slot array.
        viewIdMap.put(R.id.dot_1, 14);
        viewIdMap.put(R.id.tv_guide_1, 15);
        viewIdMap.put(R.id.dot_2, 16);
        viewIdMap.put(R.id.tv_guide_2, 17);
        viewIdMap.put(R.id.dot_6, 18);
        viewIdMap.put(R.id.tv_guide_6, 19);
        viewIdMap.put(R.id.ll_service, 20);
    }

    public LegalLinksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, bindingInfo, viewIdMap));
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
            // Bit 0x2 alone is enough: the visibility block tests 0x3, which includes it, and the
            // listener block tests 0x2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 55 is known, the same id setFolded notifies; any other id returns false, and a
        // non-Boolean value throws ClassCastException.
        if (55 == variableId) {
            setFolded((Boolean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFolded(Boolean folded) {
        this.mFolded = folded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The ids follow the constructor and the listener block: 1 terms on labelText, 2 privacy
        // on valueText, 3 fund on noteText, 4 commercial on hintText, 5 help on profileYearText.
        // An unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // termsClickListener
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_TERMS);
                break;
            }
            case 2: {
                // privacyClickListener
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_PRIVACY);
                break;
            }
            case 3: {
                // fundClickListener
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_FUND_SETTLEMENT_LEGAL_NOTICE);
                break;
            }
            case 4: {
                // commercialClickListener
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_SPECIFIED_COMMERCIAL_TRANSACTION_LEGAL_NOTICE);
                break;
            }
            case 5: {
                // helpClickListener
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_HELP);
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean folded = this.mFolded;
        int foldedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null folded into false, so the views stay visible until folded is
            // set to true.
            boolean unboxfolded = ViewDataBinding.safeUnbox(folded);
            if ((dirtyFlags & 0x3L) != 0) {
                if (unboxfolded) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // folded hides the guide sections
            foldedViewGONEViewVISIBLE = (unboxfolded) ? View.GONE : View.VISIBLE;
        }
        // Example: setFolded(true) sets only 0x1, so these eight views become GONE and the
        // listener block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.badge.setVisibility(foldedViewGONEViewVISIBLE);
            this.profileDivider.setVisibility(foldedViewGONEViewVISIBLE);
            this.profileDivider2.setVisibility(foldedViewGONEViewVISIBLE);
            this.footerDivider.setVisibility(foldedViewGONEViewVISIBLE);
            this.noteText.setVisibility(foldedViewGONEViewVISIBLE);
            this.footerText.setVisibility(foldedViewGONEViewVISIBLE);
            this.hintText.setVisibility(foldedViewGONEViewVISIBLE);
            this.captionText.setVisibility(foldedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The click listeners are set only on a full rebind; which page each view opens is
            // fixed by the ClickHandler ids given in the constructor.
            this.labelText.setOnClickListener(this.termsClickListener);
            this.valueText.setOnClickListener(this.privacyClickListener);
            this.noteText.setOnClickListener(this.fundClickListener);
            this.hintText.setOnClickListener(this.commercialClickListener);
            this.profileYearText.setOnClickListener(this.helpClickListener);
        }
    }

    private LegalLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and twenty views are passed by position. Their order must
        // match the superclass constructor, or views of the same type are silently swapped.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            );
        this.badge.setTag(null);
        this.profileDivider.setTag(null);
        this.profileDivider2.setTag(null);
        this.footerDivider.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);
        this.profileYearText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        helpClickListener = new ClickHandler(this, 5);
        fundClickListener = new ClickHandler(this, 3);
        termsClickListener = new ClickHandler(this, 1);
        commercialClickListener = new ClickHandler(this, 4);
        privacyClickListener = new ClickHandler(this, 2);
        // Sets 0x2, so the first pass both applies visibility and attaches the five listeners.
        invalidateAll();
    }
}
