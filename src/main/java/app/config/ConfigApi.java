/*
 * Declares a Retrofit coroutine call that GETs /config/by_code/{code}, with the given code put
 * into the path, and yields an ApiRes<AppConfig>.
 */
package app.config;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApi {
    @GET("/config/by_code/{code}")
    Object fetchConfigByCode(@Path("code") String code, Continuation<? super ApiRes<AppConfig>> continuation);
}
