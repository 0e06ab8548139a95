/*
 * Keeps recycled Segments in a fixed set of lock-free buckets, and picks the bucket from the
 * calling thread's id. recycle pushes a detached, unshared segment onto its bucket's stack, and
 * take pops one or allocates a new Segment. While take holds a bucket, it places emptySegment
 * there as a marker, and both methods give up on a bucket that holds it.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final int bucketCount;
    public static final Segment emptySegment;
    public static final AtomicReference[] buckets;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false, false);
        emptySegment = segment;
        // highestOneBit rounds down to a power of two, so the id mask below works. For example, 4
        // processors gives 7, which becomes 4 buckets, and 1 processor gives 1 bucket.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        bucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        buckets = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        Utils.checkParameterNotNull(segment, "segment");
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return;
        }
        Thread currentThread = Thread.currentThread();
        Utils.checkExpressionNotNull(currentThread, "Thread.currentThread()");
        // Subtraction binds tighter than &, so this is id & (bucketCount - 1). For example, thread
        // id 13 with 4 buckets lands in bucket 1.
        int id = (int) (currentThread.getId() & bucketCount - 1);
        AtomicReference atomicReference = buckets[id];
        Segment segment2 = (Segment) atomicReference.get();
        Segment segment3 = emptySegment;
        // The bucket is currently taken by take, so the segment is dropped rather than waiting.
        if (segment2 == segment3) {
            return;
        }
        int i = 0;
        if (segment2 != null) {
            i = segment2.limit;
        }
        // Each pooled segment counts as 8192 bytes. Once the head's total reaches 65536, which is
        // eight segments, further segments are not kept.
        if (i >= 65536) {
            return;
        }
        segment.next = segment2;
        segment.pos = 0;
        // the head segment's limit holds the number of pooled bytes in this bucket
        segment.limit = i + 8192;
        // If the bucket changed since it was read, the segment is unlinked and dropped instead of
        // retrying.
        while (!atomicReference.compareAndSet(segment2, segment)) {
            if (atomicReference.get() != segment2) {
                segment.next = null;
                return;
            }
        }
    }

    public static final Segment take() {
        Thread currentThread = Thread.currentThread();
        Utils.checkExpressionNotNull(currentThread, "Thread.currentThread()");
        int id = (int) (currentThread.getId() & bucketCount - 1);
        AtomicReference atomicReference = buckets[id];
        Segment segment = emptySegment;
        // Swapping in emptySegment claims the bucket. Getting emptySegment back means another take
        // holds it, so a fresh Segment is returned instead.
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            atomicReference.set(null);
            return new Segment();
        }
        // Restoring next releases the bucket, and the next segment's limit already holds the
        // smaller total; for example, a head at 24576 leaves one at 16384. The limit of the
        // returned segment is reset to 0 because it held that count.
        atomicReference.set(segment2.next);
        segment2.next = null;
        segment2.limit = 0;
        return segment2;
    }
}
