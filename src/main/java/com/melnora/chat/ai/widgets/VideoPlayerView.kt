/*
 * Shows either a still image loaded through Glide or a looping local video on a TextureView in one
 * frame, switching by hiding one child and showing or creating the other. showVideo resolves a
 * file for a role and falls back to a default image when the file is missing or not an .mp4.
 * Otherwise it starts a MediaPlayer once the TextureView's surface exists. The player's size
 * callback drives a scaling transform, applied now or after the next layout that gives the
 * TextureView a size. Detaching releases the player and the surface texture.
 */
package com.melnora.chat.ai.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melnora.chat.ai.data.RoleAnimationManager

import java.io.File

public class VideoPlayerView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet)
{
    /**
     * Runs on each layout until the TextureView has a nonzero size, then applies the transform
     * once and unregisters itself.
     */
    public class TextureLayoutListener(
        private val textureView: TextureView,
        private val playerView: VideoPlayerView,
        private val width: Int,
        private val height: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener
    {

        override fun onGlobalLayout()
        {
            if (textureView.width > 0 && textureView.height > 0)
            {
                playerView.realUpdateTextureView(width, height, textureView.width, textureView.height)
                textureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    companion object
    {
        private val TAG = VideoPlayerView::class.java.simpleName
    }

    private var imageView: AppCompatImageView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var videoTextureView: TextureView? = null

    override fun onFinishInflate()
    {
        super.onFinishInflate()
    }


    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()

        release()
    }

    /**
     * Releases any running player before showing the image child, which is created on first use
     * and sized to fill the frame.
     */
    private fun addImageView()
    {
        // A hidden video stops playing.
        mediaPlayer?.release()
        videoTextureView?.visibility = View.GONE
        imageView?.let { it.visibility = View.VISIBLE } ?: run {
            imageView = AppCompatImageView(context)
            imageView?.scaleType = ImageView.ScaleType.MATRIX
            addView(imageView)
            // addView without parameters gives the child default FrameLayout params, which are
            // then widened to fill the frame.
            val layoutParams = imageView?.layoutParams as LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            imageView?.layoutParams = layoutParams
        }
    }

    private fun addTextureView()
    {
        imageView?.visibility = View.GONE
        videoTextureView?.let { it.visibility = View.VISIBLE } ?: run {
            videoTextureView = TextureView(context);
            addView(videoTextureView)
            val layoutParams = videoTextureView?.layoutParams as LayoutParams;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            videoTextureView?.layoutParams = layoutParams;
        }
    }

    fun showImage(url: String)
    {
        addImageView()
        imageView?.let {
            Glide.with(it).load(if (url.startsWith("file://")) File(url.replace("file://", "")) else url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
    }

    fun showImage(resId: Int)
    {
        addImageView()
        imageView?.let {
            Glide.with(it).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
    }

    fun showVideo(roleId: String, url: String, default: String?)
    {
        val filePath = RoleAnimationManager.getVideoPath(roleId, url)
        // Without a path nothing changes, and the default image is not shown either.
        if (null == filePath)
        {
            return
        }
        if (!File(filePath).exists() || !filePath.endsWith(".mp4"))
        {
            default?.let {
                showImage(it)
            }
            return
        }

        addTextureView()
        mediaPlayer?.release()
        setUpVideoPlayer(filePath, MediaPlayer())
    }


    private fun realSetUpVideoPlayer(
        filePath: String,
        mediaPlayer: MediaPlayer,
        surfaceTexture: SurfaceTexture
    )
    {
        // Any exception during setup is caught and discarded; the field is set to this player only
        // if every step before that line succeeded.
        runCatching {
            // Every reported video size recomputes the transform so the video covers the view.
            mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->
                updateTextureViewSize(width, height)
            }
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.isLooping = true
            mediaPlayer.prepareAsync()
            mediaPlayer.setSurface(Surface(surfaceTexture))
            mediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener{
                override fun onPrepared(mediaPlayer: MediaPlayer)
                {
                    // Playback starts only after asynchronous preparation completes, and looping
                    // keeps it running.
                    mediaPlayer.start()
                }
            })
            this.mediaPlayer = mediaPlayer
        }
    }

    private fun setUpVideoPlayer(filePath: String, mediaPlayer: MediaPlayer)
    {
        videoTextureView?.let {
            var surfaceTexture: SurfaceTexture? = null
            // A surface that already exists is used at once; otherwise setup waits for
            // onSurfaceTextureAvailable.
            if (it.isAvailable)
            {
                surfaceTexture = it.surfaceTexture
            }
            if (null == surfaceTexture)
            {
                // Wait until the texture surface is ready before wiring up the player
                it.surfaceTextureListener = object : TextureView.SurfaceTextureListener
                {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int)
                    {
                        realSetUpVideoPlayer(filePath, mediaPlayer, surface)
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int)
                    {

                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean
                    {
                        // Returning true lets the TextureView release the SurfaceTexture itself
                        // when it is destroyed.
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture)
                    {

                    }

                }
            } else
            {
                realSetUpVideoPlayer(filePath, mediaPlayer, surfaceTexture)
            }
        }
    }

    private fun updateTextureViewSize(videoWidth: Int, videoHeight: Int)
    {
        videoTextureView?.let {
            // Without a laid-out size the transform can't be computed, so the work is deferred to
            // a TextureLayoutListener.
            if (it.width > 0 && it.height > 0)
            {
                realUpdateTextureView(videoWidth, videoHeight, it.width, it.height)
            } else
            {
                it.viewTreeObserver.addOnGlobalLayoutListener(
                    TextureLayoutListener(
                        it,
                        this,
                        videoWidth,
                        videoHeight
                    )
                )
            }
        }
    }

    internal fun realUpdateTextureView(
        videoWidth: Int,
        videoHeight: Int,
        textureWidth: Int,
        textureHeight: Int
    )
    {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val matrix = Matrix()

        val factorWFitCenter = viewWidth / videoWidth
        val factorHFitCenter = viewHeight / videoHeight

        // TextureView stretches the video to its own size. This first scale undoes that stretch,
        // so the next scale works in video pixels.
        matrix.preScale(videoWidth.toFloat() / viewWidth, videoHeight.toFloat() / viewHeight)

        // Scaling by the larger factor makes the video cover the whole view and crops the
        // overflow, which the translate centers. For example, a 1280x720 video in a 1080x1920 view
        // gets factors 0.84 and 2.67. It scales by 2.67 to about 3413 wide and shifts left by
        // about 1167.
        if (factorWFitCenter >= factorHFitCenter)
        {
            matrix.preScale(factorWFitCenter, factorWFitCenter)
            matrix.postTranslate(0F, (viewHeight - (videoHeight * factorWFitCenter)) / 2)
        } else
        {
            matrix.preScale(factorHFitCenter, factorHFitCenter)
            matrix.postTranslate((viewWidth - (videoWidth * factorHFitCenter)) / 2, 0F)
        }

        videoTextureView?.setTransform(matrix)
        videoTextureView?.postInvalidate()
    }

    private fun release()
    {

        // Failures while releasing are logged instead of thrown, so a failed release does not
        // propagate out of detaching.
        runCatching {
            mediaPlayer?.release()
            videoTextureView?.surfaceTexture?.release()
        }.onFailure {
            Log.d(TAG, "release, onFailure ${it.message}")
        }
    }
}
