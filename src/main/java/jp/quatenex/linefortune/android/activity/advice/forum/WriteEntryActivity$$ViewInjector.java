/*
 * ButterKnife view binding for the entry screen. inject, reached through ButterKnife.inject in
 * onCreate, looks up each view by ID, casts it into the activity's field and attaches a debounced
 * click listener where a handler exists. reset clears the same fields. Because the activity's
 * fields are assigned directly, they must stay non-private.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class WriteEntryActivity$$ViewInjector implements butterknife.ButterKnife.Injector<WriteEntryActivity>
{
    /**
     * findRequiredView fails when an ID is missing from the layout; the text argument names the
     * field and method used in that failure's message. Every field is set here, so the activity
     * must call inject before touching any view.
     */
    public void inject(ButterKnife.Finder finder, final WriteEntryActivity target, Object source)
    {
        target.mActivityTitleView = (ActivityTitleView)finder.findRequiredView(source, R.id.activity_title, "field 'mActivityTitleView'");
        target.mSelectedMethodNameView = (TextView)finder.findRequiredView(source, R.id.label_selected_method, "field 'mSelectedMethodNameView'");
        // The entry field, camera roll container and method container each get both a field and a
        // click handler; the variable view is reused for each of them.
        View view = finder.findRequiredView(source, R.id.content_entry, "field 'mEntryContent' and method 'onEntryContentClick'");
        target.mEntryContent = (EditText)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$1(target));
        target.mCameraRollRootView = (ViewGroup)finder.findRequiredView(source, R.id.content_camera_roll_root, "field 'mCameraRollRootView'");
        view = finder.findRequiredView(source, R.id.content_camera_roll, "field 'mCameraRollContainer' and method 'onCameraClick'");
        target.mCameraRollContainer = (ViewGroup)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$2(target));
        target.mAttachedImageCountView = (TextView)finder.findRequiredView(source, R.id.label_attached_images, "field 'mAttachedImageCountView'");
        target.mContainerRootView = (ViewGroup)finder.findRequiredView(source, R.id.content_entry_root, "field 'mContainerRootView'");
        view = finder.findRequiredView(source, R.id.content_method, "field 'mMethodContainer' and method 'onMethodClick'");
        target.mMethodContainer = (ViewGroup)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$3(target));
        // The mask and all three tutorial images share onTutorialClick, so tapping any visible
        // tutorial layer moves the sequence forward.
        view = finder.findRequiredView(source, R.id.mask, "field 'mMaskView' and method 'onTutorialClick'");
        target.mMaskView = (ImageView)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$4(target));
        view = finder.findRequiredView(source, R.id.tutorial_1, "field 'mTutorialView1' and method 'onTutorialClick'");
        target.mTutorialView1 = (ImageView)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$5(target));
        view = finder.findRequiredView(source, R.id.tutorial_2, "field 'mTutorialView2' and method 'onTutorialClick'");
        target.mTutorialView2 = (ImageView)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$6(target));
        view = finder.findRequiredView(source, R.id.tutorial_3, "field 'mTutorialView3' and method 'onTutorialClick'");
        target.mTutorialView3 = (ImageView)view;
        view.setOnClickListener(new WriteEntryActivity$$ViewInjector$7(target));
    }

    /**
     * Nulls every bound field; after this, any activity code that touches these views would fail.
     */
    public void reset(WriteEntryActivity target)
    {
        target.mActivityTitleView = null;
        target.mSelectedMethodNameView = null;
        target.mEntryContent = null;
        target.mCameraRollRootView = null;
        target.mCameraRollContainer = null;
        target.mAttachedImageCountView = null;
        target.mContainerRootView = null;
        target.mMethodContainer = null;
        target.mMaskView = null;
        target.mTutorialView1 = null;
        target.mTutorialView2 = null;
        target.mTutorialView3 = null;
    }
}
