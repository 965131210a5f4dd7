/*
 * Binds a footer of five text links, each opening a different legal or help page through
 * LanBO.openLegalPage. The constructor creates one ClickHandler per link, each with its own source
 * id, and attaches nothing. executeBindings attaches the five handlers once on the full refresh
 * that invalidateAll triggers. onClick then dispatches on the source id to pick the page. The
 * footer has no variables, so only the initial refresh does any work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bo.LanBO;
import callback.ClickHandler;

public class VhTalkItemHistoryFooterBinding extends ExpertFiveTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final View.OnClickListener termsListener;
    private final View.OnClickListener fundSettlementListener;
    private final View.OnClickListener privacyListener;
    private final View.OnClickListener helpListener;
    private final View.OnClickListener commercialLegalListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the only flag and means a full refresh.
     */
    private long dirtyFlags = -1L;

    public VhTalkItemHistoryFooterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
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
            // The single bit covers everything this binding does, attaching the five listeners.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There is no variable to store, so the value is ignored and true is returned for any id.
        return true;
    }

    // The source id is the one given to each ClickHandler in the constructor
    @Override
    public final void onClick(int sourceId, View view) {
        // Mapping: 1 terms, 2 privacy, 3 fund settlement notice, 4 specified commercial
        // transaction notice, 5 help. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_TERMS);
                break;
            }
            case 2: {
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_PRIVACY);
                break;
            }
            case 3: {
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_FUND_SETTLEMENT_LEGAL_NOTICE);
                break;
            }
            case 4: {
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_SPECIFIED_COMMERCIAL_TRANSACTION_LEGAL_NOTICE);
                break;
            }
            case 5: {
                LanBO.openLegalPage(getRoot().getContext(), LanBO.LegalPage.TALK_HELP);
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        long dirtyFlagsForClickListener = dirtyFlags & 0x1L;

        if (dirtyFlagsForClickListener != 0) {
            // Pairs each view with a handler: nameView with fund settlement (3), birthView with
            // help (5), genderView with privacy (2), ageView with the commercial notice (4), and
            // regionView with terms (1).
            nameView.setOnClickListener(fundSettlementListener);

            birthView.setOnClickListener(helpListener);

            genderView.setOnClickListener(privacyListener);

            ageView.setOnClickListener(commercialLegalListener);

            regionView.setOnClickListener(termsListener);
        }
    }

    private VhTalkItemHistoryFooterBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 passed to the superclass means there are no observable fields. Array indices 1 to
        // 5 are the five link views, and index 0 is the root layout.
        super(bindingComponent, root, 0, (TextView) objects[3],
                (TextView) objects[5],
                (TextView) objects[2],
                (TextView) objects[4],
                (TextView) objects[1]);
        nameView.setTag(null);
        birthView.setTag(null);
        genderView.setTag(null);
        ageView.setTag(null);
        regionView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The source ids given here must match the cases in onClick; a mismatch would open the
        // wrong page for a link.
        commercialLegalListener = new ClickHandler(this, 4);
        helpListener = new ClickHandler(this, 5);
        privacyListener = new ClickHandler(this, 2);
        fundSettlementListener = new ClickHandler(this, 3);
        termsListener = new ClickHandler(this, 1);
        // Runs after the handlers exist, so the first pass can attach all five.
        invalidateAll();
    }
}
