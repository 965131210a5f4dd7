/*
 * Runs the sign-in screen. onCreate sets up the auth SDK for the build phase, registers
 * loginListener with the launch intent and wires the mail button. onResume then chooses how the
 * main button looks and what it does. Both login buttons first open AcceptTermsActivity, with
 * request code 108 or 109, and onActivityResult passes an OK result on to lineAuthManager with the
 * shared loginListener. That listener's success path ends in completeLogin, which starts
 * BootActivity and closes this screen.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;

import jp.peldeVan.android.AdManager;
import jp.peldeVan.android.LtvManager;
import jp.quatenex.line.android.sdk.LinePhase;
import jp.quatenex.line.android.sdk.LineSdkConfig;
import jp.quatenex.line.android.sdk.auth.LineAuthManager;
import jp.quatenex.line.android.sdk.auth.LoginListener;
import jp.quatenex.line.android.sdk.auth.OnProcessingIfKilledProcessListener;
import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.GA;

public class LoginActivity extends Activity {
	/**
	 * Created in onCreate and used by onActivityResult for both the 108 and 109 results.
	 */
	private LineAuthManager lineAuthManager;
	private Button loginButton;
	/**
	 * One listener instance, used both by the intent registration in onCreate and by both calls in
	 * onActivityResult, so every login path reports to the same callbacks.
	 */
	private LoginListener loginListener = new LoginActivity$4(this);

	// Sends the LTV conversion on real builds, then opens the boot screen as a new user.
	static void completeLogin(LoginActivity activity, String userKey, ArrayList bonuses) {
		if (AppConfig.isReal()) {
			final AdManager adManager = new AdManager(activity);
			LtvManager ltvManager = new LtvManager(adManager);
			ltvManager.addParam("UserKey", userKey);
			ltvManager.sendLtvConversion(3980);
		}

		Intent intent = new Intent(activity.getApplicationContext(), BootActivity.class);
		if (bonuses != null) {
			intent.putExtra("bonuses", bonuses);
		}
		intent.putExtra("is_new_user", true);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// 108 comes from the line-login button's terms screen and 109 from the mail button's. Any
		// result other than RESULT_OK (-1) does nothing and keeps the user here.
		if (requestCode == 108) {
			if (resultCode == RESULT_OK) {
				lineAuthManager.loginWithApp(this, loginListener);
			}
		} else if (requestCode == 109) {
			if (resultCode == RESULT_OK) {
				lineAuthManager.loginWithWeb(this, loginListener);
			}
		} else {
			// Every other request code, including 100 from the market button, gets the default
			// handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new AdManager(this).sendConversion("default");

		setContentView(R.layout.login);

		// REAL passes LinePhase.REAL, while RC and BETA both pass LinePhase.BETA and then true.
		// Any other phase leaves the SDK config untouched.
		switch (AppConfig.phase) {
		case REAL:
			LineSdkConfig.setPhase(LinePhase.REAL);
			break;
		case RC:
			LineSdkConfig.setPhase(LinePhase.BETA);
			LineSdkConfig.setDebugMode(true);
			break;
		case BETA:
			LineSdkConfig.setPhase(LinePhase.BETA);
			LineSdkConfig.setDebugMode(true);
			break;
		default:
			break;
		}
		lineAuthManager = LineAuthManager.getInstance(AppConfig.noticeUrl,
				getString(R.string.login_state_token));

		OnProcessingIfKilledProcessListener fortuneOnProcessingIfKilledProcessListener = new LoginActivity$FortuneOnProcessingIfKilledProcessListener(this);
		// The launch intent goes to the SDK with loginListener and the process-kill listener, on
		// every create and before the buttons are looked up.
		LineAuthManager.handleIntent(this.getIntent(), loginListener,
				fortuneOnProcessingIfKilledProcessListener);

		loginButton = findViewById(R.id.line_login_button);

		Button mailLoginButton = findViewById(R.id.mail_login_button);
		mailLoginButton.setOnClickListener(new LoginActivity$1(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Checked on every resume rather than once, so the button can change between visits. True
		// gives the login style with LoginActivity$2, and false gives the download style with
		// LoginActivity$3.
		if (LineAuthManager.isAppInstalled(this)) {
			loginButton.setBackgroundResource(R.drawable.btn_style_line_login);
			loginButton.setOnClickListener(new LoginActivity$2(this));
		} else {
			loginButton
					.setBackgroundResource(R.drawable.btn_style_line_download);
			loginButton.setOnClickListener(new LoginActivity$3(this));
		}

		GA.trackScreen(this);
	}
}
