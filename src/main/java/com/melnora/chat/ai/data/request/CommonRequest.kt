/*
 * Holds the device, app and network details sent as a shared request body, serialized with Gson;
 * each property maps to the snake_case JSON key named in its @SerializedName.
 */
package com.melnora.chat.ai.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with an empty, false or zero default, so an instance can be built with no
 * arguments and filled in afterward; only os has a non-empty default.
 */
data class CommonRequest(
    @SerializedName("did")
    var did: String = "", //设备唯一标识
    @SerializedName("gaid")
    var gaid: String = "", //Google Advertising ID
    @SerializedName("mcc")
    var mcc: String = "", //移动国家代码
    @SerializedName("mnc")
    var mnc: String = "", //移动网络代码
    @SerializedName("pkg")
    var pkg: String = "", //应用包名
    @SerializedName("lang")
    var lang: String = "", //应用语言
    @SerializedName("cv")
    var cv: String = "", //应用版本号
    @SerializedName("ts")
    var ts: Long = 0L, //时间戳
    @SerializedName("is_rooted")
    var isRooted: Boolean = false, //是否Root
    @SerializedName("is_vpn_used")
    var isVPNUsed: Boolean = false, //是否使用VPN
    @SerializedName("phone_brand")
    var phoneBrand: String = "", //手机品牌
    @SerializedName("phone_model")
    var phoneModel: String = "", //手机型号
    @SerializedName("os_ver")
    var osVer: String = "", //操作系统版本
    @SerializedName("os")
    var os: String = "Android"
)
