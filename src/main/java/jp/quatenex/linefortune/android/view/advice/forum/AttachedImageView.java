/*
 * Shows up to six bitmaps in fixed slots inflated from a layout, lets the user delete one through
 * its slot's button and enlarge one in a full-screen dialog. The constructor gathers the six frame
 * views and six image views into parallel lists indexed 0 to 5, while bitmaps holds the images in
 * slot order and imageCount counts the visible slots. addImage fills the next slot, removeImage
 * shifts later bitmaps down one slot, and clearImages recycles every bitmap, which also happens
 * when the view leaves its window.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ViewUtils;

/**
 * Registered as click listener only on the enlarged preview image, so a tap there hides the
 * dialog.
 */
public class AttachedImageView extends LinearLayout implements View.OnClickListener {

    public static interface OnAddImageListener {}

    public AttachedImageView (Context context) {
        this(context, null);
    }

    /**
     * The layout must be inflated into this view before the lookups below, and the order of the
     * adds fixes the slot index 0 to 5 that every other method relies on.
     */
    public AttachedImageView (Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.adviceforum_novelpost_attachedimage, this);
        ButterKnife.inject(this);
        
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame1));
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame2));
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame3));
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame4));
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame5));
        slotViews.add(findViewById(R.id.adviceForumNovelPostAttachedImageImageFrame6));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView1));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView2));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView3));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView4));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView5));
        slotImageViews.add((ImageView) findViewById(R.id.adviceForumNovelPostAttachedImageImageView6));
        
        if (attrs != null) {
            // Both attributes default to false, so a view declared without them keeps deletion and
            // preview enabled.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachedImageView);
            removeButtonsHidden = a.getBoolean(0, false);
            previewDisabled = a.getBoolean(1, false);
            a.recycle();
            
            // With removal hidden, all six delete buttons are gone and removeImage also returns
            // early, so images then change only through addImage and clearImages.
            if (removeButtonsHidden) {
                removeButtonsHidden = true;
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton1).setVisibility(View.GONE);
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton2).setVisibility(View.GONE);
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton3).setVisibility(View.GONE);
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton4).setVisibility(View.GONE);
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton5).setVisibility(View.GONE);
                findViewById(R.id.adviceForumNovelPostAttachedImageDeleteButton6).setVisibility(View.GONE);
            }
        }
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {

        this.onAddImageListener = onAddImageListener;
    }

    public static interface OnRemoveImageListener {}

    public void setOnRemoveImageListener(OnRemoveImageListener onRemoveImageListener) {

        this.onRemoveImageListener = onRemoveImageListener;
    }

    public final int getImageCount() { return imageCount; }

    /**
     * Returns at once when preview is off or nothing is held; the image view and dialog are built
     * on first use and reused by every later preview.
     */
    public final void previewImage(View view) {

        if (previewDisabled || bitmaps.isEmpty())
            return;

        // view tags hold the 1-based slot number
        final int number = Integer.parseInt(view.getTag().toString()) - 1;

        if (previewView == null) {
            previewView =  new ImageView(getContext());
            previewView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            previewView.setAdjustViewBounds(true);
            previewView.setOnClickListener(this);
        }
        if (previewDialog == null) {
            previewDialog = new Dialog(getContext());
            // The title feature is requested before setContentView below, because Android rejects
            // window feature requests once content has been added.
            previewDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            previewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            previewDialog.setContentView(previewView);
        }

        // display size
        int w, h;

        // Uses the visible frame of the activity's content root; if the context is not an Activity
        // the cast throws, and any failure falls back to the full display size from ViewUtils.
        try {
            Rect outRect = new Rect();
            ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).getChildAt(0).getWindowVisibleDisplayFrame(outRect);
            w = outRect.width();
            h = outRect.height();
        }
        catch (Exception e) {
            w = ViewUtils.getScreenWidth();
            h = ViewUtils.getScreenHeight();
        }

        // The image view fills the whole area, and CENTER_INSIDE then scales a larger bitmap down
        // to fit without cropping.
        previewView.getLayoutParams().width = w;
        previewView.getLayoutParams().height = h;
        // A tag of "3" gives index 2, the third held bitmap.
        previewView.setImageBitmap(bitmaps.get(number));
        previewDialog.show();
    }

    /**
     * With two images held, the bitmap goes to slot index 2, that frame is shown and the count
     * becomes 3; at six it returns false and keeps nothing. The bitmap is held, not copied, and
     * later recycled by this view, so the caller must not reuse it.
     */
    public final boolean addImage(Bitmap bitmap) {

        if (imageCount < 6) {
            bitmaps.add(bitmap);
            slotViews.get(imageCount).setVisibility(View.VISIBLE);
            slotImageViews.get(imageCount).setImageBitmap(bitmap);
            ++imageCount;
            return true;
        }

        return false;
    }

    /**
     * Resets the count, recycles every held bitmap, detaches them from the image views and
     * dismisses the preview if it was ever built.
     */
    public final void clearImages() {

        imageCount = 0;

        for (Bitmap b : bitmaps)
            b.recycle();
        for (ImageView iv : slotImageViews)
            iv.setImageBitmap(null);
        for (View v : slotViews)
            v.setVisibility(View.GONE);

        bitmaps.clear();

        if (previewDialog != null) {
            previewDialog.dismiss();
        }
    }

    /**
     * With four images and the second slot's button tapped, index 1 is recycled and removed, the
     * bitmaps formerly at 2 and 3 move into image views 1 and 2, frame index 3 is hidden and the
     * count drops to 3.
     */
    public final void removeImage(View view) {

        if (removeButtonsHidden || imageCount == 0)
            return;

        final int number = Integer.parseInt(view.getTag().toString()) - 1;

        bitmaps.get(number).recycle();
        bitmaps.remove(number);

        for (int i = number; i < bitmaps.size(); ++i) {
            if (bitmaps.get(i) != null)
                slotImageViews.get(i).setImageBitmap(bitmaps.get(i));
        }

        // The last visible frame is hidden rather than the tapped one, since the remaining images
        // have already moved down one slot.
        slotViews.get(imageCount-1).setVisibility(View.GONE);
        --imageCount;
    }

    @Override
    public void onClick(View v) {
        if (previewDialog != null) {
            // The dialog is hidden, not dismissed, so the next preview can show it again.
            previewDialog.hide();
        }
    }

    private ImageView   previewView;
    private Dialog      previewDialog;

    /**
     * slotViews and slotImageViews are indexed by slot; bitmaps always holds exactly imageCount
     * images, the first of them in slot 0.
     */
    private ArrayList<View> slotViews = new ArrayList<View>();
    private ArrayList<ImageView>    slotImageViews = new ArrayList<ImageView>();
    private ArrayList<Bitmap>       bitmaps = new ArrayList<Bitmap>();

    private int imageCount = 0;

    /**
     * Set only from layout attributes in the constructor and never changed afterwards.
     */
    private boolean removeButtonsHidden = false, previewDisabled = false;

    private OnAddImageListener      onAddImageListener;
    private OnRemoveImageListener   onRemoveImageListener;

    /**
     * Recycles the bitmaps when the view leaves its window, so any bitmap passed to addImage is no
     * longer usable after that.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        clearImages();
    }
}
