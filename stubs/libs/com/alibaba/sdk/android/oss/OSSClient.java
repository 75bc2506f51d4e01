// Stand-in for Aliyun OSS's OSSClient: uploads a file with an HTTP PUT to <server>/<bucket>/<objectKey>, where
// <server> is the backend stand-in (system property "guis.server") when set, else the endpoint given.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The request runs on a background thread and the callback is called there. */
public class OSSClient implements OSS {

    private final String server;
    private final OSSFederationCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String server = System.getProperty("guis.server");
        this.server = server != null && !server.isEmpty() ? server : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf;
        executor = Executors.newFixedThreadPool(conf.maxConcurrentRequest, r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * The public SDK's asyncPutObject returns a task that can be waited on or cancelled. In this
     * stub it returns nothing.
     */
    @Override
    public void asyncPutObject(PutObjectRequest request,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            PutObjectResult result = null;
            ClientException clientException = null;
            ServiceException serviceException = null;
            for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
                try {
                    result = put(request);
                    clientException = null;
                    break;
                } catch (IOException e) {
                    // network or file: tried again up to maxErrorRetry times
                    clientException = new ClientException(e.toString(), e);
                } catch (ServiceException e) {
                    clientException = null;
                    serviceException = e;
                    break;
                }
            }
            if (result != null) {
                callback.onSuccess(request, result);
            } else {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        // This stub builds a path-style URL with the bucket as the first path segment. The public
        // client normally puts the bucket in the host name, as bucket.endpoint.
        URL url = new URL(server.replaceAll("/+$", "") + "/" + request.getBucketName() + "/"
                + Uri.encode(request.getObjectKey(), "/"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(conf.connectionTimeout);
            connection.setReadTimeout(conf.socketTimeout);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // This stub sends only the security token. The public client also signs each request
            // with an Authorization header made from the token's key id and secret, which is never
            // sent here.
            OSSFederationToken token = credentialProvider.getFederationToken();
            if (token != null && token.getSecurityToken() != null) {
                connection.setRequestProperty("x-oss-security-token", token.getSecurityToken());
            }
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, total);
                    }
                }
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status / 100 != 2) {
                String body = read(connection.getErrorStream());
                throw new ServiceException(status, connection.getResponseMessage(), tag(body, "Code", String.valueOf(status)),
                        tag(body, "RequestId", requestId), tag(body, "HostId", url.getHost()), body);
            }
            read(connection.getInputStream());
            return new PutObjectResult(connection.getHeaderField("ETag"), requestId);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    /** The text of <name>...</name> in an error reply, else the fallback. */
    private static String tag(String body, String name, String fallback) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : fallback;
    }
}
