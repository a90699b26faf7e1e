/*
 * Uploads a local file to an object storage bucket through the OSS SDK. A singleton holds the
 * client and bucket, which init builds from string resources. init must run before any upload,
 * because the upload reads the client and bucket that init sets. Uploads are asynchronous: the
 * SDK's progress, success and failure callbacks are forwarded to the given OssUploadListener.
 */
package com.prilania.toolbox.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ogmhezi.ljhwan.R;

/**
 * Uploads pictures to the OSS bucket named in res/values/oss.xml. Callbacks come on the SDK's threads.
 */
public class OssManager {
    private static final OssManager INSTANCE = new OssManager();
    private OSSClient client;
    private String bucket;

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        bucket = context.getString(R.string.oss_bucket);
        client = new OSSClient(context, context.getString(R.string.oss_endpoint),
                new OSSPlainTextAKSKCredentialProvider(context.getString(R.string.oss_access_key_id),
                        context.getString(R.string.oss_access_key_secret)), new ClientConfiguration());
    }

    // The object key is name plus the file's extension, e.g. "1700000000004.jpg".
    public void uploadQrBitmapToIjjStatic(String localPath, String name, OssUploadListener listener) {
        // The dot only counts when it comes after the last '/'. So "/a.b/photo" gets no extension
        // instead of ".b/photo", and "/x/pic.png" gets ".png".
        int dot = localPath.lastIndexOf('.');
        String ext = dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "";
        PutObjectRequest request = new PutObjectRequest(bucket, name + ext, localPath);
        // Turns bytes sent into a whole percent, so 512 of 2048 gives 25. A total of zero or less
        // reports 100 instead of dividing by zero. The long arithmetic keeps current*100 from
        // overflowing an int.
        request.setProgressCallback((r, current, total) -> listener.progress(total > 0 ? (int) (current * 100 / total) : 100));
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest r, PutObjectResult result) {
                listener.success(r, result);
            }

            @Override
            public void onFailure(PutObjectRequest r, ClientException ce, ServiceException se) {
                // Client-side and service errors both collapse into the argument-less failure
                // callback, so the listener cannot tell them apart.
                listener.failure();
            }
        });
    }
}
