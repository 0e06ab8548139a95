/*
 * Downloads a bitmap from a URL string on a background thread, then sets it on imageView on the UI
 * thread. The imageView field must be assigned before execute, or onPostExecute throws.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.net.URL;

public final class ImageLoaderTask extends AsyncTask {

    public ImageView imageView;

    @Override
    public Object doInBackground(final Object[] params) {
        // Expects the task to be started with a String array. Only the first element is used as
        // the URL.
        final String s = ((String[]) params)[0];
        Bitmap decodeStream;
        try {
            decodeStream = BitmapFactory.decodeStream(new URL(s).openStream());
        }
        catch (final Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
            // Any network or decode error gives a null result, and onPostExecute then passes that
            // null to setImageBitmap.
            decodeStream = null;
        }
        return decodeStream;
    }

    @Override
    public void onPostExecute(final Object result) {
        this.imageView.setImageBitmap((Bitmap)result);
    }
}
