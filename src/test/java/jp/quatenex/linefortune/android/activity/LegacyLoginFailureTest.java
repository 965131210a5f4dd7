package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import jp.quatenex.line.android.sdk.auth.util.UrlHelper;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.client.LegacyApiRule;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A7 and K7 from the older screens' start without a member: the start opens the older login screen,
 * whose conversion request to the tracking server carries the manifest's app id; the web sign-in
 * (the sign-in service can't be had here) ends as a failure that the login screen reports with its
 * own message.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyLoginFailureTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    @Test
    public void webSignInFailureShowsTheLoginScreensMessage() {
        // Without a member BootActivity finishes in onCreate: as on the host, it is not resumed.
        Activity boot = Robolectric.buildActivity(BootActivity.class).create().get();
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        OnScreen.picture(login, "a7-login");
        pumpUntil(() -> api.server.tracked().stream().anyMatch(r -> r.startsWith("/ad/p/cv?")));
        assertTrue(api.server.tracked().toString(), api.server.tracked().stream().anyMatch(r -> r.startsWith("/ad/p/cv?_app=linefortune&")));

        OnScreen.tap(login.findViewById(R.id.mail_login_button));
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(AcceptTermsActivity.class.getName(), terms.getComponent().getClassName());
        // the older terms screen: its Accept agrees (Cancel and Accept seen)
        AcceptTermsActivity accept = LegacyScreens.launch(AcceptTermsActivity.class, terms);
        OnScreen.picture(accept, "a7-older-terms");
        OnScreen.seen(accept.findViewById(R.id.accept_term_button_cancel));
        OnScreen.tap(accept.findViewById(R.id.accept_term_button_accept));
        assertTrue(accept.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(accept).getResultCode());
        shadowOf(login).receiveResult(terms, shadowOf(accept).getResultCode(), null);
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_error_network), ShadowToast.getTextOfLatestToast());
        // the sign-in pages are asked of the server of the setting
        assertEquals(AppConfig.fortuneUrl + "/dialog/oauth/login", UrlHelper.getLoginUrl());
    }
}
