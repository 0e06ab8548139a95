/*
 * Represents a byte string stored as slices of several byte arrays rather than one array. The
 * directory has two halves of segments.length entries: the first holds the running end offset of
 * each segment within the whole string, the second where each segment's bytes start inside its own
 * array. getByte, rangeEquals, startsWith, write, digest and hashCode walk these halves to map a
 * logical offset to an array and index, while utf8, base64, toString and toAsciiLowercase first
 * copy everything into one array through joinSegments.
 */
package ir.tapsell.plus;

import java.security.MessageDigest;

public final class SegmentedByteString extends ByteString {
    /**
     * The backing arrays, in the same order as the bytes they supply.
     */
    public final transient byte[][] segments;
    /**
     * Example with two segments: {3, 7, 0, 5} means bytes 0..2 come from segments[0] starting at
     * index 0, and bytes 3..6 from segments[1] starting at index 5.
     */
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The base class gets the empty array's data; the overrides below read the segments
        // instead.
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final String utf8() {
        return new ByteString(joinSegments()).utf8();
    }

    @Override
    public final ByteString digest(String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            int segmentCount = segments.length;
            int segmentOffset = 0;
            for (int index = 0; index < segmentCount; index++) {
                // The second half of directory gives the slice's start in its array; its length is
                // this segment's end offset minus the previous one.
                int segmentPos = directory[segmentCount + index];
                int nextSegmentOffset = directory[index];
                md.update(segments[index], segmentPos, nextSegmentOffset - segmentOffset);
                segmentOffset = nextSegmentOffset;
            }
            byte[] digestBytes = md.digest();
            Logger2.checkNotNullExpressionValue(digestBytes, "digest.digest()");
            return new ByteString(digestBytes);
        } catch (Throwable error) {
            // Any failure, including an unknown algorithm name, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final int size() {
        // The last running end offset is the total length; with directory {3, 7, 0, 5} the size is
        // 7.
        return directory[segments.length - 1];
    }

    @Override
    public final String base64() {
        return new ByteString(joinSegments()).base64();
    }

    @Override
    public final byte[] toByteArray() {
        return joinSegments();
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {

            if (other instanceof ByteString) {
                ByteString that = (ByteString) other;
                // Equal only when the sizes match and every byte of the other string matches,
                // whichever way that string stores its bytes.
                return that.size() == size() && startsWith(that, size());
            }

            return false;
        }

        return true;
    }

