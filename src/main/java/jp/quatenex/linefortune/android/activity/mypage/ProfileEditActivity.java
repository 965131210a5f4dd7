/*
 * Edits the member profile across two fragments. PublicProfileEditFragment supplies the nickname
 * and icon, and PrivateProfileEditFragment supplies the rest. On first creation the profile is
 * fetched, copied into both fragments, and the title's right item (the save action) is enabled.
 * Tapping it merges the two fragments' data into one update request. If the icon was replaced or
 * removed, that image session is run with the update as its dependent session. A successful update
 * closes the activity, and upload, delete and update errors all go through the same onError.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;

import java.io.File;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.PrivateProfileEditFragment;
import jp.quatenex.linefortune.android.fragment.PublicProfileEditFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.PrivacyPolicyView;
import jp.quatenex.linefortune.android.view.PrivacyPolicyView.OnPolicyClickListener;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.MultiPartSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ProfileEditActivity extends BaseActivity implements OnClickListener,
        OnPolicyClickListener, ErrorResponseListener, ResponseListener {

    @InjectView(R.id.title)
    ActivityTitleView mActivityTitleView;

    private PublicProfileEditFragment mPublicProfile;
    private PrivateProfileEditFragment mPrivateProfile;
    
    private Session mGetMemberSession;
 
    private View mLastDivider;
    
    private Session mUpdateMemberSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        ButterKnife.inject(this);
        
        PrivacyPolicyView policyView = ButterKnife.findById(this, R.id.policyView);

        mActivityTitleView.setOnRightItemClickListener(this);

        policyView.setOnPolicyClickListener(this);

        // On a fresh start the fragments are created and the profile is fetched. On recreation the
        // fragments are found again by their class-name tags, and no fetch is started here.
        if (savedInstanceState == null) {
            mPublicProfile = new PublicProfileEditFragment();
            mPrivateProfile = new PrivateProfileEditFragment();

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // The tag is the class name, which is what the findFragmentByTag calls in the restore
            // branch look for.
            transaction.replace(R.id.public_profile_container, mPublicProfile,
                    mPublicProfile.getClass().getName());
            transaction.replace(R.id.private_profile_container, mPrivateProfile,
                    mPrivateProfile.getClass().getName());
            transaction.commit();
            
            mGetMemberSession = FortuneClient.memberProfile();
            mGetMemberSession.attach(this);
            mGetMemberSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
            mGetMemberSession.setTitleTheme(this, ThemeType.HOME);
            
            mGetMemberSession.attachListeners(this, new ErrorResponseListener() {
                
                @Override
                public void onError(Session session, LFApiStatus error, VolleyError volleyError) {
                    // If loading fails the save action stays off, so no one can submit an empty or
                    // partial profile; it is enabled only after a successful load.
                    mActivityTitleView.disableRight();
                }
            });
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            mPublicProfile = (PublicProfileEditFragment) fragmentManager.findFragmentByTag(
                    PublicProfileEditFragment.class.getName());
            mPrivateProfile = (PrivateProfileEditFragment) fragmentManager.findFragmentByTag(
                    PrivateProfileEditFragment.class.getName());
        }

    }

    @Override
    public void onClick(View v) {

        // The private fragment's profile object becomes the request. Only the nickname is copied
        // over from the public fragment.
        LFMemberParam params = mPrivateProfile.getProfile();
        params.nickname = mPublicProfile.getProfile().nickname;
        mUpdateMemberSession = FortuneClient.updateMemberProfile(params);
        mUpdateMemberSession.attach(this);
        mUpdateMemberSession.addResponseListener(this);
        mUpdateMemberSession.setErrorResponseListener(this);
        
        File iconFile = mPublicProfile.getIconFile();
        if (iconFile != null) {
            MultiPartSession upload = FortuneClient.uploadMemberProfileImage(iconFile);
            upload.attach(this);
            // In both icon branches the update session is not run here; it is passed to the image
            // session as a dependent session.
            upload.setDependentSessions(mUpdateMemberSession);
            upload.attachListeners(this, this);
        } else if (mPublicProfile.isDeleteProfileIcon()) {
            Session delete = FortuneClient.memberProfileResetImage();
            delete.attach(this);
            delete.setDependentSessions(mUpdateMemberSession);
            delete.attachListeners(this, this);
        } else {
            // No icon change, so the update runs on its own.
            mUpdateMemberSession.execute();
        }
    }

    @Override
    public void onError(Session session, LFApiStatus error, VolleyError volleyError) {
        // Error code 80000 gets the specific invalid-image message. Every other error, including a
        // null error that has only a Volley failure, uses the generic error display.
        if (error != null && error.error_code == 80000) {
            Toast.makeText(this, R.string.profile_edit_error_invalid_image, Toast.LENGTH_LONG)
                    .show();
        } else {
            FortuneUtils.showError(this, error, volleyError);
        }
    }

    @Override
    public void onResponse(Session s, Response r) {
        // Upload and reset-image responses also arrive here through attachListeners, but they
        // match neither session and are ignored.
        if (s == mGetMemberSession) {
            MemberProfileResult result = r.getResult(MemberProfileResult.class);
            LFMemberParam param = result.member;
            mPrivateProfile.setProfile(param);
            mPublicProfile.setProfile(param);
            mActivityTitleView.enableRight();
        } else if (s == mUpdateMemberSession) {
            finish();
        }
    }

    @Override
    public void reloadContent() {
        mGetMemberSession.setResponseListener(this);
    }

    @Override
    public void onPolicyClick() {
        GA.trackEvent(this, Category.PRIVACY_POLICY_LINK, Action.TAP);
    }
    
    /**
     * The divider is looked up lazily on focus changes. If it isn't found, the lookup is tried
     * again on the next focus change; once found, it is given a fixed background colour each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (mLastDivider == null) {
            mLastDivider = findViewById(R.id.last_divider);
        }
        if (mLastDivider != null) {
            mLastDivider.setBackgroundColor(0xff222D5C); 
        }
    }
}
