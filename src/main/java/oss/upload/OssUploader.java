/*
 * Uploads local files to, and downloads objects from, the OSS bucket "readingnote" through one
 * shared instance. init() starts a thread that builds the client against SiteConfig.siteUrl. The
 * upload methods dereference that client directly, so init() must have run and its thread finished
 * before any upload, while downloadTo returns null if the client is still absent. Each upload
 * builds a key under a per-process date folder and hands it to uploadFile for an asynchronous put.
 * Downloads read the whole object into memory, then write it to a local path, and results come
 * back only through Callback.
 */
package oss.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import app.config.SiteConfig;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.activity.ActivityTracker;
import com.pritedor.core.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OssUploader {

    /**
     * The instance is built when getInstance first touches this class, and JVM class
     * initialization runs that only once.
     */
    private static class Holder {
        private static final OssUploader instance = new OssUploader();
    }

    // OSS客户端，在后台线程中创建
    private volatile OSS ossClient;
    /**
     * Computed once, by initClient or getUserFolder, then reused, so every key this process builds
     * shares one folder.
     */
    private String userFolder;

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return Holder.instance;
    }

    /**
     * onSuccess receives a URL or key for uploads and the local path for downloads; onFailure
     * carries no detail about what failed.
     */
    public interface Callback {
        void onFailure();

        void onSuccess(String remoteUrl);
    }

    /**
     * Returns the SDK task at once and the callback fires later; unlike downloadFile, callback is
     * not null-checked here, so it must be non-null.
     */
    private OSSAsyncTask uploadFile(final String objectKey, String fileName, final String remoteUrl, final Callback callback) {
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("readingnote", objectKey, fileName);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        OSSAsyncTask task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                result.getETag();
                result.getRequestId();
                // Reports the URL the caller computed beforehand, not anything taken from the put
                // result.
                callback.onSuccess(remoteUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                             ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    serviceException.getErrorCode();
                    serviceException.getRequestId();
                    serviceException.getHostId();
                    serviceException.getRawMessage();
                }
                // Client-side and service-side failures both end in this same call.
                callback.onFailure();
            }
        });

        return task;
    }

    /**
     * Returns null without invoking the callback while the client is unbuilt, so callers must
     * handle a null task.
     */
    private OSSAsyncTask  downloadFile(final String objectKey, final String fileName, final Callback callback) {
        // 构造下载文件请求。
        if (this.ossClient == null) {
            return null;
        }
        GetObjectRequest get = new GetObjectRequest("readingnote", objectKey);
        Map<String, String> headers = new HashMap<>(1);
        // Requesting the identity encoding keeps the body uncompressed, so Content-Length matches
        // the bytes the loop below reads.
        headers.put("Accept-Encoding", "identity");
        get.setRequestHeaders(headers);
        OSSAsyncTask<GetObjectResult> task = ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                try {
                    long length = result.getContentLength();

                    // The whole object is buffered at its declared length; for example, a 2 MiB
                    // object allocates a 2,097,152-byte array.
                    byte[] buffer = new byte[(int) length];
                    int readLen = 0;
                    InputStream content = result.getObjectContent();
                    try {
                        // read may return fewer bytes than asked: with length 10000 and a first
                        // read of 8192, the next call asks for the remaining 1808.
                        while (readLen < length) {
                            int n = content.read(buffer, readLen, (int) length - readLen);
                            // A negative count means the stream ended before Content-Length bytes
                            // arrived; the catch below then reports failure.
                            if (n < 0) {
                                throw new IOException("Unexpected end of stream");
                            }
                            readLen += n;
                        }
                    } finally {
                        content.close();
                    }

                    // A path with no directory part makes getParentFile() null, and the resulting
                    // exception is caught below and reported as failure.
                    File file = new File(fileName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                        if (file.exists()) {
                            file.createNewFile();
                        }
                    }
                    // The stream is closed whether or not the write succeeds; if it throws, the
                    // catch reports a failure.
                    FileOutputStream outputSteam = new FileOutputStream(fileName);
                    try {
                        outputSteam.write(buffer);
                    } finally {
                        outputSteam.close();
                    }
                } catch (Exception e) {
                    // Failures from reading, creating directories or writing all end here, and the
                    // return keeps onSuccess from also firing.
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return;
                }
                if (callback != null) {
                    // Success reports the local file path, not the object key.
                    callback.onSuccess(fileName);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });

        task.isCompleted();

        return task;
    }

    private void initClient() {
        // The field is volatile, so this check sees a client assigned by the worker thread.
        if (ossClient != null) {
            return;
        }
        userFolder = DateUtils.formatDate(DateUtils.currentTimeMillis(), DateUtils.compactDateFormat);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Credentials come from the site's /oss/ path, and the same site URL serves as the
                // OSS endpoint.
                OSSAuthCredentialsProvider conf = new OSSAuthCredentialsProvider(SiteConfig.siteUrl + "/oss/");
                // 初始化OSSClient
                ossClient = new OSSClient(ActivityTracker.getContext(), SiteConfig.siteUrl, conf);
            }
        }).start();
    }

    public OSSAsyncTask uploadBookCover(String fileName, Callback callback) {
        // With folder F and clock 123 the key is readingnote/F/bookcover/123.jpg; File.separator
        // is "/" on Android.
        final String objectName = "readingnote" + File.separator + getUserFolder() + "/bookcover/" + DateUtils.currentTimeMillis() + ".jpg";
        // The public URL is computed for the key before the upload starts and is what onSuccess
        // later receives.
        return uploadFile(objectName, fileName, ossClient.presignPublicObjectURL("readingnote", objectName), callback);
    }

    /**
     * fileFullPath is an object key inside the bucket, such as one reported by uploadBackup.
     */
    public OSSAsyncTask downloadTo(final String fileFullPath, final String localFileFullPath, final Callback callback) {
        return downloadFile(fileFullPath, localFileFullPath, callback);
    }

    public String getUserFolder() {
        // Sets the folder for callers that reach key building before initClient has run.
        if (TextUtils.isEmpty(userFolder)) {
            userFolder = DateUtils.formatDate(DateUtils.currentTimeMillis(), DateUtils.compactDateFormat);
        }
        return userFolder;
    }

    public OSSAsyncTask uploadAvatar(String userId, String filePathName, Callback callback) {
        // With userId 42, folder F and clock 123 the key is readingnote/F/42/avatar/123.jpg.
        final String objectName = "readingnote" + File.separator + getUserFolder() + File.separator + userId + "/avatar/" + DateUtils.currentTimeMillis() + ".jpg";
        return uploadFile(objectName, filePathName, ossClient.presignPublicObjectURL("readingnote", objectName), callback);
    }

    public void init() {
        initClient();
    }

    public OSSAsyncTask uploadBackup(final String userId, final String localFullPathName, final Callback callback) {
        final String objectName = "readingnote" + File.separator + getUserFolder() + File.separator + userId + "/backupfile/" + DateUtils.currentTimeMillis() + ".json";
        // The key itself is passed as remoteUrl, so onSuccess hands back a key that downloadTo
        // accepts.
        return uploadFile(objectName, localFullPathName, objectName, callback);

    }
}
