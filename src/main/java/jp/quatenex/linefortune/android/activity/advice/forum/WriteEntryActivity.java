/*
 * Screen for composing a forum entry. It restores a saved draft, fetches the forum service's
 * detail to choose a method, lets the user attach images through a camera roll screen or pick
 * another method, and saves the draft again on every pause. Pressing next trims the text, strips
 * surrogate characters, enforces the image requirement and runs a server NG-word check before
 * handing the entry pack to the preview screen. A first-run tutorial of up to three steps, tracked
 * by preference flags 3, 4 and 5, dims everything except one area and advances through
 * onTutorialClick. The entry pack from the intent is the shared state that every step reads and
 * updates.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.concern.ForumEntryContentStore;
import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.LFForumServiceMethod;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.result.ForumServiceDetailResult;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.PreferenceUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Serves as the click listener for the title bar's left and right items and as the response
 * listener for the service-detail session.
 */
public class WriteEntryActivity extends BaseActivity implements View.OnClickListener, Session.ResponseListener {
    /**
     * Analytics screen names for tutorial steps one, two and three. The same names label the close
     * event that is logged when the following step starts or the tutorial ends.
     */
    private static final String TUTORIAL_SCREEN_NAME1 = "投稿/チュートリアル/占術選択";
    private static final String TUTORIAL_SCREEN_NAME2 = "投稿/チュートリアル/本文入力";
    private static final String TUTORIAL_SCREEN_NAME3 = "投稿/チュートリアル/画像添付";
    ActivityTitleView mActivityTitleView;

    TextView mSelectedMethodNameView;

    /**
     * Only records an analytics tap; focus and typing are left to the EditText itself.
     */
    public void onEntryContentClick(View v) {
        GA.trackEvent(this, Category.INPUT_CONTENT, Action.TAP);
    }

    EditText mEntryContent;

    ViewGroup mCameraRollRootView;

    ViewGroup mCameraRollContainer;

    TextView mAttachedImageCountView;

    ViewGroup mContainerRootView;

    ViewGroup mMethodContainer;

    /**
     * Tutorial dispatcher, called by the mask and the tutorial images on tap, by the one-shot
     * layout listener and after a method change. It first hides every tutorial layer, then shows
     * the first step whose flag is unset. Step 3 exists only for methods that need images. When no
     * step is left, it hands control back to the entry field.
     */
    public void onTutorialClick(View view) {
        mMaskView.setVisibility(View.GONE);
        mTutorialView1.setVisibility(View.GONE);
        mTutorialView2.setVisibility(View.GONE);
        mTutorialView3.setVisibility(View.GONE);

        // The flags are tested in order, and showTutorial sets the flag of the step it shows.
        // Repeated calls therefore walk through step 1, step 2, step 3 and then the final branch.
        if (!PreferenceUtils.isForumTutorialShown(3)) {
            showTutorial1();
        } else if (!PreferenceUtils.isForumTutorialShown(4)) {
            GA.trackEvent(TUTORIAL_SCREEN_NAME1, Category.CLOSE_TUTORIAL, Action.TAP);
            showTutorial2();
        } else if (mEntryPack.method != null && mEntryPack.method.required_param.requireImages() &&
                !PreferenceUtils.isForumTutorialShown(5)) {
            //キーボードを閉じてから、画像添付のチュートリアルをタイマーで遅延表示
            final Handler handler = new Handler();
            // Both handlers are created here on the UI thread, so anything the timer threads post
            // to them runs on the UI thread. The first timer fires after 100 ms to close the
            // keyboard and disable the field. The second adds 900 ms, so tutorial 3 appears about
            // one second after the tap, once the keyboard has gone. Both timers are daemon timers.
            final Timer timer = new Timer(true);
            final Timer tutorialTimer = new Timer(true);
            final Handler uiHandler = new Handler();
            timer.schedule(new WriteEntryActivity$3(this, handler, tutorialTimer, uiHandler), 100);
        } else {
            // Logs which step was just closed: step 2 when flag 5 was never set (no step 3 for
            // this method), otherwise step 3.
            if (!PreferenceUtils.isForumTutorialShown(5)) {
                GA.trackEvent(TUTORIAL_SCREEN_NAME2, Category.CLOSE_TUTORIAL, Action.TAP);
            } else {
                GA.trackEvent(TUTORIAL_SCREEN_NAME3, Category.CLOSE_TUTORIAL, Action.TAP);
            }
            //有効にする
            mEntryContent.setEnabled(true);
            // Re-enabling undoes the disable done by the tutorial-3 timer. The keyboard then opens
            // on the field so typing can start once the tutorial is finished.
            mInputMethodManager.showSoftInput(mEntryContent, 0);
            mEntryContent.requestFocus();
        }
    }

