/*
 * Abstract binding that exposes one YouTubePlayerView from the android-youtube-player library as a
 * final field and declares no data binding variables.
 */
package app.databinding;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {

  public final YouTubePlayerView youTubePlayerView;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youTubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youTubePlayerView = youTubePlayerView;
  }
}
