/*
 * A title bar with a centre title and a left and a right slot, each holding either a text button
 * or up to two icons, set up from XML attributes and the theme. The constructor inflates the bar,
 * lets ButterKnife fill the view fields and reads the attributes. It can then bind the hosting
 * BaseActivity to a side, so tapping that side closes the activity, before it applies theme
 * colours and routes every clickable item to onClick. Children declared inside the tag in XML are
 * moved into the inner container once inflation finishes. A click on a primary item goes to its
 * bound activity if there is one, otherwise to its listener; the second icons only ever call their
 * own listeners.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.util.ThemeUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class ActivityTitleView extends RelativeLayout implements View.OnClickListener {

    RelativeLayout rootView;

    RelativeLayout container;

    TextView titleTextView;

    TextView leftTextView;

    TextView rightTextView;

    ImageView leftIcon;

    ImageView leftIcon2;

    ImageView rightIcon;

    ImageView rightIcon2;

    View divider;

    /**
     * Blocks only the left listener path; a bound left activity still closes on tap.
     */
    private boolean leftDisabled = false;

    private boolean rightDisabled = false;

    /**
     * When true, the bound right activity finishes with result 201 and the MODAL transition
     * instead of a plain finish.
     */
    private boolean rightModal;

    private boolean leftModal;

    /**
     * When non-null, this takes precedence over rightClickListener in onClick.
     */
    private BaseActivity rightActivity;

    private BaseActivity leftActivity;

    public ActivityTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_activity_title, this);

        // Must come after the inflate so that the ids it looks up exist; every view field is null
        // before this call.
        ButterKnife.inject(this);

        if (!isInEditMode()) {
            int screenWidth = ViewUtils.getScreenWidth();
            // Reserves 130dp of the screen width for the side items, so a long title stops short
            // of them. ViewUtils is only touched outside edit mode, because loading it runs its
            // static block against LFApplication.getInstance().
            int maxWidth = screenWidth - ViewUtils.dpToPx(130);
            titleTextView.setMaxWidth(maxWidth);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitleView);

        String title = a.getString(R.styleable.ActivityTitleView_at_title);
        String leftText = a.getString(R.styleable.ActivityTitleView_at_leftText);
        String rightText = a.getString(R.styleable.ActivityTitleView_at_rightText);
        int leftIconResId = a.getResourceId(R.styleable.ActivityTitleView_at_leftIcon, 0);
        int rightIconResId = a.getResourceId(R.styleable.ActivityTitleView_at_rightIcon, 0);
        int leftIcon2ResId = a.getResourceId(R.styleable.ActivityTitleView_at_leftIcon2, 0);
        int rightIcon2ResId = a.getResourceId(R.styleable.ActivityTitleView_at_rightIcon2, 0);
        // These are only fallbacks: a theme that defines activityTitleTextColor overrides both of
        // them.
        int defaultLeftTextColor =
                a.getColor(R.styleable.ActivityTitleView_at_leftTextColor, getResources().getColor(
                        R.color.text_blue));
        int defaultRightTextColor =
                a.getColor(R.styleable.ActivityTitleView_at_rightTextColor,
                        getResources().getColor(R.color.text_blue));

        boolean hideDivider = a.getBoolean(R.styleable.ActivityTitleView_at_hideDivider, false);
        boolean leftFinish = a.getBoolean(R.styleable.ActivityTitleView_at_leftFinish, false);
        boolean rightFinish = a.getBoolean(R.styleable.ActivityTitleView_at_rightFinish, false);
        boolean leftDefaultIcon =
                a.getBoolean(R.styleable.ActivityTitleView_at_leftDefaultIcon, false);
        boolean rightDefaultIcon =
                a.getBoolean(R.styleable.ActivityTitleView_at_rightDefaultIcon, false);

        if (hideDivider) {
            divider.setVisibility(View.GONE);
        }

        // Automatic binding needs the context to be a BaseActivity; otherwise the finish and
        // default-icon attributes have no effect, including on the default icons.
        if (context instanceof BaseActivity) {
            // at_leftFinish binds a plain finish and wins when both flags are set, while
            // at_leftDefaultIcon alone binds the modal finish with result 201. In either case the
            // back icon is used only when no icon was given.
            if (leftFinish || leftDefaultIcon) {
                if (leftFinish) {
                    this.bindLeftActivity((BaseActivity) context, false);
                } else {
                    this.bindLeftActivity((BaseActivity) context, true);
                }
                if (leftIconResId == 0) {
                    leftIconResId = R.drawable.nav_btn_back_selector;
                }
            }
            if (rightFinish || rightDefaultIcon) {
                if (rightFinish) {
                    this.bindRightActivity((BaseActivity) context, false);
                } else {
                    this.bindRightActivity((BaseActivity) context, true);
                }
                if (rightIconResId == 0) {
                    rightIconResId = R.drawable.nav_btn_close_selector;
                }
            }
        }

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        // Text takes the slot: when leftText is set, neither left icon is shown even if one was
        // given. Icons with id 0 stay hidden.
        if (TextUtils.isEmpty(leftText)) {
            if (leftIconResId > 0) {
                leftIcon.setImageResource(leftIconResId);
                leftIcon.setVisibility(View.VISIBLE);
            }
            if (leftIcon2ResId > 0) {
                leftIcon2.setImageResource(leftIcon2ResId);
                leftIcon2.setVisibility(View.VISIBLE);
            }
        } else {
            leftTextView.setText(leftText);
            leftTextView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(rightText)) {
            if (rightIconResId > 0) {
                rightIcon.setImageResource(rightIconResId);
                rightIcon.setVisibility(View.VISIBLE);
            }
            if (rightIcon2ResId > 0) {
                rightIcon2.setImageResource(rightIcon2ResId);
                rightIcon2.setVisibility(View.VISIBLE);
            }
        } else {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(View.VISIBLE);
        }

        // Recycled only after every attribute has been read, since a TypedArray cannot be used
        // once it is returned.
        a.recycle();

        // In the layout editor this whole block is skipped, so neither the theme colours nor the
        // XML text colours are applied there.
        if (!isInEditMode()) {
            // Set colors
            final Resources resource = context.getResources();

            // 0 means the theme gave no colour, in which case the layout's own background is kept.
            final int backgroundColor =
                    ThemeUtils.getThemeColorOrDefault(context,
                            R.attr.activityTitleBackgroundColor, 0);

            final int textColor =
                    ThemeUtils.getThemeColorOrDefault(context, R.attr.activityTitleTextColor,
                            defaultLeftTextColor);

            // Reads the same theme attribute as the left colour, so the two sides can differ only
            // when the theme lacks the attribute and the XML colours differ.
            final int rightTextcolor =
                    ThemeUtils.getThemeColorOrDefault(context, R.attr.activityTitleTextColor,
                            defaultRightTextColor);

            final int dividerColor =
                    ThemeUtils.getThemeColorOrDefault(context, R.attr.activityTitleDividerColor,
                            resource.getColor(R.color.text_gray));

            // A resource id here means the divider attribute points at a resource such as a
            // drawable, and that resource wins over the resolved colour. A literal colour gives 0
            // and falls back to dividerColor.
            final int dividerDrawableResId =
                    ThemeUtils.getThemeResourceId(context, R.attr.activityTitleDividerColor);

            if (backgroundColor != 0) {
                this.rootView.setBackgroundColor(backgroundColor);
            }

            leftTextView.setTextColor(textColor);
            rightTextView.setTextColor(rightTextcolor);

            if (dividerDrawableResId != 0) {
                this.divider.setBackgroundResource(dividerDrawableResId);
            } else {
                this.divider.setBackgroundColor(dividerColor);
            }
        }

        // All six items route to onClick, which decides by identity which action runs.
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        leftIcon2.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        rightIcon2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The left text and the first left icon share one action. A bound activity ignores
        // leftDisabled and the listener.
        if (v == leftTextView || v == leftIcon) {
            if (leftActivity != null) {
                if (leftModal) {
                    // setResult must come before finish for the result to reach the calling
                    // activity.
                    leftActivity.setResult(201);
                    leftActivity.finish(TransitionType.MODAL);
                } else {
                    leftActivity.finish();
                }
            } else if (!leftDisabled && leftClickListener != null) {
                leftClickListener.onClick(v);
            }
        } else if (v == rightTextView || v == rightIcon) {
            if (rightActivity != null) {
                if (rightModal) {
                    rightActivity.setResult(201);
                    rightActivity.finish(TransitionType.MODAL);
                } else {
                    rightActivity.finish();
                }
            } else if (!rightDisabled && rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        } else if (v == leftIcon2 && leftSecondaryClickListener != null) {
            leftSecondaryClickListener.onClick(v);
        } else if (v == rightIcon2 && rightSecondaryClickListener != null) {
            rightSecondaryClickListener.onClick(v);
        }
    }

    /*
     * Moves the children declared in XML into the title container.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The children are collected first and moved in a second loop, because removing children
        // while indexing through getChildCount would skip the child after each removal. rootView
        // is the inflated bar itself and stays where it is.
        ArrayList<View> contents = new ArrayList<View>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (child != rootView) {
                contents.add(child);
            }
        }

        for (View content : contents) {
            this.removeView(content);
            this.container.addView(content);
        }
    }

    private OnClickListener leftSecondaryClickListener;

    private OnClickListener rightSecondaryClickListener;

    private OnClickListener rightClickListener;

    private OnClickListener leftClickListener;

    /**
     * Hiding the text does not show the left icons; they stay as the constructor left them.
     */
    public void setLeftText(String title) {
        leftTextView.setText(title);
        if (TextUtils.isEmpty(title)) {
            leftTextView.setVisibility(View.GONE);
        } else {
            leftTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLeftItem2ClickListener(OnClickListener listener) {
        this.leftSecondaryClickListener = listener;
    }

    public void setOnLeftItemClickListener(OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnRightItem2ClickListener(OnClickListener listener) {
        this.rightSecondaryClickListener = listener;
    }

    public void setOnRightItemClickListener(OnClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setRightText(String title) {
        rightTextView.setText(title);
        if (TextUtils.isEmpty(title)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String titleString) {
        titleTextView.setText(titleString);
    }

    public final String getTitle() {
        return titleTextView.getText().toString();
    }

    /**
     * Sets the activity that onClick finishes for both left primary items; while it is set, the
     * left listener is bypassed.
     */
    private void bindLeftActivity(BaseActivity leftActivity, boolean isModal) {
        this.leftModal = isModal;
        this.leftActivity = leftActivity;
    }

    private void bindRightActivity(BaseActivity rightActivity, boolean isModal) {
        this.rightModal = isModal;
        this.rightActivity = rightActivity;
    }

    /**
     * Always binds as non-modal, replacing any modal binding made from XML.
     */
    public final void setLeftActivity(BaseActivity activity) {
        this.bindLeftActivity(activity, false);
    }

    public final void setRightActivity(BaseActivity activity) {
        this.bindRightActivity(activity, false);
    }

    /**
     * Only the listener path is blocked; a bound right activity still finishes. The grey replaces
     * any theme colour.
     */
    public final void disableRight() {
        this.rightDisabled = true;
        this.rightTextView.setTextColor(getContext().getResources()
                .getColor(R.color.text_bright_gray));
    }

    /**
     * Resets to text_blue, not to the theme or XML colour applied in the constructor.
     */
    public final void enableRight() {
        this.rightDisabled = false;
        this.rightTextView.setTextColor(getContext().getResources()
                .getColor(R.color.text_blue));
    }
}
