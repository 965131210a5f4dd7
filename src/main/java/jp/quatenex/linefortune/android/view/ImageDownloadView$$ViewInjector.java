/*
 * ButterKnife binder that fills ImageDownloadView's four view fields from the inflated layout by
 * id. findRequiredView throws if an id is missing, with the quoted field name in the message.
 * reset nulls the same four fields.
 */
package jp.quatenex.linefortune.android.view;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.R;

public class ImageDownloadView$$ViewInjector implements butterknife.ButterKnife.Injector<ImageDownloadView> {

    public void inject(Finder finder, ImageDownloadView target, Object source) {
        target.imageView = (NetworkImageView) finder.findRequiredView(source, R.id.image, "field 'mDownloadImageView'");
        target.downloadButtonContainer = (ViewGroup) finder.findRequiredView(source, R.id.download_button_container, "field 'mDownloadButtonContaier'");
        target.downloadButton = (TextView) finder.findRequiredView(source, R.id.download_begin, "field 'mDownloadButton'");
        target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    }

    /**
     * Only the references are dropped; the views stay attached to the layout.
     */
    public void reset(ImageDownloadView target) {
        target.imageView = null;
        target.downloadButtonContainer = null;
        target.downloadButton = null;
        target.progressBar = null;
    }
}
