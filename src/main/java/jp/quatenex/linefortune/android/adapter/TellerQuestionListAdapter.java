/*
 * Binds forum question-and-answer pairs into list rows, reusing recycled rows through a view
 * holder kept in the row tag. Every row shows the question text and its relative posting time.
 * When an answer exists, the row also shows the answer text, its time and one network-loaded image
 * per attachment, each sized to fill the row's inner width. Otherwise it shows the question-state
 * view and hides the whole answer block.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFForumPost;
import jp.quatenex.linefortune.android.model.LFForumQa;
import jp.quatenex.linefortune.android.model.LFImage;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class TellerQuestionListAdapter extends ArrayAdapter<LFForumQa> {

    public TellerQuestionListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created and injected only once per new row and stored as the tag. Recycled
        // rows get it back through getTag below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_row_teller_question, parent, false);
            TellerQuestionListAdapter$ViewHolder holder = new TellerQuestionListAdapter$ViewHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        }

        LFForumQa qa = getItem(position);
        TellerQuestionListAdapter$ViewHolder holder = (TellerQuestionListAdapter$ViewHolder) convertView.getTag();

        // Question の表示処理
        LFForumPost question = qa.getQuestion();
        holder.questionTextView.setText(question.content);
        holder.questionTimeView.setText(question.getRelativePostedAt(getContext()));

        // The visibility of both the state view and the answer container is set in every branch,
        // so a recycled row never keeps the look of the previous item.
        if (qa.answered()) {
            holder.questionStateView.setVisibility(View.GONE);

            // Answer の表示処理
            holder.answerContainer.setVisibility(View.VISIBLE);
            LFForumPost answer = qa.getAnswer();
            holder.answerTextView.setText(answer.content);
            holder.answerTimeView.setText(answer.getRelativePostedAt(getContext()));

            // Answer の画像処理
            if (answer.hasAttachedImages()) {
                final List<LFImage> images = answer.images;
                final Context context = getContext();
                // Clears images left by whatever item this recycled row showed before; without
                // this they would pile up on every bind.
                holder.answerImageContainer.removeAllViews();
                for (LFImage image: images) {
                    NetworkImageView answerImageView = new NetworkImageView(context);
                    answerImageView.setImageUrl(image.url, LFApplication.getImageLoader());
                    answerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    answerImageView.setAdjustViewBounds(true);
                    // Available width is the screen width minus the left and right padding of both
                    // the root view and the inner container, so each image spans the content area
                    // exactly.
                    int width = ViewUtils.getScreenWidth()
                            - holder.rootView.getPaddingLeft() - holder.rootView.getPaddingRight()
                            - holder.innerContainer.getPaddingLeft() - holder.innerContainer.getPaddingRight();
                    // Keeps the image's aspect ratio. For example, with a width of 1000px and a
                    // 500x300 image, ratio is 2.0 and height is 600. An image width of 0 would
                    // make the ratio infinite.
                    float ratio = width / (float) image.width;
                    int height = (int) (image.height * ratio);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    // Adds 10dp below every image, including the last one.
                    layoutParams.bottomMargin = ViewUtils.dpToPx(10);
                    holder.answerImageContainer.addView(answerImageView, layoutParams);
                }
            } else {
                // An answer without images still clears the container, so images from a reused row
                // do not show under it.
                holder.answerImageContainer.removeAllViews();
            }
        } else {
            // Unanswered rows only hide the answer container. Its old text and images stay in
            // place but are invisible until the next answered bind replaces them.
            holder.questionStateView.setVisibility(View.VISIBLE);
            holder.answerContainer.setVisibility(View.GONE);
        }

        return convertView;
    }
}
