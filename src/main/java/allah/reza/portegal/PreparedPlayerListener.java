/*
 * Starts playback once async preparation finishes. It calls start on the activity's current
 * mediaPlayer field, reached through clickListener, not on the argument.
 */
package allah.reza.portegal;

import android.media.MediaPlayer;

public final class PreparedPlayerListener implements MediaPlayer.OnPreparedListener {
    public final AudioTestClickListener clickListener;

    public PreparedPlayerListener(AudioTestClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.clickListener.activity.mediaPlayer.start();
    }
}
