/*
 * Retrofit interface for multipart uploads of pictures and other files.
 * HttpManager.createUploadService binds it to the image CDN base URL.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.order.bean.UploadFileBean;

import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

/**
 * @Description: 上传逻辑接口
 */
public interface UploadService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, ignoring any path in
     * the base URL; each list element becomes one part.
     */
    @Multipart
    @POST("/weiphoto/upload_pic")
    Call<UploadFileBean> uploadPicture(@Part List<MultipartBody.Part> file);

    @Multipart
    @POST("/weiphoto/upload_file")
    Call<UploadFileBean> uploadFile(@Part List<MultipartBody.Part> file);
}
