/*
 * Toggles test playback of the song URL typed into the ahang activity's etahang field. The
 * activity's play_stop_test field holds the toggle state. At 0 a click builds a MediaPlayer,
 * starts async preparation and turns the button orange, and PreparedPlayerListener starts playback
 * once the player is ready. At 1 a click stops and releases the player and turns the button blue.
 * An empty field only shows a toast and changes no state.
 */
package allah.reza.portegal;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public final class AudioTestClickListener implements View.OnClickListener {
    public final ahang activity;

    public AudioTestClickListener(ahang activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ahang activity = this.activity;
        if (String.valueOf(activity.etahang.getText()).equals("")) {
            Toast.makeText(this.activity, "ابتدا لینک آهنگ را وارد نمایید", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (this.activity.play_stop_test == 0) {
                this.activity.btest.setBackgroundResource(R.drawable.z_orange);
                this.activity.btest.setText("آزمایش (در حال چخش)");
                try {
                    this.activity.mediaPlayer = new MediaPlayer();
                    // 3 is AudioManager.STREAM_MUSIC.
                    this.activity.mediaPlayer.setAudioStreamType(3);
                    this.activity.mediaPlayer.setDataSource(String.valueOf(this.activity.etahang.getText()));
                    // prepareAsync returns at once, so playback is not started here; it starts
                    // only in PreparedPlayerListener.onPrepared.
                    this.activity.mediaPlayer.prepareAsync();
                    this.activity.mediaPlayer.setOnPreparedListener(new PreparedPlayerListener(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The flag flips to 1 even when setDataSource threw IOException, so the next click
                // takes the stop branch and releases that player.
                this.activity.play_stop_test = 1;
                return;
            }
            MediaPlayer mediaPlayer = this.activity.mediaPlayer;
            if (mediaPlayer != null) {
                if (this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.stop();
                }
                this.activity.btest.setBackgroundResource(R.drawable.z_blue);
                this.activity.btest.setText("آزمایش");
                this.activity.play_stop_test = 0;
                // The player is released and set to null, so the next start click builds a fresh
                // one.
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }
        } catch (Exception e2) {
        }
    }
}
