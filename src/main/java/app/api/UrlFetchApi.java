/*
 * Fetches any full URL through @Url and parses it as ApiResponse<CommonResult>.
 */
package app.api;

import response.ApiResponse;
import response.CommonResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlFetchApi {
    @GET
    Single<ApiResponse<CommonResult>> fetchUrl(@Url String url);
}
