/*
 * Customizes the shared notice board screen. addHeader builds a title row from a list-item layout,
 * finish adds a fade transition, and onResume reports the screen to analytics.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.quatenex.common.android.notice.board.NoticeBoardActivity;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class LFNoticeBoardActivity extends NoticeBoardActivity {

    @Override
    public void addHeader(LinearLayout layout) {
        LayoutInflater inflater = getLayoutInflater();
        View headerLayout = inflater.inflate(R.layout.list_item_top_shop, null);
        TextView textView = headerLayout.findViewById(R.id.text);
        View arrowImage = headerLayout.findViewById(R.id.arrow);
        View icon = headerLayout.findViewById(R.id.icon);
        // INVISIBLE rather than GONE hides the arrow while keeping its space in the row.
        arrowImage.setVisibility(View.INVISIBLE);

        // The fixed 44dp height is converted to pixels for the current screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(44));
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.ls));
        textView.setText(R.string.global_title_notice);
        icon.setBackgroundResource(R.drawable.icon_notice_sm);

        layout.addView(headerLayout);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that the closing transition fades instead of using
        // the default.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.trackScreen(this);
    }
}
