/*
 * Caches media for roles and manages cache sizes. Avatars, both regular and VIP, are warmed in
 * Glide. Animation files are downloaded to cacheDir/<roleId>/<last URL path segment>, and files
 * already there are skipped. getVideoPath maps the same URL to the same path without checking that
 * the file exists, so callers must check it. Size and clear helpers cover two areas: for video,
 * directories under cacheDir whose name contains "30"; for images, Glide's disk cache folder.
 */
package com.melnora.chat.ai.data

import android.net.Uri

import com.bumptech.glide.Glide
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.download.DownloadFileManager

import java.io.File

object RoleAnimationManager {

    private fun cacheRoleAvatars(role: RoleItem) {
        val avatars = mutableListOf<String>().apply {
            addAll(role.roleAvatars)
            addAll(role.vipRoleAvatars)
        }
        avatars.forEach { avatar ->
            Glide.with(BaseApplication.context).load(avatar).preload()
        }
    }

    private fun downloadRoleAnimations(role: RoleItem) {
        // One runCatching covers the whole loop, so an exception on one URL skips the remaining
        // ones and the error is not rethrown.
        kotlin.runCatching {
            val roleId = role.roleId
            val animations = mutableListOf<String>().apply {
                addAll(role.roleAnimations)
                addAll(role.vipRoleAnimations)
            }
            animations.forEach { url ->
                val cacheFile = cacheFile(roleId, fileName(url))
                if (!cacheFile.exists()) {
                    DownloadFileManager.downloadFile(
                        url,
                        cacheFile.absolutePath
                    )
                }
            }
        }.onFailure { " == ${it.message}" }
    }

    /**
     * Always returns a path, never null, whether or not the file was downloaded; it also creates
     * the role directory as a side effect of cacheFile.
     */
    fun getVideoPath(roleId: String, videoUrl: String): String? {
        return cacheFile(roleId, fileName(videoUrl)).absolutePath
    }

    private fun fileName(animationUrl: String): String {
        return try {
            Uri.parse(animationUrl).pathSegments.lastOrNull()
                ?: animationUrl.run { substring(lastIndexOf("/"), length) }
        } catch (e: Exception) {
            ""
        }
    }

    private fun cacheFile(roleId: String, fileName: String): File {
        val context = BaseApplication.context
        val roleDir = File(context.cacheDir, roleId)
        // mkdir creates only the role level; its parent is the app cache dir.
        if (!roleDir.exists()) {
            roleDir.mkdir()
        }
        return File(roleDir, fileName)
    }

    fun getVideoCacheSize(): Long {
        val context = BaseApplication.context
        val rootDir = context.cacheDir
        if (!rootDir.exists()) return 0

        var totalSize = 0L
        rootDir.walk().filter { file ->
            file.isDirectory && file.name.contains("30")
        }.forEach { folder ->
            folder.walkBottomUp().forEach { item ->
                totalSize += item.length()
            }
        }
        return totalSize
    }

    fun clearVideoCache() {
        val context = BaseApplication.context
        val rootDir = context.cacheDir
        if (!rootDir.exists()) return
        rootDir.walk().filter { file ->
            file.isDirectory && file.name.contains("30")
        }.forEach { folder ->
            folder.walkBottomUp().forEach { item ->
                item.delete()
            }
        }
    }

    fun getImageCacheSize(): Long {
        val context = BaseApplication.context
        // Glide's default disk cache folder inside the app cache dir.
        val rootDir = File(
            context.cacheDir.toString()
                    + File.separator + "image_manager_disk_cache"
        )
        if (!rootDir.exists()) return 0
        var totalSize = 0L
        rootDir.walk().forEach { file ->
            totalSize += file.length()
        }
        return totalSize
    }

    fun clearImageMemory() {
        val context = BaseApplication.context
        // Clears only Glide's memory cache, not the disk cache; Glide requires this call on the
        // main thread.
        Glide.get(context).clearMemory()
    }

    fun preloadAvatars(roleInfoList: List<RoleItem>) {
        mutableListOf<String>().apply {
            roleInfoList.forEach {
                // Only the first avatar of each role is preloaded; roles without avatars are
                // skipped.
                it.roleAvatars.firstOrNull()?.let { avatar -> add(avatar) }
            }
        }.forEach { avatar ->
            Glide.with(BaseApplication.context).load(avatar).preload()
        }
    }

    fun preloadRoleAssets(roleInfo: RoleItem) {
        cacheRoleAvatars(roleInfo)
        downloadRoleAnimations(roleInfo)
    }

}
