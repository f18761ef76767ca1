/*
 * Key strings for CacheHelper. Each one starts with "sp", so DefaultCacheStorage routes them to
 * Guerre.PrefsCacheStore rather than FileCacheStore.
 */
package Velbelio;

public class CacheKeys {

    public static String imgCachePrefix = "sp_key_common_img_cache_";
    /** 应用版本号 */
    public static final String appVersionCode = imgCachePrefix+ "app_version_code";

    /** 首页  */
    public static String openAppCount   = "sp_key_home_open_app_count";

    /** referrerUtmSource 原始来源 */
    public static String referrerUtmSource ="sp_key_home_referrer_utm_source";

    /** 用户来自google gp深度链接地址 */
    public static String gpReferrerUrl = "sp_key_home_gp_referrer_url";

}
