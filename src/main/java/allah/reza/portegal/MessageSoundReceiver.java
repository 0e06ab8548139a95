/*
 * Refreshes the messages of the attached _04_pm page each time a broadcast arrives, and may play a
 * short tone depending on the page's sound setting. The page is both where the messages are
 * reloaded and the Context the media player is created from.
 */
package allah.reza.portegal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

public final class MessageSoundReceiver extends BroadcastReceiver
{
    public final _04_pm page;

    public MessageSoundReceiver(_04_pm page)
    {
        this.page = page;
    }

    @Override
    public final void onReceive(Context vc,Intent intent)
    {
        // Messages reload on every broadcast; the sound plays only when soundName is exactly
        // "ding1".
        _04_pm page=this.page;
        page.loadMessages();
        if(page.soundName.equals("ding1"))
        {
            // A new player is created for each matching broadcast, so tones from quick successive
            // broadcasts can overlap instead of being queued.
            MediaPlayer mp=MediaPlayer.create(page,R.raw.new_msg);
            mp.setLooping(false);
            mp.setVolume(100, 100);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer p)
                {
                    // Releasing the player once playback finishes frees it, so repeated broadcasts
                    // do not keep finished players alive.
                    p.release();
                }
            });
            mp.start();
        }
    }
}
