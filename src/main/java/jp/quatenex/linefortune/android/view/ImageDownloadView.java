/*
 * A view that shows an image preview with a download button. After inflation and ButterKnife
 * injection, setDownloadImage sizes the preview and button to half the image's pixel size in dp
 * and loads the preview. startDownload then fetches the full image through the shared Volley
 * ImageLoader, saves the bitmap, registers it with the media store and marks the view as done. The
 * class is abstract and leaves onClick to subclasses, which receive clicks from both the image and
 * the button.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;

public abstract class ImageDownloadView extends LinearLayout implements View.OnClickListener {

    NetworkImageView imageView;
    ViewGroup downloadButtonContainer;
    TextView downloadButton;
    ProgressBar progressBar;

    private LFImage image;
    /**
     * Once true, it stays true, and startDownload becomes a no-op.
     */
    boolean downloadDone = false;

    public ImageDownloadView(Context context) {
        super(context);
        View.inflate(context, R.layout.image_download_view, this);
        ButterKnife.inject(this);
    }

    public final void startDownload() {
        // A visible spinner means a request is already in flight, so repeated taps do not start
        // parallel downloads.
        if (downloadDone || progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        downloadButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Needs setDownloadImage to have run first; otherwise image is null.
        final String url = image.url;

        LFApplication.getImageLoader().get(url, new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(getContext(), R.string.download_error, Toast.LENGTH_SHORT).show();
                downloadButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                // Volley may first call back immediately with a null bitmap while the request is
                // pending. That call is skipped, and the real bitmap arrives in a later call.
                if (bitmap != null) {

                    final String path = ImageUtils.saveBitmap(bitmap);

                    ImageUtils.insertImageIntoMediaStore(getContext(), path);
                    Toast.makeText(getContext(), R.string.download_done, Toast.LENGTH_SHORT).show();

                    downloadButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    downloadDone = true;
                    downloadButton.setText(R.string.download_done_button);
                    downloadButton.setTextColor(0xFF737BA2);
                }
            }
        });
    }

    public void setDownloadImage(LFImage image) {
        this.image = image;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Halving before dp conversion maps a 600×400 image to 300×200 dp. The button container
        // matches the image width.
        params.width = ViewUtils.dpToPx(image.width / 2);
        params.height = ViewUtils.dpToPx(image.height / 2);

        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) downloadButtonContainer.getLayoutParams();
        buttonParams.width = ViewUtils.dpToPx(image.width / 2);

        imageView.setImageUrl(image.url, LFApplication.getImageLoader());
        imageView.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }
}
