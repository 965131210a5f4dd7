/*
 * Lets the user write an answer to a forum question, attach images picked in CameraRollActivity,
 * and post both through ForumAnswerCreator. The draft text and image paths live in a
 * ForumQaContentStore keyed by the qa id: onCreate loads it, onPause saves it while
 * mStoreAnswerData is true, and a successful post or the discard button deletes it. Posting first
 * scales and caches each existing image in a background AsyncTask behind a lock, then gives the
 * cache paths to a new ForumAnswerCreator, whose callbacks come back to this activity. When only
 * the image upload failed, a repeat tap with nothing changed retries that creator instead of
 * posting again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumAnswerCreator;
import jp.quatenex.linefortune.android.concern.ForumPostCreator;
import jp.quatenex.linefortune.android.concern.ForumQaContentStore;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.ActivityLockContext;

public class AnswerTellerQuestionActivity extends BaseActivity implements
		View.OnClickListener, ForumPostCreator.ForumPostListener, AlertDialogFragment.AlertDialogClickListener {

	EditText mContentEditText;

    ActivityTitleView mActivityTitleView;

	TextView mAttachedImageCountView;

	private ForumQaContentStore mQaContent;
	/**
	 * Set by onErrorUploadingImages and never cleared here; together with a non-null mCreator it
	 * enables the retry path on the next save tap.
	 */
	private boolean mFailedUploadingImage = false;
	/**
	 * Text and image list captured at the last post; the next save tap compares them with the
	 * current state to choose between retry and a new post.
	 */
	private String mPostedAnswerContent;
	private ArrayList<String> mPostedAttachedImages;

	/**
	 * Cleared once the draft is posted or discarded, so onPause does not save back a draft that
	 * was just deleted.
	 */
	private boolean mStoreAnswerData = true;

	/**
	 * Replaced as a whole by the stored draft or the camera-roll result, and pruned of paths whose
	 * files are gone in onResume.
	 */
	ArrayList<String> mAttachedImages = new ArrayList<String>();

	/**
	 * Both ids come from the intent and default to 0 when the extra is missing.
	 */
	int mEntryId;
	int mQaId;

	ForumAnswerCreator mCreator;

	public void onClickCamera(View view) {
		// Without storage read access the picker is not opened here; onRequestPermissionsResult
		// opens it once access is granted, whatever the request code.
		if (ContextUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE
			}, 0);
		} else {
			innerOnClickCamera();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is read, matching the single permission requested; an empty array,
		// as from a cancelled request, does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			innerOnClickCamera();
		}
	}

	private void innerOnClickCamera() {
		Intent intent = new Intent(this, CameraRollActivity.class);
		// The current list is passed so the picker starts from it; the chosen list comes back
		// under the same key with request code 110.
		intent.putExtra("attached_images", mAttachedImages);
		startActivityForResult(intent, 110, LFIntent.TransitionType.MODAL);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131428117:
		case R.id.activity_title_left_text: // the title's left word (Cancel): ActivityTitleView hands on its left text or icon alike
			onBackPressed();
			break;

		case R.id.right_button:
			String answerText = mContentEditText.getText().toString();
			answerText = StringUtils.trimWhitespace(answerText);
			GA.trackEvent(this, Category.SAVE, Action.TAP);

			// Surrogates are stripped before both checks, so the emptiness and length limits apply
			// to the stripped text.
			String answerTextMod = StringUtils.removeSurrogates(answerText);

            // Text that is empty after trimming and stripping clears the field and stops here, so
            // an answer made of images alone is never posted.
            if (TextUtils.isEmpty(answerTextMod)) {
                mContentEditText.setText("");
                Toast.makeText(this, 2131034745, Toast.LENGTH_SHORT).show();
                return;
            }

			int answerLengthMax = getResources().getInteger(2131492864);
			if (answerTextMod.length() > answerLengthMax) {
				Toast.makeText(this, getString(2131034418, answerLengthMax ), Toast.LENGTH_SHORT).show();
				return;
			}

			// When stripping changed the text, the field shows the stripped version and a toast
			// says so, but posting still goes ahead.
			if (!answerText.equals(answerTextMod)) {
				mContentEditText.setText(answerTextMod);
				Toast.makeText(this, 2131034758, Toast.LENGTH_SHORT).show();
			}


			boolean modifiedForCompletedPost = false;
			// Example: a post with text "a" and images [x, y] failed at upload; a new tap with "a"
			// and [x, y] retries, while changing the text to "b" or removing y posts anew. The
			// loop looks up each posted path in the current list.
			if (mFailedUploadingImage && mCreator != null) {
				modifiedForCompletedPost = !mPostedAnswerContent.equals(answerTextMod)
						|| !mPostedAttachedImages.containsAll(mAttachedImages);
				for (String path : mPostedAttachedImages) {
					if (!mAttachedImages.contains(path)) {
						modifiedForCompletedPost = true;
						break;
					}
				}
			}

			// Image upload failed and nothing changed since that post: retry it instead of posting again
			if (mFailedUploadingImage && mCreator != null && !modifiedForCompletedPost) {
				mCreator.retry();
			} else {
				mPostedAnswerContent = answerTextMod;
				mPostedAttachedImages = mAttachedImages;
				postAnswer(answerTextMod);
			}

			break;
		}
	}

	private void postAnswer(final String text) {
		// The lock stays up during the background image work and is hidden in onPostExecute just
		// before the creator posts.
		final ActivityLockContext context = new ActivityLockContext(this);
		context.showLock();

		final AnswerTellerQuestionActivity activity = this;
		final ArrayList<String> attachedImages = new ArrayList<String>(mAttachedImages);

		new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				ArrayList<String> result = new ArrayList<String>();
				// Paths whose files no longer exist are skipped, so the creator can get fewer
				// paths than are attached; each image is decoded to at most the resource's max
				// edge, saved to the cache, then recycled.
				for (String path : attachedImages) {
					if (new File(path).exists()) {
						int maxEdge = getResources().getInteger(
								2131492867);
						Bitmap bm = ImageUtils
								.decodeScaledBitmap(path, maxEdge);
						String cachePath = ImageUtils.saveBitmapToCache(
								activity, bm);
						result.add(cachePath);
						bm.recycle();
					}
				}

				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				@SuppressWarnings("unchecked")
				ArrayList<String> imagePaths = (ArrayList<String>) result;
				context.hideLock();

				// A new creator is made for every post and replaces any earlier one, so a later
				// retry always targets the latest post.
				mCreator = new ForumAnswerCreator(activity);
				mCreator.setAnswer(mEntryId, mQaId, text);
				mCreator.setImagePaths(imagePaths);
				mCreator.post(activity);
			}
		}.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903042);
		ButterKnife.inject(this);

		Window window = getWindow();
		// The window resizes for the keyboard, and the keyboard is shown whenever the screen is
		// visible.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		Intent intent = getIntent();
		mEntryId = intent.getIntExtra("entry_id", 0);
		mQaId = intent.getIntExtra("qa_id", 0);

		mActivityTitleView.setOnLeftItemClickListener(this);
		mActivityTitleView.setOnRightItemClickListener(this);

		// The draft is loaded by qa id, so each question keeps its own unsent answer.
		mQaContent = ForumQaContentStore.load(mQaId);
		mContentEditText.setText(mQaContent.text);

		// True when the stored draft has image paths; only then is the attached list replaced and
		// the count shown.
		boolean hasQuestionText = !mQaContent.imagePaths.isEmpty();
		if (hasQuestionText) {
			mAttachedImages = mQaContent.imagePaths;
			updateAttachedImageViewCount();
		}
	}

	/**
	 * Drops attached images whose files no longer exist and tells the user
	 * when any were removed.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Sizes are compared before and after pruning, so the count and the toast update only when
		// at least one file was removed.
		int oldcount = mAttachedImages.size();
		for (Iterator<String> iterator = mAttachedImages.iterator(); iterator
				.hasNext();) {
			String path = (String) iterator.next();
			File imageFile = new File(path);
			if (!imageFile.exists()) {
				iterator.remove();
			}
		}
		int newcount = mAttachedImages.size();

		if (oldcount != newcount) {
			updateAttachedImageViewCount();
			Toast.makeText(this, 2131034203,
					Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public boolean onErrorPost(LFApiStatus status, VolleyError exception) {
		return false;
	}

	@Override
	public void onErrorUploadingImages() {
		Toast.makeText(this, getString(2131034762),
				Toast.LENGTH_LONG).show();
		// This flag is what lets the next save tap call retry on the existing creator.
		mFailedUploadingImage = true;
	}

	@Override
	public void onErrorCommit() {
		// Do nothing
	}

	@Override
	public void onPosted() {
		Toast.makeText(this, 2131034763,
				Toast.LENGTH_SHORT).show();
		// Cleared before deleting so that the onPause run while finishing does not save the draft
		// again.
		mStoreAnswerData = false;
		mQaContent.delete();

		Intent data = new Intent();
		// The qa id is returned so the caller can tell which question was answered.
		data.putExtra("qa_id", mQaId);

		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Other request codes and cancelled picks leave the attached list unchanged.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			mAttachedImages = data.getStringArrayListExtra("attached_images");
			updateAttachedImageViewCount();
		}
	}

	@Override
	public void reloadContent() {
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mStoreAnswerData) {
			// The draft text is trimmed before it is stored, and the current image list goes with
			// it.
			mQaContent.text = mContentEditText.getText().toString();
			mQaContent.text = StringUtils.trimWhitespace(mQaContent.text);

			mQaContent.imagePaths = mAttachedImages;
			mQaContent.save();
		}
	}

	private void updateAttachedImageViewCount() {
		// An empty list hides the count view instead of showing zero.
		if (mAttachedImages.size() == 0) {
			mAttachedImageCountView.setVisibility(View.GONE);
		} else {
			mAttachedImageCountView.setText(String.valueOf(mAttachedImages
					.size()));
			mAttachedImageCountView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		String answerText = mContentEditText.getText().toString();
		answerText = StringUtils.trimWhitespace(answerText);

		GA.trackEvent(this, Category.CANCEL, Action.TAP);
		// With no text and no images the screen closes without a dialog and without saving;
		// otherwise the dialog's buttons decide whether the draft is kept.
		if (TextUtils.isEmpty(answerText) && mAttachedImages.isEmpty()) {
			mStoreAnswerData = false;
			finish();
		} else {
			AlertDialogFragment dialog = AlertDialogFragment.newInstance(getString(2131034378),
					getString(2131034377),
					getString(2131034775),
					getString(2131034400));
			FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
		}
	}

	@Override
	public void onNegativeButtonClick(DialogInterface dialogInterface) {
		// Discarding clears the save flag and deletes the stored draft before finishing.
		mStoreAnswerData = false;
		mQaContent.delete();
		finish();
	}

	@Override
	public void onPositiveButtonClick(DialogInterface dialogInterface) {
		// Closing this way leaves mStoreAnswerData true, so onPause saves the draft for next time.
		finish();
	}
}
