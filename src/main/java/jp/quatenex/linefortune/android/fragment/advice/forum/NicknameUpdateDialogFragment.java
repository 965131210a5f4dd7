/*
 * Lets the user edit a forum nickname and profile icon, then saves them through a chain of server
 * sessions. The register click trims the text, strips surrogates and rejects empty input, then
 * starts an NG-word check. onResponse either masks the flagged words or chains the profile update,
 * followed by an icon reset or upload when needed. Finally it posts a NicknameUpdateDialogEvent on
 * the bus and dismisses. Icon picking goes through ImageChooser; its activity results come back
 * through onActivityResult, which first makes sure storage permission is granted. The chooser's
 * pending camera URI and crop file are saved across recreation.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.util.Collections;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.concern.ImageChooser;
import jp.quatenex.linefortune.android.event.NicknameUpdateDialogEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.result.ForumEntryCheckNgwordResult;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.MultiPartSession;
import jp.quatenex.linefortune.client.session.Session;

public class NicknameUpdateDialogFragment extends DialogFragment
        implements ImageChooser.OnImageChooseListener, Session.ResponseListener,
        Session.ErrorResponseListener {

    /**
     * These two keys pair onSaveInstanceState with the restore in onCreateDialog for the
     * ImageChooser's pending camera URI and cropped file.
     */
    private static final String CAMERA_URI_KEY = "camera_uri";
    private static final String CROP_FILE_PATH_KEY = "crop_file_path";
    private static final String IS_DEFAULT_ICON = "is_default_icon";
    private static final String NICKNAME_KEY = "nickname";
    private static final String ICON_URL_KEY = "icon_url";

    /**
     * Marks the permission request made to replay a parked activity result.
     * onRequestPermissionsResult treats grants with any other code as camera or gallery requests.
     */
    private static final int REQUEST_CODE_FOR_PERMISSION_ON_ACTIVITY_RESULT = 1;

    /**
     * Icon picked in this dialog. When it is null the save chain skips the upload.
     */
    File mIconFile;
    /**
     * Comes from the arguments. When it is true, deleting never sets mIsDeleteIcon, because there
     * is nothing on the server to reset.
     */
    boolean mIsDefaultIcon = false;
    /**
     * Set only when a non-default icon is deleted. In onResponse it wins over mIconFile, and
     * onChoose clears it again.
     */
    boolean mIsDeleteIcon = false;

    EditText mNicknameEditText;
    ImageView mIconView;

    private ImageChooser mImageChooser;

    /**
     * onResponse compares these sessions by identity to tell which step of the save chain has
     * finished.
     */
    private Session mNgWordSession;
    private Session mUpdateSession;
    private MultiPartSession mUploadSession;
    private Session mResetSession;

    /**
     * The nickname actually sent to the server, kept so that complete() can report it in the bus
     * event.
     */
    private String mUpdateNickname;

    /**
     * The trimmed nickname sent to the NG-word check.
     */
    private String mCheckedNickname;

    /**
     * Activity result parked while storage permission is pending, replayed once permission is
     * granted.
     */
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    public NicknameUpdateDialogFragment() {
    }

    public static NicknameUpdateDialogFragment newInstance(String nickname, String iconUrl, boolean isDefaultIcon) {
        NicknameUpdateDialogFragment f = new NicknameUpdateDialogFragment();

        Bundle args = new Bundle();
        args.putString(NICKNAME_KEY, nickname);
        args.putString(ICON_URL_KEY, iconUrl);
        args.putBoolean(IS_DEFAULT_ICON, isDefaultIcon);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 未入力アラートからの結果は処理しない
        if (requestCode != 1000) {
            // When storage permission is denied, the result is kept in the three fields and handed
            // to the chooser later by onRequestPermissionsResult.
            int result = ContextUtil.checkPermission(getContext(), permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_DENIED) {
                mRequestCode = requestCode;
                mResultCode = resultCode;
                mData = data;

                requestPermissions(new String[]{permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_FOR_PERMISSION_ON_ACTIVITY_RESULT);
            } else {
                mImageChooser.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void complete() {
        // This can run from a network callback after the state has been saved, which is why it
        // uses the state-loss-tolerant dismiss.
        BusHolder.post(new NicknameUpdateDialogEvent(mUpdateNickname));
        dismissAllowingStateLoss();
    }

    public void onCancelButtonClick(View v) {
        // Posts an event with no nickname, unlike complete(), so bus subscribers get an event on
        // cancel as well as on save.
        BusHolder.post(new NicknameUpdateDialogEvent());

        dismissAllowingStateLoss();
    }

    @Override
    public void onChoose(File file) {
        mIconFile = file;
        Bitmap bitmap = BitmapFactory.decodeFile(mIconFile.getPath());
        mIconView.setImageBitmap(bitmap);

        // A new pick overrides an earlier delete, so the save chain uploads the file instead of
        // resetting the image.
        mIsDeleteIcon = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fragment_nickname_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the next line, this stops the back key and outside taps from closing the
        // dialog. It then closes only through cancel or a finished save.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Binds mNicknameEditText and mIconView, which are used right below.
        ButterKnife.inject(this, dialog);

        View rootView = dialog.findViewById(R.id.nickname_root_layout);
        rootView.getLayoutParams().width = ViewUtils.getScreenWidth();

        Bundle args = getArguments();
        if (args != null) {
            String nickname = args.getString(NICKNAME_KEY);
            String iconUrl = args.getString(ICON_URL_KEY);
            mIsDefaultIcon = args.getBoolean(IS_DEFAULT_ICON, false);

            mNicknameEditText.setText(nickname);
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageLoader imageLoader = LFApplication.getImageLoader();
                // With Volley's ImageLoader, a cache miss can trigger an immediate onResponse with
                // a null bitmap before the real one arrives, which is why the null check is
                // needed.
                imageLoader.get(iconUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        Bitmap bitmap = response.getBitmap();
                        // The icon can answer after Cancel has closed the dialog, when ButterKnife.reset has nulled mIconView.
                        if (bitmap != null && mIconView != null) {
                            mIconView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 失敗しても何もせず
                    }
                });
            }
        }

        Resources res = getResources();
        int size = res.getInteger(R.integer.icon_size);
        // The chooser targets a square image, icon_size by icon_size.
        mImageChooser = new ImageChooser(this, size, size);
        // Restores the chooser's pending camera URI and crop file, so that a camera or crop result
        // arriving after recreation can still be processed.
        if (savedInstanceState != null) {
            String imageUri = savedInstanceState.getString(CAMERA_URI_KEY);
            if (!TextUtils.isEmpty(imageUri)) {
                mImageChooser.setImageUri(Uri.parse(imageUri));
            }

            String cropFilePath = savedInstanceState.getString(CROP_FILE_PATH_KEY);
            if (!TextUtils.isEmpty(cropFilePath)) {
                mImageChooser.setImageFile(new File(cropFilePath));
            }
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError volleyError) {
        // Any failing session in the chain only shows an error. The dialog stays open, so the user
        // can press register again.
        FortuneUtils.showError(getActivity(), status, volleyError);
    }

    public void onIconClick(View view) {
        // For example, with a default server icon and no new pick there is nothing to delete, so
        // only the plain chooser is offered.
        if (mIsDeleteIcon || (mIsDefaultIcon && mIconFile == null)) {
            // デフォルト画像→削除は未定義
            mImageChooser.showDefaultChooser();
        } else {
            // Adds a single delete entry. It always drops the picked file and shows the
            // placeholder, but marks a server-side delete only for a non-default icon.
            mImageChooser.showChooser(Collections.singletonList(getString(R.string.delete)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // デフォルト画像なら削除は無い
                            mIconFile = null;
                            mIconView.setImageResource(R.drawable.default_user_list_s);
                            if (!mIsDefaultIcon) {
                                mIsDeleteIcon = true;
                            }
                        }
                    });
        }
    }

    public void onRegistrationButtonClick(View v) {

        String nickname = mNicknameEditText.getText().toString();

        // The field is rewritten only when surrogate removal changed the text. A change made only
        // by trimming leaves the untrimmed text in the field.
        nickname = StringUtils.trimWhitespace(nickname);

        String trimmed = StringUtils.removeSurrogates(nickname);
        if (!trimmed.equals(nickname)) {
            mNicknameEditText.setText(trimmed);
            Toast.makeText(getActivity(), R.string.toast_surrogate_remove, Toast.LENGTH_SHORT).show();
        }

        // Empty input shows an alert with request code 1000 and sends no request.
        if (TextUtils.isEmpty(trimmed)) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(null,
                    getString(R.string.error_nickname_name), getString(R.string.ok), null);
            dialog.setTargetFragment(this, 1000);
            FragmentUtils.showDialog(getFragmentManager(), dialog);
            return;
        }

        // The NG-word check is the first step of the chain. Its response drives everything else in
        // onResponse.
        mCheckedNickname = trimmed;
        mNgWordSession = FortuneClient.checkNgWord(trimmed, NgWordType.nickname);
        mNgWordSession.setActivity(getActivity());
        mNgWordSession.execute(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted. Only the first result is
        // checked, and a denial does nothing.
        if (grantResults.length == 0) {
            return;
        }
        int result = grantResults[0];
        if (result == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CODE_FOR_PERMISSION_ON_ACTIVITY_RESULT) {
                mImageChooser.onActivityResult(mRequestCode, mResultCode, mData);
            } else {
                // Maps the first permission name to an action: CAMERA starts takePhoto, and
                // READ_EXTERNAL_STORAGE starts pickFromGallery. Any other name leaves -1, so
                // nothing runs.
                int checkedIndex = -1;
                switch (permissions[0]) {
                    case permission.CAMERA: {
                        checkedIndex = 0;
                        break;
                    }
                    case permission.READ_EXTERNAL_STORAGE: {
                        checkedIndex = 1;
                        break;
                    }
                }

                switch (checkedIndex) {
                    case 0:
                        mImageChooser.takePhoto();
                        break;
                    case 1:
                        mImageChooser.pickFromGallery();
                        break;
                }
            }
        }
    }

    @Override
    public void onResponse(Session session, Response response) {
        if (session == mNgWordSession) {
            ForumEntryCheckNgwordResult result = response.getResult(ForumEntryCheckNgwordResult.class);
            // Each NG word is replaced in the field with asterisks of the same length, so with the
            // word "abc", "xabcx" becomes "x***x". Nothing is sent, and the user must press
            // register again.
            if (result.is_includes) {

                for (String ng : result.ngwords) {
                    String oldText = mNicknameEditText.getText().toString();
                    String rp = StringUtils.repeat("*", ng.length());
                    String newText = oldText.replace(ng, rp);
                    mNicknameEditText.setText(newText);
                }

                AlertDialogFragment fragment = AlertDialogFragment.newInstance(null,
                        getString(R.string.forum_iine_ng_body), null,
                        getString(R.string.close));
                FragmentUtils.showDialog(getFragmentManager(), fragment);

            } else {
                LFMemberParam param = new LFMemberParam();
                // Uses the text that was checked, and that text is what gets saved and
                // reported.
                mUpdateNickname = mCheckedNickname;
                param.nickname = mUpdateNickname;

                mUpdateSession = FortuneClient.updateMemberProfile(param);
                mUpdateSession.setResponseListener(this);
                mUpdateSession.setErrorResponseListener(this);

                // Chains the profile update to run after the check, with this fragment handling
                // its response and errors.
                session.chain(new Session[]{mUpdateSession});
            }
        } else if (session == mUpdateSession) {

            // After the nickname update, a pending delete wins over an upload. With neither, the
            // chain ends here.
            if (mIsDeleteIcon) {
                mResetSession = FortuneClient.memberProfileResetImage();
                mResetSession.setResponseListener(this);
                mResetSession.setErrorResponseListener(this);

                session.chain(new Session[]{mResetSession});
            } else if (mIconFile != null) {
                mUploadSession = FortuneClient.uploadMemberProfileImage(mIconFile);
                mUploadSession.setResponseListener(this);
                mUploadSession.setErrorResponseListener(this);


                session.chain(new Session[]{mUploadSession});
            } else {
                complete();
            }
        } else if (session == mUploadSession || session == mResetSession) {

            // Final step of the chain: the reset or the upload has finished.
            complete();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the chooser's pending state is saved here. It is read back in onCreateDialog when
        // the dialog is recreated.
        Uri imageUri = mImageChooser.getImageUri();
        File cropFile = mImageChooser.getImageFile();

        if (imageUri != null) {
            outState.putString(CAMERA_URI_KEY, imageUri.toString());
        }

        if (cropFile != null) {
            outState.putString(CROP_FILE_PATH_KEY, cropFile.getPath());
        }
    }
}