    @Override
    public final byte getByte(int pos) {
        AdIdUtils.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        int currentIndex = AdDispatcher.segmentIndex(this, pos);
        // With directory {3, 7, 0, 5} and pos 4, segment 1 has offset 3 and start 5, so the byte
        // read is segments[1][6].
        int currentOffset = currentIndex == 0 ? 0 : directory[currentIndex - 1];
        int currentLimit = directory[segments.length + currentIndex];
        byte[] currentBuffer = segments[currentIndex];
        return currentBuffer[(pos - currentOffset) + currentLimit];
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Logger2.checkNotNullParameter(other, "other");
        // An out-of-range offset or count on either side returns false instead of throwing.
        if (offset >= 0 && offset <= size() - byteCount) {
            if (otherOffset >= 0 && otherOffset <= other.length - byteCount) {
                int limit = offset + byteCount;
                int index = AdDispatcher.segmentIndex(this, offset);

                int size;
                for (; offset < limit; offset += size) {
                    int segmentOffset = index == 0 ? 0 : directory[index - 1];
                    int segmentStart = directory[index];
                    int segmentSize = segmentStart - segmentOffset;
                    int segmentPos = directory[segments.length + index];
                    // Each pass compares at most up to the current segment's end; e.g. offset 2
                    // and byteCount 3 with directory {3, 7, 0, 5} compare 1 byte at
                    // segments[0][2], then 2 bytes at segments[1][5].
                    size = Math.min(limit, segmentSize + segmentOffset) - offset;
                    int srcStart = segmentPos + (offset - segmentOffset);
                    if (!AdIdUtils.arrayRangeEquals(segments[index], srcStart, other, otherOffset, size)) {
                        return false;
                    }

                    otherOffset += size;
                    ++index;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean startsWith(ByteString prefix, int prefixSize) {

        Logger2.checkNotNullParameter(prefix, "other");
        // A prefixSize larger than this string's size returns false at once.
        if (size() - prefixSize >= 0) {
            int remaining = prefixSize;
            int offset = 0;
            int index = AdDispatcher.segmentIndex(this, 0);
            int otherOffset = 0;
            while (otherOffset < remaining) {
                int segmentOffset = index == 0 ? 0 : directory[index - 1];
                int segmentSize = directory[index];
                int segmentRemaining = segmentSize - segmentOffset;
                byte[] currentSegment = segments[index];
                int segmentPos = directory[segments.length + index];
                int possible = Math.min(remaining, segmentRemaining + segmentOffset) - otherOffset;
                // Each pass checks one segment's slice against the prefix at the same logical
                // offset, leaving the byte comparison to the prefix's own rangeEquals.
                if (!prefix.rangeEquals(offset, currentSegment, segmentPos + (otherOffset - segmentOffset), possible)) {
                    return false;
                }

                offset += possible;
                otherOffset += possible;
                ++index;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hash;
        // The hash is computed once and cached in hash; a result that happens to be 0 is
        // recomputed on every call.
        if (result == 0) {
            int segmentCount = segments.length;
            result = 1;
            int segmentOffset = 0;
            for (int index = 0; index < segmentCount; index++) {
                int segmentPos = directory[segmentCount + index];
                int nextSegmentOffset = directory[index];
                byte[] data = segments[index];
                int limit = nextSegmentOffset - segmentOffset + segmentPos;
                for (int i = segmentPos; i < limit; i++) {
                    // A 31-based polynomial over all bytes in logical order, so the segment
                    // boundaries do not change the result.
                    result = result * 31 + data[i];
                }
                segmentOffset = nextSegmentOffset;
            }

            this.hash = result;
        }
        return result;
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return new ByteString(joinSegments()).toAsciiLowercase();
    }

    @Override
    public final void write(int offset, SegmentBuffer segmentBuffer) {
        Logger2.checkNotNullParameter(segmentBuffer, "buffer");
        // The offset parameter is really the number of bytes to hand over, counted from the start
        // of this string.
        int limit = offset;
        offset = 0;
        for (int index = AdDispatcher.segmentIndex(this, 0); offset < limit; ++index) {
            int segmentOffset = index == 0 ? 0 : directory[index - 1];
            int segmentSize = directory[index];
            int segmentRemaining = segmentSize - segmentOffset;
            int possible = Math.min(limit, segmentRemaining + segmentOffset) - offset;
            int segmentPos = directory[segments.length + index];
            int start = segmentPos + (offset - segmentOffset);
            int end = start + possible;
            // Each slice becomes a Segment over the same backing array, bounded by start and end.
            Segment item = new Segment(segments[index], start, end, true, false);
            Segment head = segmentBuffer.head;
            // An empty buffer gets the new segment as a one-element ring linked to itself;
            // otherwise it is pushed after the tail, which is head.prev.
            if (head == null) {
                item.prev = item;
                item.next = item;
                segmentBuffer.head = item;
            } else {
                Segment tail = head.prev;
                Logger2.checkNotNull(tail);
                tail.push(item);
            }
            offset += possible;
        }

        // Buffer size grows by the number of bytes linked.
        segmentBuffer.size += (long) limit;
    }

    /**
     * Builds one array sized to the whole string and copies each segment's slice into it in order.
     */
    public final byte[] joinSegments() {
        byte[] joinedSegments = new byte[size()];
        int segmentCount = segments.length;
        int segmentOffset = 0;
        int destOffset = 0;
        for (int index = 0; index < segmentCount; index++) {
            int segmentPos = directory[segmentCount + index];
            int nextSegmentOffset = directory[index];
            byte[] source = segments[index];
            int copyLength = nextSegmentOffset - segmentOffset;
            ArrayUtils.copy(source, destOffset, joinedSegments, segmentPos, segmentPos + copyLength);
            destOffset += copyLength;
            segmentOffset = nextSegmentOffset;
        }
        return joinedSegments;
    }

    @Override
    public final String toString() {
        return new ByteString(joinSegments()).toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
