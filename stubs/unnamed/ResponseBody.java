// Stands in for okhttp3.ResponseBody as R8 renamed it: wraps the real body.
package unnamed;

import okio.BufferedSource;

public final class ResponseBody {
    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public long contentLength() {
        return body.contentLength();
    }

    public BufferedSource source() {
        return body.source();
    }
}
