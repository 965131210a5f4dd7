/*
 * Runs a psychology test as a chain of server round trips: onCreate reads the item code, flow type
 * and service type from the intent and asks for the first question. Each tapped answer pushes the
 * current question onto a stack and posts the answer. The reply is either another question, shown
 * in place by loadQuestion, or a final result, which loadResult draws over the question layout.
 * The stack lets back-press step back through earlier questions, and it is cleared once a result
 * appears. The result is kept in mResult and feeds the share dialog, which passes its codes on to
 * the friend or timeline share screens.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.activity.ShareTimelineActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFEnum.LFFlowNextType;
import jp.quatenex.linefortune.android.model.LFEnum.LFFlowType;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFFlowchartItemAnswer;
import jp.quatenex.linefortune.android.model.LFFlowchartItemNextStep;
import jp.quatenex.linefortune.android.model.LFFlowchartItemQuestion;
import jp.quatenex.linefortune.android.model.result.FlowchartItemFirstQuestionResult;
import jp.quatenex.linefortune.android.model.result.FlowchartItemNextResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.RecommendationListView;

/*
 * 심리테스트 플로우 차트 페이지에 관한 액티비티
 */
public class FlowchartItemQuestionActivity extends TitleBarActivity {
    /**
     * These keys are read in onCreate and reused as extra names when the item code and service
     * type are passed on to the share activities.
     */
    private static final String EXTRA_ITEM_CODE = "item_code";
    private static final String EXTRA_SERVICE_TYPE = "service_type";

    /**
     * This is the application-wide loader, used for both the question stamp and the result stamp.
     */
    private ImageLoader mImageLoader;

    /**
     * 상점 서비스 종류
     */
    LFServiceType mServiceType;

    /**
     * 상품 아이템 코드
     */
    String mItemCode;

    /**
     * 표시 중인 심리테스트 결과 (공유에 사용)
     */
    LFFlowchartItemNextStep mResult;

    /**
     * Inflates the answer rows and the result layout.
     */
    private LayoutInflater mInflater;

    /**
     * 플로우 타입이 score 일 경우 true
     */
    private boolean mIsScoreFlowType;

    /**
     * 이전 질문 페이지를 추적할 틀
     */
    Stack<LFFlowchartItemQuestion> mQuestionStack;

    /**
     * 질문 컨텐츠를 담는 레이아웃
     */
    private LinearLayout mContent;

    /**
     * 질문이 표시될 뷰
     */
    private TextView mQuestion;

    /**
     * 질문 스탬프가 표시될 뷰
     */
    private ImageView mQuestionStamp;

    /**
     * 질문에 대한 답변이 표시될 뷰
     */
    private LinearLayout mAnswersContainer;

    /**
     * The views and the stack are set up before requestGetFirstQuestion, because its response
     * callback writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowchart_item_question);
        setTitleBarTheme(ThemeType.PSYCHOLOGY);
        setTitleBarText(R.string.psychology_title);

        Intent intent = getIntent();
        mItemCode = intent.getStringExtra(EXTRA_ITEM_CODE);
        // A missing flow_type extra casts to null, which is not equal to score, so the test is
        // treated as a non-score flow and answers are posted without a score.
        mIsScoreFlowType = ((LFFlowType) intent.getSerializableExtra("flow_type") == LFFlowType.score);
        mServiceType = (LFServiceType) intent.getSerializableExtra(EXTRA_SERVICE_TYPE);

        mContent = findViewById(R.id.activity_flowchart_item_question_content);
        mQuestion = findViewById(R.id.activity_flowchart_item_question_question);
        mQuestionStamp = findViewById(R.id.activity_flowchart_item_question_stamp);
        mAnswersContainer = findViewById(R.id.activity_flowchart_item_question_answers);

        mInflater = LayoutInflater.from(this);
        mImageLoader = LFApplication.getImageLoader();
        mQuestionStack = new Stack<LFFlowchartItemQuestion>();

        // if comes from share
        if (intent.getBooleanExtra("is_shared", false)) {
            // When the screen is opened from a share, this dialog is shown on top while the first
            // question is still loading.
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(null, getString(R.string.somewhat_event_message), 
                    getString(R.string.show), null);
            FragmentUtils.showDialog(getSupportFragmentManager(), dialog);
        }

        // 첫번째 질문을 요청한다.
        requestGetFirstQuestion(mItemCode);
    }

    /**
     * Restarts from the first question; mQuestionStack is left as it is.
     */
    @Override
    public void reloadContent() {
        requestGetFirstQuestion(mItemCode);
    }

