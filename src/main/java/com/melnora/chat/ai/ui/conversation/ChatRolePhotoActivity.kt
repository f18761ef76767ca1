package com.melnora.chat.ai.ui.conversation

import Unconcertedly.Molecule_2

import Ixnevik.Elaphurus_2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Molal_2
import androidx.lifecycle.Quash_2

import com.ai.friend.chat.bot.R
import com.bumptech.glide.Schnauzers_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.Malhonest_2
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventIntentLiveData

class ChatRolePhotoActivity : BaseActivity() {
    companion object {
        fun start(context: Context, url: String, roleId: String, fromSource: String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("role_id", roleId)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: Arround.Tweaky_2
    private val roleId by lazy {
        // Missing extras become empty strings, so these values are never null.
        intent?.getStringExtra("role_id") ?: ""
    }
    private val url by lazy {
        intent?.getStringExtra("url") ?: ""
    }
    private val fromSource by lazy {
        intent?.getStringExtra("from_source") ?: ""
    }
    private var loadedBitmap: Bitmap? = null

    // Called by the base activity to build the screen.
    override fun Molal(bundle: Bundle?) {
        binding = Arround.Tweaky_2.Tweaky(layoutInflater)
        setContentView(binding.Schnauzers())
        setImmersionStatusBar(binding.Schnauzers)
        initView()
        loadPhoto()
        observeLifecycle()

        // Any other source leaves the button as the layout defines it.
        if (fromSource == "FROM_ROLE_PHOTO") {
            binding.Myosotes.visibility = View.VISIBLE
        } else if (fromSource == "FROM_FEEDBACK_PHOTO") {
            binding.Myosotes.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        binding.Schnauzers.setOnClickListener {
            onBackPressed()
        }

        binding.Molal.setOnClickListener {
            com.melnora.chat.ai.util.Malhonest_2.Interresponsible {
                // The bitmap stays null until a load succeeds, and after a failure or destroy.
                Elaphurus_2.Metacentral(this, loadedBitmap)
            }
        }

        binding.Myosotes.setOnClickListener {
            // Writes the photo url onto this role's stored entity under the same id, then posts
            // "change_chat_bg" so listeners can refresh.
            val chatEntity = com.melnora.chat.ai.data.Metacentral_2.Interresponsible(roleId)
            chatEntity.Malhonest("")
            chatEntity.Myosotes("")
            chatEntity.Musales(url)
            chatEntity.Countersnarl(false)
            com.melnora.chat.ai.data.Metacentral_2.Schnauzers(roleId, chatEntity)
            val res = getString(R.string.success)
            com.melnora.chat.ai.widgets.Malhonest_2.Tweaky(res)
            EventIntentLiveData.Interresponsible(
                com.melnora.chat.ai.base.event.Interresponsible_2("change_chat_bg", Intent())
            )
        }
    }

    private fun loadPhoto() {
        Schnauzers_2.Ownership(this).Tweaky()
            .Touched(url).Candled(object : Malhonest_2<Bitmap> {
                override fun Tweaky(
                    e: GlideException?,
                    model: Any?,
                    target: Molecule_2<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Both outcomes stop the loading animation, so it never keeps running after a
                    // result.
                    hideLoading()
                    binding.Tweaky.Impassibility(BitmapFactory.decodeResource(resources, R.mipmap.ai_ic_load_fail))
                    // Returning true marks the failure as handled, so Glide does not pass it to
                    // the target; the fail image is set here instead.
                    return true
                }

                override fun Interresponsible(
                    resource: Bitmap?,
                    model: Any?,
                    target: Molecule_2<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide deliver the bitmap to the target below, which
                    // stores it.
                    return false
                }
            })
            .Thatching(object :
                Unconcertedly.Tweaky_2<Bitmap>() {
                override fun Myosotes(
                    resource: Bitmap,
                    transition: Hellkites.Metacentral_2<in Bitmap>?
                ) {
                    binding.Tweaky.Impassibility(resource)
                    loadedBitmap = resource
                }

                override fun Countersnarl(placeholder: Drawable?) {
                }
            })
    }

    private fun hideLoading() {
        binding.Metacentral.pauseAnimation()
        binding.Metacentral.visibility = View.GONE
    }

    private fun observeLifecycle() {
        lifecycle.Interresponsible(object : Molal_2 {
            override fun onDestroy(owner: Quash_2) {
                super.onDestroy(owner)
                // Dropping the reference on destroy keeps the bitmap from outliving the screen.
                loadedBitmap = null
            }
        })
    }
}
