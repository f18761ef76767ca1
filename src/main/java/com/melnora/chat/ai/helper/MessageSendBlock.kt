/*
 * Sends one chat request as a streamed HTTP call and feeds the reply text to the listener
 * registered for roleId as it arrives. Once the stream ends, it cuts media links out of the text,
 * may translate the text, then saves the question, the reply and one entry per media item and
 * hands them back to the listener. Each step looks the listener up again by roleId, so with none
 * registered every callback is skipped and UserRoleListManager.updateUserInfo is called instead.
 * Every throwable is caught into a Result: timeout, DNS and SSL protocol errors save the question
 * as a failed message, and anything else is reported as a generic error.
 */
package com.melnora.chat.ai.helper

import com.blankj.utilcode.util.GsonUtils
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.request.ChatParams
import com.melnora.chat.ai.data.request.TextTranslateParams
import com.melnora.chat.ai.data.response.ChatItem
import com.melnora.chat.ai.data.response.HttpResult
import com.melnora.chat.ai.data.response.TextTranslateResponse
import com.melnora.chat.ai.ui.chat.manager.ChatTimesManager
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.google.gson.reflect.TypeToken
import Ixrarix.ChatMessageInfo
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLProtocolException
import kotlinx.coroutines.CoroutineScope
import Ixnevik.LocaleHelper
import org.apache.http.conn.ConnectTimeoutException
import Jaltavan.AppCache

/**
 * The HTTP calls use execute(), which blocks the current thread, so the caller's dispatcher
 * decides which thread waits for the whole stream and the translation call.
 */
