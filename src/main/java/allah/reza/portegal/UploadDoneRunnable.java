package allah.reza.portegal;

import android.widget.Toast;

/**
 * Posted after an upload finishes: shows a short toast, puts the stored file name back in place
 * of any status text and the uploaded file's link in the song field.
 */
public final class UploadDoneRunnable implements Runnable {
    public final ahang activity;

    public UploadDoneRunnable(ahang activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u0622\u067e\u0644\u0648\u062f \u0634\u062f!", Toast.LENGTH_SHORT).show();
        this.activity.tvFileName.setText(this.activity.fileName);
        this.activity.etahang.setText(this.activity.uploadedLink);
    }
}
