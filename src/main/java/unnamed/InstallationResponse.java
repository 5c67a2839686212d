/*
 * Immutable value object for an installation reply: a uri, an fid, a refresh token, an
 * InstallationToken and an int responseCode, with value equality, hashing and a readable string.
 * The response code 0 is treated as absent, so it prints as null, hashes to 0 and equals only
 * another 0.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final InstallationToken authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, InstallationToken token, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = token;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) other;
            String uri = this.uri;
            // Each reference field is compared null-safely: two nulls match, and a null never
            // matches a non-null value.
            if (uri != null ? uri.equals(installationResponse.uri) : installationResponse.uri == null) {
                String fid = this.fid;
                if (fid != null ? fid.equals(installationResponse.fid) : installationResponse.fid == null) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken != null ? refreshToken.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) {
                        InstallationToken token = this.authToken;
                        if (token != null ? token.equals(installationResponse.authToken) : installationResponse.authToken == null) {
                            int code = this.responseCode;
                            int otherCode = installationResponse.responseCode;
                            // A zero code equals only another zero; a non-zero code is passed,
                            // with the other code, to EnumValues.equal.
                            if (code == 0) {
                                if (otherCode == 0) {
                                    return true;
                                }
                            } else if (EnumValues.equal(code, otherCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        // Folds each field in turn as h = (h ^ fieldHash) * 1000003, starting from h = 1000003,
        // with null fields counting as 0. Int multiplication wraps on overflow, so the result can
        // be any int.
        int afterUri = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int afterFid = (afterUri ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int afterRefreshToken = (afterFid ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        InstallationToken token = this.authToken;
        int afterToken = (afterRefreshToken ^ (token == null ? 0 : token.hashCode())) * 1000003;
        int responseCode = this.responseCode;
        // The code is folded in last, by XOR with no further multiply, and contributes
        // EnumValues.ordinal(code) when non-zero and 0 otherwise.
        return afterToken ^ (responseCode != 0 ? EnumValues.ordinal(responseCode) : 0);
    }

    @Override
    public final String toString() {
        String codeName;
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        String authTokenText = String.valueOf(this.authToken);
        int responseCode = this.responseCode;
        // Only codes 1 and 2 have names, OK and BAD_CONFIG; 0 and every other value print as the
        // text null. authToken goes through String.valueOf, so a null token also prints as null.
        switch (responseCode) {
            case 1:
                codeName = "OK";
                break;
            case 2:
                codeName = "BAD_CONFIG";
                break;
            default:
                codeName = "null";
                break;
        }
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(uri);
        sb.append(", fid=");
        sb.append(fid);
        sb.append(", refreshToken=");
        sb.append(refreshToken);
        sb.append(", authToken=");
        sb.append(authTokenText);
        sb.append(", responseCode=");
        sb.append(codeName);
        sb.append("}");
        return sb.toString();
    }
}
