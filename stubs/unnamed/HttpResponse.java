// Stands in for okhttp3.Response as R8 renamed it: wraps the real response.
package unnamed;

import java.io.Closeable;
import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final boolean isSuccessful;
    public final ResponseBody body;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.isSuccessful = response.isSuccessful();
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
