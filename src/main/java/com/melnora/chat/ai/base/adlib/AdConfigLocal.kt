/*
 * Gson-mapped ad configuration holding lists of interstitial and reward ad entries, both empty by
 * default.
 */
package com.melnora.chat.ai.base.adlib

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdConfigLocal(
    @SerializedName("interstitial_ad")
    var interstitialAd: MutableList<AdConfigObject> = ArrayList(),

    @SerializedName("reward_ad")
    var rewardAd: MutableList<AdConfigObject> = ArrayList()
) : Serializable
