/*
 * Handles a tap on a list image at a fixed index. If the ImageView has no drawable yet, it starts
 * an ImageLoaderTask for that index's entry in the activity's titles. Otherwise it writes that
 * entry to the database and opens the __14_ax activity. The adapter, view and index are all fixed
 * at construction.
 */
package allah.reza.portegal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ir.tapsell.plus.ImageLoaderTask;

public final class ImageItemClickListener implements View.OnClickListener {
    public final PmAdapter host;
    public final ImageView imageView;
    /**
     * This is the position in host.activity.titles used both for loading and for the database
     * write.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        ImageView img = imageView;
        Drawable imgbgd = img.getDrawable();
        int position = index;
        // No drawable means the image has not loaded yet, so a placeholder is set and
        // ImageLoaderTask loads it from titles (s3, the pasted image link) at this index.
        if (imgbgd == null) {

            img.setBackgroundResource(R.drawable.empty);
            ImageLoaderTask Task = new ImageLoaderTask();
            Task.imageView = img;
            Task.execute(new String[]{String.valueOf(host.activity.titles[position])});

        } else {
            PmAdapter pmAdapterddd = host;

            // The entry is bound as a parameter into column s7 of the row whose ID is '5'. The
            // synchronous write finishes before the next activity is started.
            pmAdapterddd.activity.database.execSQL("UPDATE TABLE_ATAN SET s7 = ? WHERE ID = '5'", new Object[]{String.valueOf(host.activity.titles[position])});
            Context yy = host.activity.getApplicationContext();
            Intent uppra_activity_intent = new Intent(yy, __14_ax.class);
            host.activity.startActivity(uppra_activity_intent);
            host.activity.getIntent().getStringExtra("userName");
        }
    }

    public ImageItemClickListener(PmAdapter pmAdapter, ImageView img, int i) {
        host = pmAdapter;
        imageView = img;
        index = i;
    }
}
