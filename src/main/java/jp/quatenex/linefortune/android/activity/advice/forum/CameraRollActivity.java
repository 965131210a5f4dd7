/*
 * Lets the user pick up to a configured number of device photos, or take a new one, and returns
 * the chosen file paths to the caller under "attached_images". onCreate reads any earlier
 * selection, then scans MediaStore to fill the photo grid and build per-folder album entries,
 * asking for storage read permission first if needed. Grid taps toggle paths in mSelectedPictures,
 * which stays the one list of chosen paths across every rescan. Album taps switch the folder and
 * rescan only that folder. A camera capture is rotated to match its EXIF orientation, registered
 * with MediaStore and auto-selected before a full rescan.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CameraRollAdapter;
import jp.quatenex.linefortune.android.adapter.CameraRollAlbumAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.CameraFragment$OnSavePictureListener;
import jp.quatenex.linefortune.android.util.ContextUtil;
import jp.quatenex.linefortune.android.util.ImageIntentUtils;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class CameraRollActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CameraFragment$OnSavePictureListener {
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult uses them to decide
     * whether to open the camera or run the first scan.
     */
    private static final int REQUEST_FOR_LAUNCH_CAMERA = 1;
    private static final int REQUEST_FOR_INITIALIZE = 2;

    GridView mGridView;
    ListView mAlbumListView;
    ActivityTitleView mActivityTitleView;
    TextView mSelectAlbumView;

    /**
     * Grid items are file paths, with a null item at position 0 standing for the camera shortcut
     * when all photos are shown.
     */
    private CameraRollAdapter mPictureAdapter;
    private CameraRollAlbumAdapter mAlbumAdapter;
    /**
     * Chosen file paths in the order they were picked. The list outlives adapter rebuilds, and
     * each rescan re-marks grid cells from it; it is sent back whole as the result.
     */
    private ArrayList<String> mSelectedPictures;
    /**
     * File Uri from the last camera launch, read in onActivityResult to find the captured image.
     */
    private Uri mCameraUri;

    /**
     * Bucket id of the album being shown. Null means all photos, which is also the only case that
     * gets the camera shortcut.
     */
    private String mCurrentBucketId = null;
    /**
     * Per-folder entries keyed by bucket id, rebuilt on every deep scan and copied into the album
     * list by initAlbumAdapter.
     */
    private Map<String, CameraRollActivity$BucketHolder> mBuckets = new HashMap<>();
    /**
     * Newest image path of any folder, taken from the last deep scan; used as the all-photos cover.
     */
    private String mNewestPath;

    /**
     * Rebuilds the album list from mBuckets and puts an all-photos entry first, whose null
     * bucketId makes a tap on it show every photo. It must run after a deep initPictureAdapter,
     * since it reads both mBuckets and the grid.
     */
    private void initAlbumAdapter() {
        // A non-empty mBuckets means the deep scan found at least one photo. Otherwise the album
        // list is left as it was.
        if (!mBuckets.isEmpty()) {
            mAlbumAdapter.clear();
            int totalCount = 0;
            for (Map.Entry<String, CameraRollActivity$BucketHolder> entry : mBuckets.entrySet()) {
                CameraRollActivity$BucketHolder holder = entry.getValue();
                // The all-photos count is the sum of the folder counts; folders of 3 and 2 photos
                // give 5.
                totalCount += holder.photoCount;
                mAlbumAdapter.add(holder);
            }

            CameraRollActivity$BucketHolder holder = new CameraRollActivity$BucketHolder();
            holder.bucketId = null;
            holder.photoCount = totalCount;
            // The deep scan sorts by date added, newest first, so the first path it saw is the
            // newest photo of any folder.
            holder.coverPath = mNewestPath;
            holder.displayName = getString(R.string.camera_roll_album_all_photos_name);
            mAlbumAdapter.insert(holder, 0);
        }

    }

    /**
     * Clears and refills the grid from MediaStore. With deep set, it reads every image and
     * rebuilds mBuckets from all folders, but adds only the current folder's photos to the grid.
     * Otherwise it asks MediaStore for just the current folder and leaves mBuckets untouched.
     */
    private void initPictureAdapter(boolean deep) {
        mPictureAdapter.clear();

        // First grid is a shortcut for launch camera
        if (mCurrentBucketId == null) {
            mPictureAdapter.add(null);
        }
        mPictureAdapter.enableSelection();

        // Newest first, so the first path seen for each folder becomes its cover.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        String[] projection;
        String selection = null;
        String[] selectionArgs = null;

        if (deep) {
            projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            mBuckets.clear();
            mNewestPath = null;
        } else {
            projection = new String[]{MediaStore.Images.Media.DATA};
            // A null or empty bucket id leaves the query unfiltered, which gives all photos.
            selection = TextUtils.isEmpty(mCurrentBucketId) ? null : MediaStore.Images.Media.BUCKET_ID + " = ?";
            selectionArgs = TextUtils.isEmpty(mCurrentBucketId) ? null : new String[]{mCurrentBucketId};
        }

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);

        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (deep) {
                    String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    if (mNewestPath == null) {
                        mNewestPath = path;
                    }
                    // The first image of a folder creates its entry with a count of 1, and later
                    // ones only bump the count; four images in one folder end at photoCount 4.
                    if (!mBuckets.containsKey(bucketId)) {
                        CameraRollActivity$BucketHolder holder = new CameraRollActivity$BucketHolder();
                        holder.bucketId = bucketId;
                        holder.photoCount = 1;
                        holder.coverPath = path;
                        holder.displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        mBuckets.put(bucketId, holder);
                    } else {
                        mBuckets.get(bucketId).photoCount++;
                    }
                    // The folder counting above still covers every image, but only photos of the
                    // selected folder reach the grid.
                    if(mCurrentBucketId != null && !mCurrentBucketId.equals(bucketId)) continue;
                }


                mPictureAdapter.add(path);

                // If selected, set selected view to it.
                if (mSelectedPictures.contains(path)) {
                    // The path was just appended, so its position is the last one. This keeps
                    // earlier choices marked after a rebuild.
                    mPictureAdapter.selectPosition(mPictureAdapter.getCount() - 1);
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
    }

    /**
     * Creates an image file in a public "linefortune" folder and starts the camera app writing to
     * it. If that folder is missing and can't be made, it uses the external storage root
     * instead. The returned Uri is kept for onActivityResult.
     */
    private void launchCamera() {
        File dir = Environment.getExternalStoragePublicDirectory("linefortune");
        File photo;
        if (!(dir.exists() || dir.mkdir())) {
            photo = ImageIntentUtils.createImageFile(Environment.getExternalStorageDirectory());
        } else {
            photo = ImageIntentUtils.createImageFile(dir);
        }
        mCameraUri = ImageIntentUtils.startCameraCaptureTo(this, photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled as a camera capture as long as a camera Uri is set; requestCode
        // is not checked.
        if (resultCode == Activity.RESULT_OK && mCameraUri != null) {
            String photoPath = mCameraUri.getPath();

            // If the EXIF data can't be read, the image is treated as upright and left as it is.
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            try {
                ExifInterface exifReader = new ExifInterface(photoPath);
                orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException e) {
                // Keep the default orientation
            }
            // Turned images are decoded, rotated by the EXIF angle and written back over the same
            // file as JPEG at quality 100, so later readers get upright pixels. If memory or I/O
            // fails, the file keeps its original pixels.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_180 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                try {
                    Bitmap bmp = BitmapFactory.decodeFile(photoPath);

                    Bitmap resultBmp;
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        resultBmp = ImageUtils.rotateBitmap(bmp, 90);
                    } else if(orientation == ExifInterface.ORIENTATION_ROTATE_180){
                        resultBmp = ImageUtils.rotateBitmap(bmp, 180);
                    } else {
                        resultBmp = ImageUtils.rotateBitmap(bmp, 270);
                    }
                    // Releases the source pixels once the rotated copy exists, before the copy is
                    // compressed.
                    bmp.recycle();
                    FileOutputStream fos = new FileOutputStream(new File(photoPath));
                    resultBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    resultBmp.recycle();
                    fos.close();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Registering the file with MediaStore lets the deep rescan below find it and show it
            // in the grid.
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cv.put(MediaStore.Images.Media.DATA, photoPath);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);

            int numberToSelect = getResources().getInteger(R.integer.number_of_selected_forum_photo);
            // The new photo is picked only while under the limit and not already chosen. Otherwise
            // it just appears unselected.
            if (mSelectedPictures.size() < numberToSelect && !mSelectedPictures.contains(photoPath)) {
                mSelectedPictures.add(photoPath);
            }

            // A deep scan is used because the new photo may add a folder or change folder counts.
            initPictureAdapter(true);
            initAlbumAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_title_item:
            case R.id.activity_title_left_text: // the title's left word (Cancel), as ActivityTitleView hands it on
                GA.trackEvent(this, Category.CANCEL, Action.TAP);
                finish();
                break;
            case R.id.right_title_item:
            case R.id.right_button: // and its right word (Done)
                GA.trackEvent(this, Category.SAVE, Action.TAP);
                onConfirm();
                break;
        }
    }

    /**
     * Returns the selection only when it holds between 1 and the limit of paths. Otherwise a toast
     * explains why and the screen stays open.
     */
    public void onConfirm() {
        int numberToSelect = getResources().getInteger(R.integer.number_of_selected_forum_photo);
        if (mSelectedPictures.size() > numberToSelect) {
            Toast.makeText(this, getString(R.string.error_selection_limitation, numberToSelect), Toast.LENGTH_SHORT).show();
        } else if (mSelectedPictures.size() == 0) {
            Toast.makeText(this, getString(R.string.error_selection_empty), Toast.LENGTH_SHORT).show();
        } else {
            // Return the selected pictures
            Intent intent = new Intent();
            intent.putExtra("attached_images", mSelectedPictures);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_roll);
        ButterKnife.inject(this);

        Intent intent = getIntent();

        // Earlier chosen paths are carried in so the grid can show them as selected; a missing
        // extra starts an empty list.
        mSelectedPictures = intent.getStringArrayListExtra("attached_images");
        String imageInfo = intent.getStringExtra("image_info");
        if (mSelectedPictures == null) {
            mSelectedPictures = new ArrayList<>();
        }

        TextView infoTextView = ButterKnife.findById(this, R.id.text_image_info);
        // The optional "image_info" text is shown, or its view is hidden when the text is empty.
        if (TextUtils.isEmpty(imageInfo)) {
            infoTextView.setVisibility(View.GONE);
        } else {
            infoTextView.setText(imageInfo);
        }

        mActivityTitleView.setOnLeftItemClickListener(this);
        mActivityTitleView.setOnRightItemClickListener(this);

        mPictureAdapter = new CameraRollAdapter(this);
        mAlbumAdapter = new CameraRollAlbumAdapter(this);

        // Without storage read permission, the scan waits for onRequestPermissionsResult. The
        // adapters are still attached below, so the grid starts empty.
        if (ContextUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_FOR_INITIALIZE);
        } else {
            initPictureAdapter(true);
            initAlbumAdapter();
        }

        mAlbumListView.setAdapter(mAlbumAdapter);
        mAlbumListView.setOnItemClickListener(this);

        mGridView.setAdapter(mPictureAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.photo_grid:
                // A null item is the camera shortcut at position 0; any other item is a photo path
                // whose selection is toggled.
                String path = (String) mPictureAdapter.getItem(position);
                // If selected, deselect the photo
                // Otherwise, select the photo
                if (path == null) {
                    // Just for launch camera
                    if (ContextUtil.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_FOR_LAUNCH_CAMERA);
                    } else {
                        launchCamera();
                    }
                } else {
                    GA.trackEvent(this, Category.SELECT_PHOTO, Action.TAP);
                    if (mPictureAdapter.isSelected(position)) {
                        mPictureAdapter.deselectPosition(position);
                        mSelectedPictures.remove(path);
                    } else {
                        int numberToSelect = getResources().getInteger(R.integer.number_of_selected_forum_photo);
                        // Selecting stops at the configured limit. With a limit of 4 and 4 chosen,
                        // a fifth tap shows a toast and marks nothing.
                        if (mSelectedPictures.size() < numberToSelect) {
                            if (!mSelectedPictures.contains(path)) {
                                mPictureAdapter.selectPosition(position);
                                mSelectedPictures.add(path);
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.error_selection_limitation, numberToSelect), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.album_list:
                GA.trackEvent(this, Category.CHANGE_ALBUM, Action.TAP);
                // A shallow rescan is enough here because folder counts don't change. Choosing the
                // all-photos entry sets a null bucket id, which brings back the camera shortcut.
                CameraRollActivity$BucketHolder holder = mAlbumAdapter.getItem(position);
                mSelectAlbumView.setText(holder.displayName);
                mCurrentBucketId = holder.bucketId;
                initPictureAdapter(false);
                mAlbumListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each request asks for one permission; a denial
        // does nothing further.
        if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
            return;
        }

        switch (requestCode){
            case REQUEST_FOR_LAUNCH_CAMERA:
                launchCamera();
                break;
            case REQUEST_FOR_INITIALIZE:
                initPictureAdapter(true);
                initAlbumAdapter();
                break;
        }
    }

    @Override
    public void reloadContent() {

    }

    /**
     * Drops chosen paths whose files no longer exist, such as photos deleted while the screen was
     * in the background. It rescans only when something was dropped, so the grid and counts match
     * the files.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int before = mSelectedPictures.size();

        Iterator<String> it = mSelectedPictures.iterator();
        while (it.hasNext()) {
            String s = it.next();
            File photo = new File(s);
            if (!photo.exists()) {
                it.remove();
            }
        }

        if (before != mSelectedPictures.size()) {
            if (ContextUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_FOR_INITIALIZE);
            } else {
                initPictureAdapter(true);
                initAlbumAdapter();
            }
        }
    }

    /**
     * Same rule as after a camera result: the saved path is added while under the limit and not
     * yet chosen, then a deep rescan shows it.
     */
    @Override
    public void onSavePicture(String path) {
        int numberOfPhoto = getResources().getInteger(R.integer.number_of_selected_forum_photo);
        if (mSelectedPictures.size() < numberOfPhoto && !mSelectedPictures.contains(path)) {
            mSelectedPictures.add(path);
        }

        initPictureAdapter(true);
        initAlbumAdapter();
    }

    /**
     * Shows or hides the album list; picking an album hides it again in onItemClick.
     */
    public void onSelectAlbumButtonClick(View view) {
        if (mAlbumListView.getVisibility() == View.GONE) {
            mAlbumListView.setVisibility(View.VISIBLE);
        } else {
            mAlbumListView.setVisibility(View.GONE);
        }
    }
}
