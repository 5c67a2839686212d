// Stands in for okhttp3.Request.Builder as R8 renamed it: hands on to OkHttp's builder.
package unnamed;

import okhttp3.Request;

public final class RequestBuilder extends Request.Builder {
    public final HeadersBuilder headers = new HeadersBuilder();

    /** R8's constructor carries its synthetic kind; the builder is the same for every kind. */
    public RequestBuilder(int kind) {
    }
}
