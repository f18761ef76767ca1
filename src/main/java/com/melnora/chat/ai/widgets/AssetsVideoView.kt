/*
 * Plays a looping video from an app asset, a file path or a URL onto a TextureView that fills this
 * layout. playVideo reuses or creates a MediaPlayer. setUpVideoPlayer waits for the texture's
 * surface if it is not ready, and realSetUpVideoPlayer sets the source and starts playback once
 * the player is prepared. The view must be inflated first, because the TextureView is added in
 * onFinishInflate. Detaching releases the player and the surface.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.melnora.chat.ai.base.BaseApplication

class AssetsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private var mediaPlayer: MediaPlayer? = null
    private var videoTextureView: TextureView? = null
    private val TAG = AssetsVideoView::class.java.simpleName

    /**
     * Creates the texture view once; later calls only make it visible again.
     */
    private fun addTextureView() {
        if (videoTextureView == null) {
            val textureView = TextureView(context)
            addView(textureView)
            (textureView.layoutParams as LayoutParams).let {
                it.width = LayoutParams.MATCH_PARENT
                it.height = LayoutParams.MATCH_PARENT
                textureView.layoutParams = it
            }
            videoTextureView = textureView
        } else {
            videoTextureView?.visibility = View.VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    private fun realSetUpVideoPlayer(
        fileUrl: String,
        player: MediaPlayer,
        videoSurface: SurfaceTexture,
    ) {
        kotlin.runCatching {
            if (fileUrl.startsWith("assets://")) {
                BaseApplication.context.assets.openFd(fileUrl.replace("assets://", "")).let {
                    player.setDataSource(
                        it.fileDescriptor,
                        it.startOffset,
                        it.length,
                    )
                }
            } else {
                player.setDataSource(fileUrl)
            }
            player.isLooping = true
            // Preparation runs in the background; playback starts in the prepared callback, not
            // here.
            player.prepareAsync()
            player.setSurface(Surface(videoSurface))
            player.setOnPreparedListener {
                it.start()
            }
            mediaPlayer = player
        }.onFailure {

        }
    }

    private fun release() {
        runCatching {
            mediaPlayer?.release()
            // A released player cannot be reused; playVideo then builds a new one.
            mediaPlayer = null
            videoTextureView?.surfaceTexture?.release()
        }.onFailure {

        }
    }

    /**
     * If the surface is ready, the player is set up at once; otherwise setup waits for
     * onSurfaceTextureAvailable. Each call replaces the listener, so only the latest pending
     * request runs. With no texture view, nothing happens.
     */
    private fun setUpVideoPlayer(fileUrl: String, player: MediaPlayer) {
        videoTextureView?.let {
            val surfaceTexture = it.surfaceTexture
            if (it.isAvailable && surfaceTexture != null) {
                realSetUpVideoPlayer(fileUrl, player, surfaceTexture)
            } else {
                it.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                        realSetUpVideoPlayer(fileUrl, player, surface)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int,
                    ) {
                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself after
                    // this callback.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                    }

                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addTextureView()
    }

    fun playVideo(assetsPath: String) {
        // also returns the held player after stopping and resetting it, so the elvis branch
        // creates a new MediaPlayer only when none is held.
        mediaPlayer?.also {
            if (it.isPlaying) {
                it.stop()
            }
            it.reset()
        }?.let {
            setUpVideoPlayer(assetsPath, it)
        } ?: setUpVideoPlayer(assetsPath, MediaPlayer())

    }
}
