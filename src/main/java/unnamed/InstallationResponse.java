package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final InstallationToken authToken;
    public final int responseCode;

    public InstallationResponse(String str, String str2, String str3, InstallationToken token, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = token;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str3 = this.uri;
            if (str3 != null ? str3.equals(installationResponse.uri) : installationResponse.uri == null) {
                String str4 = this.fid;
                if (str4 != null ? str4.equals(installationResponse.fid) : installationResponse.fid == null) {
                    String str5 = this.refreshToken;
                    if (str5 != null ? str5.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) {
                        InstallationToken token = this.authToken;
                        if (token != null ? token.equals(installationResponse.authToken) : installationResponse.authToken == null) {
                            int i = this.responseCode;
                            int i2 = installationResponse.responseCode;
                            if (i == 0) {
                                if (i2 == 0) {
                                    return true;
                                }
                            } else if (EnumValues.equal(i, i2)) {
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
        String str = this.uri;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str1 = this.fid;
        int hashCode1 = (hashCode ^ (str1 == null ? 0 : str1.hashCode())) * 1000003;
        String str2 = this.refreshToken;
        int hashCode2 = (hashCode1 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        InstallationToken token = this.authToken;
        int hashCode3 = (hashCode2 ^ (token == null ? 0 : token.hashCode())) * 1000003;
        int i = this.responseCode;
        return hashCode3 ^ (i != 0 ? EnumValues.ordinal(i) : 0);
    }

    @Override
    public final String toString() {
        String str;
        String str2 = this.uri;
        String str3 = this.fid;
        String str4 = this.refreshToken;
        String valueOf = String.valueOf(this.authToken);
        int i = this.responseCode;
        switch (i) {
            case 1:
                str = "OK";
                break;
            case 2:
                str = "BAD_CONFIG";
                break;
            default:
                str = "null";
                break;
        }
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(str2);
        sb.append(", fid=");
        sb.append(str3);
        sb.append(", refreshToken=");
        sb.append(str4);
        sb.append(", authToken=");
        sb.append(valueOf);
        sb.append(", responseCode=");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
