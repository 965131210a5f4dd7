/*
 * Shows a result's member, and optionally its target member, as stacked rows. Each row is a
 * horizontal layout with a 73dp network image on the left and a ProfileDetailView on the right.
 * setLFParameter removes any earlier rows before adding new ones, so it can be called again to
 * rebind the view. createMemberView builds each row from a member param plus optional line info.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFMemberLineInfo;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.result.CpItemResultResult;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.ProfileDetailView;

public class CpItemResultTargetView extends LinearLayout {

    private Context context;

    public CpItemResultTargetView(Context context) {
        this(context, null);
    }

    public CpItemResultTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(VERTICAL);
    }


    /**
     * Builds one row. When memberInfo or its profile_image_url is null, the image keeps the
     * default resource and no network load is started.
     */
    private View createMemberView(LFMemberParam member, LFMemberLineInfo memberInfo) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setOrientation(HORIZONTAL);
        layout.setBackgroundColor(0xFF33427E);

        // left image
        NetworkImageView imageView = new NetworkImageView(context);
        int size = ViewUtils.dpToPx(73);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setDefaultImageResId(2130837794);
        if (memberInfo != null && memberInfo.profile_image_url != null) {
            imageView.setImageUrl(memberInfo.profile_image_url, LFApplication.getImageLoader());
        }
        layout.addView(imageView);

        // right profile
        ProfileDetailView profileView = new ProfileDetailView(context);
        profileView.setProfile(member);
        profileView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        profileView.setPadding(ViewUtils.dpToPx(14), 0, ViewUtils.dpToPx(14), 0);
        layout.addView(profileView);

        return layout;
    }

    /**
     * With isShowTargetMember the view ends up with three children: the member row, a 1px divider,
     * then the target row. Otherwise it holds just the member row.
     */
    public void setLFParameter(CpItemResultResult.LFParameter parameter, LFMemberLineInfo memberInfo, boolean isShowTargetMember) {
        removeAllViews();

        if (isShowTargetMember) {
            View memberView = createMemberView(parameter.member, memberInfo);
            // Only the top and sides get 1px padding, because the bottom edge meets the divider.
            // The target row mirrors this with bottom and side padding, and the single-row case
            // pads all four sides.
            memberView.setPadding(1, 1, 1, 0);
            addView(memberView);


            View dividerView = new View(context);
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
            dividerView.setBackgroundColor(0xFF232E5D);
            addView(dividerView);

            // The target row is always built with null line info, so its image always stays the
            // default resource.
            View targetMemberView = createMemberView(parameter.target_member.toMemberParam(), null);
            targetMemberView.setPadding(1, 0, 1, 1);
            addView(targetMemberView);
        } else {
            View memberView = createMemberView(parameter.member, memberInfo);
            memberView.setPadding(1, 1, 1, 1);
            addView(memberView);
        }
    }
}
