/*
 * Builds the whole login screen in code as a vertical stack: the header bar first, then a weighted
 * content area that fills the remaining height. The content area holds a centred column with an
 * illustration and a message, then a large button near the bottom edge. loginMode picks the
 * localized strings for both the message and the button, and loginButton is left public so code
 * holding the view can reach it.
 */
package jp.quatenex.line.android.sdk.auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.line.android.sdk.auth.util.ResourceImage;
import jp.quatenex.line.android.sdk.auth.util.ResourceLanguage;
import jp.quatenex.line.android.sdk.util.UiUtils;

/**
 * The Class LineLoginView.
 */
public final class LineLoginView extends LinearLayout {

	/** The login mode: 1 = login with LINE, 0 = install LINE. */
	int           loginMode;
    
    /** The context. */
    Context       context;
    
    /** The login button. */
    public Button loginButton;

    /**
     * Instantiates a new line login view.
     *
     * @param context the context
     */
    public LineLoginView(Context context) {
        super(context);

        this.context = context;
        // The mode is fixed here before any child is built, because both text branches below read
        // it during construction.
        loginMode = 1;

        // The view fills its parent. Vertical orientation stacks the header added at index 0 above
        // the contents added last.
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.setOrientation(android.widget.LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        
        // add the title bar and the content layout.
        
        addView(new HeaderView(this.context, ResourceLanguage.getString("linesdk_line_login")),0);
        
        LinearLayout contents = new LinearLayout(this.context);	                     
        // A zero height with weight 1 makes the contents take all the height left after the
        // header.
        LinearLayout.LayoutParams paramsContents = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        paramsContents.weight = 1f;
        contents.setLayoutParams(paramsContents);
        contents.setOrientation(android.widget.LinearLayout.VERTICAL);
        contents.setBackgroundColor(-1183759);       

        // This inner layout also has weight 1 inside contents, so it takes the space above the
        // button. Its centred column then sits in the middle of that space.
        LinearLayout layout = new LinearLayout(this.context);         
        LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        paramsLayout.weight = 1f;
        layout.setLayoutParams(paramsLayout);
        
        LinearLayout rowFirstLinearLayout = new LinearLayout(this.context);          
        LinearLayout.LayoutParams rowFirstLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Vertical centring within the inner layout, and horizontal centring of the children via
        // setGravity below, keep the image and text in the middle.
        rowFirstLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        rowFirstLinearLayout.setLayoutParams(rowFirstLayoutParams);
        rowFirstLinearLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
        rowFirstLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView linesdkCertifyStartImage = new ImageView(this.context);                             
        // The illustration is sized in dp so it keeps its proportions across screen densities, and
        // its image is used as the background.
        linesdkCertifyStartImage.setLayoutParams(new LinearLayout.LayoutParams(UiUtils.dpToPx(this.context, 142.67),
                UiUtils.dpToPx(this.context, 165.33)));
        linesdkCertifyStartImage.setBackgroundDrawable(ResourceImage.loadDrawable(this.context, "images/linesdk_certify_start_illust.png"));
        rowFirstLinearLayout.addView(linesdkCertifyStartImage);

        TextView loginAlertText = new TextView(this.context);
        // The fixed width lets long messages wrap onto several lines, which setSingleLine(false)
        // allows. The 42.67dp top margin separates the text from the illustration.
        LinearLayout.LayoutParams loginAlertTextLayoutParams = new LinearLayout.LayoutParams(
                UiUtils.dpToPx(this.context, 290.67), LinearLayout.LayoutParams.WRAP_CONTENT);
        loginAlertTextLayoutParams.topMargin = UiUtils.dpToPx(this.context, 42.67);
        loginAlertText.setLayoutParams(loginAlertTextLayoutParams);
        loginAlertText.setGravity(Gravity.CENTER);
        loginAlertText.setPadding(UiUtils.dpToPx(this.context, 13.33), 0, 
                UiUtils.dpToPx(this.context, 13.33), 0);
        loginAlertText.setTextColor(-15130580);
        loginAlertText.setTextSize(14.0F);
        loginAlertText.setTypeface(null, Typeface.BOLD);
        loginAlertText.setSingleLine(false);

        // With loginMode set to 1 above, the login prompt string is the one shown.
        if (loginMode == 1) {
            loginAlertText.setText(ResourceLanguage.getString("linesdk_need_login"));            
        } else if (loginMode == 0) {
            loginAlertText.setText(ResourceLanguage.getString("linesdk_need_install"));                     
        }
        rowFirstLinearLayout.addView(loginAlertText);       
        layout.addView(rowFirstLinearLayout);

        contents.addView(layout);
        
        // The button is the field callers use. Its width and height are fixed in dp.
        loginButton = new Button(this.context);        
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                UiUtils.dpToPx(this.context, 301.33), 
                UiUtils.dpToPx(this.context, 68.67));
        // The bottom margin keeps the button 68dp above the screen edge, and gravity CENTER
        // centres it horizontally in the vertical contents layout.
        buttonLayoutParams.bottomMargin = UiUtils.dpToPx(this.context, 68.0);
        buttonLayoutParams.gravity = Gravity.CENTER;
        loginButton.setLayoutParams(buttonLayoutParams);
        // The selector swaps to the tap image while the button is pressed.
        ButtonSelector  btnSelector = new ButtonSelector(this.context, "images/linesdk_certify_bt_start_default.9.png",
                "images/linesdk_certify_bt_start_tap.9.png");
        loginButton.setBackgroundDrawable(btnSelector);
        loginButton.setTextColor(Color.WHITE);
        loginButton.setTextSize(20.0F);
        loginButton.setTypeface(null, Typeface.BOLD);                                         
        // This follows the same mode choice as the message text, so the button label matches the
        // prompt.
        if (loginMode == 1) {
            loginButton.setText(ResourceLanguage.getString("linesdk_login_with_line"));
        } else if (loginMode == 0) {
            loginButton.setText(ResourceLanguage.getString("linesdk_install_line"));
        }
        contents.addView(loginButton);                
        
        // Contents is added after the header, so it ends up below it.
        addView(contents);        
    }
}
