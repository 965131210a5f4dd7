/*
 * Click handler that clears cached results. It deletes three .dat files from the activity's files
 * directory in turn. Only if none fails does it empty the in-memory FavoriteServiceResultCache and
 * show the success toast.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import jp.quatenex.linefortune.android.FavoriteServiceResultCache;

class AboutAppActivity$3 implements View.OnClickListener
{
	final AboutAppActivity activity;

	AboutAppActivity$3(AboutAppActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		File file = new File(activity.getFilesDir(), "FavoriteServiceResultCache.dat");
		// A file that does not exist is skipped rather than treated as an error. A failed delete
		// shows the failure toast and stops, leaving the later files and the memory cache as they
		// were.
		if (file.exists() && !file.delete())
		{
			Toast.makeText(activity, "キャッシュクリアに失敗しました", Toast.LENGTH_SHORT).show();
			return;
		}
		file = new File(activity.getFilesDir(), "FortuneTopResultCache.dat");
		if (file.exists() && !file.delete())
		{
			Toast.makeText(activity, "キャッシュクリアに失敗しました", Toast.LENGTH_SHORT).show();
			return;
		}
		file = new File(activity.getFilesDir(), "ForumTopResultCache.dat");
		if (file.exists() && !file.delete())
		{
			Toast.makeText(activity, "キャッシュクリアに失敗しました", Toast.LENGTH_SHORT).show();
			return;
		} else
		{
			FavoriteServiceResultCache.getInstance().clear();
			Toast.makeText(activity, "キャッシュクリアしました", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
