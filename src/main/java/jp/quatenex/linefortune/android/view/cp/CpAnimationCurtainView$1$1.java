/*
 * UI-thread step that decodes the frame named by the ticker's currentPath from assets into the
 * shared reused bitmap and shows it.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

class CpAnimationCurtainView$1$1
    implements Runnable
{
	final CpAnimationCurtainView$1 owner;

    CpAnimationCurtainView$1$1(CpAnimationCurtainView$1 owner)
    {
    	this.owner = owner;
    }

    public void run()
    {
        // currentPath is read when this runs, not when it was posted, so it can already name a
        // later frame.
        if(owner.currentPath != null) {
        	try {
                InputStream istr = owner.owner.getContext().getAssets().open(owner.currentPath);
                Bitmap bitmap = BitmapFactory.decodeStream(istr, null, owner.owner.decodeOptions);
                istr.close();
                owner.owner.setImageBitmap(bitmap);
            }
            catch(OutOfMemoryError _ex)
            {
                // Any decode failure ends the whole animation and reports the end to the listener.
                owner.owner.abort();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                owner.owner.abort();
            }
        }
    }
}
