// Stands in for okhttp3.Request as R8 renamed it: wraps the real request built from the builder.
package unnamed;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        this.request = builder.headers(builder.headers.builder.build()).build();
    }
}
