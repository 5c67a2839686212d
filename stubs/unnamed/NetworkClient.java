// Stands in for okhttp3.OkHttpClient as R8 renamed it: the real client.
package unnamed;

import okhttp3.OkHttpClient;

public class NetworkClient extends OkHttpClient {
}
