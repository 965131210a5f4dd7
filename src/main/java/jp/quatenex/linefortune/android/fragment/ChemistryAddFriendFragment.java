/*
 * Lets the user register a friend by entering a name and optionally choosing a profile image, then
 * uploads both and passes the returned friend stat to the hosting ChemistryItemResultListActivity.
 * Tapping the round image opens the ImageChooser. Its results come back through onActivityResult,
 * onRequestPermissionsResult and onChoose. The chooser's camera URI and image file path are saved
 * with the instance state and restored in onCreate, so a pending capture survives recreation. The
 * register button validates the name and throttles taps before calling requestAddFriend. Both a
 * successful registration and a cancel empty the external cache directory and pop this fragment
 * off the back stack.
 */
package jp.quatenex.linefortune.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.concern.ImageChooser;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.FriendAddResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.RoundImageView;

import org.json.JSONObject;

public class ChemistryAddFriendFragment extends Fragment implements ImageChooser.OnImageChooseListener {

    public static final String TAG = "jp.quatenex.linefortune.android.fragment.ChemistryAddFriendFragment";
    /**
     * Bundle keys under which onSaveInstanceState stores the chooser's camera URI and image file
     * path, and from which onCreate restores them.
     */
    private static final String CAMERA_URI_KEY = "camera_uri";
    private static final String CROP_FILE_PATH_KEY = "crop_file_path";
    /**
     * Target width and height handed to the ImageChooser when it is built in onCreate.
     */
    private static final int PROFILE_ICON_WIDTH = 250;
    private static final int PROFILE_ICON_HEIGHT = 250;
    private static final int NAME_MIN_LENGTH = 1;
    private static final int NAME_MAX_LENGTH = 20;

    private RoundImageView mProfileImageView;
    EditText mNameEditText;
    ChemistryItemResultListActivity mActivity;
    // 중복클릭 방지
    long mLastClickTime = 0;
    /**
     * Built in onCreate before any state is restored into it; every image-related callback in this
     * fragment delegates to it, and it holds the image file that requestAddFriend uploads.
     */
    private ImageChooser mChooser;

    public static ChemistryAddFriendFragment newInstance() {
        return new ChemistryAddFriendFragment();
    }

    /**
     * Deletes every entry directly inside the app's external cache directory and then the
     * directory itself. It runs after a successful registration and on cancel, so whatever was
     * left there is discarded either way.
     */
    final void removeTempDir() {
        File imageDir = getActivity().getExternalCacheDir();
        if (imageDir != null && imageDir.exists()) {
            File files[] = imageDir.listFiles();
            for (File file : files) {
                file.delete();
            }
            imageDir.delete();
        }
    }

    /**
     * Uploads the typed name with the chooser's current image file. The success callback parses
     * the response, reports the result to the activity and closes this screen; the error callback
     * only shows a toast.
     */
    final void requestAddFriend() {
        LFApiListener listener = new LFApiListener(mActivity) {
            @Override
            public final void handleResponse(JSONObject response) {
                EasyTrackerUtils.sendEvent("chemistry_friend_add", "click", "finish");
                removeTempDir();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // LFApiResponse with a FriendAddResult inside instead of a raw map.
                Type type = new TypeToken<LFApiResponse<FriendAddResult>>() {
                }.getType();
                Gson gson = new Gson();
                LFApiResponse<FriendAddResult> result = gson.fromJson(response.toString(), type);
                mActivity.onAddFriend(result.result.friend_stat);
                // Popping the back stack after the activity has saved its state would make the
                // FragmentManager throw, so the pop is skipped while the activity reports its
                // state as saved.
                if (!mActivity.isSavedInstanceState()) {
                    getFragmentManager().popBackStack();
                }
            }
        };

        LFApiErrorListener errorListener = new LFApiErrorListener(mActivity) {
            @Override
            public final void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };

        // The name is sent exactly as typed, untrimmed; validation in the register button's
        // listener has already rejected blank or too-long names.
        LFApiClient.getInstance().addFriendWithImage(mNameEditText.getText().toString(),
                mChooser.getImageFile(), listener, errorListener);
    }

    final void showChoiceWayOfGetImageDialog() {
        mChooser.showDefaultChooser();
    }

