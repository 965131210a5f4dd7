package jp.quatenex.common.android.notice.commons;

import android.os.AsyncTask;

/** An AsyncTask of the notice SDK that can also run beside other tasks instead of after them. */
public abstract class CustomAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
  @SafeVarargs
  public final AsyncTask<Params, Progress, Result> executeParallel(Params... params) {
    return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
  }
}
