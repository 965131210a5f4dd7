/*
 * A single grid cell that stacks an entry view, a banner image and a teller ranking view in one
 * FrameLayout. showTile makes exactly one of them visible, so a recycled cell can switch kinds.
 * Every click ends in onTileClick: entry children via ButterKnife, the banner via onClick, and
 * ranked tellers via onRankedTellerClick. onTileClick maps the source to a numeric id and reports
 * it to the owning StaggeredGridView with the position stored at bind time. RepeatedClickChecker
 * filters out repeated clicks.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.concern.RepeatedClickChecker;
import jp.quatenex.linefortune.android.model.LFForumRankedService;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailWithAdviceView;
import jp.quatenex.linefortune.android.view.advice.forum.ForumTellerRankingView;

@SuppressLint("ViewConstructor")
class ForumEntryDetailRecyclerAdapter$AdviceForumTileView
        extends FrameLayout
        implements View.OnClickListener, ForumTellerRankingView.OnRankedTellerClickListener {
    private StaggeredGridView gridView;
    private EntryDetailWithAdviceView entryView;
    private ImageView bannerView;
    private ForumTellerRankingView rankingView;
    /**
     * The adapter position from onBindViewHolder; it is reported as the item position on click.
     */
    private int position;

    private RepeatedClickChecker clickChecker = new RepeatedClickChecker();

    public ForumEntryDetailRecyclerAdapter$AdviceForumTileView(Context context, StaggeredGridView gridview) {
        super(context);
        this.gridView = gridview;

        entryView = new EntryDetailWithAdviceView(context);
        bannerView = new ImageView(context);
        rankingView = new ForumTellerRankingView(context);
        rankingView.setOnRankedTellerClickListener(this);

        bannerView.setOnClickListener(this);
        bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerView.setAdjustViewBounds(true);

        // Attaches onTileClick to the entry view's child views.
        ButterKnife.inject(this, entryView);

        addView(entryView);
        addView(bannerView);
        addView(rankingView);
    }

    /**
     * Hides all three, then shows one. BANNER is the fallback for any value that is neither ENTRY
     * nor RANKING.
     */
    public final View showTile(ForumEntryDetailRecyclerAdapter$TileType tile) {
        entryView.setVisibility(GONE);
        bannerView.setVisibility(GONE);
        rankingView.setVisibility(GONE);

        final View tileView;
        if (tile == ForumEntryDetailRecyclerAdapter$TileType.ENTRY) {
            tileView = entryView;
            entryView.setVisibility(VISIBLE);
        } else if (tile == ForumEntryDetailRecyclerAdapter$TileType.RANKING) {
            tileView = rankingView;
            rankingView.setVisibility(VISIBLE);
        } else {
            tileView = bannerView;
            bannerView.setVisibility(VISIBLE);
        }

        return tileView;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void onTileClick(View v) {
        if (clickChecker.isClickAllowed()) {
            // The ids are: 2 by default for other entry children, 3 for the banner, 4 for the
            // ranking, and 1, 5 or 6 for specific text views. Title and time both give 6, so
            // tapping the time text reports performItemClick(v, position, 6).
            int id = 2;
            if (v == bannerView) {
                id = 3;
            } else if (v instanceof ForumTellerRankingView) {
                id = 4;
            } else {
                switch (v.getId()) {
                    case R.id.text_entry_advice_view_1:
                        id = 1;
                        break;
                    case R.id.text_entry_advice_view_1_title:
                        id = 6;
                        break;
                    case R.id.text_entry_advice_view_1_service_name:
                        id = 5;
                        break;
                    case R.id.text_entry_advice_view_1_time:
                        id = 6;
                        break;
                }
            }

            gridView.performItemClick(v, position, id);
        }
    }

    @Override
    public void onClick(View view) {
        onTileClick(view);
    }

    @Override
    public void onRankedTellerClick(LFForumRankedService service) {
        // Only the view is passed on, so the chosen service travels on the ranking view's tag.
        rankingView.setTag(service);
        onTileClick(rankingView);
    }
}
