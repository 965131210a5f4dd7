/*
 * Declares a list screen's views: a content FrameLayout, a ProgressBar, a LinearLayout container
 * and a RecyclerView. It has no bindable variables, so a subclass only passes in the located views
 * and the field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base binding of the layout that ContentProgressBinding binds: its views and variables.
 */
public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContent;
  @NonNull
  public final ProgressBar frProgress;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView recycler;

  /**
   * Each view is stored once in a final field, before any binding pass runs.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContent,
      ProgressBar frProgress,
      LinearLayout container,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContent = frContent;
    this.frProgress = frProgress;
    this.container = container;
    this.recycler = recycler;
  }
}
