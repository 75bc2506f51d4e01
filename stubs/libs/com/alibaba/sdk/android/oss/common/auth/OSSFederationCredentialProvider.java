// Stand-in for Aliyun OSS's OSSFederationCredentialProvider: the app supplies the temporary credentials.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider {

    public abstract OSSFederationToken getFederationToken();
}
