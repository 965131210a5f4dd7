/*
 * Abstract binding with no bindable variables that only exposes views: a container, a
 * RecyclerView, header, footer and empty layouts, a progress bar and an empty text. With no
 * setters for data, everything shown is driven by callers through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpertRecyclerPanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * The empty layout and its text are separate fields, so callers can show the layout and set its
   * message independently.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Seven views, each stored as given in the field of the same name; nothing here changes their
   * visibility.
   */
  protected ExpertRecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, RelativeLayout headerLayout,
      ProgressBar progressBar, RelativeLayout footerLayout, RelativeLayout emptyLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }
}
