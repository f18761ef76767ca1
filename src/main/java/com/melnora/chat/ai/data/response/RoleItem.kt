/*
 * Maps a role record from JSON onto Kotlin data classes through Gson's SerializedName keys, with
 * nested types for the prologue, a default question and answer, and grouped questions with
 * answers. Every parameter has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep those defaults. All types implement Serializable, so a whole role,
 * nested objects included, can go through Java serialization.
 */
package com.melnora.chat.ai.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * questions and qas are ArrayList and can be edited in place, while fields typed List can only be
 * replaced.
 */
data class RoleItem(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_type")
    var roleType: String = "",
    @SerializedName("role_system")
    var roleSystem: String = "",
    @SerializedName("questions")
    var questions: ArrayList<String> = ArrayList(),
    @SerializedName("qas")
    var qas: ArrayList<Qas> = ArrayList(),
    @SerializedName("prologue")
    var prologue: Prologue = Prologue(),
    @SerializedName("standby_animation")
    var standbyAnimation: String = "",
    @SerializedName("default_qa")
    var defaultQa: DefaultQa = DefaultQa(),
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("chat_button")
    var chatButton: String = "",
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = ArrayList(),
    @SerializedName("vip_role_avatars")
    var vipRoleAvatars: List<String> = ArrayList(),
    @SerializedName("role_animations")
    var roleAnimations: List<String> = ArrayList(),
    @SerializedName("vip_role_animations")
    var vipRoleAnimations: List<String> = ArrayList(),
    @SerializedName("interests")
    var interests: List<String> = ArrayList(),
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    @SerializedName("role_tags")
    var roleTags: List<String> = ArrayList(),
    @SerializedName("role_image")
    var roleImage: String = "",
    @SerializedName("role_icon")
    var roleIcon: String = "",

    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,

    @SerializedName("is_custom_role")
    var isCustomRole: Boolean = false
) : Serializable {
    // Only text is var, so changing animation, preview or image needs copy().
    data class Prologue(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("animation")
        val animation: String = "",
        @SerializedName("preview")
        val preview: String = "",
        @SerializedName("image")
        val image: String = "",
    ) : Serializable

    // answers reads the JSON key answer and animations reads animation_animation, so a renamed key
    // changes only the annotation.
    data class DefaultQa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("answer")
        val answers: String = "",
        @SerializedName("animation_animation")
        val animations: String = ""
    ) : Serializable

    // Carries its own roleId, which nothing here ties to the enclosing role's roleId; qas reads
    // the key qa.
    data class Qas(
        @SerializedName("qa_type")
        val qaType: String = "",
        @SerializedName("role_id")
        var roleId: String = "",
        @SerializedName("qa_type_icon")
        val qaTypeIcon: String = "",
        @SerializedName("qa")
        var qas: ArrayList<Qa> = ArrayList()
    ) : Serializable

    // animations and answers are separate lists, and nothing here keeps their lengths equal.
    data class Qa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("api_question")
        val apiQuestion: String = "",
        @SerializedName("answers_animations")
        val animations: ArrayList<String> = ArrayList(),
        @SerializedName("answers")
        val answers: ArrayList<String> = ArrayList()
    ) : Serializable
}
