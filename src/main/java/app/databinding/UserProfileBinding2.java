/*
 * Shows a UserProfile as an avatar and three texts: nameView carries the birthday, idView the
 * gender and statusView the name. Each text falls back to a placeholder string and a grey color
 * when its value is missing. setProfile sets bit 1 and requests a rebind, and executeBindings
 * works only when bit 1 or the full-invalidation bit 2 is set. In that pass it reads the profile
 * once and sets secondary bits recording whether each value is present or missing. The later
 * blocks use those bits to decide which texts to compute.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.DateFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import org.threeten.bp.LocalDate;

public class UserProfileBinding2 extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // dot_gender has an id but no binding expressions. It lands at index 5 and goes to the
        // superclass as a plain View.
        VIEWS_WITH_IDS.put(R.id.dot_gender, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Dirty bits are 1 profile and 2 full invalidation. During a pass, 8 and 128 mark a present
     * gender and 4 and 64 a missing one. 32 and 8192 mark a present birthday and 16 and 4096 a
     * missing one. 1024 and 32768 mark a present name and 2048 and 16384 a missing one. 512 and
     * 256 mark the user's own profile or someone else's.
     */
    private long dirtyFlags = -1L;

    public UserProfileBinding2(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent,
             view,
             ViewDataBinding.mapBindings(
                     bindingComponent,
                     view,
                     6,
                     INCLUDES,
                     VIEWS_WITH_IDS
             )
        );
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int propId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean result;
        if (16 == variableId) {
            setProfile((UserProfile) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setProfile(UserProfile profile) {

        this.profile = profile;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfile profile = this.profile;

        long profileDirty = dirtyFlags & 3;
        boolean isMe = false;
        Gender gender;
        boolean isNullName;
        boolean hasBirthDay;
        boolean hasGender;
        int genderColor;
        int nameColor;
        int birthdayColor;
        Drawable profileImage;
        LocalDate birthDay;

        if (profileDirty != 0) {
            // A null profile gives no image, gender or birthday, and isNullName false.
            if (profile != null) {
                profileImage = profile.getProfileImage();
                gender = profile.getGender();
                isNullName = profile.isNullName();
                birthDay = profile.getBirthDay();
            } else {
                isNullName = false;
                profileImage = null;
                gender = null;
                birthDay = null;
            }

            if (profileDirty != 0) {
                // These bits are ORed into the local copy only, so they steer this pass and never
                // carry into the next one.
                if (isNullName) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            hasGender = gender != null;
            boolean hasName = !isNullName;
            hasBirthDay = birthDay != null;

            if ((dirtyFlags & 3) != 0) {
                if (hasGender) {
                    dirtyFlags |= 8 | 128;
                } else {
                    dirtyFlags |= 4 | 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasName) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasBirthDay) {
                    dirtyFlags |= 32 | 8192;
                } else {
                    dirtyFlags |= 16 | 4096;
                }
            }

            // Each color is resolved through its target view's resources. Example: a profile with
            // a gender but no birthday gives monoDark for idView and monoGray4 for nameView.
            genderColor = hasGender
                    ? ViewDataBinding.getColorFromResource(idView, R.color.monoDark)
                    : ViewDataBinding.getColorFromResource(idView, R.color.monoGray4);
            nameColor = hasName
                    ? ViewDataBinding.getColorFromResource(statusView, R.color.monoDark)
                    : ViewDataBinding.getColorFromResource(statusView, R.color.monoGray5);
            birthdayColor = hasBirthDay
                    ? ViewDataBinding.getColorFromResource(nameView, R.color.monoDark)
                    : ViewDataBinding.getColorFromResource(nameView, R.color.monoGray4);
        } else {
            // Without bit 1 or 2 every output gets a neutral value. None of the later blocks then
            // touches the views, because each tests bits that are set only in the branch above.
            birthdayColor = 0;
            hasBirthDay = false;
            genderColor = 0;
            nameColor = 0;
            isNullName = false;
            hasGender = false;
            profileImage = null;
            birthDay = null;
            gender = null;
        }

        // Flag 32: a birthday is present and gets formatted
        String birthdayText = (dirtyFlags & 32) != 0
                ? app.ui.dimen.DateFormatterKt.formatLocalDate(birthDay, nameView.getResources().getString(R.string.my_profile_day))
                : null;

        // Flag 1024: the profile has a name, shown as last name followed by first name
        String fullName;
        if ((dirtyFlags & 1024) != 0) {
            String firstName;
            String lastName;
            if (profile != null) {
                firstName = profile.getFirstName();
                lastName = profile.getLastName();
            } else {
                firstName = null;
                lastName = null;
            }
            // There is nothing between the two parts: a last name of X and a first name of Y give
            // XY.
            fullName = lastName + firstName;
        } else {
            fullName = null;
        }

        // Flag 128: a gender is present
        String genderText;
        if ((dirtyFlags & 128) != 0) {
            // This branch runs only with bit 128, which is set only when the gender is non-null,
            // so the 0 fallback is not taken here.
            int genderResId = gender != null ? gender.getResId() : 0;
            genderText = getRoot().getContext().getString(genderResId);
        } else {
            genderText = null;
        }

        // Flag 2048: no name, so a placeholder depending on whose profile this is
        long nullNameDirty = dirtyFlags & 2048;
        String namePlaceholder;
        if (nullNameDirty != 0) {
            UserProfile.Status status;
            if (profile != null) {
                status = profile.getStatus();
            } else {
                status = null;
            }
            // A profile without a status counts as someone else's, which selects the target-name
            // placeholder.
            if (status != null) {
                isMe = status.isMe();
            }
            if (nullNameDirty != 0) {
                if (isMe) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            namePlaceholder = statusView.getResources().getString(
                    isMe ? R.string.mypage_placeholder_myname : R.string.mypage_placeholder_targetname);
        } else {
            namePlaceholder = null;
        }

        long bindDirty = dirtyFlags & 3;
        String birthdayLabel;
        String genderLabel;
        String nameLabel;
        if (bindDirty != 0) {
            // Each label uses the real value when it exists. Otherwise a missing birthday shows
            // mypage_placeholder_birthday, a missing gender shows mypage_placeholder_sex, and a
            // null name shows the placeholder chosen above.
            birthdayLabel = hasBirthDay ? birthdayText : nameView.getResources().getString(R.string.mypage_placeholder_birthday);
            genderLabel = hasGender ? genderText : idView.getResources().getString(R.string.mypage_placeholder_sex);
            nameLabel = !isNullName ? fullName : namePlaceholder;
        } else {
            birthdayLabel = null;
            genderLabel = null;
            nameLabel = null;
        }

        if (bindDirty != 0) {
            // The drawable is taken straight from the profile and set as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(avatarView, profileImage);
            // Each text view gets its color before its text. nameView goes with the birthday,
            // idView with the gender and statusView with the name.
            nameView.setTextColor(birthdayColor);
            TextViewBindingAdapter.setText(nameView, birthdayLabel);
            idView.setTextColor(genderColor);
            TextViewBindingAdapter.setText(idView, genderLabel);
            statusView.setTextColor(nameColor);
            TextViewBindingAdapter.setText(statusView, nameLabel);
        }
    }

    private UserProfileBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The superclass receives dot_gender at index 5, the avatar image at index 1, then the
        // text views at 4, 3 and 2.
        super(bindingComponent,
              root,
              0,
              (View) bindings[5],
              (ImageView) bindings[1],
              (TextView) bindings[4],
              (TextView) bindings[3],
              (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.idView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // The first full bind runs with bit 2 alone, so the birthday and gender placeholders show
        // before any profile is set.
        invalidateAll();
    }

}
