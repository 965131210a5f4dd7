/*
 * Binds PostEntryActivity's views when ButterKnife.inject runs in onCreate. It looks up the
 * attached image view and the coin view by resource id and attaches debounced listeners that call
 * openPrivacyDialog and onPostButtonClick. findRequiredView throws if a view is missing, and the
 * quoted text names the field or method. reset sets the two view fields to null.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.advice.forum.AttachedImageView;

public class PostEntryActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PostEntryActivity>
{

    public void inject(ButterKnife.Finder finder, PostEntryActivity target, Object obj)
    {
        target.mAttachedImageView = (AttachedImageView)finder.findRequiredView(obj, 2131427471, "field 'mAttachedImageView'");
        target.mCoinView = (TextView)finder.findRequiredView(obj, 2131427474, "field 'mCoinView'");
        finder.<android.view.View>findRequiredView(obj, 2131427468, "method 'openPrivacyDialog'")
                .setOnClickListener(new PostEntryActivity$$ViewInjector$1(target));
        finder.<android.view.View>findRequiredView(obj, 2131427472, "method 'onPostButtonClick'")
                .setOnClickListener(new PostEntryActivity$$ViewInjector$2(target));
    }

    public void reset(PostEntryActivity target)
    {
        target.mAttachedImageView = null;
        target.mCoinView = null;
    }
}
