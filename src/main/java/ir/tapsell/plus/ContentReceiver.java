/*
 * View content-receive behaviour that passes each incoming payload to ViewCompat.a and returns its
 * result unchanged.
 */
package ir.tapsell.plus;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiver implements OnReceiveContentViewBehavior
{

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload)
    {
        return ViewCompat.a(payload);
    }
}
