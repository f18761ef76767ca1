/*
 * Keeps observable in-memory copies of the categorized roles, the user's custom roles and the
 * chat-session summaries, each loaded lazily from AppCache on first access. Mutating methods edit
 * the list held by a LiveData in place, re-sort sessions where their order can change, post that
 * same list object and write a snapshot back through AppCache, so observers and the cache stay in
 * step. Building the session list reads the category and custom role lists, so the first access to
 * chatUserList also initializes those two. requestCategoryRoleList refreshes the categories from
 * the repository and points each session's roleInfo at the new role objects.
 */
package com.melnora.chat.ai.data

import Garlerio.ChatUserInfo
import Garlerio.ChatUserListResponse
import Jaltavan.AppCache
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.response.ChatCategoryRoleResponse
import com.melnora.chat.ai.data.response.ChatRoleResponse
import com.melnora.chat.ai.data.response.RoleItem

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 角色 / 会话列表管理。
 *
 *  - [userRoleList]：分类角色集合；
 *  - [customRoleListLiveData]：自定义角色集合，改动后写盘并刷新；
 *  - [chatUserList]：用户会话摘要列表，每项带 roleId 和对应的 roleItem。
 */
object UserRoleListManager {

    val userRoleList by lazy { MutableLiveData(buildCategoryRoleResponse()) }
    /**
     * Initialized on first read; buildChatUserList reads userRoleList and customRoleListLiveData,
     * so those two are created first if they do not exist yet.
     */
    val chatUserList by lazy { MutableLiveData(buildChatUserList()) }
    private val needRefresh = MutableLiveData<Boolean>()

    /**
     * 自定义角色集合，懒加载。
     */
    val customRoleListLiveData by lazy { MutableLiveData(customRoleList()) }

    /**
     * 构建用户列表：用分类角色和自定义角色回填每个用户的 roleItem，
     * 默认 GPT 角色从 assets 读取；找不到对应角色时保留原有 roleItem。最后排序。
     */
    private fun buildChatUserList(): MutableList<ChatUserInfo> {
        val userList = AppCache.getChatUserList().userList
        //更新用户的角色信息
        kotlin.runCatching {
            // Category matches are applied before custom ones, so a roleId found in both ends with
            // the custom role; a session with no match keeps the roleInfo it was cached with.
            userRoleList.value?.apply {
                userList.forEach { info ->
                    if (info.roleId == "30784561") {
                        info.roleInfo = loadDefaultGptRole()
                    } else {
                        // The loop does not stop at the first hit, so a roleId present in several
                        // categories takes its entry from the last category.
                        for (category in categoryChatList) {
                            val target = category.chatList.find { info.roleId == it.roleId }
                            if (target != null) {
                                info.roleInfo = target
                            }
                        }
                    }
                }
                customRoleListLiveData.value?.let { customList ->
                    userList.forEach { info ->
                        val target = customList.find { info.roleId == it.roleId }
                        if (target != null) info.roleInfo = target
                    }
                }
            }
        }
        // Sorting still runs if the backfill above threw partway, because runCatching swallows the
        // exception and keeps the roleInfo values already assigned.
        sortUsers(userList)
        return userList
    }

    private fun buildCategoryRoleResponse(): ChatCategoryRoleResponse {
        val list = AppCache.getCategoryRoleList()
        return if (list.categoryChatList.isNotEmpty()) list else ChatCategoryRoleResponse()
    }

