/*
 * Shows ProfileMyselfConfirmFragment, built with every LFMemberParam parameter name, over the
 * textured content area. It also changes back handling so the activity closes when that fragment
 * is showing without the name-input fragment.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.model.LFMemberParam;

public class ProfileMyselfConfirmActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View content = findViewById(android.R.id.content);
        content.setBackgroundResource(R.drawable.bg_texture);

        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            ProfileMyselfConfirmFragment fragment = ProfileMyselfConfirmFragment
                    .newInstance(LFMemberParam.getParameterNameList().toArray(new String[] {}));
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Because the fragment goes on the back stack, the default back press would pop it
            // instead of leaving; onBackPressed handles this case.
            fragmentManager.beginTransaction().add(android.R.id.content, fragment,
                    ProfileMyselfConfirmFragment.class.getName())
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null)
            .commit();
        }
    }

    @Override
    public void reloadContent() {

    }

    @Override
    public void onBackPressed() {

        // Finish directly when the confirm fragment is shown without the name input fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The name-input fragment is found by a literal tag, while the confirm fragment is found
        // by its class name.
        Fragment myself = fragmentManager.findFragmentByTag("ProfileInputNameFragment");
        if (myself == null) {
            myself = fragmentManager.findFragmentByTag(ProfileMyselfConfirmFragment.class.getName());
            if (myself != null) {
                finish();
                return;
            }
        }
        // If the name-input fragment exists, or neither fragment is found, normal back-stack
        // popping applies.
        super.onBackPressed();
    }
}
