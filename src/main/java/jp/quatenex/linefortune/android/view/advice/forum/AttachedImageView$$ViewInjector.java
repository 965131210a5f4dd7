/*
 * Attaches click handling to the twelve slot controls of an AttachedImageView: six ids send taps
 * to previewImage and six to removeImage on the target. Each handler passes on the view that was
 * tapped, so the target reads the slot number from that view's tag. Every listener is a
 * ButterKnife DebouncingOnClickListener, which suppresses rapid repeated clicks so a double tap
 * does not reach the target twice.
 */
package jp.quatenex.linefortune.android.view.advice.forum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AttachedImageView$$ViewInjector implements butterknife.ButterKnife.Injector<AttachedImageView> {
  /**
   * The local view is reused for each of the twelve ids in turn, and the string given with each id
   * names the target method it is bound to.
   */
  public void inject(final ButterKnife.Finder finder, final AttachedImageView target, Object source) {
    View view;
    // The first six ids are bound to previewImage; the view arrives unchanged so its tag can
    // select the bitmap to enlarge.
    view = finder.findRequiredView(source, 2131428210, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          // previewImage returns early when preview is disabled or no image is held, so taps then
          // have no effect.
          target.previewImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428213, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.previewImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428216, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.previewImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428219, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.previewImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428222, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.previewImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428225, "method 'previewImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.previewImage(
            p0
          );
        }
      });
    // The remaining six ids are bound to removeImage, which ignores taps when the delete buttons
    // were hidden by attribute or no image is held.
    view = finder.findRequiredView(source, 2131428211, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          // Passing the tapped view lets removeImage pick which bitmap to recycle and which later
          // slots to shift down.
          target.removeImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428214, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.removeImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428217, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.removeImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428220, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.removeImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428223, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.removeImage(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, 2131428226, "method 'removeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(
          View p0
        ) {
          target.removeImage(
            p0
          );
        }
      });
  }

  /**
   * Nothing is released here, because inject only sets click listeners and assigns no field of the
   * target.
   */
  public void reset(AttachedImageView target) {
  }
}
