// Stand-in for the simple-cropimage library's crop screen (eu.janmuller.android.simplecropimage, not
// obtainable): it takes the picture of the intent's data, crops its centre to the requested aspect,
// scales it to outputX x outputY, writes it as JPEG to EXTRA_OUTPUT and returns RESULT_OK (no
// interactive crop frame).
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int outX = getIntent().getIntExtra("outputX", 0), outY = getIntent().getIntExtra("outputY", 0);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap src = BitmapFactory.decodeStream(in);
            if (outX <= 0 || outY <= 0) {
                outX = src.getWidth();
                outY = src.getHeight();
            }
            float scale = Math.max((float) outX / src.getWidth(), (float) outY / src.getHeight());
            int w = Math.round(outX / scale), h = Math.round(outY / scale);
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, outX, outY, true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, getIntent());
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
