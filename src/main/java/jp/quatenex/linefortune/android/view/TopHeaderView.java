/*
 * Two-tab header with an indicator under the selected tab. Tapping the other tab slides the
 * indicator from the old tab's left to the new tab's left over 300 ms, while a WidthAnimation
 * built with the new tab's width runs alongside. The class listens to its own animation: both tabs
 * turn grey at the start, and at the end the selected tab gets the active colour and the other the
 * normal one. selectedTab is switched before the animation starts, so onAnimationEnd colours the
 * new tab.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.animation.WidthAnimation;

public class TopHeaderView extends RelativeLayout implements View.OnClickListener, Animation.AnimationListener {
    private TextView firstTab;
    private TextView secondTab;
    private ImageView indicator;
    private TextView selectedTab;
    private TopHeaderView$OnTopHeaderMenuClickListener menuListener;

    public TopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the children and returns this view, so the
        // lookups below find the inflated tabs.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.top_header_menu, this);

        firstTab = layout.findViewById(R.id.first_tab);
        secondTab = layout.findViewById(R.id.second_tab);
        indicator = layout.findViewById(R.id.indicator);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);

        // The first tab starts selected; no colours are set here, so the initial styling comes
        // from the layout.
        selectedTab = firstTab;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        firstTab.setTextColor(Color.GRAY);
        secondTab.setTextColor(Color.GRAY);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        firstTab.setTextColor(getResources().getColor(R.color.header_menu_text));
        secondTab.setTextColor(getResources().getColor(R.color.header_menu_text));

        selectedTab.setTextColor(getResources().getColor(R.color.header_menu_active_text));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Sizes the indicator to the first tab's text width plus the tab padding on each side, to
        // match the first tab being selected at the start.
        int textWidth = (int) firstTab.getPaint().measureText(firstTab.getText().toString());

        int padding = getResources().getDimensionPixelOffset(R.dimen.header_tab_padding);
        indicator.getLayoutParams().width = textWidth + padding * 2;
    }

    @Override
    public void onClick(View v) {
        TextView target = (TextView) v;

        if (selectedTab != target) {
            // First animation to move the indicator
            TranslateAnimation moveAnimation = new TranslateAnimation(selectedTab.getLeft(), target.getLeft(), 0, 0);

            // Second animation to change the indicator's width
            WidthAnimation widthAnimation = new WidthAnimation(indicator, target.getWidth());

            // false means each child animation keeps its own interpolator.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(moveAnimation);
            animationSet.addAnimation(widthAnimation);
            animationSet.setDuration(300);
            animationSet.setFillEnabled(true);
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(this);

            // Updated before the animation starts, so the end listener and the next click see the
            // new tab.
            selectedTab = target;

            indicator.startAnimation(animationSet);
        }
    }

    public void setOnTopHeaderMenuClickListener(TopHeaderView$OnTopHeaderMenuClickListener listener) {
        menuListener = listener;
    }
}
