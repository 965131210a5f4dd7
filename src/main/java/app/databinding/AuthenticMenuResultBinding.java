/*
 * Binds one AuthenticItemResult onto a result row: the item name, an image loaded from the
 * result's selriRoURL, the user's own profile lines and, for a couple reading, the partner's
 * profile lines. setResult stores the result, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll resets the mask to 0x2. executeBindings later takes and clears the mask under a
 * lock. When either bit is set, it reads every field of the result again and writes text and
 * visibility to all the views in one block. The views come from ViewDataBinding.mapBindings, which
 * fills a 14-slot array that the private constructor hands to ResultItemBinding by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.ImageBinder;
import com.bumptech.glide.request.RequestOptions;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItemApplicantsNumbers;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.model.remote.my.UserProfileKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Keeps no observable fields, so every refresh comes from setResult or invalidateAll rather than
 * from a watched value changing.
 */
public class AuthenticMenuResultBinding extends ResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 0x1 is set by setResult and bit 0x2 by invalidateAll. All bits start set, and the
     * constructor's invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this view is located by its id; it lands in slot 13, the last of the 14 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_authentic_menu_authentic_target_profile, 13);
    }

    public AuthenticMenuResultBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // 14 is the size of the bindings array, slots 0 to 13, which matches the highest index
        // cast in the private constructor.
        this(root, view, ViewDataBinding.mapBindings(root, view, 14, sIncludes, sViewsWithIds));
    }
    private AuthenticMenuResultBinding(DataBindingComponent root, View view, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track; the slots are
        // cast in the order the ResultItemBinding constructor takes its views, not in index order.
        super(root, view, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapping has found it, so the view's tag no longer
        // carries the layout's binding marker.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        this.footerValue.setTag(null);
        this.footerAction.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, so the views get values, including the fixed scoreText
        // string, even if setResult is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both fall under
                // the 0x3 test in executeBindings, so a full rebind still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding registers nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 67, the id setResult notifies, is accepted; any other id returns false.
        // A value of another type makes the cast throw ClassCastException.
        if (67 == variableId) {
            setResult((jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult Result) {
        // The field is written outside the lock and only the mask is guarded, so executeBindings
        // uses whichever result was stored last when it runs.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // The rebind is requested after the bit is set so the scheduled pass sees 0x1.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setResult arriving after this
            // point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticItemResult result = mResult;
        String resultItemName = null;
        String resultSelriRoURL = null;
        UserProfile user = null;
        UserProfile resultPartnerProfile = null;
        AuthenticFortuneItemApplicantsNumbers resultNumbers = null;
        String myMenuName = null;
        String myMenuBirthday = null;
        String myMenuInfo = null;
        String partnerMenuName = null;
        String partnerMenuBirthday = null;
        String partnerMenuInfo = null;
        String partnerMenuRelation = null;
        String applicantLabel = null;
        int myBirthdayVisibility = 0;
        int myNameVisibility = 0;
        int myInfoVisibility = 0;
        int partnerInfoVisibility = 0;
        int partnerRelationVisibility = 0;
        int partnerBirthdayVisibility = 0;
        int partnerNameVisibility = 0;
        int coupleVisibility = 0;

        // 0x3 covers both setResult (0x1) and invalidateAll (0x2), so any refresh recomputes every
        // text and visibility from the current result.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null result every value stays null, and the UserProfileKt helpers
                    // below are then called with null profiles.
                    if (result != null) {
                        // read result.itemName
                        resultItemName = result.getItemName();
                        // read result.selriRoURL
                        resultSelriRoURL = result.getSelriRoURL();
                        // read result.myProfile
                        user = result.getMyProfile();
                        // read result.partnerProfile
                        resultPartnerProfile = result.getPartnerProfile();
                        // read result.numbers
                        resultNumbers = result.getNumbers();
                    }


                    // Existence checks and display strings come from UserProfileKt; the birthday,
                    // info and relation strings also need a Context, taken from the root view.
                    boolean myBirthdayExists = UserProfileKt.getExistsAuthenticMenuBirthday(user);
                    boolean myNameExists = UserProfileKt.getExistsAuthenticMenuName(user);
                    myMenuName = UserProfileKt.getAuthenticMenuName(user);
                    myMenuBirthday = UserProfileKt.getAuthenticMenuBirthday(user, getRoot().getContext());
                    myMenuInfo = UserProfileKt.getAuthenticMenuInfo(user, getRoot().getContext());
                    boolean myInfoExists = UserProfileKt.getExistsAuthenticMenuInfo(user);
                    boolean partnerInfoExists = UserProfileKt.getExistsAuthenticMenuInfo(resultPartnerProfile);
                    boolean partnerRelationExists = UserProfileKt.getExistsAuthenticMenuRelation(resultPartnerProfile);
                    boolean partnerBirthdayExists = UserProfileKt.getExistsAuthenticMenuBirthday(resultPartnerProfile);
                    partnerMenuRelation = UserProfileKt.getAuthenticMenuRelation(resultPartnerProfile, getRoot().getContext());
                    boolean partnerNameExists = UserProfileKt.getExistsAuthenticMenuName(resultPartnerProfile);
                    partnerMenuInfo = UserProfileKt.getAuthenticMenuInfo(resultPartnerProfile, getRoot().getContext());
                    partnerMenuBirthday = UserProfileKt.getAuthenticMenuBirthday(resultPartnerProfile, getRoot().getContext());
                    partnerMenuName = UserProfileKt.getAuthenticMenuName(resultPartnerProfile);


                    // Compared by identity with the enum constants; a null numbers value, or a
                    // null result, makes both single and couple false.
                    boolean single = (resultNumbers) == (AuthenticFortuneItemApplicantsNumbers.SINGLE);
                    boolean couple = (resultNumbers) == (AuthenticFortuneItemApplicantsNumbers.COUPLE);
                if((dirtyFlags & 0x3L) != 0) {
                    if(myBirthdayExists) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(myNameExists) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(myInfoExists) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(partnerInfoExists) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(partnerRelationExists) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(partnerBirthdayExists) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(partnerNameExists) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(single) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(couple) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // Each text is shown only when its matching exists check passed; otherwise the
                    // view is GONE and takes no space in the layout.
                    myBirthdayVisibility = (myBirthdayExists) ? (View.VISIBLE) : (View.GONE);
                    myNameVisibility = (myNameExists) ? (View.VISIBLE) : (View.GONE);
                    myInfoVisibility = (myInfoExists) ? (View.VISIBLE) : (View.GONE);
                    partnerInfoVisibility = (partnerInfoExists) ? (View.VISIBLE) : (View.GONE);
                    partnerRelationVisibility = (partnerRelationExists) ? (View.VISIBLE) : (View.GONE);
                    partnerBirthdayVisibility = (partnerBirthdayExists) ? (View.VISIBLE) : (View.GONE);
                    partnerNameVisibility = (partnerNameExists) ? (View.VISIBLE) : (View.GONE);
                    // read numbers == SINGLE ? @string/menuresult_subtitle_profile : @string/menuresult_desc_me
                    applicantLabel = (single) ? (footerValue.getResources().getString(R.string.menuresult_subtitle_profile)) : (footerValue.getResources().getString(R.string.menuresult_desc_me));
                    // read numbers == COUPLE ? View.VISIBLE : View.GONE
                    coupleVisibility = (couple) ? (View.VISIBLE) : (View.GONE);
            }
        // Worked cases: with numbers SINGLE, footerValue shows menuresult_subtitle_profile and
        // contentLayout is GONE. With COUPLE, footerValue shows menuresult_desc_me and
        // contentLayout is VISIBLE. With neither, footerValue shows menuresult_desc_me and
        // contentLayout is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // Called even when the URL is null, for example before any result is set;
                // ImageBinder also gets the circle-crop options and the default profile drawable.
                ImageBinder.loadImage(this.imageView, resultSelriRoURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
                TextViewBindingAdapter.setText(this.mboundView2, resultItemName);
                // The partner texts go to titleText, subtitleText, dateText and statusText inside
                // contentLayout. The user's own texts go to footerTitle, footerSubtitle and
                // footerAction, and footerValue gets text only, with no visibility change.
                this.contentLayout.setVisibility(coupleVisibility);
                TextViewBindingAdapter.setText(this.titleText, partnerMenuBirthday);
                this.titleText.setVisibility(partnerBirthdayVisibility);
                TextViewBindingAdapter.setText(this.subtitleText, partnerMenuInfo);
                this.subtitleText.setVisibility(partnerInfoVisibility);
                TextViewBindingAdapter.setText(this.dateText, partnerMenuName);
                this.dateText.setVisibility(partnerNameVisibility);
                TextViewBindingAdapter.setText(this.statusText, partnerMenuRelation);
                this.statusText.setVisibility(partnerRelationVisibility);
                TextViewBindingAdapter.setText(this.footerTitle, myMenuBirthday);
                this.footerTitle.setVisibility(myBirthdayVisibility);
                TextViewBindingAdapter.setText(this.footerSubtitle, myMenuInfo);
                this.footerSubtitle.setVisibility(myInfoVisibility);
                TextViewBindingAdapter.setText(this.footerValue, applicantLabel);
                TextViewBindingAdapter.setText(this.footerAction, myMenuName);
                this.footerAction.setVisibility(myNameVisibility);
        }
        // scoreText holds a fixed string, so it is written only on invalidateAll (bit 0x2), not on
        // each setResult.
        if ((dirtyFlags & 0x2L) != 0) {
            TextView targetText = this.scoreText;
            TextViewBindingAdapter.setText(targetText, targetText.getResources().getString(R.string.menuresult_desc_target));
        }
    }
}