    /**
     * 질문을 표시한다.
     */
    final void loadQuestion(LFFlowchartItemQuestion question) {
        // question
        mQuestion.setText(question.question);

        // stamp
        ViewUtils.loadImageInto(mQuestionStamp, question.stamp, mImageLoader);

        // answers
        mAnswersContainer.removeAllViews();
        // The same text view and answer container are reused for every question: the first
        // question, each next question and each question popped on back-press.
        final int answersCount = question.answers.size();
        for (int i = 0; i < answersCount; i++) {
            LFFlowchartItemAnswer answer = question.answers.get(i);

            int itemBackgroundDrawableResId;
            // Row backgrounds follow position. With 3 answers the rows get top, center and bottom.
            // With a single answer the i == 0 branch wins, so that row gets the top background.
            if (i == 0) {
                itemBackgroundDrawableResId = R.drawable.list_selector_top;
            } else if (i == answersCount - 1) {
                itemBackgroundDrawableResId = R.drawable.list_selector_bottom;
            } else {
                itemBackgroundDrawableResId = R.drawable.list_selector_center;
            }

            mAnswersContainer.addView(newListItem(question, answer, itemBackgroundDrawableResId));
        }
    }

    /**
     * 심리테스트 결과를 표시한다.
     */
    final void loadResult(LFFlowchartItemNextStep result) {
        // The same screen name is given to the recommendation list below, so its analytics are
        // reported under the result screen.
        String screenName = getString(R.string.psychology_detail_result);
        GA.trackScreen(screenName);

        // Removes the question views so the result layout takes over mContent.
        mContent.removeAllViews();
        mContent.setBackgroundResource(R.drawable.tpl_psychology_quiz_bg);

        // Because inflate is given a root, the new views are attached to mContent and mContent
        // itself is returned. So the cast succeeds and the lookups below search the inflated
        // result views.
        LinearLayout contentLayout = (LinearLayout) mInflater.inflate(R.layout.linear_item_flowchart_result, mContent);

        TextView headerTitleTextView = contentLayout.findViewById(R.id.linear_item_flowchart_result_header_title);
        NetworkImageView headerStampImageView = contentLayout.findViewById(R.id.stamp);
        LinearLayout headerScoreLayout = contentLayout.findViewById(R.id.linear_item_flowchart_result_header_score);
        TextView headerScoreValueTextView = contentLayout.findViewById(R.id.linear_item_flowchart_result_header_target_score);
        TextView headerScoreUnitTextView = contentLayout.findViewById(R.id.linear_item_flowchart_result_header_score_unit);
        TextView titleTextView = contentLayout.findViewById(R.id.linear_item_flowchart_result_title);
        TextView resultDescription = contentLayout.findViewById(R.id.description);
        TextView resultCopyright = contentLayout.findViewById(R.id.linear_item_flowchart_result_copyright);

        View shareButton = contentLayout.findViewById(R.id.linear_item_flowchart_result_btn_share);
        RecommendationListView recommendationListView = contentLayout.findViewById(R.id.linear_item_flowchart_result_recommendation_layout);

        headerTitleTextView.setText(result.result_title);
        headerStampImageView.setImageUrl(result.stamp.url, mImageLoader);
        // The stamp view's height is set directly from the height value in the server's stamp
        // data.
        headerStampImageView.getLayoutParams().height = result.stamp.height;
        // Without a score, the whole score block is hidden rather than left blank.
        if (result.has_score) {
            headerScoreValueTextView.setText(result.score_value);
            headerScoreUnitTextView.setText(result.score_unit);
        } else {
            headerScoreLayout.setVisibility(View.GONE);
        }
        titleTextView.setText(result.title);
        resultDescription.setText(result.description);
        resultCopyright.setText(result.copyright);

        // Button registers
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // Recommendation list
        recommendationListView.setAnalyticsScreenName(screenName);
        recommendationListView.setRecommendationList(result.recommendations, "shinri_result_recommendation");

        // Clearing the stack means a back-press on the result leaves the activity instead of
        // returning to a question. mResult is what showShareDialog reads.
        mQuestionStack.clear();
        mResult = result;
    }

