// Stand-in for Aliyun OSS's OSSFederationToken: temporary credentials (STS).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {

    private final String tempAk;
    private final String tempSk;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String tempAk, String tempSk, String securityToken, String expiration) {
        this.tempAk = tempAk;
        this.tempSk = tempSk;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    /**
     * Unlike the OSS class, the keys and the expiration have no getters here.
     */
    public String getSecurityToken() {
        return securityToken;
    }
}
