/*
 * Callbacks through which an upload reports a percent while sending and then ends in a success or
 * a failure.
 */
package com.prilania.toolbox.utils.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

public interface OssUploadListener {
    void success(PutObjectRequest request, PutObjectResult result);

    void progress(int percent);

    void success(List<String> images);

    void failure();
}
