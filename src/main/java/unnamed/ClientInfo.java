/*
 * Pairs a fixed Android Firebase client type with an Android client info object, and bases
 * equality, hashing and text on that info.
 */
package unnamed;

public final class ClientInfo extends ClientBase {

    public final AndroidClientInfo androidInfo;

    public ClientInfo(AndroidClientInfo client) {

        this.androidInfo = client;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {

            if (other instanceof ClientBase) {
                ClientBase otherClient = (ClientBase) other;

                // The client type is the same constant on both sides, so the result comes down to
                // comparing the two androidInfo values with equals.
                if (!ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) || !this.androidInfo.equals(((ClientInfo) otherClient).androidInfo)) {
                    return false;
                }
            } else {

                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int clientTypeHash = ClientType.ANDROID_FIREBASE.hashCode();

        // 0xF4243 is 1000003, the same value as the multiplier; the type hash is XORed with it,
        // multiplied, then XORed with the info's hash.
        int hashCode = (clientTypeHash ^ 0xF4243) * 1000003;

        hashCode = hashCode ^ this.androidInfo.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {

        ClientType clientType = ClientType.ANDROID_FIREBASE;
        AndroidClientInfo androidInfo = this.androidInfo;
        String result = String.format("ClientInfo{clientType=%s, androidClientInfo=%s}", clientType, androidInfo);
        return result;
    }
}
