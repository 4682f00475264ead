package app.api;

import app.net.model.ApiResponse;
import app.net.model.BasicResult;

import i.a.e0;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlFetchApi {
    @GET
    e0<ApiResponse<BasicResult>> fetchUrl(@Url String url);
}
