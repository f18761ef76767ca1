/*
 * Assembles the parameter map sent with API calls by merging a device and app CommonRequest, the
 * caller's objects and the app's common params, in that order. create() fills the CommonRequest
 * and queues all three sources in a Builder. build() then flattens each source through a Gson
 * round trip into one insertion-ordered map, where later sources overwrite equal keys.
 * toRequestBody() serializes that map as a JSON request body.
 */
package com.melnora.chat.ai.data.remote

import Ixnevik.DeviceInfo
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.melnora.chat.ai.data.request.AppParamsFactory
import com.melnora.chat.ai.data.request.CommonRequest
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap

/**
 * The private constructor leaves create() and the nested Builder as the only ways to get an
 * instance.
 */
class RequestContent private constructor(initialCapacity: Int = 16) : LinkedHashMap<String, Any>(initialCapacity) {

    companion object {
        fun create(vararg extraParams: Any): RequestContent {
            val commonRequest = CommonRequest()
            val context = Utils.getApp()
            val builder = Builder()
            commonRequest.run {
                did = DeviceInfo.getDeviceId(context)
                gaid = DeviceInfo.getAdvertisingId(context)
                mcc = DeviceInfo.getMcc(context)
                mnc = DeviceInfo.getMnc(context)
                lang = DeviceInfo.getLocaleCode(context)
                cv = "2.2.58"
                ts = DeviceInfo.getTimestampSeconds()
                pkg = "com.elon.chat.bot"
                isRooted = false
                isVPNUsed = false
                phoneBrand = Build.BRAND
                phoneModel = Build.MODEL
                osVer = Build.VERSION.RELEASE
            }
            builder.add(commonRequest).addAll(*extraParams)
            // Added last, so its keys override same-named keys from the CommonRequest and the
            // caller's params.
            AppParamsFactory.getParams().createCommonParams()?.let {
                builder.add(it)
            }

            return builder.build()
        }

        /**
         * The same merged body as create(), as JSON.
         */
        fun toRequestBody(vararg extraParams: Any): RequestBody {
            return GsonUtils.toJson(create(*extraParams)).toRequestBody("application/json; charset=utf-8".toMediaType())
        }

        /**
         * A TreeMap target makes each item's keys arrive sorted, so within one item the insertion
         * order is alphabetical.
         */
        private fun typeToken(): TypeToken<TreeMap<String, Any?>> {
            return object : TypeToken<TreeMap<String, Any?>>() {}
        }
    }

    class Builder {
        private var items: MutableList<Any>? = null
        private fun itemList(): MutableList<Any> = items ?: mutableListOf<Any>().also { items = it }

        fun build(): RequestContent {
            val requestContent = RequestContent()
            if (itemList().size > 0) {
                for (item in itemList()) {
                    // Each item is written to JSON and read back as a map; if either step throws,
                    // that item adds nothing and the loop moves on to the next one.
                    val result = runCatching {
                        val requestMap: Map<String, Any> = GsonUtils.fromJson(
                            GsonUtils.toJson(item), RequestContent.typeToken().type
                        )
                        requestContent.putAll(requestMap)
                    }

                    // Runs right after the CommonRequest merge, so with create()'s order it only
                    // sees the common fields; for example, an empty lang is sent as "empty".
                    // Assigning to keys that already exist is not a structural change, so
                    // iterating the keys while assigning does not throw.
                    if (item is CommonRequest) {
                        // to make sure common request don't contain empty value.
                        for (key in requestContent.keys) {
                            val value = requestContent[key]
                            if (value is String && value.isEmpty()) {
                                requestContent[key] = "empty"
                            }
                        }
                    }

                    result.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            return requestContent
        }

        fun add(obj: Any): Builder {
            itemList().add(obj)
            return this
        }

        fun addAll(vararg array: Any): Builder {
            itemList().addAll(array.toList())
            return this
        }
    }
}
