/*
 * Shows a sideways-scrolling row of remote banner images and reports which one was tapped.
 * setBanners refills a single container made in the constructor, sizing each image from the given
 * width and the banner's own aspect ratio.
 */
package jp.quatenex.linefortune.android.view.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class FeatureHorizontalListView extends HorizontalScrollView {

    OnClickFeatureBannerListener onClickFeatureBannerListener;
    private LinearLayout bannerContainer;

    public FeatureHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);

        // HorizontalScrollView takes a single child, so every banner goes into this container and
        // setBanners refills it rather than this view.
        bannerContainer = new LinearLayout(context);
        bannerContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bannerContainer);
    }

    public void setBanners(List<LFBanner> banners, int imageWidth) {
        bannerContainer.removeAllViews();

        for (final LFBanner banner : banners) {
            // Keeps the aspect ratio: a 600×300 image at width 320 becomes 160 tall.
            int imageHeight = (int) ((((float) banner.image.height) / ((float) banner.image.width)) * imageWidth);

            NetworkImageView bannerImageView = new NetworkImageView(getContext());
            bannerImageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
            // The 7dp left padding lies inside the fixed width and spaces the banners apart.
            bannerImageView.setPadding(ViewUtils.dpToPx(7.0f), 0, 0, 0);
            bannerImageView.setImageUrl(banner.image.url, LFApplication.getImageLoader());
            bannerImageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Dims the banner while pressed and restores it on lift or cancel. Returning
                    // false lets the click listener still fire.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ViewUtils.setViewAlpha(v, 0.6f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ViewUtils.setViewAlpha(v, 1.0f);
                    }
                    return false;
                }
            });
            bannerImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the listener can be set before or after setBanners.
                    if (onClickFeatureBannerListener != null) {
                        onClickFeatureBannerListener.onClickFeatureBanner(banner);
                    }
                }
            });

            bannerContainer.addView(bannerImageView);
        }
    }

    public void setOnClickFeatureBannerListener(OnClickFeatureBannerListener listener) {
        onClickFeatureBannerListener = listener;
    }

    public interface OnClickFeatureBannerListener {
        void onClickFeatureBanner(LFBanner banner);
    }

}
