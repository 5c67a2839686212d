// Stands in for okhttp3.Headers.Builder as R8 renamed it.
package unnamed;

import okhttp3.Headers;

public final class HeadersBuilder {
    public final Headers.Builder builder = new Headers.Builder();

    public HeadersBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }
}
