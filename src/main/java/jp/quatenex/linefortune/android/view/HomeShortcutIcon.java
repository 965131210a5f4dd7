/*
 * A home-screen tile built from stacked layers: a rounded network banner image at the bottom, then
 * a content frame holding a thumbnail, a rating bar and text labels, then a press highlight, with
 * a progress spinner on top. The content frame stays hidden and the spinner stays shown until the
 * banner image's load listener fires. setBanner must run first: it loads the image, stores the
 * banner and wires the touch highlight and the click routing. After that, one of
 * setChemistryResult or setStarResult fills the content frame. The two error methods drop the
 * image and show a fixed placeholder background instead.
 */
package jp.quatenex.linefortune.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.StarItemResultActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.menu.HomeFragment;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultSummaryResult;
import jp.quatenex.linefortune.android.model.result.StarItemResultSummaryResult;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class HomeShortcutIcon extends FrameLayout {

    /**
     * Bottom layer. Its load callback is the only place that reveals contentFrame and hides
     * progressBar.
     */
    CustomNetworkImageView imageView;
    View highlightView;
    private NetworkImageView thumbnail;
    private RatingBar ratingBar;
    FrameLayout contentFrame;
    private LinearLayout labelContainer;
    ProgressBar progressBar;
    /**
     * Set by setBanner. The click listeners read it, so both need setBanner to have run first.
     */
    LFBanner banner;

    /**
     * One static instance is shared by every tile, and it is passed to addView for both imageView
     * and contentFrame.
     */
    private static FrameLayout.LayoutParams centeredParams =
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);

    public HomeShortcutIcon(Context context) {
        this(context, null);
    }

    public HomeShortcutIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the addView calls fixes the z-order: imageView at the bottom, then
     * contentFrame, then highlightView, and progressBar on top.
     */
    @SuppressLint("NewApi")
    public HomeShortcutIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        imageView = new CustomNetworkImageView(context);
        highlightView = new View(context);
        contentFrame = new FrameLayout(context);
        thumbnail = new NetworkImageView(context);
        ratingBar = new RatingBar(context);
        labelContainer = new LinearLayout(context);
        progressBar = new ProgressBar(context);

        // These stay hidden until content arrives: the image load, a touch, or a result setter.
        contentFrame.setVisibility(View.INVISIBLE);
        highlightView.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.INVISIBLE);

        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, centeredParams);

        FrameLayout.LayoutParams centeredThumbnailParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentFrame.addView(thumbnail, centeredThumbnailParams);

        contentFrame.addView(ratingBar);
        contentFrame.addView(labelContainer);
        addView(contentFrame, centeredParams);

        // The ViewUtils calls are skipped in the layout editor, so there the highlight has no
        // background and the spinner keeps default params.
        if (!isInEditMode()) {
            Drawable highlightDrawable = ViewUtils.createRoundedBackground(ViewUtils.dpToPx(15));
            // setBackground exists only from API 16; older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                highlightView.setBackground(highlightDrawable);
            } else {
                highlightView.setBackgroundDrawable(highlightDrawable);
            }

            int size = ViewUtils.dpToPx(30);
            FrameLayout.LayoutParams progressParam = new FrameLayout.LayoutParams(size, size);
            progressParam.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(progressParam);
        }
        // Both -1 values equal MATCH_PARENT, so the highlight covers the whole tile.
        addView(highlightView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        addView(progressBar);

        // On load this clears any placeholder background, removes the spinner from layout and
        // shows the result content above the image.
        imageView.setImageLoadListener(new CustomNetworkImageView.OnImageLoadListener() {
            @Override
            public void onImageLoaded() {
                imageView.setBackgroundResource(0);
                progressBar.setVisibility(View.GONE);
                contentFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setBanner(final LFBanner banner) {
        this.banner = banner;
        // The 15dp radius matches the highlight's rounded background, so the press overlay lines
        // up with the image corners.
        imageView.setCornerRadius(ViewUtils.dpToPx(15));
        imageView.setImageUrl(banner.image.url, LFApplication.getImageLoader());
        // Shows the highlight while a finger is down. Returning false lets the event continue, so
        // the click listener still fires.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        highlightView.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        imageView.setVisibility(View.VISIBLE);
                        highlightView.setVisibility(View.INVISIBLE);
                        break;
                }
                return false;
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same URL is sent to both analytics trackers and then resolved to an Intent
                // by RouteManager.
                final String url = banner.getNextUrl();

                GA.trackClassEventWithLabel(getContext(), HomeFragment.class, Category.BANNER, Action.TAP, url);

                EasyTrackerUtils.sendEvent("top_banner", "click", url);


                // This cast needs the view to sit directly in a BaseActivity context; any other
                // context throws ClassCastException.
                final BaseActivity activity = (BaseActivity) getContext();
                Intent intent = RouteManager.resolveIntent(activity, url);
                activity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
            }
        });
    }

    /**
     * Heart-type result. It places the rating 32dp below the top, loads the stamp thumbnail, and
     * adds a friend-name label followed by a heart label.
     */
    public void setChemistryResult(ChemistryItemResultSummaryResult result) {
        ratingBar.setRatingType(RatingBar.RatingType.home_heart);

        // sizeScale scales the name width and the label offset. For example, at a scale of 2 the
        // name is cut to fit 158 px.
        float sizeScale = ViewUtils.getSizeScale();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, ViewUtils.dpToPx(32), 0, 0);
        ratingBar.setLayoutParams(params);
        ratingBar.setPoint(result.divine_result.point);
        ratingBar.setVisibility(View.VISIBLE);

        thumbnail.setImageUrl(result.divine_result.top_result_stamp.url, LFApplication.getImageLoader());

        CustomFontTextView name = new CustomFontTextView(getContext());
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setShadowLayer(2, 0, 0, Color.argb(0x40, 0x93, 0x13, 0x57));
        name.setPadding(0, ViewUtils.dpToPx(2), 0, 0);
        name.setText(ViewUtils.ellipsizeText(result.divine_result.friend.display_name, name.getPaint(), (int) (79 * sizeScale), 4));

        CustomFontTextView tHeart = new CustomFontTextView(getContext());
        tHeart.setTextColor(0xFFFF9BC8);
        tHeart.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tHeart.setShadowLayer(2, 0, 0, Color.argb(0x40, 0x93, 0x13, 0x57));
        tHeart.setPadding(0, ViewUtils.dpToPx(2), 0, 0);
        tHeart.setText(getResources().getString(R.string.home_menu_divine_heart));

        // Each call appends two more labels; existing children of labelContainer are not removed.
        labelContainer.addView(name);
        labelContainer.addView(tHeart);
        labelContainer.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams labelParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParam.gravity = Gravity.CENTER_HORIZONTAL;
        // The top margin mixes scaled pixels with dp. For example, at scale 2 and density 2 it is
        // 29 − 12 = 17 px.
        labelParam.setMargins(0, (int) (14.5 * sizeScale) - ViewUtils.dpToPx(6), 0, 0);
        labelContainer.setLayoutParams(labelParam);
    }

    /**
     * Clearing the URL and removing the load listener means contentFrame is never revealed, so
     * only the placeholder drawable shows. The radius is reset to 0 for the square placeholder.
     */
    public void setChemistryResultError() {
        imageView.setImageUrl(null, null);
        imageView.setImageLoadListener(null);
        progressBar.setVisibility(View.GONE);
        imageView.setCornerRadius(0);
        imageView.setBackgroundResource(R.drawable.home_menu_divine_heart_noresult);
    }

    /**
     * Star-type result. It uses the same rating placement as the chemistry result but adds no text
     * labels.
     */
    public void setStarResult(StarItemResultSummaryResult result) {
        ratingBar.setRatingType(RatingBar.RatingType.home_star);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, ViewUtils.dpToPx(32), 0, 0);
        ratingBar.setLayoutParams(params);
        ratingBar.setRating(Float.valueOf(result.divine_result.total.point));
        ratingBar.setVisibility(View.VISIBLE);

        thumbnail.setImageUrl(result.divine_result.result_thumbnail_stamp.url, LFApplication.getImageLoader());
    }

    /**
     * Like the chemistry error, but it also replaces the banner click listener with one that opens
     * StarItemResultActivity and asks for profile input.
     */
    public void setStarResultError() {
        imageView.setImageUrl(null, null);
        imageView.setImageLoadListener(null);
        progressBar.setVisibility(View.GONE);
        imageView.setCornerRadius(0);
        imageView.setBackgroundResource(R.drawable.home_menu_divine_star_noresult);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This still reads banner, so setBanner must have been called before the tile is
                // tapped.
                EasyTrackerUtils.sendEvent("top_banner", "click", banner.getNextUrl());

                Intent intent = new Intent(getContext(), StarItemResultActivity.class);
                intent.putExtra("required_input_profile", true);
                final BaseActivity activity = (BaseActivity) getContext();
                activity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
            }
        });
    }
}
