/*
 * Binds a schedule-sheet layout to a TalkExpertScheduleSheet page object. Only a click on
 * titleView is wired. executeBindings attaches one ClickHandler on the full-invalidation pass, and
 * onClick passes the clicked view to the page's openContactLink. setItem and setTitle store their
 * fields without marking anything dirty, so they change no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import jp.quatenex.linefortune.android.page.talk.TalkExpertScheduleSheet;

public class FortuneScheduleBinding extends TalkBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rl_main, tv_title and rv_schedule fill slots 2–4; slot 0 is the root RelativeLayout and slot
     * 1 is the tagged titleView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_schedule, 4);
    }

    private final RelativeLayout rootLayout;

    public FortuneScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 talkPage set, 0x8 full invalidation.
     */
    private long mDirtyFlags = ~0;

    private FortuneScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setTalkPage((TalkExpertScheduleSheet) variable);
        } else if (174 == variableId) {
            setTitle((String) variable);
        } else if (67 == variableId) {
            setItem((AuthenticFortuneItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observable fields, so no field change needs handling.
        return false;
    }


    @Override
    public void setTalkPage(TalkExpertScheduleSheet talkPage) {

        this.talkPage = talkPage;
        synchronized (this) {
            // executeBindings tests only 0x8, so this bit just keeps hasPendingBindings true until
            // the next pass; the click handler reads talkPage at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Unlike setTalkPage, this sets no dirty bit, sends no notification and requests no rebind.
     */
    public void setItem(AuthenticFortuneItem item) {
        this.fortuneItem = item;
    }

    public void setTitle(String title) {
        this.fortuneTitle = title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only once; a later talkPage change needs no re-attach because onClick reads
            // the field at click time.
            this.titleView.setOnClickListener(mCallback);
        }
    }

    // Listener Stub Implementations
    private final View.OnClickListener mCallback;

    @Override
    public final void onClick(int handlerId, View view) {
        // localize variables for thread safety
        TalkExpertScheduleSheet talkPage = this.talkPage;
        // talkPage != null
        boolean talkPageJavaLangObjectNull = false;


        talkPageJavaLangObjectNull = (talkPage) != (null);
        if (talkPageJavaLangObjectNull) {


            // Does nothing while no page is set; handlerId is not read.
            talkPage.openContactLink(view);
        }
    }
}