    /**
     * The mask keeps only the low 16 bits of the request code before the chooser sees it, so a
     * code arriving as 0x00010003 reaches the chooser as 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 프래그먼트 요청 코드의 하위 16비트만 사용
        mChooser.onActivityResult(requestCode & 0xffff, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ChemistryItemResultListActivity, otherwise this cast throws;
        // requestAddFriend relies on it for onAddFriend and isSavedInstanceState.
        mActivity = (ChemistryItemResultListActivity) activity;
    }

    @Override
    public void onChoose(File file) {
        // The chosen file is decoded at whatever size it has on disk and shown in the round
        // profile view; nothing here scales it.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        mProfileImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mChooser = new ImageChooser(this, PROFILE_ICON_WIDTH, PROFILE_ICON_HEIGHT);

        // On recreation, the camera URI and the image file path are restored only when non-empty,
        // so an image chosen before the restart is still uploaded.
        if (savedInstanceState != null) {
            String uriString = savedInstanceState.getString(CAMERA_URI_KEY);
            if (!TextUtils.isEmpty(uriString)) {
                mChooser.setImageUri(Uri.parse(uriString));
            }

            String filePath = savedInstanceState.getString(CROP_FILE_PATH_KEY);
            if (!TextUtils.isEmpty(filePath)) {
                mChooser.setImageFile(new File(filePath));
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is ignored: entering always slides in from the right and leaving always slides
        // out to the right.
        int animId = enter ? R.anim.page_in_from_right : R.anim.page_out_to_right;
        return AnimationUtils.loadAnimation(getActivity(), animId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_chemistry_add_friend, null);

        View actionbarLayout = view.findViewById(R.id.actionbar_layout);
        TextView actionbarTitle = view.findViewById(R.id.actionbar_title_txt);
        Button actionbarLeftBtn = view.findViewById(R.id.actionbar_left_btn);
        Button actionbarRightBtn = view.findViewById(R.id.actionbar_right_btn);
        View actionbarBottomLine = view.findViewById(R.id.actionbar_bottom_line);

        actionbarLayout.setBackgroundColor(getResources().getColor(R.color.action_bar_bg_color));
        actionbarTitle.setText(R.string.chemistry_add_friend_title);
        actionbarLeftBtn.setTextColor(getResources().getColor(R.color.action_bar_btn_text_color));
        actionbarLeftBtn.setText(R.string.action_bar_cancel);
        actionbarLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards any cached image, hides the soft keyboard for this window and
                // then leaves the screen.
                removeTempDir();
                GA.trackEvent(ChemistryAddFriendFragment.this, Category.CANCEL, Action.TAP);
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                getFragmentManager().popBackStack();
            }
        });
        actionbarRightBtn.setTextColor(getResources().getColor(R.color.action_bar_btn_text_color));
        actionbarRightBtn.setText(R.string.action_bar_register);
        actionbarRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before the throttle check, so it is recorded for
                // every tap, including the ones that are ignored.
                GA.trackEvent(ChemistryAddFriendFragment.this, Category.REGISTER, Action.TAP);
                long currentTime = System.currentTimeMillis();
                // Taps within 4000 ms of the last accepted tap are dropped; for example, an
                // accepted tap at t=10000 blocks every tap until t=14000. The timestamp is updated
                // before validation, so a tap rejected for a bad name also starts the 4-second
                // wait.
                if (currentTime - mLastClickTime < 4000L) {
                    return;
                }
                mLastClickTime = currentTime;

                String inputName = mNameEditText.getText().toString();
                // The limit comes from a resource integer, not from the class constants. With a
                // limit of 20, a 21-character name shows the limit toast with 20 filled in.
                int maxLength = getResources().getInteger(R.integer.chemistry_name_max_length);
                int eachLength = inputName.length();
                // A name of only spaces, such as "   ", has length 3 but trims to empty, so it
                // gets the same "enter a name" toast as an empty field.
                if (eachLength <= 0 || inputName.trim().length() == 0) {
                    Toast.makeText(mActivity, R.string.chemistry_add_friend_input_name,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (eachLength > maxLength) {
                    Toast.makeText(mActivity, getString(R.string.chemistry_add_friend_limit_name, maxLength),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                requestAddFriend();
            }
        });
        actionbarBottomLine.setBackgroundResource(R.drawable.action_bar_bottom_line);

        mProfileImageView = view.findViewById(R.id.chemistry_add_friend_profile_image);
        mProfileImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceWayOfGetImageDialog();
            }
        });
        mNameEditText = view.findViewById(R.id.chemistry_add_friend_name);
        mNameEditText.setHintTextColor(0xFFFF6193);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission in the result is checked. A grant continues the action that
        // asked for it (camera capture or gallery pick), and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (permissions[0]) {
                case Manifest.permission.CAMERA:
                    mChooser.takePhoto();
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    mChooser.pickFromGallery();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Either value may still be null if no image flow has started; each one is written only
        // when present, matching the empty checks in onCreate.
        Uri uri = mChooser.getImageUri();
        File imageFile = mChooser.getImageFile();
        if (uri != null) {
            outState.putString(CAMERA_URI_KEY, uri.toString());
        }
        if (imageFile != null) {
            outState.putString(CROP_FILE_PATH_KEY, imageFile.getPath());
        }
    }
}
