/*
 * Abstract binding base for one offer row: each value has an abstract setter for a subclass to
 * implement and a concrete getter that reads the matching protected field.
 */
package app.databinding;

import android.view.View;

/**
 * Base binding of vh_limited_menu_item_history: one offer (item) plus its three row flags
 * (current, showDate, last), each with its own setter.
 */
public abstract class AuthenticOfferBinding extends androidx.databinding.ViewDataBinding {

    protected jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer mItem;
    /**
     * The booleans default to false and the offer to null until a setter stores a value, so the
     * getters return those defaults before the first set.
     */
    protected boolean mCurrent;
    protected boolean mShowDate;
    protected boolean mLast;


    protected AuthenticOfferBinding(Object bindingComponent, View root, int _localFieldCount
    ) {
        super(bindingComponent, root, _localFieldCount);
    }

    public abstract void setItem(jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer item);

    public jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer getItem() {
        return mItem;
    }

    public abstract void setCurrent(boolean current);

    public boolean getCurrent() {
        return mCurrent;
    }

    public abstract void setShowDate(boolean showDate);

    public boolean getShowDate() {
        return mShowDate;
    }

    public abstract void setLast(boolean last);

    public boolean getLast() {
        return mLast;
    }

}
