package unnamed;

import okhttp3.OkHttpClient;

/** Stands in for okhttp3.OkHttpClient as R8 renamed it: the real client. */
public class NetworkClient extends OkHttpClient {
}
