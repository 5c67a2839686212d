// Stands in for OkHttp's RealCall as R8 renamed it: runs a real OkHttp call.
package unnamed;

import java.io.IOException;

public final class HttpCall {
    private final NetworkClient client;
    private final HttpRequest request;

    public HttpCall(NetworkClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * A second execute sends the request again; OkHttp's call throws IllegalStateException
     * instead.
     */
    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.newCall(request.request).execute());
    }
}
