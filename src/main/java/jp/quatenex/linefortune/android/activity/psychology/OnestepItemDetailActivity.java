/*
 * Shows the details of a one-step psychology item. onCreate reads the item code and requests the
 * item from the server. The response fills in the name, stamp image, question text and purchase
 * button. Tapping the button logs an analytics event and opens OnestepItemResultActivity with the
 * item's code and service type. reloadContent repeats the same request.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFOnestepItem;
import jp.quatenex.linefortune.android.model.result.OnestepItemDetailResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.PurchaseButton;

/*
 * 심리테스트 원스텝 아이템 상세 페이지
 */
public class OnestepItemDetailActivity extends TitleBarActivity {
	private ImageLoader mImageLoader;
	
	/**
	 * 원스텝 아이템 이미지를 보여준다.
	 */
	private ImageView mStamp;
	
	/**
	 * 원스텝 아이템 제목을 보여준다.
	 */
	private TextView mItemName;
	
	/**
	 * 원스텝 아이템 질문을 보여준다.
	 */
	private TextView mDescription;
	
	/**
	 * 아이템 구입 버튼
	 */
	private PurchaseButton mPurchaseButton;
	
	/**
	 * 원스텝 아이템 코드
	 */
	String mItemCode;
	
    /**
     * The views are looked up before the request is sent, since the response callback writes into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_onestep_item_detail);
        setTitleBarTheme(ThemeType.PSYCHOLOGY);
        setTitleBarText(R.string.psychology_title);
		
        mItemCode = getIntent().getStringExtra("item_code");
        
        mItemName = findViewById(R.id.activity_onestep_item_detail_name);
        mStamp = findViewById(R.id.stamp);
        mDescription = findViewById(R.id.description);
        mPurchaseButton = findViewById(R.id.activity_onestep_item_detail_purchase_button);
        
        mImageLoader = LFApplication.getImageLoader();
        
        requestGetOnestepItemDetail();
    }
    
    @Override
    public void reloadContent() {
		requestGetOnestepItemDetail();
    }
    
    final void loadOnestepResult(final LFOnestepItem item) {
    	// Line breaks are removed from the name so it shows on a single line here.
    	mItemName.setText(item.name.replace("\n", ""));
    	// The stamp height comes directly from the server's stamp data, and it is set before the
    	// image load starts.
    	mStamp.getLayoutParams().height = item.stamp.height;
    	ViewUtils.loadImageInto(mStamp, item.stamp, mImageLoader);
    	mDescription.setText(item.question.question);
    	mPurchaseButton.setItem(item);
    	mPurchaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        // The event label is built from mItemCode taken from the intent, while the extras
		        // below use item.item_code from the server response.
		        EasyTrackerUtils.sendEvent("shinri_menu_top", "click", EventLabel.buyLabel(mItemCode));

		        // 결과 화면으로 이동
		        Intent intent = new Intent(OnestepItemDetailActivity.this, OnestepItemResultActivity.class);
				intent.putExtra("item_code", item.item_code);
				intent.putExtra("service_type", item.service_type);
				startActivityForResult(intent, TransitionType.SLIDE);
			}
		});
    	
    	// The content view replaces the loading state only after every field above has been filled
    	// in.
    	showContentView();
    }
    
    private void requestGetOnestepItemDetail() {
    	LFApiClient.getInstance().getOnestepItemDetail(mItemCode,
                new LFApiListener(this) {
                    @Override
                    public final void handleResponse(JSONObject response) {
                        // A TypeToken keeps the generic response type, which Gson would otherwise
                        // lose to erasure.
                        Type responseDataType = new TypeToken<LFApiResponse<OnestepItemDetailResult>>(){}.getType();
                        LFApiResponse<OnestepItemDetailResult> result = new Gson().fromJson(response.toString(), responseDataType);
                        
                        loadOnestepResult(result.result.item);
                    }
                },
                new LFApiErrorListener(this) {
                    @Override
                    public final void handleError(VolleyError error) {
                    	// A failed request shows the psychology-themed error screen instead of the
                    	// content.
                    	showErrorForType(ThemeType.PSYCHOLOGY, error);
                    }
                });
    }
}
