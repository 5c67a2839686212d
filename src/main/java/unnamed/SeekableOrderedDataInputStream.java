/*
 * OrderedDataInputStream that supports seeking. It marks the stream at construction and resets to
 * that mark for backward moves.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedDataInputStream extends OrderedDataInputStream {
    public SeekableOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            this.stream.mark(Integer.MAX_VALUE);
        } else {
            ErrorUtils.raise("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
    }

    public final void seek(long j) throws IOException {
        long j2;
        int i = this.position;
        // A forward seek skips the difference; a backward seek resets to the mark, treats it as
        // position 0 and skips the full target. For example, at position 10, seek(4) resets and
        // skips 4, while seek(14) skips 4.
        if (i > j) {
            this.position = 0;
            this.stream.reset();
            j2 = j;
        } else {
            j2 = j - i;
        }
        skipFully((int) j2);
    }

    public SeekableOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
