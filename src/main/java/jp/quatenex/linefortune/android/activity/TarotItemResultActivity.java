/*
 * Shows one tarot card result. It requests the result through LFApiClient, parses the JSON into
 * mResult with Gson, fills the text views and the recommendation list, and loads the card image
 * through the shared Volley ImageLoader. The content view is shown only once the card bitmap
 * arrives; that bitmap goes to both the image view and TarotAnimationView. Pull-to-close is
 * enabled only after that animation reports it has finished.
 */
package jp.quatenex.linefortune.android.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFEnum.LFImageDirection;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.model.result.TarotItemResultResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.PullToCloseLayout;
import jp.quatenex.linefortune.android.view.PullToCloseLayout$EnablePullChecker;
import jp.quatenex.linefortune.android.view.RecommendationListView;
import jp.quatenex.linefortune.android.view.TarotAnimationView;

import org.json.JSONObject;

public class TarotItemResultActivity extends TitleBarActivity implements PullToCloseLayout$EnablePullChecker {

	/**
	 * This is set in the success callback before loadResult runs. The image callback also reads it
	 * to decide the card's orientation.
	 */
	protected TarotItemResultResult mResult;
	private TextView mNameEn;
	private TextView mName;
	private TextView mKeyword;
	private TextView mBody;
	private TextView mCopyright;
	ImageView mImage;
	private ImageLoader mImageLoader;
	private RecommendationListView mRecommendationList;
	TarotAnimationView mTarotAnimation;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tarot_item_result);
		setTitleBarTheme(ThemeType.TAROT);
		setTitleBarText(R.string.activity_base_title_bar_tarot_item_result);
		PullToCloseLayout pullToCloseLayout = findViewById(R.id.pull_to_close_layout_container);
		pullToCloseLayout.setEnablePullChecker(this);

		mImage = findViewById(R.id.tarot_item_result_image);
		mNameEn = findViewById(R.id.tarot_item_result_name_en);
		mName = findViewById(R.id.tarot_item_result_name);
		mKeyword = findViewById(R.id.tarot_item_result_keyword);
		mBody = findViewById(R.id.tarot_item_result_body);
		mCopyright = findViewById(R.id.tarot_item_result_copyright);
		mRecommendationList = findViewById(R.id.view_recommendation_list);
		mTarotAnimation = findViewById(R.id.view_anim_tarot);
		mImageLoader = LFApplication.getImageLoader();
		requestPostTarotItemResult();
	}

	private void getCardImage(final LFImage lfimage, final ImageLoader imageLoader) {
		final int width = lfimage.width;
		final int height = lfimage.height;
		// The server's dimensions are halved before dpToPx. For example, a width of 300 becomes
		// dpToPx(150), and integer division drops odd remainders, so 301 also gives 150. These
		// sizes serve as both the loader's maximum size and the image view's size.
		final int widthPx = ViewUtils.dpToPx(width / 2);
		final int heightPx = ViewUtils.dpToPx(height / 2);

		// A failed image load shows the error view instead of the content view.
		imageLoader.get(lfimage.url, new ImageListener() {
			@Override
			public void onErrorResponse(final VolleyError e) {
				LFApiErrorListener.showErrorFragment(getSupportFragmentManager(), ThemeType.TAROT, CommonErrorFragment.ErrorType.UNKNOWN);
			}

			@Override
			public void onResponse(final ImageContainer response, final boolean isImmediate) {
				// Volley's ImageLoader can call onResponse immediately with a null bitmap when the
				// image is not cached, then call it again once the image loads. The null check
				// waits for the real bitmap.
				if (null != response.getBitmap()) {
					Bitmap bitmap = response.getBitmap();
					// reversed cards are drawn upside down
					if (mResult.divine_result.image_direction == LFImageDirection.R) {
						Matrix matrix = new Matrix();
						matrix.postRotate(180);

						// Only reversed cards are scaled here to the target size and then rotated
						// 180 degrees. Upright cards use the bitmap as the loader returns it,
						// bounded by the maximum width and height passed below.
						Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, widthPx, heightPx, true);
						bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
								scaledBitmap.getHeight(), matrix, true);
					}
					mImage.setImageBitmap(bitmap);
					mTarotAnimation.setVisibility(View.VISIBLE);
					mTarotAnimation.setSelectedFace(bitmap);
					showContentView();
				}
			}
		}, widthPx, heightPx);

		// The size is set right after the request is queued, so the view has its final size
		// whether the bitmap comes back at once or later.
		mImage.getLayoutParams().width = widthPx;
		mImage.getLayoutParams().height = heightPx;
	}

	final void loadResult() {
		TarotItemResultResult result = mResult;
		getCardImage(result.divine_result.image, mImageLoader);
		mNameEn.setText(result.divine_result.name_en);
		mName.setText(result.divine_result.name);
		mKeyword.setText(result.divine_result.keyword);
		mBody.setText(result.divine_result.body);
		mCopyright.setText(result.divine_result.copyright);

		mRecommendationList.setAnalyticsScreenName(GA.screenName(TarotItemResultActivity.this));
		mRecommendationList.setRecommendationList(result.recommendations, "tarot_result_recommendation");
	}

	private void requestPostTarotItemResult() {
		LFApiListener successListener = new LFApiListener(this) {
			@Override
			public void handleResponse(final JSONObject json) {
				// The anonymous TypeToken subclass keeps the full generic type despite erasure.
				// Gson needs that type to fill result with a TarotItemResultResult rather than a
				// generic map.
				Type responseType = new TypeToken<LFApiResponse<TarotItemResultResult>>() {
				}.getType();
				Gson gson = new Gson();
				LFApiResponse<TarotItemResultResult> result = gson.fromJson(json.toString(), responseType);
				// mResult must be assigned before loadResult, which reads it without a null check.
				mResult = result.result;
				loadResult();
			}
		};
		LFApiErrorListener errorListener = new LFApiErrorListener(this) {

			@Override
			public void handleError(final VolleyError error) {
				showErrorForType(ThemeType.TAROT, error);
			}
		};
		LFApiClient.getInstance().getTarotResult(successListener, errorListener);
	}

	@Override
	public boolean checkEnable() {
		// Closing by pull is blocked until the tarot animation has finished.
		return mTarotAnimation.isFinished();
	}

	@Override
	public void reloadContent() {
		// A reload issues a fresh request. The new result overwrites mResult and refills every
		// view through loadResult.
		requestPostTarotItemResult();
	}
}
