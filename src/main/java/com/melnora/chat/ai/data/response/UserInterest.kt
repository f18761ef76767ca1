/*
 * Gson fills interestId and name from the interest_id and name keys, and each defaults to empty.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInterest(
    @SerializedName("interest_id")
    var interestId: String = "",
    @SerializedName("name")
    var name: String = "",
) : Serializable
