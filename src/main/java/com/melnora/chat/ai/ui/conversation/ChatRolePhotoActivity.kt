/*
 * Shows a full-screen photo from a URL and lets the user save it. When opened from the role photo
 * source, the user can also make it a role's chat background. start puts the url, role id and
 * source into the intent, and lazy fields read them back, using empty strings when they are
 * absent. initData inflates the layout, wires the buttons, starts a Glide bitmap load and
 * registers a lifecycle observer. The loaded bitmap is kept in a field for the save button and
 * dropped on destroy.
 */
package com.melnora.chat.ai.ui.conversation

import com.bumptech.glide.request.target.Target

import Ixnevik.savePhoto

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ai.friend.chat.bot.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventIntentLiveData

class ChatRolePhotoActivity : BaseActivity() {
    companion object {
        /**
         * These extra keys must match the ones the lazy fields read below.
         */
        fun start(context: Context, url: String, roleId: String, fromSource: String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("role_id", roleId)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: Arround.ActivityChatRolePhotoBinding
    private val roleId by lazy {
        intent?.getStringExtra("role_id") ?: ""
    }
    private val url by lazy {
        intent?.getStringExtra("url") ?: ""
    }
    private val fromSource by lazy {
        intent?.getStringExtra("from_source") ?: ""
    }
    /**
     * Stays null until Glide delivers the image, so a save tapped before loading finishes passes
     * null to savePhoto.
     */
    private var loadedBitmap: Bitmap? = null

    // Called by the base activity to build the screen.
    override fun initData(bundle: Bundle?) {
        binding = Arround.ActivityChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.ivClose)
        initView()
        loadPhoto()
        observeLifecycle()

        // Any other source value leaves the background button's visibility as the layout sets it.
        if (fromSource == "FROM_ROLE_PHOTO") {
            binding.setBackgroundButton.visibility = View.VISIBLE
        } else if (fromSource == "FROM_FEEDBACK_PHOTO") {
            binding.setBackgroundButton.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            // The save runs only inside the media-permission callback.
            com.melnora.chat.ai.util.MediaPermissionRequester.withMediaPermission {
                savePhoto(loadedBitmap)
            }
        }

        binding.setBackgroundButton.setOnClickListener {
            // Clears the animation and the local file so the remote url becomes the background,
            // and marks it as not custom. It then saves the config and sends a change_chat_bg
            // event carrying an empty Intent.
            val chatEntity = com.melnora.chat.ai.data.RoleConfigManager.getRoleConfig(roleId)
            chatEntity.setAnimation("")
            chatEntity.setLocalUrl("")
            chatEntity.setUrl(url)
            chatEntity.setCustomBackground(false)
            com.melnora.chat.ai.data.RoleConfigManager.saveRoleConfig(roleId, chatEntity)
            val res = getString(R.string.success)
            com.melnora.chat.ai.widgets.ToastHelper.show(res)
            EventIntentLiveData.send(
                com.melnora.chat.ai.base.event.EventWrapper("change_chat_bg", Intent())
            )
        }
    }

    private fun loadPhoto() {
        // The listener only hides the loading animation, while the custom target displays the
        // bitmap and stores it.
        Glide.with(this).asBitmap()
            .load(url).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    binding.ivPicture.setBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ai_ic_load_fail))
                    // Returning true marks the failure as handled, so the fallback image set here
                    // is what the view shows.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide go on to hand the bitmap to the target below.
                    return false
                }
            })
            .into(object :
                com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    binding.ivPicture.setBitmap(resource)
                    loadedBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun hideLoading() {
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }

    private fun observeLifecycle() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Clears the reference when the activity is destroyed, so the bitmap is no longer
                // held by this field.
                loadedBitmap = null
            }
        })
    }
}
