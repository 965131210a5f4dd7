/*
 * Wires the entry tile's child views to AdviceForumTileView.onTileClick. For each of the eight
 * view ids, it finds the view in source through the finder and attaches a
 * DebouncingOnClickListener that forwards the clicked view. The tile injects with its entryView as
 * source, so these are the entry's children; the banner and ranking get their listeners in the
 * tile's constructor. reset is empty because no fields are assigned.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForumEntryDetailRecyclerAdapter$AdviceForumTileView$$ViewInjector implements butterknife.ButterKnife.Injector<ForumEntryDetailRecyclerAdapter$AdviceForumTileView>
  {
  public void inject(final ButterKnife.Finder finder, final ForumEntryDetailRecyclerAdapter$AdviceForumTileView target, Object source) {
    View view;
    // Every id follows the same pattern. onTileClick then turns a few of these ids into separate
    // click ids and gives the rest the default.
    view = finder.findRequiredView (source, 2131428176, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428180, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428192, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428193, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428181, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428182, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428186, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    view = finder.findRequiredView (source, 2131428179, "method 'onTileClick'");
    view.setOnClickListener (new DebouncingOnClickListener () {
      @Override public void doClick (View p0) {
        target.onTileClick (p0);
      }
    });
    }

  /**
   * Only listeners were attached and no view fields were stored, so there is nothing to clear.
   */
  public void reset(ForumEntryDetailRecyclerAdapter$AdviceForumTileView target) {
    }
  }
