/*
 * Keeps app settings and cached data behind named getters and setters, each a thin call to
 * CacheHelper under a fixed string key. Reads pass a fallback value: zero, false, an empty string,
 * white, "normal" or a newly built object. Object reads also pass the class so the stored value
 * can be rebuilt as that type. A getter and its setter only pair up because they repeat the same
 * key literal. Every method stands alone, except that getFeedbackConversationId writes when it
 * finds no stored id.
 */
package Jaltavan

import Garlerio.ChatUserListResponse
import Garlerio.RoleConfigVo
import Velbelio.CacheHelper
import android.graphics.Color
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.data.response.ChatRoleResponse
import com.melnora.chat.ai.data.response.RoleConfigResponse
import com.melnora.chat.ai.ui.chat.manager.ChatIdGenerator
import com.melnora.chat.ai.ui.vip.VipPurchaseResponse
import com.melnora.chat.ai.vo.LocalVideoSaveVo

object AppCache {

    /**
     * 获取首页打开次数
     */
    fun incrementHomeOpenCount(): Int {
        // The count is read, incremented and written back. The first call reads the fallback 0,
        // then stores and returns 1, and the next call returns 2.
        val homeOpenCount = CacheHelper.getInt("sp_key_main_open_home_count",0) + 1
        CacheHelper.put("sp_key_main_open_home_count", homeOpenCount)
        return homeOpenCount
    }

    /**
     * 获取app打开次数
     */
    fun incrementAppOpenCount(): Int {
        // This uses the same scheme as the home counter under its own key, so the two counts
        // advance independently.
        val appOpenCount = CacheHelper.getInt("sp_key_main_open_app_count",0) + 1
        CacheHelper.put("sp_key_main_open_app_count", appOpenCount)
        return appOpenCount
    }

    fun getFeedbackConversationId(): String {
        var id = CacheHelper.getString("sp_key_main_feedback_conversation_id", "")
        // An empty string means no id has been stored yet, since it is also the fallback.
        if (id.isEmpty()) {
            id = ChatIdGenerator.newId()
            // The new id is persisted here so that every later call returns the same conversation
            // id instead of generating another.
            saveFeedbackConversationId(id)
        }
        return id
    }

    private fun saveFeedbackConversationId(id: String) {
        CacheHelper.put("sp_key_main_feedback_conversation_id", id)
    }

    fun setBubbleTextSize(size: String) {
        CacheHelper.put("sp_key_main_bubble_text_size", size)
    }

    fun getRoleConfigVo(): RoleConfigVo {
        // If nothing is stored, a fresh default RoleConfigVo comes back. This key differs from the
        // RoleConfigResponse key used by getRoleConfig.
        return CacheHelper.get("sp_key_main_role_config",RoleConfigVo(),RoleConfigVo::class.java)
    }

    fun isTranslateMessageEnabled(): Boolean {
        // This flag lives under a file_key_chat key, so setTranslateMessageEnabled must use
        // exactly this key.
        return CacheHelper.getBoolean("file_key_chat_message_translate", false)
    }

    fun setLastWindowTime(mTime: Long) {
        CacheHelper.put("sp_key_main_last_window_time", mTime)
    }

    fun saveCategoryRoleList(role: ChatCategoryRoleResponse) {
        CacheHelper.put("file_key_chat_user_category_role_list", role)
    }


    fun getSetupUserAvatar(): String {
       return CacheHelper.getString("sp_key_main_setup_user_avatar", "")
    }

    fun getLocalVideoMap(): LocalVideoSaveVo {
        return CacheHelper.get(
            "sp_key_main_local_video_map",
            LocalVideoSaveVo(),
            LocalVideoSaveVo::class.java
        )
    }

    fun setSetupUserAvatar(avatar: String) {
        CacheHelper.put("sp_key_main_setup_user_avatar", avatar)
    }

    fun setSetupRoleId(roleId: String) {
        CacheHelper.put("sp_key_main_setup_role_id", roleId)
    }

    fun getSetupName(): String {
        return CacheHelper.getString("sp_key_main_setup_name", "")
    }

    fun getRoleBubbleColor(): Int {
        // The colour is an ARGB int and stays Color.WHITE until setRoleBubbleColor stores another
        // value.
        return CacheHelper.getInt(
            "sp_key_main_role_bubble_color",
            Color.WHITE
        )
    }