suspend fun CoroutineScope.sendMessageBlock(
    params: ChatParams,
    roleId: String,
    conversationId: String,
    question: String
){
    val result = try{
        val streamBuilder = MessageHelper.streamBuilder()
        // response.use closes the response when the block exits, including when a callback or
        // parsing step throws.
        val response = StreamHttpClient.okHttpClient().newCall(StreamHttpClient.createStreamRequest(params)).execute()
        Result.success(response.use {
            // A non-2xx status or a missing body gives null, so the error callback fires and none
            // of the saving below runs.
            val streamReader = if (response.isSuccessful) response.body?.source() else null
            if (streamReader == null) {
                MessageHelper.listeners()[roleId]?.streamResponseError(conversationId)
            } else streamReader.use {
                MessageHelper.listeners()[roleId]?.streamResponseStart()
                // clear() empties the builder before this reply is appended, so text from before
                // this call never leaks into it.
                streamBuilder.clear()
                // Starting at 0 makes the first drained chunk go to the listener at once, since
                // the elapsed time is then huge.
                var lastTime = 0L
                while (!streamReader.exhausted()) {
                    // exhausted() blocks until more bytes arrive or the stream ends, so the buffer
                    // is non-empty here and this drains what has arrived so far, a whole character
                    // at a time: one whose bytes are split across chunks waits for the rest.
                    while (streamReader.buffer.size > 0) streamBuilder.appendCodePoint(streamReader.readUtf8CodePoint())
                    // Push the partial text to the listener at most every 100 ms
                    if (System.currentTimeMillis() - lastTime >= 100L) {
                        MessageHelper.listeners()[roleId]?.streamResponse(streamBuilder.toString())
                        lastTime = System.currentTimeMillis()
                    }
                }
                // Text that arrived within the last 100 ms window would otherwise never reach the
                // listener before post-processing.
                MessageHelper.listeners()[roleId]?.streamResponse(streamBuilder.toString())

                val images = mutableListOf<String>()
                val videos = mutableListOf<String>()
                // Both patterns are matched against this untouched reply, so image and video links
                // are collected before any removal.
                var content: String = streamBuilder.toString()
                // runCatching discards a regex failure and keeps whatever images were collected
                // before it.
                runCatching {
                    val matcher = MessageHelper.patternImage().matcher(content)
                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        if (start >= 0 && end > 0 && end <= content.length) {
                            images.add(content.substring(start, end))
                        }
                    }
                }
                runCatching {
                    val matcher = MessageHelper.patternVideo().matcher(content)
                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        if (start >= 0 && end > 0 && end <= content.length) {
                            videos.add(content.substring(start, end))
                        }
                    }
                }

                // Strip the media links out of the reply text
                if (images.isNotEmpty()) {
                    images.forEach {
                        content = content.replace(it,"")
                    }
                    // trim('\n') removes only newlines at the ends: "Hi\n\n<link>" becomes
                    // "Hi\n\n" after removal, then "Hi"; blank lines inside the text stay.
                    content = content.trim('\n')
                }

                if (videos.isNotEmpty()) {
                    videos.forEach {
                        content = content.replace(it,"")
                    }
                    content = content.trim('\n')
                }

                val lang = LocaleHelper.getLanguage()
                if (AppCache.isTranslateMessageEnabled()) {
                    // Translation runs only when the setting is on, the role is not a default
                    // role, the text is non-empty and the language is not exactly "en"; with
                    // language "fr" and a custom role, the text is sent for translation.
                    if (!UserRoleListManager.isDefaultRole(roleId) && content.isNotEmpty() && !lang.equals("en")) {
                        runCatching {
                            val textTranslateParams = TextTranslateParams()
                            textTranslateParams.text = content
                            textTranslateParams.locale = lang
                            textTranslateParams.isTranslate = true
                            // On success, string() reads and closes the body; on failure the
                            // response is closed explicitly. Any exception in this block is
                            // dropped, leaving the untranslated text.
                            val translateResponse = StreamHttpClient.okHttpClient().newCall(StreamHttpClient.createRequest(textTranslateParams)).execute()
                            if (translateResponse.isSuccessful) {
                                val textTranslate = translateResponse.body?.string() ?: ""
                                if (textTranslate.isNotEmpty()){
                                    val httpResult: HttpResult<TextTranslateResponse> = GsonUtils.fromJson(textTranslate, object : TypeToken<HttpResult<TextTranslateResponse>>() {}.type)
                                    if (httpResult.error == 0) {
                                        // With error == 0 but no data, the content becomes an
                                        // empty string rather than staying untranslated.
                                        content = httpResult.data?.text ?: ""
                                    }
                                }
                            } else translateResponse.close()
                        }.exceptionOrNull()
                    }
                }

                // This replaces the streamed text the listener showed with the stripped and
                // possibly translated version.
                MessageHelper.listeners()[roleId]?.streamResponse(content)

                if (images.isNotEmpty()){
                    // The matched links are replaced only when pickPhotos returns something. An
                    // empty result keeps the raw links taken from the reply.
                    val processResult = ChatPhotoPicker.pickPhotos(roleId,images.size)
                    if (processResult.isNotEmpty()) {
                        images.clear()
                        images.addAll(processResult)
                    }
                }

                if (videos.isNotEmpty()){
                    val processVideosResult = VideoConfig.processVideos(roleId,videos.size)
                    if (processVideosResult.isNotEmpty()) {
                        videos.clear()
                        videos.addAll(processVideosResult)
                    }
                }

                // This is taken once: it drives the timestamps and the updateUserInfo choice
                // below, while the callbacks still look the listener up again.
                val isOnline =  MessageHelper.listeners()[roleId] != null
                val list = mutableListOf<ChatMessageInfo>()
                val client = ChatMessageInfo(
                    conversationId = conversationId,
                    messageItems = arrayListOf(ChatItem("text", question)),
                    state = "success",
                    from = "user"
                )
                // Saving and list order is user question, server reply, then images, then videos,
                // which is the order syncChatContent receives.
                MessageHelper.saveChatContent(client)
                list.add(client)
                val server = ChatMessageInfo(
                    conversationId = conversationId,
                    messageItems = arrayListOf(ChatItem("text", content)),
                    state = "success",
                    from = "server",
                    answerOfInput = question
                )
                MessageHelper.saveChatContent(server)
                list.add(server)

                images.forEach {
                    val chatContent = ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(ChatItem("img", it)),
                        state = "success",
                        from = "photo",
                        answerOfInput = question
                    )
                    // A media entry gets the current time only when a listener was present;
                    // otherwise it gets 0.
                    chatContent.photoCreateTime = if (isOnline) System.currentTimeMillis() else 0L
                    // For non-VIP users the entry is saved with state "empty" instead of
                    // "success".
                    chatContent.state = if (VipInfoManager.instance.isVip()) "success" else "empty"
                    MessageHelper.saveChatContent(chatContent)
                    list.add(chatContent)
                }

                videos.forEach {
                    val chatContent = ChatMessageInfo(
                        conversationId = conversationId,
                        messageItems = arrayListOf(ChatItem("video", it)),
                        state = "success",
                        from = "video",
                        answerOfInput = question
                    )
                    chatContent.photoCreateTime = if (isOnline) System.currentTimeMillis() else 0L
                    chatContent.state = if (VipInfoManager.instance.isVip()) "success" else "empty"
                    MessageHelper.saveChatContent(chatContent)
                    list.add(chatContent)
                }

                // consumeTimes runs only on this fully streamed path, not when the body was
                // missing or an exception was thrown.
                ChatTimesManager.consumeTimes()
                // With no listener, the role is updated with the final content, the current time
                // and 1.
                if(!isOnline) UserRoleListManager.updateUserInfo(roleId, content, System.currentTimeMillis(), 1)
                MessageHelper.listeners()[roleId]?.streamResponseEnd(content, conversationId)
                // Videos have no dedicated callback; they reach the listener only through
                // syncChatContent.
                if (images.isNotEmpty()) {
                    MessageHelper.listeners()[roleId]?.streamResponseImages(images, conversationId)
                }
                MessageHelper.listeners()[roleId]?.syncChatContent(conversationId, list)
            }
        })
    }catch (e: Throwable){
        e.printStackTrace()
        // Exceptions thrown by listener callbacks or by saving also end up here, not only network
        // errors.
        Result.failure(e)
    }

    // A successful result, including the missing-body case, needs no more handling.
    val e = result.exceptionOrNull() ?: return
    if (e is SocketTimeoutException
        || e is ConnectTimeoutException
        || e is UnknownHostException
        || e is SSLProtocolException
    ) {
        // The question is saved as a failed user message so it can be shown as unsent.
        val client = ChatMessageInfo(
            conversationId = conversationId,
            messageItems = arrayListOf(ChatItem("text", question)),
            state = "fail",
            from = "user"
        )
        MessageHelper.saveChatContent(client)
        val chatContents = arrayListOf<ChatMessageInfo>(client)
        MessageHelper.listeners()[roleId]?.syncChatContent(conversationId, chatContents)
        MessageHelper.listeners()[roleId]?.streamResponseNetworkError(conversationId)
        // With no listener, the role is updated with the question, the current time, 0 and "fail".
        if(MessageHelper.listeners()[roleId] == null) {
            UserRoleListManager.updateUserInfo(roleId, question, System.currentTimeMillis(), 0, "fail")
        }
    }else{
        // Any other failure, even one after streaming had started, only triggers the generic error
        // callback, and nothing is saved here.
        MessageHelper.listeners()[roleId]?.streamResponseError(conversationId)
    }
}