    ImageView mMaskView;

    ImageView mTutorialView1;

    ImageView mTutorialView2;

    ImageView mTutorialView3;
    /**
     * Draft loaded in onCreate. Its body and images seed the screen, and its coverUrl later picks
     * the method in onResponse.
     */
    private ForumEntryContent mContent;
    /**
     * Entry data received under "forum_entry_data". It holds the chosen method, the attached image
     * paths and, just before preview, the final text, and it is passed whole to the preview
     * screen.
     */
    ForumEntryPack mEntryPack;
    InputMethodManager mInputMethodManager;

    /**
     * Service detail from the server, null until onResponse runs. onMethodClick reads its method
     * list, so it depends on the response having arrived.
     */
    private LFForumServiceDetail mAdviceTeller;
    /**
     * Kept so reloadContent can execute the same request again.
     */
    private Session mSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_entry_top);
        ButterKnife.inject(this);

        // Every later step dereferences the pack, so the intent must carry it.
        mEntryPack = (ForumEntryPack) getIntent().getSerializableExtra("forum_entry_data");
        mActivityTitleView.setOnLeftItemClickListener(this);
        mActivityTitleView.setOnRightItemClickListener(this);

        if (mEntryPack.entryType.hidesMethodLabel()) {
            findViewById(R.id.label_select_divine_method).setVisibility(View.GONE);
        }

        ForumEntryContentStore.getInstance();
        // The pack takes the draft's list object itself, not a copy. Clearing it in
        // onActivityResult therefore also empties mContent.imagePaths.
        mContent = ForumEntryContentStore.loadOrCreate();
        mEntryContent.setText(mContent.body);
        mEntryPack.attachedImages = mContent.imagePaths;
        // Requests the detail for the pack's service and context codes. The silencer is bound to
        // the entry root view, and the result arrives in onResponse.
        mSession = FortuneClient.forumServiceDetail(mEntryPack.forumService.service_code, mEntryPack.contextCode);
        mSession.setActivity(this);
        mSession.setSilencer(ActivityElementsSilencer.createWithContentId(this, R.id.content_entry_root));
        mSession.setThemeType(this, TitleBarActivity.ThemeType.AF);
        mSession.execute(this);

        // Used by the tutorial code to hide and show the keyboard.
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResponse(Session session, Response response) {
        mAdviceTeller = response.getResult(ForumServiceDetailResult.class).forum_service;

        LFForumServiceMethod theMethod = null;

        // Method choice order: the method matching the draft's saved coverUrl, else
        // getLeaveMethod. If either gives null, the first method in the list is used.
        final boolean returnCoverUrl = !TextUtils.isEmpty(mContent.coverUrl);
        if (returnCoverUrl) {
            theMethod = mAdviceTeller.getMethodBy(mContent.coverUrl);
        } else {
            theMethod = mAdviceTeller.getLeaveMethod();
        }

        if (theMethod == null) {
            theMethod = mAdviceTeller.methods.get(0);
        }
        selectMethod(theMethod);
        updateCameraIconArea();

        // Tutorial 3 counts as seen when there is no method or the method needs no images, because
        // that step exists only for image-requiring methods.
        boolean tutorial3Viewed = mEntryPack.method == null || !mEntryPack.method.required_param.requireImages() ||
                PreferenceUtils.isForumTutorialShown(5);
        // With every step done, the keyboard is forced visible in resize mode and the field is
        // focused. Otherwise the tutorial starts from a one-shot global layout listener, so
        // container positions and heights are measured before the mask is drawn.
        if (PreferenceUtils.isForumTutorialShown(3) &&
                PreferenceUtils.isForumTutorialShown(4) &&
                tutorial3Viewed) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mEntryContent.requestFocus();
        } else {
            final ViewTreeObserver observer = mContainerRootView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new WriteEntryActivity$1(this, observer));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK change anything; a cancelled screen leaves the images and
        // the method as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 110 is the camera roll request from innerOnClickCamera; its returned list
                // replaces the pack's list.
                case 110:
                    mEntryPack.attachedImages = data.getStringArrayListExtra("attached_images");
                    break;
                case 111:
                    // 111 is the method picker request from onMethodClick.
                    LFForumServiceMethod selectedMethod = (LFForumServiceMethod) data.getSerializableExtra("forum_service_method");
                    // Picking the current method again returns early. This keeps the attached
                    // images and skips the camera area refresh.
                    if (mEntryPack.method != null && mEntryPack.method.method_code.equals(selectedMethod.method_code)) {
                        return;
                    }
                    selectMethod(selectedMethod);
                    // Rerunning the tutorial dispatch lets tutorial 3 appear if the new method
                    // needs images and has not shown it yet. Images chosen for the previous method
                    // are then discarded.
                    onTutorialClick(null);
                    mEntryPack.attachedImages.clear();
                    break;
            }
            updateCameraIconArea();
        }
    }

    /**
     * Requires mEntryPack.method to be non-null. updateCameraIconArea hides the camera area
     * whenever the method is null, and this is reached from that area's click.
     */
    private void innerOnClickCamera() {
        Intent intent = new Intent(this, CameraRollActivity.class);
        intent.putExtra("attached_images", (ArrayList<String>) mEntryPack.attachedImages);
        intent.putExtra("image_info", mEntryPack.method.image_info);
        startActivityForResult(intent, 110, LFIntent.TransitionType.MODAL);
    }

    public void onCameraClick(View v) {
        GA.trackEvent(this, Category.ATTACH_IMAGE, Action.TAP);
        // Without read-storage permission, it asks for it with request code 0 and stops.
        // onRequestPermissionsResult opens the camera roll later, only if permission was granted.
        if (ContextUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_DENIED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

        } else {
            innerOnClickCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, matching the single permission requested; a denial does
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            innerOnClickCamera();
        }
    }

    public void onMethodClick(View v) {
        GA.trackEvent(this, Category.SELECT_METHOD, Action.TAP);
        Intent intent = new Intent(this, SelectDivineMethodActivity.class);
        // Sends the service's full method list to the picker; the choice comes back through
        // onActivityResult with code 111.
        intent.putExtra("forum_service_method_list", (ArrayList<LFForumServiceMethod>) mAdviceTeller.methods);
        startActivityForResult(intent, 111, LFIntent.TransitionType.MODAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        ForumEntryContentStore.getInstance();
        // Loads the store's draft afresh rather than reusing mContent, overwrites it with the
        // current trimmed text, category and images, and saves it so onCreate can restore them.
        ForumEntryContent content = ForumEntryContentStore.loadOrCreate();
        content.body = StringUtils.trimWhitespace(mEntryContent.getText().toString());
        content.category = mEntryPack.category;
        content.imagePaths = (ArrayList<String>) mEntryPack.attachedImages;

        // The method is stored as the item code of its item for the current entry type. onResponse
        // passes that value to getMethodBy to reselect the method.
        if (mEntryPack.method != null) {
            content.coverUrl = mEntryPack.method.getItemBy(mEntryPack.entryType).item_code;
        }
        content.save();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached files are checked only when a method needing images is chosen.
        if (mEntryPack.method != null && mEntryPack.method.requireImages()) {
            // The count is taken before pruning so that removals can be detected below.
            int attachedImageCount = mEntryPack.attachedImages.size();
            //存在しなくなった画像を取り除く
            Iterator<String> iterator = mEntryPack.attachedImages.iterator();
            while (iterator.hasNext()) {
                String imagePath = iterator.next();
                if (!new File(imagePath).exists()) {
                    iterator.remove();
                }
            }
            // Example: three attached paths, one of whose files no longer exists, leave two. The
            // badge is refreshed and a toast is shown.
            if (attachedImageCount != mEntryPack.attachedImages.size()) {
                updateCameraIconArea();
                Toast.makeText(this, 2131034203, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the method in the pack and shows its name in the label in the default text colour. It
     * does not touch images or the camera area, so callers refresh those themselves.
     */
    private void selectMethod(LFForumServiceMethod method) {
        mEntryPack.method = method;
        mSelectedMethodNameView.setText(getString(R.string.select_divine_method_selected_method, method.name));
        mSelectedMethodNameView.setTextColor(getResources().getColor(R.color.text_color_default));
    }

    /**
     * Dims the screen except a rounded rectangle over the given area, shows the tutorial image
     * beside it and sets flag nextTutorialType. containerTop is relative to the root container, so
     * the top edge adds the root's top margin and the margin_left_and_right dimension. The width
     * spans the screen minus the root's side margins. Example: top margin 20, dimension 16,
     * containerTop 100, height 50 give a rectangle from 136 to 186. "bottom" puts the image's top
     * at 186; "top" later moves its bottom to 136.
     */
    private void showTutorial(int containerTop, int containerHeight, ImageView tutorialView, int nextTutorialType,
        String tutorialPosition) {
        LinearLayout.LayoutParams rootLayoutParams = (LinearLayout.LayoutParams) mContainerRootView.getLayoutParams();

        int contentTopBasePosition = rootLayoutParams.topMargin +
            getResources().getDimensionPixelOffset(R.dimen.margin_left_and_right);
        int contentLeftMargin = rootLayoutParams.leftMargin;
        int contentRightMargin = rootLayoutParams.rightMargin;

        int contentTopMargin = contentTopBasePosition + containerTop;
        int contentHeight = containerHeight;
        int contentBottomMargin = contentTopMargin + contentHeight;

        Rect mask = new Rect(contentLeftMargin, contentTopMargin,
            ViewUtils.getScreenWidth() - contentRightMargin, contentBottomMargin);
        Bitmap mask_bitmap = ImageUtils.createDimmedOverlayWithRadius(this, mask,
            getResources().getDimensionPixelOffset(R.dimen.tutorial_radius));
        mMaskView.setImageBitmap(mask_bitmap);
        mMaskView.setVisibility(View.VISIBLE);

        tutorialView.setVisibility(View.VISIBLE);
        if (tutorialPosition.equals("bottom")) {
            RelativeLayout.LayoutParams ivLayout = (RelativeLayout.LayoutParams) tutorialView.getLayoutParams();
            ivLayout.topMargin = contentBottomMargin;
        } else {
            //高さが確定してから位置を合わせる
            tutorialView.post(new WriteEntryActivity$2(this, tutorialView, contentTopMargin));
        }

        // The flag is set as soon as the step is displayed, not when it is closed.
        PreferenceUtils.setForumTutorialShown(nextTutorialType);
    }

    private void showTutorial1() {
        GA.trackScreen(TUTORIAL_SCREEN_NAME1);
        showTutorial(mMethodContainer.getTop(), mMethodContainer.getHeight(), mTutorialView1,
                3, "bottom");
    }

    private void showTutorial2() {
        GA.trackScreen(TUTORIAL_SCREEN_NAME2);
        // Highlights a fixed 130 dp band directly under the method container.
        int AttachImagesTop = mMethodContainer.getTop() + mMethodContainer.getHeight();
        showTutorial(AttachImagesTop, ViewUtils.dpToPx(130), mTutorialView2,
                4, "bottom");
    }

    /**
     * Not private, because the runnable WriteEntryActivity$3$2$1 calls it from the timer chain. It
     * highlights the camera roll area and places the image above that area.
     */
    final void showTutorial3() {
        GA.trackScreen(TUTORIAL_SCREEN_NAME3);
        showTutorial(mCameraRollRootView.getTop(), mCameraRollContainer.getHeight(), mTutorialView3,
                5, "top");
    }

    /**
     * Hides the camera area when there is no method or the method needs no images. Otherwise it
     * shows the area with a count badge that is hidden at zero; for example, two images give the
     * badge "2".
     */
    private void updateCameraIconArea() {
        if (mEntryPack.method == null || !mEntryPack.method.required_param.requireImages()) {
            mCameraRollContainer.setVisibility(View.GONE);
            return;
        }

        mCameraRollContainer.setVisibility(View.VISIBLE);
        int attachedImageCount = mEntryPack.attachedImages.size();
        if (attachedImageCount > 0) {
            mAttachedImageCountView.setText(String.valueOf(attachedImageCount));
            mAttachedImageCountView.setVisibility(View.VISIBLE);
        } else {
            mAttachedImageCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // next validates and submits; back closes the screen, and the text is still saved by
        // onPause.
        switch (view.getId()) {
            case R.id.next:
            case R.id.right_button: // the title's right word (Next): ActivityTitleView hands on its right text
                GA.trackEvent(this, Category.NEXT, Action.TAP);
                moveToNext();
                break;
            case R.id.back:
            case R.id.activity_title_left_text: // and its left word (Cancel)
                GA.trackEvent(this, Category.RETURN, Action.TAP);
                finish();
                break;
        }
    }

    /**
     * Validation order: empty text after trimming and surrogate removal, then missing required
     * images, then the NG-word check.
     */
    public void moveToNext() {
        // 空白文字を削除
        String body = StringUtils.trimWhitespace(mEntryContent.getText().toString());
        // Example: a body "hi😀" gives "hi". The two differ, so the field is set to "hi" with a
        // toast, and "hi" is what the check and the preview receive.
        String trimmedString = StringUtils.removeSurrogates(body);
        if (TextUtils.isEmpty(trimmedString)) {
            // A body made only of whitespace or surrogate characters clears the field.
            mEntryContent.setText("");
            Toast.makeText(this, R.string.please_enter_contents_after_delete_string, Toast.LENGTH_SHORT).show();
        } else if (mEntryPack.method != null && mEntryPack.method.required_param.requireImages() &&
                mEntryPack.attachedImages.isEmpty()) {
            Toast.makeText(this, R.string.notify_select_at_least_one_image, Toast.LENGTH_SHORT).show();
        } else {
            //絵文字削除時に通知
            if (!body.equals(trimmedString)) {
                mEntryContent.setText(trimmedString);
                Toast.makeText(this, R.string.toast_notify_remove_surrogates_from_entry_content, Toast.LENGTH_SHORT).show();
            }
            //NGWORDをチェック
            if (mEntryPack.method != null && !TextUtils.isEmpty(trimmedString)) {
                // Private entry types are checked as private_entry and all others as public_entry.
                // WriteEntryActivity$4 handles the verdict and WriteEntryActivity$5 shows errors.
                Session session = FortuneClient.checkNgWord(trimmedString,
                        mEntryPack.entryType.isPrivate() ? NgWordType.private_entry : NgWordType.public_entry);
                session.setActivity(this);
                session.executeWithErrorListener(new WriteEntryActivity$4(this, trimmedString),
                        new WriteEntryActivity$5(this));
            }
        }
    }

    /**
     * Runs the same detail session again with this activity as listener. onResponse then
     * re-chooses the method from the draft and repeats the tutorial or keyboard setup.
     */
    @Override
    public void reloadContent() {
        mSession.execute(this);
    }

}
