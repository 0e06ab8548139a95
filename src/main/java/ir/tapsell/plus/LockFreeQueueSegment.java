/*
 * Implements one ring-buffer segment of a lock-free queue. offer and poll reserve tail and head
 * indexes by compare-and-set on one packed state word; the slot is written or cleared only after
 * that reservation. When a segment fills, allocateNext sets bit 60 and copies the live entries
 * into a successor of double capacity, linked through _next. From then on offer returns 1 and poll
 * returns removeFrozenMarker, and freeze sets bit 61 so that later offers return 2.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.Symbol;

public final class LockFreeQueueSegment {
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicLongFieldUpdater stateUpdater;
    /**
     * Returned by poll in place of an element once bit 60 is set.
     */
    public static final Symbol removeFrozenMarker;
    /**
     * Successor segment, installed at most once by allocateNext through compare-and-set from null.
     */
    private volatile Object _next;
    // Packs head (bits 0-29), tail (bits 30-59) and the flag bits 60 and 61.
    private volatile long _state;
    public final int capacity;
    public final boolean fixedSize;
    /**
     * Indexes are reduced with & mask while head and tail count up to 2^30 - 1; for example, with
     * capacity 8, tail 13 maps to slot 5.
     */
    public final int mask;
    public final AtomicReferenceArray slots;

    /**
     * capacity must be a power of two with mask within 30 bits: 8 passes (8 & 7 == 0), while 6
     * fails (6 & 5 == 4).
     */
    public LockFreeQueueSegment(int capacity, boolean fixedSize) {
        this.capacity = capacity;
        this.fixedSize = fixedSize;
        this.mask = capacity - 1;
        this.slots = new AtomicReferenceArray(capacity);
        if (!(this.mask <= 1073741823)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!((capacity & this.mask) == 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Returns 0 when added, 1 when full or bit 60 is set, and 2 when bit 61 is set.
     */
    public final int offer(Object element) {
        while (true) {
            AtomicLongFieldUpdater atomicLongFieldUpdater = stateUpdater;
            long oldState = atomicLongFieldUpdater.get(this);
            if ((oldState & ((long) 3 << 60)) != 0) {
                return (oldState & ((long) 2 << 60)) != 0 ? 2 : 1;
            }
            int head = (int) (oldState & ((long) 1073741823));
            int tail = (int) ((oldState & ((long) 1152921503533105152L)) >> 30);
            int i = this.mask;
            // Refuses once tail is two short of head modulo capacity, so at most capacity - 2
            // elements are held: with capacity 8, head 0 and tail 6, (6 + 2) & 7 == 0 matches
            // head.
            if (((tail + 2) & i) == (i & head)) {
                return 1;
            }
            // poll advances head before clearing the slot, so the slot at tail can still hold an
            // element that was already taken. Segments of at least 1024 that are at most half full
            // spin until it clears; the others report full.
            if (!this.fixedSize && this.slots.get(tail & i) != null) {
                int i2 = this.capacity;
                if (i2 >= 1024 && ((tail - head) & 1073741823) <= (i2 >> 1)) {
                    continue;
                }
                return 1;
            }
            // Clears the old tail bits but keeps head and the flags, then stores tail + 1 wrapped
            // to 30 bits.
            long newState = oldState & 0xf00000003fffffffL;
            long tailBits = (long) ((tail + 1) & 1073741823) << 30;
            long updatedState = newState | tailBits;
            if (stateUpdater.compareAndSet(this, oldState, updatedState)) {
                // The slot is written only after the reservation, so poll and allocateNext can see
                // a reserved slot that is still null.
                this.slots.set(tail & i, element);
                LockFreeQueueSegment segment = this;
                // If bit 60 was set meanwhile, successors may hold an IntHolder placeholder for
                // this tail. The element replaces the placeholder in each successor, stopping at
                // the first successor whose slot holds something else.
                while ((atomicLongFieldUpdater.get(segment) & ((long) 1) << 60) != 0) {
                    segment = segment.allocateNext();
                    AtomicReferenceArray slots2 = segment.slots;
                    int index = segment.mask & tail;
                    Object obj = slots2.get(index);
                    if (obj instanceof IntHolder && ((IntHolder) obj).value == tail) {
                        slots2.set(index, element);
                    } else {
                        segment = null;
                    }
                    if (segment == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true if bit 61 is already set or this call sets it, and false if bit 60 was set
     * first.
     */
    public final boolean freeze() {
        AtomicLongFieldUpdater atomicLongFieldUpdater;
        long oldState;
        do {
            atomicLongFieldUpdater = stateUpdater;
            oldState = atomicLongFieldUpdater.get(this);
            if ((oldState & ((long) 2 << 60)) != 0) {
                return true;
            }
            if ((((long) 1) << 60 & oldState) != 0) {
                return false;
            }
        } while (!atomicLongFieldUpdater.compareAndSet(this, oldState, oldState | (((long) 2) << 60)));
        return true;
    }

    public final LockFreeQueueSegment allocateNext() {
        while (true) {
            AtomicLongFieldUpdater atomicLongFieldUpdater = stateUpdater;
            long oldState = atomicLongFieldUpdater.get(this);
            // Bit 60 is set first, so any later compare-and-set in offer or poll fails here; the
            // state snapshot is therefore final for the copy.
            if ((oldState & (((long) 1) << 60)) == 0) {
                long newState = (((long) 1) << 60) | oldState;
                if (!atomicLongFieldUpdater.compareAndSet(this, oldState, newState)) {
                    continue;
                }
                oldState = newState;
            }
            while (true) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = nextUpdater;
                LockFreeQueueSegment lockFreeQueueSegment = (LockFreeQueueSegment) atomicReferenceFieldUpdater.get(this);
                if (lockFreeQueueSegment != null) {
                    return lockFreeQueueSegment;
                }
                // The successor doubles capacity but keeps the same head and tail numbers, so each
                // index maps to next.mask & index: capacity 4 with head 2 and tail 5 copies slots
                // 2, 3, 0 into 2, 3, 4.
                LockFreeQueueSegment next = new LockFreeQueueSegment(this.capacity << 1, this.fixedSize);
                int head = (int) (oldState & ((long) 1073741823));
                int tail = (int) ((oldState & ((long) 1152921503533105152L)) >> 30);
                while (true) {
                    int i = this.mask;
                    if ((i & head) == (i & tail)) {
                        break;
                    }
                    Object obj = this.slots.get(i & head);
                    // A reserved but unwritten slot is copied as IntHolder(index), which offer
                    // later swaps for its element.
                    next.slots.set(next.mask & head, obj == null ? new IntHolder(head) : obj);
                    head++;
                }
                // The successor starts with this state minus bit 60, so it keeps head, tail and
                // bit 61.
                atomicLongFieldUpdater.set(next, oldState & 0xefffffffffffffffL);
                do {
                    // Only one competing successor is installed; the outer loop then returns
                    // whichever one won.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, null, next)) {
                        break;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == null);
            }
        }
    }

    /**
     * Returns removeFrozenMarker once bit 60 is set; null when the segment is empty or the head
     * slot holds a placeholder; otherwise the head element.
     */
    public final Object poll() {
        while (true) {
            AtomicLongFieldUpdater atomicLongFieldUpdater = stateUpdater;
            long oldState = atomicLongFieldUpdater.get(this);
            if ((((long) 1) << 60 & oldState) != 0) {
                return removeFrozenMarker;
            }
            int head = (int) (oldState & ((long) 1073741823));
            int i = this.mask;
            int headIndex = head & i;
            if (((int) ((oldState & ((long) 1152921503533105152L)) >> 30) & i) == headIndex) {
                return null;
            }
            Object obj = this.slots.get(headIndex);
            // A null slot means an offer reserved the index but has not written it yet; segments
            // that are not fixed-size spin, and fixed-size ones report empty.
            if (obj == null) {
                if (this.fixedSize) {
                    return null;
                }
            } else if (obj instanceof IntHolder) {
                return null;
            } else {
                int newHead = (head + 1) & 1073741823;
                // -1073741824 keeps every bit above the 30 head bits, so only head changes.
                long newState = (oldState & ((long) -1073741824)) | ((long) newHead);
                if (atomicLongFieldUpdater.compareAndSet(this, oldState, newState)) {
                    this.slots.set(headIndex, null);
                    return obj;
                } else if (this.fixedSize) {
                    LockFreeQueueSegment lockFreeQueueSegment = this;
                    while (true) {
                        AtomicLongFieldUpdater atomicLongFieldUpdater2 = stateUpdater;
                        oldState = atomicLongFieldUpdater2.get(lockFreeQueueSegment);
                        int head2 = (int) (oldState & ((long) 1073741823));
                        if ((oldState & ((long) 1) << 60) != 0) {
                            lockFreeQueueSegment = lockFreeQueueSegment.allocateNext();
                        } else {
                            if (!atomicLongFieldUpdater2.compareAndSet(lockFreeQueueSegment, oldState, (oldState & ((long) -1073741824)) | ((long) newHead))) {
                                continue;
                            }
                            lockFreeQueueSegment.slots.set(lockFreeQueueSegment.mask & head2, null);
                            lockFreeQueueSegment = null;
                        }
                        if (lockFreeQueueSegment == null) {
                            return obj;
                        }
                    }
                }
            }
        }
    }

    static {
        // Both updaters find their fields by name, so renaming _next or _state fails at class
        // initialization.
        AtomicReferenceFieldUpdater newUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueueSegment.class, Object.class, "_next");
        nextUpdater = newUpdater;
        AtomicLongFieldUpdater atomicLongFieldUpdaterNewUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueueSegment.class, "_state");
        stateUpdater = atomicLongFieldUpdaterNewUpdater;
        removeFrozenMarker = new Symbol("REMOVE_FROZEN");
    }
}