    private fun loadDefaultGptRole(): RoleItem {
        return runCatching {
            val json = BaseApplication.appContext
                .assets.open("ai_default_gpt.json")
                .readBytes()
                .toString(Charsets.UTF_8)
            // A missing asset, unreadable JSON or a null parse result all give a RoleItem carrying
            // only this roleId, so the session still has a role object.
            GsonUtils.fromJson(json, RoleItem::class.java) ?: RoleItem(roleId = "30784561")
        }.getOrElse { RoleItem(roleId = "30784561") }
    }
    /**
     * Adds a session for curRole with addCount unread messages, or updates the existing one. For
     * an existing session, a null lastMessage changes nothing, not even the unread count, but the
     * list is still re-sorted, saved and posted. A new session with a null message starts with
     * empty text.
     */
    fun addOrUpdateUser(
        curRole: RoleItem,
        lastMessage: String?,
        addCount: Int
    ) {
        val list = chatUserList.value
        if (list == null) return
        val target = list.find { it.roleId == curRole.roleId }
        if (target == null) {
            list.add(
                ChatUserInfo(
                    curRole.roleId,
                    addTime = System.currentTimeMillis(),
                    lastMessage = lastMessage ?: "",
                    lastMessageTime = System.currentTimeMillis(),
                    unreadCount = addCount,
                    roleInfo = curRole
                )
            )
        } else {
            if (lastMessage != null) {
                target.lastMessage = lastMessage
                target.lastMessageTime = System.currentTimeMillis()
                // Unread messages accumulate: 2 unread plus an addCount of 3 gives 5.
                target.unreadCount += addCount
            }
        }
        // 重新排序
        sortUsers(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
        chatUserList.postValue(list)
        needRefresh.postValue(true)
    }

    fun updateUserInfo(
        roleId: String,
        lastMessage: String,
        lastTime: Long,
        addCount: Int,
        state: String = "success"
    ){
        val list = chatUserList.value ?: return
        val user = list.find { it.roleId == roleId } ?: return
        // Every '#' is stripped, so "#hi#" is stored as "hi". lastTime is used as given rather
        // than the current clock, so the session's position follows the caller's timestamp.
        user.lastMessage = lastMessage.replace("#","")
        user.lastMessageTime = lastTime
        user.unreadCount += addCount
        user.lastMsgState = state
        // 会话内容变化（包含失败态）→ 重新排序
        sortUsers(list)
        chatUserList.postValue(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
    }

    /**
     * Only the counter changes, and sortUsers ignores unread counts, so no re-sort is needed.
     */
    fun clearUnread(roleId: String){
        val list = chatUserList.value ?: return
        val user = list.find { it.roleId == roleId } ?: return
        user.unreadCount = 0
        chatUserList.postValue(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
    }


    /**
     * 添加角色会话：
     *  1. 去重写入用户摘要列表（按 roleId）；
     *  2. 只写入用户摘要，不进入自定义角色集合。
     */
    fun addUserIfAbsent(roleItem: RoleItem) {
        val list = chatUserList.value ?: return
        // An existing session is left as it is, including its last message. The cache is written
        // only when an entry is added, but the list is re-sorted and posted either way. A new
        // session shows the role's prologue text as its preview.
        if (list.find { it.roleId == roleItem.roleId } == null) {
            list.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    addTime = System.currentTimeMillis(),
                    lastMessage = roleItem.prologue.text,
                    lastMessageTime = System.currentTimeMillis(),
                    roleInfo = roleItem
                )
            )
            AppCache.saveChatUserList(ChatUserListResponse(list))
        }
        // 重新排序并通知观察者
        sortUsers(list)
        chatUserList.postValue(list)
        needRefresh.postValue(true)
    }

    /**
     * 手动置顶：把 [user] 的 priority 设为当前最大值（至少为 0）+ 10，
     * 再按 priority desc + lastTime desc 重排整个列表，刷新 LiveData 并写盘。
     */
    fun bumpUserTop(user: ChatUserInfo) {
        val list = chatUserList.value ?: return
        // Example: with sort values 0, 5 and 20 the user gets 30. With values of only -3, or an
        // empty list, the floor of 0 gives 10.
        val maxPriority = maxOf(0, list.maxOfOrNull { it.sort } ?: 0)
        user.sort = maxPriority + 10
        sortUsers(list)
        chatUserList.postValue(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
    }

    /**
     * 取消置顶：把 [user] 的 priority 重置为 0，重排列表，刷新 LiveData 并写盘。
     */
    fun cancelUserTop(user: ChatUserInfo) {
        val list = chatUserList.value ?: return
        // Once at 0, ties with other unpinned sessions are broken by lastMessageTime, so the
        // session falls back into place by recency.
        user.sort = 0
        sortUsers(list)
        chatUserList.postValue(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
    }

    /**
     * 从自定义角色集合中删除同 roleId 的角色，并写盘、刷新。
     */
    fun removeCustomRole(roleItem: RoleItem) {
        kotlin.runCatching {
            // runCatching is inline, so this return leaves the whole method when there is no list.
            // A roleId with no match still causes a save and a post.
            val list = customRoleListLiveData.value ?: return
            val target = list.find { it.roleId == roleItem.roleId }
            if (target != null) {
                list.remove(target)
            }
            // The cache receives a copy of the list, while the LiveData is posted the same list
            // that was just changed.
            AppCache.saveCustomUserRoleList(ChatRoleResponse(ArrayList(list)))
            customRoleListLiveData.postValue(list)
        }
    }

    fun addRoleToCustom(roleItem: RoleItem){
        kotlin.runCatching {
            // Builds a new list with the added role first and the earlier custom roles after it,
            // so observers receive a new list instance.
            val temp = arrayListOf<RoleItem>()
            temp.add(roleItem)
            customRoleListLiveData.value?.also {
                temp.addAll(it)
            }
            AppCache.saveCustomUserRoleList(ChatRoleResponse(ArrayList(temp)))
            customRoleListLiveData.postValue(temp)
        }
    }

    /**
     * 删除用户会话摘要。只删聊天列表项，不删自定义角色集合。
     */
    fun removeUser(roleId: String) {
        val list = chatUserList.value ?: return
        val target = list.find { it.roleId == roleId } ?: return
        // clearUnread runs while the entry is still in the list, so one save and post happen with
        // the counter at 0 before the removal is saved and posted again.
        clearUnread(roleId)
        list.remove(target)
        chatUserList.postValue(list)
        AppCache.saveChatUserList(ChatUserListResponse(list))
    }

    /**
     * Adds the chat users as stored now (with their roles) to [list].
     */
    fun loadRoles(list: MutableList<ChatUserInfo>) {
        // Rebuilds from AppCache through buildChatUserList instead of reading chatUserList, so the
        // added entries reflect the last saved state with their roles backfilled again.
        list.addAll(buildChatUserList())
    }

    fun findUser(roleId: String): ChatUserInfo? {
        return chatUserList.value?.find { it.roleId == roleId }
    }

    fun findUserRole(roleId: String): RoleItem? {
        // Returns null both when no session has this roleId and when that session has no roleInfo.
        return chatUserList.value?.find { it.roleId == roleId }?.roleInfo
    }

    fun findCategoryRole(roleId: String): RoleItem? {
        var result: RoleItem? = null
        // 遍历全部分类，取最后一个匹配项
        userRoleList.value?.categoryChatList?.forEach { category ->
            category.chatList.forEach { c ->
                if (c.roleId == roleId) result = c
            }
        }
        return result
    }

    /**
     * 就地更新聊天列表和自定义角色集合里的同 roleId 条目。
     */
    fun updateUserFromRole(roleItem: RoleItem) {
        // 聊天主列表里的副本也同步更新
        chatUserList.value?.let { users ->
            users.find { it.roleId == roleItem.roleId }?.roleInfo = roleItem
            // Only roleInfo is replaced here; the session list is neither re-sorted nor written to
            // AppCache in this step.
            chatUserList.postValue(users)
        }
        // 自定义集合同步
        kotlin.runCatching {
            // This return exits the whole method when there is no custom list. Otherwise the list
            // is saved and posted even when no entry matches.
            val list = customRoleListLiveData.value ?: return
            val idx = list.indexOfFirst { it.roleId == roleItem.roleId }
            if (idx >= 0) list[idx] = roleItem
            AppCache.saveCustomUserRoleList(ChatRoleResponse(ArrayList(list)))
            customRoleListLiveData.postValue(list)
        }
    }

    /**
     * 判断当前 roleId 是否为内置默认角色。
     */
    fun isDefaultRole(roleId: String): Boolean =
        roleId == "30784560" || roleId == "30784561"

    private fun customRoleList(): MutableList<RoleItem> {
        return AppCache.getCustomUserRoleList().chatList
    }

    /**
     * 统一排序入口：priority 降序，相同时按 lastTime 降序。
     */
    private fun sortUsers(list: MutableList<ChatUserInfo>?) {
        if (list == null) return
        // Example: a session with sort 10 at time 100 comes before one with sort 0 at time 500.
        // With both at sort 0, the one at time 500 comes first. Collections.sort is stable, so
        // full ties keep their previous order.
        Collections.sort(
            list,
            Comparator { a, b: ChatUserInfo ->
                when {
                    a.sort > b.sort -> -1
                    a.sort < b.sort -> 1
                    a.lastMessageTime > b.lastMessageTime -> -1
                    a.lastMessageTime < b.lastMessageTime -> 1
                    else -> 0
                }
            }
        )
    }

    fun requestCategoryRoleList(){
        // Runs on the IO dispatcher. The empty catch ends a failing flow without any update, so
        // the cached lists stay as they were.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ChatRepository.getInstance().getCategoryRoles()
                .catch {  }
                .collect {
                    // An empty response is skipped, so it never replaces the cached categories.
                    if (it.categoryChatList.isEmpty()) return@collect
                    val allRoles = mutableListOf<RoleItem>()
                    it.categoryChatList.forEach { category ->
                        allRoles.addAll(category.chatList)
                    }
                    // Avatars for roles from every category are preloaded before the response is
                    // cached.
                    RoleAnimationManager.preloadAvatars(allRoles)
                    AppCache.saveCategoryRoleList(it)
                    // Each session whose roleId appears in the response gets the new role object,
                    // and with duplicates the last category wins. Custom roles are not applied
                    // again here, so a session whose custom roleInfo shares a roleId with a
                    // category role now holds the category role.
                    chatUserList.value?.also { users ->
                        it.categoryChatList.forEach {category->
                            category.chatList.forEach { target->
                                users.find { temp->
                                    target.roleId == temp.roleId
                                }?.also { user ->
                                    user.roleInfo = target
                                }
                            }
                        }
                    }
                    userRoleList.postValue(it)
                    // Sessions were changed in place, so the same list is posted again to notify
                    // observers of chatUserList.
                    chatUserList.postValue(chatUserList.value)
                }
        }
    }


}
