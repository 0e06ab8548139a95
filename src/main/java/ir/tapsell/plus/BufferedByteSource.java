/*
 * Buffered read contract over okio types: callers pull bytes from an underlying Buffer as
 * primitives, byte strings, lines or text decoded with a charset. The same object also serves as a
 * ReadableByteChannel and can expose an InputStream or a peek source.
 */
package ir.tapsell.plus;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public interface BufferedByteSource extends ReadableSource, ReadableByteChannel {
    Buffer getBufferCopy();

    Buffer getBuffer();

    boolean exhausted();

    void require(long values);

    public boolean request(long values);

    byte readByte();

    /**
     * Several reads declare EOFException as a checked exception, so callers must handle it;
     * readByte, readInt, skip and readByteString declare none.
     */
    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readLongLittleEndian() throws EOFException;

    void skip(long values);

    void readInto(Buffer readInto, long values) throws EOFException;

    ByteString readByteString(long values);

    long transferAllTo(Buffer readTransferTo);

    byte[] readByteArray();

    void readFully(byte[] byteArray) throws EOFException;

    String readLine() throws EOFException;

    int select(okio.Options options);

    public ByteString readAllByteString();

    public String readUtf8Line(long values) throws EOFException;

    public String readCharsetString(Charset charset);

    okio.BufferedSource peek();

    public InputStream inputStream();

    boolean matchesAt(long values, ByteString bytes);

}
