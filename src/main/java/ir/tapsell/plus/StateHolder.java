package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds a state value that can be replaced from several threads.
 * An odd sequence number means an update is in progress.
 */
public final class StateHolder extends AdDispatcher implements ByteStreamContract {

    public StateHolder(Object obj) {
        this._state = obj;
    }

    private volatile Object _state;

    public int sequence;

    public final void setState(Object state) {
        // Null is stored as ObjectUtils.NULL, so _state never holds null.
        if (state == null) state = ObjectUtils.NULL;
        int curSequence;
        synchronized (this) {
            if (Logger2.areEqual(STATE_UPDATER.get(this), state)) return;
            STATE_UPDATER.set(this, state);
            curSequence = sequence;
            // An odd value means another caller is in the loop below. Adding 2 keeps it odd and
            // makes that caller's check fail, so it goes round once more.
            if ((curSequence & 1) != 0) {
                // another update is running; make it go round once more
                sequence = curSequence + 2;
                return;
            }
            curSequence = curSequence + 1;
            sequence = curSequence;
        }
        // Repeats until no update arrived since the last check, then leaves sequence even.
        while (true) {
            synchronized (this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1;
                    return;
                }
                curSequence = sequence;
            }
        }
    }


    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
}
