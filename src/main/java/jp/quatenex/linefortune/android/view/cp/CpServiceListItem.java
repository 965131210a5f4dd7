/*
 * List row for a service. It inflates its layout into itself and applies theme colors to the title
 * and description. setService binds the name, description, thumbnail, new label and route click.
 * The view fields are protected so the ranked subclass can change the title, and
 * CpServiceListItem$$ViewInjector assigns and clears them.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.model.LFCpService;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.util.ThemeUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.LFItemListItem;
import jp.quatenex.linefortune.android.view.ProfileImageView;

@SuppressLint("ViewConstructor")
public class CpServiceListItem extends LFItemListItem {

    public CpServiceListItem(Context context, TitleBarActivity.ThemeType themeType, int contentBgColorRes,
            String trackingCategory) {

        super(context, themeType, contentBgColorRes, trackingCategory);
        LayoutInflater.from(context).inflate(2130903124, this, true);
        // titleView and descriptionView are used right after this call, so they must be assigned
        // by this point.
        ButterKnife.inject(this);

        // Colors come from ThemeUtils.getThemeColorOrDefault. The fallback is white for the title
        // and getThemeColor() for the description.
        titleView.setTextColor(
                ThemeUtils.getThemeColorOrDefault(context,
                        2130771980,
                        Color.WHITE));
        descriptionView.setTextColor(
                ThemeUtils.getThemeColorOrDefault(context,
                        2130771979,
                        getThemeColor()));
    }

    @Override
    protected final View getContentView() {
        return this.contentView;
    }

    public void setService(LFCpService service) {
        // A null service hides the row and binds nothing.
        if (service == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The title is ellipsized to the screen width minus 112dp. For example, a 1080px
            // screen at 3 px per dp leaves 744px.
            int leftRightSpace = ViewUtils.dpToPx(96 + 16);

            int paddingRight = 0;
            int titleWidth = ViewUtils.getScreenWidth() - leftRightSpace - paddingRight;
            String elipsizeTitle = ViewUtils.ellipsizeText(service.name, titleView.getPaint(), titleWidth, 8);
            titleView.setText(elipsizeTitle);
            descriptionView.setText(service.description);

            LFImage thumbnail = service.thumbnail_image;
            if (thumbnail != null) {
                thumbnailView.setImageUrl(thumbnail.url, LFApplication.getImageLoader());
            }

            // Both branches set the label, so a reused row never keeps an old new label.
            if (service.is_new) {
                thumbnailView.setNewLabel();
            } else {
                thumbnailView.clearLabel();
            }

            bindRouteClick(service.detail_url);
        }
    }

    protected View contentView;
    protected TextView titleView;
    protected TextView descriptionView;
    protected ProfileImageView thumbnailView;
}
