/*
 * Binds CameraRollActivity's view fields. inject looks each view up by id in source, casts it to
 * the field's type and attaches the album selector's click listener. findRequiredView takes a
 * description that names the field when a view is missing. reset sets the same four fields back to
 * null.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class CameraRollActivity$$ViewInjector implements butterknife.ButterKnife.Injector<CameraRollActivity>
{
  public void inject(ButterKnife.Finder finder, CameraRollActivity activity, Object source)
  {
    activity.mGridView = ((GridView)finder.findRequiredView(source, 2131427376, "field 'mGridView'"));
    activity.mAlbumListView = ((ListView)finder.findRequiredView(source, 2131427377, "field 'mAlbumListView'"));
    activity.mActivityTitleView = ((ActivityTitleView)finder.findRequiredView(source, 2131427373, "field 'mActivityTitleView'"));
    View view = finder.findRequiredView(source, 2131427374, "field 'mSelectAlbumView' and method 'onSelectAlbumButtonClick'");
    activity.mSelectAlbumView = ((TextView)view);
    view.setOnClickListener(new CameraRollActivity$$ViewInjector$1(activity));
  }
  
  public void reset(CameraRollActivity activity)
  {
    activity.mGridView = null;
    activity.mAlbumListView = null;
    activity.mActivityTitleView = null;
    activity.mSelectAlbumView = null;
  }
}
