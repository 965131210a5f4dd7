/*
 * Drives ProfileSettingActivity from the profile and partner profile links against the
 * "mypage-profile" server. The own-profile tests fill the name fields with setText and names, tap
 * the bound submit view, and read the result back from the profile endpoint with serverProfile.
 * One of them also picks a gender through the value picker, and another shows that a katakana
 * reading sets the name error and saves nothing. The partner tests create a partner through the
 * partner link and delete one from its card. They count partners on the server with partners and
 * on My page through SelriRoModel's profiles.
 */
package jp.quatenex.linefortune.android.page.my;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H2: the own profile, edited on the profile link's screen and saved, comes back from the server when the screen opens again. */
@RunWith(AndroidHostRunner.class)
public class ProfileSettingJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-profile");

    @Test
    public void ownNameSavedOnTheProfileScreenIsShownWhenItOpensAgain() throws Exception {
        ProfileSettingActivity screen = MyJobs.openLink("linefortune://my/profile", ProfileSettingActivity.class);
        // Fields are filled only after loading ends; Boolean.FALSE.equals treats a not yet set
        // null value as still loading.
        MyJobs.waitFor(() -> Boolean.FALSE.equals(screen.getViewModel().getLoading().getValue()));
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h2-profile");
        jp.quatenex.linefortune.android.OnScreen.seen(screen.mBinding.listSection.tabSeven.errorText); // each row's label (binding_1) apart
        jp.quatenex.linefortune.android.OnScreen.seen(screen.mBinding.listSection.tabFour.errorText);
        // The server checks show that tabSeven holds the last name and tabFour the first name;
        // names fills their readings in tabEight and tabFive.
        screen.mBinding.listSection.tabSeven.inputField.setText("山田");
        screen.mBinding.listSection.tabFour.inputField.setText("花子");
        names(screen, "やまだ", "はなこ"); // Save is enabled once the four name fields are filled
        MyJobs.tap(screen.mBinding.nameText); // the bound submit action
        // The server is polled until lastName arrives, then firstName is checked once without
        // waiting.
        MyJobs.waitFor(() -> "山田".equals(serverProfile("lastName")));
        assertEquals("花子", serverProfile("firstName"));

        // A second activity opened from the same link loads anew, so the names it shows can only
        // come from the server.
        ProfileSettingActivity again = MyJobs.openLink("linefortune://my/profile", ProfileSettingActivity.class);
        // The first name is awaited, since the fields fill only when the load ends.
        MyJobs.waitFor(() -> "花子".equals(again.mBinding.listSection.tabFour.inputField.getText().toString()));
        jp.quatenex.linefortune.android.OnScreen.seen(again.mBinding.listSection.tabFour.inputField);
        assertEquals("山田", jp.quatenex.linefortune.android.OnScreen.seen(again.mBinding.listSection.tabSeven.inputField).getText().toString());
    }

    @Test
    public void nameReadingNotInHiraganaIsMarkedAndNothingIsSaved() throws Exception {
        ProfileSettingActivity screen = MyJobs.openLink("linefortune://my/profile", ProfileSettingActivity.class);
        MyJobs.waitFor(() -> Boolean.FALSE.equals(screen.getViewModel().getLoading().getValue()));
        screen.mBinding.listSection.tabSeven.inputField.setText("山田");
        screen.mBinding.listSection.tabEight.inputField.setText("ヤマダ"); // the last name's reading, in katakana
        screen.mBinding.listSection.tabFour.inputField.setText("花子");
        screen.mBinding.listSection.tabFive.inputField.setText("はなこ");
        MyJobs.tap(screen.mBinding.nameText);

        // The error is read from the status of the profile the view model holds, not from the
        // screen.
        assertTrue(screen.getViewModel().getProfile().getValue().getStatus().isNameKanaError());
        // Requests are drained first, so a save that did go out would show on the server.
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        // serverProfile gives null when lastName is missing or JSON null on the server.
        assertNull(serverProfile("lastName"));
    }

    @Test
    public void partnerCreatedOnThePartnerLinkIsAmongMyPageProfiles() throws Exception {
        // The partner link opens the same activity, and its fields are filled without waiting for
        // a load.
        ProfileSettingActivity screen = MyJobs.openLink("linefortune://my/partnerprofile", ProfileSettingActivity.class);
        screen.mBinding.listSection.tabSeven.inputField.setText("佐藤");
        screen.mBinding.listSection.tabFour.inputField.setText("健");
        names(screen, "さとう", "けん");
        MyJobs.tap(screen.mBinding.nameText); // a new partner is created, not the own profile updated
        // partners counts the home's partnerProfiles, so 1 means exactly the new partner exists.
        MyJobs.waitFor(() -> partners() == 1);
        // The own profile's lastName stays null, so the save did not go to the own profile.
        assertNull(serverProfile("lastName"));

        jp.quatenex.linefortune.android.page.main.MainActivity main = MyJobs.openLink("linefortune://my", jp.quatenex.linefortune.android.page.main.MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        welreno.SelriRoModel model = new androidx.lifecycle.ViewModelProvider(MyPageHubJobTest.myPage(main)).get(welreno.SelriRoModel.class);
        // The list is searched by both names, since the own profile and the blank card are in it
        // too.
        MyJobs.waitFor(() -> model.getProfiles().getValue().stream().anyMatch(p -> "健".equals(p.getFirstName()) && "佐藤".equals(p.getLastName())));
    }

    @Test
    public void partnerDeletedFromItsCardLeavesMyPage() throws Exception {
        // The partner is created directly on the server, so the page's first load already lists
        // it.
        MyJobs.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"lastName\":\"佐藤\",\"firstName\":\"健\"}");
        jp.quatenex.linefortune.android.page.main.MainActivity main = MyJobs.openLink("linefortune://my", jp.quatenex.linefortune.android.page.main.MainActivity.class);
        MyJobs.waitFor(() -> MyPageHubJobTest.myPage(main) != null && MyPageHubJobTest.myPage(main).getView() != null);
        welreno.SelriRoModel model = new androidx.lifecycle.ViewModelProvider(MyPageHubJobTest.myPage(main)).get(welreno.SelriRoModel.class);
        MyJobs.waitFor(() -> model.getProfiles().getValue().size() == 3); // own, the partner, the blank new-profile card
        android.view.ViewGroup body = MyPageHubJobTest.myPage(main).requireView().findViewById(R.id.my_content_body);
        androidx.recyclerview.widget.RecyclerView cards = ((app.databinding.ExpertActionsBinding) androidx.databinding.DataBindingUtil.getBinding(body)).rcProfile;
        // The RecyclerView lays its cards out apart from the model list, so its child count is
        // awaited too.
        MyJobs.waitFor(() -> cards.getChildCount() == 3);
        // Main is paused before the tap, as it is when covered by the profile screen; the later
        // resume reloads the list.
        MyJobs.state(main).pause();
        // Index 1 is taken as the partner's card, the middle of the three.
        MyJobs.tap(cards.getChildAt(1));

        ProfileSettingActivity screen = MyJobs.next(main, ProfileSettingActivity.class);
        // The delete row is found by its resource text.
        MyJobs.tap(jp.quatenex.linefortune.android.page.authentic.JobScreens.first(screen.getWindow().getDecorView(), android.widget.TextView.class,
                t -> t.getText().toString().equals(screen.getString(R.string.home_profile_delete)))); // the partner's delete row, under its inputs
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h2-partner");
        // The positive button confirms the delete.
        jp.quatenex.linefortune.android.OnScreen.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MyJobs.waitFor(() -> partners() == 0);

        MyJobs.state(main).resume();
        // After the resume, the reload drops the list from three entries to two.
        MyJobs.waitFor(() -> model.getProfiles().getValue().size() == 2);
    }

    /**
     * Counts partnerProfiles in the server's home response; a failure becomes an AssertionError.
     */
    private int partners() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/my/home", server.token(), null).getAsJsonObject().getAsJsonObject("result")
                    .getAsJsonArray("partnerProfiles").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A pick-from-list row opens its picker on a touch; the value picked there is saved. */
    @Test
    public void genderPickedInItsPickerIsSaved() throws Exception {
        ProfileSettingActivity screen = MyJobs.openLink("linefortune://my/profile", ProfileSettingActivity.class);
        MyJobs.waitFor(() -> Boolean.FALSE.equals(screen.getViewModel().getLoading().getValue()));
        android.widget.EditText gender = screen.mBinding.listSection.tabThree.inputField;
        // A touch down and up are sent by hand because the row opens its picker on touch; idling
        // the main looper then lets the picker fragment be added.
        gender.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        gender.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The picker is looked up by the tag "valuePicker".
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("valuePicker");
        jp.quatenex.linefortune.android.OnScreen.picture(picker.requireDialog(), "h2-gender-picker");
        MyJobs.tap(picker.requireDialog().findViewById(R.id.tv_yes)); // the wheel opens on its first entry
        screen.mBinding.listSection.tabSeven.inputField.setText("山田");
        screen.mBinding.listSection.tabFour.inputField.setText("花子");
        names(screen, "やまだ", "はなこ");
        MyJobs.tap(screen.mBinding.nameText); // the bound submit action
        // Confirming the first entry without moving the wheel must store Gender.F, compared by its
        // enum name.
        MyJobs.waitFor(() -> jp.quatenex.linefortune.android.model.remote.common.Gender.F.name().equals(serverProfile("gender")));
    }

    /** Fills the name readings (last, first), which with the names enable Save. */
    private static void names(ProfileSettingActivity screen, String last, String first) {
        // tabEight takes the last name's reading and tabFive the first name's.
        screen.mBinding.listSection.tabEight.inputField.setText(last);
        screen.mBinding.listSection.tabFive.inputField.setText(first);
    }

    /**
     * Returns one field of the server's profile as a string, or null when the field is missing or
     * JSON null.
     */
    private String serverProfile(String field) {
        try {
            com.google.gson.JsonElement v = MyJobs.call(server.port(), "GET", "/v1/my/profile", server.token(), null).getAsJsonObject()
                    .getAsJsonObject("result").get(field);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