    fun getCategoryRoleList(): ChatCategoryRoleResponse {
        // This reads the key written by saveCategoryRoleList. Before any save, it returns an empty
        // ChatCategoryRoleResponse.
        return CacheHelper.get("file_key_chat_user_category_role_list",ChatCategoryRoleResponse(),ChatCategoryRoleResponse::class.java)
    }

    fun getFeedbackLastMessageTime(): Long {
        // A value of 0 stands for no feedback message time recorded yet.
        return CacheHelper.getLong("sp_key_main_feedback_last_message_time", 0)
    }

    fun getBubbleTextSize(): String {
        // The size is kept as a string, and "normal" is returned before setBubbleTextSize has run.
        return CacheHelper.getString("sp_key_main_bubble_text_size", "normal")
    }

    fun getCustomUserRoleList(): ChatRoleResponse {
       return CacheHelper.get("file_key_chat_custom_user_role_list",ChatRoleResponse(),ChatRoleResponse::class.java)
    }

    fun getPurchaseConfig(): VipPurchaseResponse {
        return CacheHelper.get("file_key_chat_key_purchase_config",
            VipPurchaseResponse(),
            VipPurchaseResponse::class.java)
    }

    fun getLastWindowTime(): Long {
        // A value of 0 means setLastWindowTime has never stored a time.
        return CacheHelper.getLong("sp_key_main_last_window_time", 0)
    }

    fun setSetupName(name: String) {
        CacheHelper.put("sp_key_main_setup_name", name)
    }

    fun getSetupPronoun(): Int {
        // The pronoun is stored as an index, with 0 as the default choice.
        return CacheHelper.getInt("sp_key_main_setup_pronoun", 0)
    }

    fun setUserHasSetup(finish: Boolean) {
        CacheHelper.put("sp_key_main_user_has_setup", finish)

    }

    fun saveRoleConfig(config: RoleConfigResponse) {
        CacheHelper.put("file_key_chat_key_role_config", config)
    }

    fun saveCustomUserRoleList(roles: ChatRoleResponse) {
        CacheHelper.put("file_key_chat_custom_user_role_list", roles)
    }

    fun isUserHasSetup(): Boolean {
        // This defaults to false, so setup counts as unfinished until setUserHasSetup(true) is
        // written.
        return CacheHelper.getBoolean("sp_key_main_user_has_setup", false)
    }


    fun saveChatUserList(roles: ChatUserListResponse) {
        CacheHelper.put("file_key_chat_chat_user_list", roles)
    }

    fun setFeedbackLastMessageTime(time: Long) {
        CacheHelper.put("sp_key_main_feedback_last_message_time", time);
    }


    /**
     * 保存本地视频的映射表
     */
    fun saveLocalVideoMap(data: LocalVideoSaveVo) {
        // The whole map is written under one key, so changing a single entry means reading it with
        // getLocalVideoMap, editing it, and saving the full object again.
        CacheHelper.put("sp_key_main_local_video_map", data);
    }


    fun getChatUserList(): ChatUserListResponse {
        return CacheHelper.get("file_key_chat_chat_user_list",
            ChatUserListResponse(),
            ChatUserListResponse::class.java)
    }

    fun getRoleConfig(): RoleConfigResponse {
       return CacheHelper.get("file_key_chat_key_role_config",
            RoleConfigResponse(),
           RoleConfigResponse::class.java)
    }

    fun savePurchaseConfig(config: VipPurchaseResponse) {
        CacheHelper.put("file_key_chat_key_purchase_config", config)
    }

    fun setSetupPronoun(index: Int) {
        CacheHelper.put("sp_key_main_setup_pronoun", index)
    }

    fun setVideoModelSwitch(select: Boolean) {
        CacheHelper.put("sp_key_main_video_model_switch", select)
    }

    fun isVideoModelSwitch(): Boolean {
        return CacheHelper.getBoolean("sp_key_main_video_model_switch", false)
    }

    fun setRoleBubbleColor(toneColor: Int) {
        CacheHelper.put("sp_key_main_role_bubble_color", toneColor)
    }

    fun setTranslateMessageEnabled(enabled: Boolean) {
        CacheHelper.put("file_key_chat_message_translate", enabled)
    }

    /**
     * 保存角色配置
     */
    fun saveRoleConfigVo(config: RoleConfigVo) {
        // The config is written under the key that getRoleConfigVo reads. It is separate from
        // saveRoleConfig, which stores a RoleConfigResponse under file_key_chat_key_role_config.
        CacheHelper.put("sp_key_main_role_config", config);
    }
}
