/*
 * Confirms and posts a forum entry that arrives as a ForumEntryPack under the "forum_entry_data"
 * extra, showing its coin price and attached images. A post tap either sends the user back for
 * missing images, retries a failed post, posts free entries at once, or fetches the coin balance
 * and opens a purchase dialog whose button leads to onClickPurchaseButton. That method prepares
 * images in a background task, which builds a ForumEntryCreator and posts with this activity as
 * listener. The listener callbacks flag failures for retry, show error dialogs, or finish the flow
 * on success, and dialog clicks come back over the event bus.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.Iterator;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.concern.ForumEntryCreator;
import jp.quatenex.linefortune.android.concern.ForumPostCreator;
import jp.quatenex.linefortune.android.concern.RepeatedClickChecker;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.ImageCustomDialogFragment;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment$OnPurchaseButtonClickListener;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.advice.forum.AttachedImageView;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailView;
import jp.quatenex.linefortune.client.ActivityLockContext;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.session.Session;

public class PostEntryActivity extends BaseActivity implements ForumPostCreator.ForumPostListener, View.OnClickListener, PurchaseConfirmationDialogFragment$OnPurchaseButtonClickListener{
	TextView mCoinView;
	AttachedImageView mAttachedImageView;

	/**
	 * Created only by the image preparation task when a post starts, and set back to null after a
	 * price refetch, so the next tap starts a new post instead of a retry.
	 */
	ForumEntryCreator mEntryCreator;
	ForumEntryPack mEntryPack;

	// 購入確認ダイアログ
	PurchaseConfirmationDialogFragment mPurchaseConfirmationDialog;
	// 投稿エラー時のダイアログ
	private AlertDialogFragment mSelectTellerDialog;
	// 価格不一致エラー時のダイアログ
	private AlertDialogFragment mPriceUnMatchDialog;
	/**
	 * Opened when a select-teller or image error dialog is answered with its negative button; its
	 * answer decides whether cached content is deleted before returning to BootActivity.
	 */
	private AlertDialogFragment mSaveDialog;

	/**
	 * Set by onErrorUploadingImages and onErrorCommit; while true and a creator exists, the next
	 * post tap calls retry instead of going through purchase again. It is cleared on retry and
	 * after a price refetch.
	 */
	boolean mFailedPost = false;

	private RepeatedClickChecker mClickChecker = new RepeatedClickChecker();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_entry);
		ButterKnife.inject(this);
		
		ActivityTitleView titleView = ButterKnife.findById(this, R.id.activity_title_view);
		EntryDetailView entryDetailView = ButterKnife.findById(this, R.id.entry_detail);
		NetworkImageView snsPhoto = ButterKnife.findById(this, R.id.sns_photo);
		TextView snsName = ButterKnife.findById(this, R.id.sns_name);
		TextView signText = ButterKnife.findById(this, R.id.sign_text);

		titleView.setOnLeftItemClickListener(this);

		// The pack must be present, since every later line reads it. Public entries hide the
		// signature layout and other types hide the privacy layout, with the sign text matching.
		mEntryPack = (ForumEntryPack) getIntent().getSerializableExtra("forum_entry_data");
		if (mEntryPack.entryType == ForumEntryType.PUBLIC) {
			findViewById(R.id.sign_layout).setVisibility(View.GONE);
			signText.setText(R.string.post_author_public);
		} else {
			findViewById(R.id.privacy_layout).setVisibility(View.GONE);
			signText.setText(R.string.post_author_anonymous);
		}

		snsPhoto.setImageUrl(mEntryPack.forumService.getThumbnailImageUrl(), LFApplication.getImageLoader());
		snsName.setText(mEntryPack.forumService.name);

		entryDetailView.setEntry(mEntryPack);

		mCoinView.setText(String.valueOf(mEntryPack.price));
	}
	
	public void openPrivacyDialog(View v) {
		GA.trackEvent(this, Category.ABOUT_PUBLIC_ENTRY, Action.TAP);
		
		ImageCustomDialogFragment fragment = ImageCustomDialogFragment.newInstance(getString(R.string.post_dialog_public_title), getString(R.string.post_dialog_public_content), 1);
		getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so dialog click events are handled only
		// while the activity is in front.
		BusHolder.getBus().register(this);
		
		// 存在しない画像を除外し、変化があれば画像をセットしなおします
		if (mEntryPack.method.requireImages()) {
			// Files may vanish while the activity is away: with three paths and one file deleted,
			// two remain, the count differs and the view is rebuilt. An empty image view also
			// triggers a fill, which covers the first resume after onCreate.
			int beforeImageCount = mEntryPack.attachedImages.size();
			// ファイル存在しなければ、リストから外します
			Iterator<String> iterator = mEntryPack.attachedImages.iterator();
			while (iterator.hasNext()) {
				final String filePath = iterator.next();
				if (!new File(filePath).exists()) {
					iterator.remove();
				}
			}
			
			if (mAttachedImageView.getImageCount() == 0 || beforeImageCount != mEntryPack.attachedImages.size()) {
				addImagesToImageView();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusHolder.getBus().unregister(this);
	}

	/**
	 * The branches are tried in order, so a missing image wins over a pending retry, and a retry
	 * wins over the free and paid paths.
	 */
	public void onPostButtonClick(View v) {
		GA.trackEvent(this, Category.PURCHASE_BUTTON, Action.TAP);
		// 1. 画像があるかどうか
		if (mEntryPack.method.requireImages() && mEntryPack.attachedImages.isEmpty()) {
			Toast.makeText(this, R.string.toast_no_selected_image, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, WriteEntryActivity.class);
			intent.putExtra("forum_entry_data", mEntryPack);
			// FLAG_ACTIVITY_CLEAR_TOP reuses a WriteEntryActivity already in the back stack and
			// closes the activities above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, LFIntent.TransitionType.MODAL);
		} else
		// 2.  もしエントリーの投稿に失敗したらリトライするとき
		if (mFailedPost && mEntryCreator != null) {
			mFailedPost = false;
			mEntryCreator.retry();
		} else
		// 3.  無料の場合
		if (mEntryPack.price <= 0) {
			onClickPurchaseButton();
		} else {
			Session getCoin = FortuneClient.memberCoinBalance();
			getCoin.setActivity(this);
			getCoin.start(new PostEntryActivity$1(this), new PostEntryActivity$2(this));
		}
	}

	@Override
	public boolean onErrorPost(LFApiStatus status, VolleyError error) {
		if (status != null){
			int errorCode = status.error_code;

			boolean forSelectTeller = errorCode == 45103 || errorCode == 45101 || errorCode == 45102
					|| errorCode == 45100 || errorCode == 45201;
			boolean forImage = errorCode == 45400 || errorCode == 45401 || errorCode == 45402;

			// Code 45104 closes the purchase dialog if one was opened and keeps the new dialog in
			// mPriceUnMatchDialog, whose click triggers a price refetch in onAlertDialogClick.
			if (errorCode == 45104) {
				if (mPurchaseConfirmationDialog != null) {
					mPurchaseConfirmationDialog.dismissAllowingStateLoss();
				}

				mPriceUnMatchDialog = AlertDialogFragment.newInstance(null, status.error_message, null, getString(R.string.ok));
				FragmentUtils.showDialog(getSupportFragmentManager(), mPriceUnMatchDialog);
				return true;
			}

			// The teller group gets close and OK buttons, while image codes get OK only; both
			// store the dialog in the same field and so share the same click handling.
			if (forSelectTeller) {
				mSelectTellerDialog = AlertDialogFragment.newInstance(null,
						status.error_message,
						getString(R.string.close_button),
						getString(R.string.ok));
				FragmentUtils.showDialog(getSupportFragmentManager(), mSelectTellerDialog);
				return true;
			}
			
			if (forImage) {
				mSelectTellerDialog = AlertDialogFragment.newInstance(null,
						status.error_message,
						null,
						getString(R.string.ok));
				FragmentUtils.showDialog(getSupportFragmentManager(), mSelectTellerDialog);
				return true;
			}
		}

		return false;
	}

	@Override
	public void reloadContent() {
	}

	@Override
	public void onErrorUploadingImages() {
		mFailedPost = true;
		Toast.makeText(this, getString(R.string.toast_post_failure_image), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPosted() {
		// キャッシュを削除
		ForumEntryContentStore.getInstance();
		ForumEntryContentStore.delete();

		// キャッシュした画像を削除
		File cacheDir = getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is unavailable. Files are deleted
		// before the directory because File.delete removes only empty directories.
		if (cacheDir != null && cacheDir.exists()) {
			File[] files = cacheDir.listFiles();
			for (File f : files) {
				f.delete();
			}
			cacheDir.delete();
		}

		Toast.makeText(this, R.string.toast_post_success, Toast.LENGTH_SHORT).show();

		// Result code 201 goes back to the caller, and the detail screen is opened with the id of
		// the entry the creator made.
		setResult(201);
		finish();

		// 作成したエントリー詳細へ遷移
		Intent intent = new Intent(this, ForumEntryDetailActivity.class);
		intent.putExtra("entry_id", mEntryCreator.getCreatedEntry().id);
		startActivityForResult(intent, LFIntent.TransitionType.MODAL);
		
		UserInfoUpdateChecker.getInstance().markFullSync();
	}

	@Override
	public void onClickPurchaseButton() {
		// Reached both from the purchase dialog and directly for free entries. The lock stays
		// visible until PostEntryActivity$3 has encoded the images, and it is hidden there before
		// the post starts.
		if (mClickChecker.isClickAllowed()) {
			final ActivityLockContext lockContext = new ActivityLockContext(this);
			lockContext.showLockNow();

			// 画像を準備してからエントリーを作成する
			new PostEntryActivity$3(this, lockContext).execute(new Void[0]);
		}
	}

	@Override
	public void onErrorCommit() {
		mFailedPost = true;
		Toast.makeText(this, getString(R.string.toast_post_failure), Toast.LENGTH_LONG).show();
	}

	/**
	 * Dialogs are told apart by instance. A price mismatch refetches the service so
	 * PostEntryActivity$4 can update the price. A positive answer to a teller or image error opens
	 * SelectTellerActivity with the pack, and a negative one opens mSaveDialog. mSaveDialog always
	 * returns to BootActivity.
	 */
	@Subscribe
	public void onAlertDialogClick(AlertDialogEvent event) {
		if (event.isFromDialog(mPriceUnMatchDialog)) {
			// 最新の価格を取得し直して投稿画面の表示を更新する
			Session forumDetail = FortuneClient.forumServiceDetail(mEntryPack.forumService.service_code, mEntryPack.contextCode);
			forumDetail.setActivity(this);
			forumDetail.start(new PostEntryActivity$4(this));
		} else if (event.isFromDialog(mSelectTellerDialog)) {
			// イベントポジティブ
			if(event.isPositive()) {
				Intent intent = new Intent(this, SelectTellerActivity.class);
				intent.putExtra("forum_entry_data", mEntryPack);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);	
			} else {
				mSaveDialog = AlertDialogFragment.newInstance(getString(R.string.empty_resource), getString(R.string.save_or_delete_content_text), getString(R.string.delete_button), getString(R.string.ok));
				FragmentUtils.showDialog(getSupportFragmentManager(), mSaveDialog);
			}
		} else if (event.isFromDialog(mSaveDialog)) {
			
			// イベントネガティブ
			if (event.isNegative()) {
				// キャッシュを削除
				ForumEntryContentStore.getInstance();
				ForumEntryContentStore.delete();
			}
			
			Intent intent = new Intent(this, BootActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Together with FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_SINGLE_TOP delivers the intent
			// to an existing BootActivity instead of recreating it.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Clears the view, then loads images from index 0; each BitmapWorkerTask starts the next, so
	 * images appear in list order.
	 */
	private void addImagesToImageView() {
		if (mEntryPack.method.requireImages()) {
			findViewById(R.id.image_attach_layout).setVisibility(View.VISIBLE);
			mAttachedImageView.clearImages();
			if (mEntryPack.attachedImages != null && !mEntryPack.attachedImages.isEmpty()) {
				// 画像貼る
				new PostEntryActivity$BitmapWorkerTask(mAttachedImageView, mEntryPack.attachedImages).execute(new Integer[]{Integer.valueOf(0)});
				mAttachedImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
		finish();
	}
}
