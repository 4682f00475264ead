/*
 * Wraps a video file as a multipart part named video, typed video/mp4 and carrying the file's own
 * name, then posts it through VideoApi and maps the answer to a CommonResult.
 */
package app.module.data.repo;

import com.dalretec.modellib.net.ApiGenerator;

import java.io.File;

import app.api.VideoApi;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import response.CommonResult;
import response.ResultTransformer;

/**
 * Uploads the user's files.
 */
public class UploadRepository {

    /**
     * Sends the recorded verification video for review.
     */
    public static Single<CommonResult> uploadVideo(File video) {
        // OkHttp reads the file when the request is written rather than here, so the file must
        // still exist when the Single is subscribed.
        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), video);
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", video.getName(), body);
        return ApiGenerator.create(VideoApi.class).uploadVideoVerify(part)
                .compose(ResultTransformer.<CommonResult>of(CommonResult.class));
    }
}
