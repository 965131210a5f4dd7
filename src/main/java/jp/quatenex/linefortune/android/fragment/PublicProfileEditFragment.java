/*
 * Lets the user edit a public profile's nickname and icon, holding the result in mProfile,
 * mChooseImageFile and mIsDeleteIcon for a host to read back through the three getters. setProfile
 * must run after the views are bound, because it writes the nickname view and starts an icon load
 * that ends in onResponse or onErrorResponse. Picking an icon is handed to ImageChooser: activity
 * results and permission grants are forwarded to it, and it reports the chosen file through
 * onChoose. The chooser's pending camera URI and crop file are saved in onSaveInstanceState and
 * restored in onCreateView.
 */
package jp.quatenex.linefortune.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.io.File;
import java.util.Collections;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.concern.ImageChooser;
import jp.quatenex.linefortune.android.concern.ImageChooser.OnImageChooseListener;
import jp.quatenex.linefortune.android.model.LFMemberParam;

public class PublicProfileEditFragment extends Fragment implements OnImageChooseListener, ImageListener {
    public static final String TAG = PublicProfileEditFragment.class.getName();
    private static final String MEMBER_PARAM_KEY = "member_param";
    private static final String CAMERA_URI_KEY = "camera_uri";
    private static final String CROP_FILE_PATH_KEY = "crop_file_path";
    ImageView mProfileIconView;
    TextView mNicknameView;
    /**
     * Newly picked icon file; null when nothing was picked or the pick was removed through the
     * chooser's extra option.
     */
    File mChooseImageFile;
    /**
     * Set only when an icon that is not the default one is removed; picking a new file clears it
     * again.
     */
    boolean mIsDeleteIcon = false;
    LFMemberParam mProfile;
    private ImageChooser mChooser;

    public File getIconFile() {
        return mChooseImageFile;
    }

    public LFMemberParam getProfile() {
        return mProfile;
    }

    public boolean isDeleteProfileIcon() {
        return mIsDeleteIcon;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is handled here and every other code goes to the chooser, so a chooser
        // request that used 2 would never reach it.
        switch (requestCode) {
            // Result from the nickname edit screen
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the returned Intent is read without a null check, so the
                    // nickname screen must always send one.
                    String nickname = data.getStringExtra("nickname");
                    mNicknameView.setText(nickname);
                    mProfile.nickname = nickname;
                }
                break;
            default:
                mChooser.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onChoose(File file) {
        mChooseImageFile = file;
        mIsDeleteIcon = false;
        // The preview decodes the chosen file directly, and decodeFile returns null for an
        // unreadable file, which leaves the icon view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(mChooseImageFile.getPath());
        mProfileIconView.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mChooser and its pending camera state across configuration
        // changes, so it is built only once here.
        setRetainInstance(true);
        // The same integer caps both width and height of the chosen image.
        int resizeMaxSize = getResources().getInteger(2131492878);
        mChooser = new ImageChooser(this, resizeMaxSize, resizeMaxSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903145, container, false);
        ButterKnife.inject(this, view);
        // Keys must match those written in onSaveInstanceState; the URI and file are restored only
        // when non-empty.
        if (savedInstanceState != null) {
            mProfile = (LFMemberParam) savedInstanceState.getSerializable(MEMBER_PARAM_KEY);
            String uriString = savedInstanceState.getString(CAMERA_URI_KEY);
            if (!TextUtils.isEmpty(uriString)) {
                mChooser.setImageUri(Uri.parse(uriString));
            }

            String filePath = savedInstanceState.getString(CROP_FILE_PATH_KEY);
            if (!TextUtils.isEmpty(filePath)) {
                mChooser.setImageFile(new File(filePath));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A failed icon load falls back to the same drawable that the remove option shows.
        if (mProfileIconView != null) {
            mProfileIconView.setImageResource(2130837869);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first permission and result are checked: a granted camera continues to a photo,
        // a granted storage read continues to the gallery, and a denial does nothing.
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
    public void onResponse(ImageContainer imageContainer, boolean b) {
        Bitmap bitmap = imageContainer.getBitmap();
        // Volley can call back at once with a null bitmap before the load finishes, so only a real
        // bitmap replaces the icon.
        if (bitmap != null && mProfileIconView != null) {
            mProfileIconView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(MEMBER_PARAM_KEY, mProfile);
        Uri uri = mChooser.getImageUri();
        File file = mChooser.getImageFile();
        if (uri != null) {
            outState.putString(CAMERA_URI_KEY, uri.toString());
        }

        if (file != null) {
            outState.putString(CROP_FILE_PATH_KEY, file.getPath());
        }
    }

    public void setProfile(LFMemberParam profile) {
        mProfile = profile;
        if (mProfile.isFilledNickname()) {
            mNicknameView.setText(mProfile.nickname);
        }
        LFApplication.getImageLoader().get(mProfile.image_url, this);
    }

    public void showChoiceWayOfGetImageDialog(View view) {
        // A removed icon, or a default icon with no new pick, gets the plain chooser; otherwise a
        // remove option is added.
        if (mIsDeleteIcon || (mProfile.is_default_image && mChooseImageFile == null)) {
            mChooser.showDefaultChooser();
        } else {
            mChooser.showChooser(Collections.singletonList(this.getString(2131034363)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mChooseImageFile = null;
                            mProfileIconView.setImageResource(2130837869);
                            // If the server icon is already the default, removing only drops the
                            // local pick, so there is nothing to delete.
                            if (!mProfile.is_default_image) {
                                mIsDeleteIcon = true;
                            }
                        }
                    });
        }
    }

    public void showNicknameEditFragment(View view) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The tag lookup keeps a quick second tap from stacking a second nickname screen.
        if (fragmentManager.findFragmentByTag("jp.quatenex.linefortune.android.fragment.NicknameEditFragment") == null) {
            NicknameEditFragment nicknameEditFragment = NicknameEditFragment.newInstance(this, mProfile.nickname);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    2130968578, 2130968579,
                    2130968576, 2130968577);
            fragmentTransaction.replace(android.R.id.content, nicknameEditFragment,
                    "jp.quatenex.linefortune.android.fragment.NicknameEditFragment");
            // Going back pops the nickname screen and returns to this one.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
