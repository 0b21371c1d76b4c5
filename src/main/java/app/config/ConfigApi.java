package app.config;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import mb.d;

import xd.f;
import xd.s_2;

public interface ConfigApi {
    /**
     * Config is looked up by a code carried in the request path.
     */
    @f("/config/by_code/{code}")
    Object fetchConfigByCode(@s_2("code") String code, d<? super ApiRes<AppConfig>> continuation);
}
