/*
 * Shows a full-width share picker dialog that cannot be cancelled by back or outside taps, and
 * turns a tap on one of its buttons into a share activity launch. newInstance packs the share data
 * into the fragment arguments. onCreateDialog builds the window and binds the buttons through
 * ButterKnife, which routes clicks to onShareClick or OnCancelButtonClick. Picking a target logs
 * an analytics event, closes the dialog and starts the matching activity from the host, passing
 * the same arguments as extras.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.ShareFacebookActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.ShareTwitterActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class ShareDialogFragment extends DialogFragment {

	private BaseActivity mActivity;

	/**
	 * Every instance is tagged with service type forum_context and the dialog theme. A null text,
	 * preview, code or URL is stored as given and passed on unchanged.
	 */
	public static ShareDialogFragment newInstance(String fillInText,
			LFTimelinePreview preview, String contextCode, String webUrl) {
		ShareDialogFragment fragment = new ShareDialogFragment();

		Bundle b = new Bundle();
		b.putInt("extra_theme", R.style.AppTheme_Dialog);
		b.putSerializable("service_type", LFServiceType.forum_context);
		b.putString("fill_in_text", fillInText);
		b.putSerializable("timeline_preview", preview);
		b.putString("context_code", contextCode);
		b.putString("web_url", webUrl);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, or this cast throws ClassCastException. onShareClick
		// needs it to launch with a modal transition.
		mActivity = (BaseActivity) activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());

		// The no-title feature must be requested before setContentView, or the window throws when
		// the content is set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.dialog_share);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With both cancel paths off, back presses and outside taps leave the dialog open. Only a
		// target button or the cancel button closes it.
		setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// Injection must come after setContentView, because it looks up the button views inside
		// the dialog's content.
		ButterKnife.inject(this, dialog);

		int w = ViewUtils.getScreenWidth();
		View v = dialog.findViewById(R.id.share_dialog);
		// Stretches the root layout to the full screen width, while the transparent window
		// background keeps the rest of the window see-through.
		v.getLayoutParams().width = w;

		return dialog;
	}

	public void onShareClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_share_facebook:
			GA.trackEventWithLabel(this, Category.SHARE, Action.TAP,
					"Facebookを選択");
			intent = new Intent(getActivity(), ShareFacebookActivity.class);
			break;

		case R.id.btn_share_twitter:
			GA.trackEventWithLabel(this, Category.SHARE, Action.TAP,
					"Twitterを選択");
			intent = new Intent(getActivity(), ShareTwitterActivity.class);
			break;

		case R.id.btn_share_timeline:
			GA.trackEventWithLabel(this, Category.SHARE, Action.TAP,
					"LINEを選択");
			intent = new Intent(getActivity(), ShareTimelineActivity.class);
			break;

		default:
			break;
		}

		// A view whose id matches no case leaves intent null, so nothing is dismissed or started.
		if (intent != null) {
			dismiss();

			// The fragment arguments are passed on to the share activity.
			intent.putExtras(getArguments());
			// The launch goes through the host activity because this fragment has just been
			// dismissed.
			mActivity.startActivityForResult(intent,
					115,
					TransitionType.MODAL);
		}
	}

	public void OnCancelButtonClick(View v) {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
		dismiss();
	}

}
