package com.norleria.butler.common.utils;

import com.norleria.butler.butler.order.bean.UploadFileBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one picture to the image server as the form part "pic"; the file name is the request
 * tag.
 */
public class FileUploader {

    public static void uploadFile(File file, HttpCallback<UploadFileBean> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pic", file.getName(), body).build().parts();
        HttpManager.getInstance().request(file.getName(), 0,
                HttpManager.getInstance().createUploadService().uploadPicture(parts), callback);
    }
}