    /**
     * 답변 리스트 뷰를 만든다.
     */
    private View newListItem(final LFFlowchartItemQuestion question, final LFFlowchartItemAnswer answer, int backgroundDrawableId) {
        RelativeLayout resultItem = (RelativeLayout) mInflater.inflate(R.layout.item_flowchart_question, null);

        TextView answerTextView = resultItem.findViewById(R.id.item_flowchart_question_answer);
        answerTextView.setText(answer.answer);

        resultItem.setBackgroundResource(backgroundDrawableId);
        resultItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The question is pushed when the row is tapped, so that once the next step is
            	// shown, back-press can re-display this question.
            	mQuestionStack.push(question);
                requestPostAnswerAndGetNextQuestion(question.question_code, answer.answer_code, answer.score);
            }
        });

        return resultItem;
    }

    /**
     * 첫번째 질문을 요청한다.
     */
    private void requestGetFirstQuestion(String itemCode) {
        // On success, the loading view is replaced by the content only after the first question is
        // filled in. On failure, a themed error screen is shown.
        LFApiClient.getInstance().getFlowchartFirstQuestion(itemCode,
                new LFApiListener(this) {
                    @Override
                    public final void handleResponse(JSONObject response) {
                        // A TypeToken carries the full generic type, because Gson cannot recover
                        // LFApiResponse's type argument from the erased class at runtime.
                        Type responseDataType = new TypeToken<LFApiResponse<FlowchartItemFirstQuestionResult>>(){}.getType();
                        LFApiResponse<FlowchartItemFirstQuestionResult> result = new Gson().fromJson(response.toString(), responseDataType);

                        loadQuestion(result.result.first_question);

                        // 지금까지는 로딩화면
                        showContentView();
                    }
                },
                new LFApiErrorListener(this) {
                    @Override
                    public final void handleError(VolleyError error) {
                        showErrorForType(ThemeType.PSYCHOLOGY, error);
                    }
                });
    }

    /**
     * 사용자가 선택한 답변을 얻고 다음 질문을 요청한다.
     */
    final void requestPostAnswerAndGetNextQuestion(String questionCode, String answerCode, String score) {
        // The request body always holds item_code, question_code and answer_code. The score is
        // added only for score flows.
        HashMap<String, String> answerMap = new HashMap<String, String>();
        answerMap.put("item_code", mItemCode);
        answerMap.put("question_code", questionCode);
        answerMap.put("answer_code", answerCode);

        if (mIsScoreFlowType) {
            answerMap.put("score", score);
        }

        LFApiClient.getInstance().postFlowchartNextStep(answerMap,
                new LFApiListener(this) {
                    @Override
                    public final void handleResponse(JSONObject response) {
                        Type responseDataType = new TypeToken<LFApiResponse<FlowchartItemNextResult>>(){}.getType();
                        LFApiResponse<FlowchartItemNextResult> result = new Gson().fromJson(response.toString(), responseDataType);

                        // The next step is dispatched on its type. A type that is neither question
                        // nor result leaves the current screen unchanged.
                        if (result.result.next_step.type == LFEnum.LFFlowNextType.question) {
                            loadQuestion(result.result.next_step);
                        } else if (result.result.next_step.type == LFFlowNextType.result) {
                            loadResult(result.result.next_step);
                        }
                    }
                },
                new LFApiErrorListener(this) {
                    @Override
                    public final void handleError(VolleyError error) {
                        // A failed post shows a toast and drops the question pushed for it. The
                        // current question stays on screen, so the user can tap an answer again.
                        if (!mQuestionStack.empty()) {
                            mQuestionStack.pop();
                        }
                        showErrorToast(error);
                    }
                });
    }

    /**
     * 공유하기 다이얼로그를 보여준다.
     * 미니타임라인에 보내기, LINE 친구에게 보내기를 선택할 수 있다.
     */
    final void showShareDialog() {
        // The item order in share_sns_items decides which branch runs: index 0 opens
        // ShareFriendActivity and index 1 opens ShareTimelineActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(FlowchartItemQuestionActivity.this);
        builder.setItems(R.array.share_sns_items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a network connection, a toast is shown and no share screen is
                        // opened.
                        if (!NetworkUtils.isNetworkAvailable(FlowchartItemQuestionActivity.this)) {
                            Toast.makeText(FlowchartItemQuestionActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        
                        String screenName = getString(R.string.psychology_detail_result);
                        if (which == 0) {
                        	// for GA
                            GA.trackEvent(screenName, Category.SHARE_TALK, Action.TAP);
                            
                            // mResult is set by loadResult before the share button exists, so it
                            // is non-null whenever this dialog can be shown.
                            Intent intent = new Intent(FlowchartItemQuestionActivity.this, ShareFriendActivity.class);
                            intent.putExtra(EXTRA_ITEM_CODE, mItemCode);
                            intent.putExtra(EXTRA_SERVICE_TYPE, mServiceType);
                            intent.putExtra("result_code", mResult.result_code);
                            intent.putExtra("result_code", mResult.result_code);
                            intent.putExtra("extra_theme", R.style.AppTheme_Psychology);
                            startActivityForResult(intent, TransitionType.MODAL);
                        } else if (which == 1) {
                            // for GA
                            GA.trackEvent(screenName, Category.SHARE_TIMELINE, Action.TAP);
                            
                            Intent intent = new Intent(FlowchartItemQuestionActivity.this, ShareTimelineActivity.class);
                            intent.putExtra(EXTRA_SERVICE_TYPE, mServiceType);
                            intent.putExtra(EXTRA_ITEM_CODE, mItemCode);
                            // Only the timeline share receives the timeline preview; both share
                            // screens get the result code and the psychology theme.
                            intent.putExtra("timeline_preview", mResult.timeline_preview);
                            intent.putExtra("result_code", mResult.result_code);
                            intent.putExtra("extra_theme", R.style.AppTheme_Psychology);
                            startActivityForResult(intent, TransitionType.MODAL);
                        }
                    }
                });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Back-press first walks back through answered questions, restoring each one's text and
     * answers, and closes the activity only once the stack is empty.
     */
    @Override
    public void onBackPressed() {
        if (mQuestionStack.empty()) {
            super.onBackPressed();
        } else {
        	loadQuestion(mQuestionStack.pop());
        }
    }
}
