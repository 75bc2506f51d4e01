/*
 * Uploads a batch of local files to an OSS bucket one after another and gives the caller the
 * public URLs once every path is done. upload shows the loading dialog, builds a client from the
 * temporary credentials in OssBean and starts uploadNext, which starts each next upload from the
 * previous success. Client, host, callback, remaining count and collected URLs all live in static
 * fields, so a new upload call replaces the state of any batch still running. A batch ends by
 * calling the callback, clearing the URLs and dismissing the dialog, or on failure by showing a
 * toast.
 */
package com.galderel.guis.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galderel.guis.core.Model.mine.OssBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadHelper {


    //上传到阿里云的Client
    static OSS ossClient;
    /**
     * Set to the list size by upload and lowered once for each uploaded or skipped path; reaching
     * zero ends the batch.
     */
    static int pendingCount = -1; // 待上传的图片数目
    static String host;
    private static UploadCallback callback;
    /**
     * The callback receives this very list, which is cleared right after it returns, so a receiver
     * that keeps the URLs must copy them.
     */
    static List<String> uploadedUrls = new ArrayList<>();


    /**
     * filePaths is consumed: each path is removed from the caller's list once it has been handled.
     */
    public static void upload(Context context, final OssBean ossBean, String type,List<String> filePaths, UploadCallback mCallback) {
        LoadingDialogHelper.show(context, "信息提交中", null);
        // Rebuilds the token from the bean's key id, secret, security token and expiration each
        // time the SDK asks; any exception yields null.
        OSSFederationCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    return new OSSFederationToken(ossBean.getAccessKeyId(),
                            ossBean.getAccessKeySecret(),ossBean.getSecurityToken(),ossBean.getExpiration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        host = ossBean.getHost();
        Log.e("ErrorHost",host);
        Log.e("ErrorKey",ossBean.getAccessKeyId());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后重试2次
        ossClient = new OSSClient(context, "https://oss-cn-beijing.aliyuncs.com", credetialProvider, conf);

        callback = mCallback;
        // The count is set before the first upload, so the decrements made in the callbacks start
        // from the full size.
        pendingCount = filePaths.size();
        uploadNext(filePaths, type);
    }

    /**
     * Uploads only the head of pathList. The next file starts from the success callback, so files
     * go up one at a time despite the limit of 5 concurrent requests. Null or empty entries are
     * removed and skipped, and count as done.
     */
    public static void uploadNext(final List<String> pathList, final String type) {
        if (pathList.size() <= 0) return;
        String imgUrl = pathList.get(0);

        if(TextUtils.isEmpty(imgUrl)) {
            pathList.remove(0);
            // Example: paths ["", "a"] set the count to 2. The empty one lowers it to 1, and the
            // recursive call uploads "a", whose success brings it to 0.
            if (--pendingCount == 0) {
                if (callback != null) {
                    callback.callBackUrl(uploadedUrls);
                }
                callback = null;
                uploadedUrls.clear();
                LoadingDialogHelper.dismiss();
            }
            uploadNext(pathList, type);
            return;
        }

        // The key is the file name under "userAvatar/" in bucket "gszj", so two files with the
        // same name go to the same key.
        final String objectKey = "userAvatar/" + FileNameUtils.getFileName(pathList.get(0));
        PutObjectRequest put = new PutObjectRequest("gszj",objectKey,imgUrl);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                logProgress(request, currentSize, totalSize);
            }

            public void logProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        put.setCallbackParam(new HashMap<String, String>() {
            {
                Log.i("完了", "完了");

            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                handleFailure(request, clientExcepion, serviceException);
            }

            public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from host and key rather than from the result: host H and key
                // userAvatar/x.jpg give H/userAvatar/x.jpg.
                String imageUrl = host + "/" + objectKey;
                uploadedUrls.add(imageUrl);
                pendingCount--;
                // The batch can end before the head is removed. With two files the count goes from
                // 2 to 1; the second success then brings it to 0 and fires the callback, and the
                // following uploadNext finds the list empty and stops.
                if (pendingCount == 0) {
                     //这边是上传完成后的回调
                    if (callback != null) {
                        callback.callBackUrl(uploadedUrls);
                    }
                    Log.i("commite","上传完成");
                    callback = null;
                    uploadedUrls.clear();
                    LoadingDialogHelper.dismiss();
                }
                // Removing the head only after success keeps it equal to the file whose key was
                // just built.
                pathList.remove(0);
                uploadNext(pathList, type);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            // A failure ends the batch: the remaining paths are not tried, the callback is not
            // called, and the URLs uploaded so far are dropped.
            public void handleFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("ErrorRequestId", serviceException.getRequestId());
                    Log.e("ErrorHostId", serviceException.getHostId());
                    Log.e("ErrorRawMessage", serviceException.getRawMessage()+"/n"
                            +serviceException.getCause()+"/n"+serviceException.getMessage());
                }
                // Clears the collected URLs and closes the dialog. ToastUtils.show posts to the
                // main looper, so the toast works from whatever thread delivers this callback.
                uploadedUrls.clear();
                LoadingDialogHelper.dismiss();
                ToastUtils.show("信息提交失败");
            }
        });
    }

    /**
     * Called once for each completed batch, with the URLs in the order of the non-empty paths.
     */
    public interface UploadCallback {
         //如果图片有多张,传一个List

        void callBackUrl(List<String> urls);
    }
}
