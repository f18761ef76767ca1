/*
 * Plays a role's video full screen with play/pause, a seek bar and a save button. After the layout
 * is set, playback waits for the TextureView's surface. A MediaPlayer is then prepared from a
 * cached local file when one exists, or from the URL otherwise. Once prepared it starts and is
 * stored in the field that the controls and the one-second progress poll read. Video size changes
 * drive a center-crop transform on the TextureView. Saving downloads the video into the DCIM
 * folder and records its path in the AppCache video map, which both playback and later saves check
 * first.
 */
package com.melnora.chat.ai.ui.conversation

import Arround.ChatRoleVideoBinding
import Jaltavan.AppCache

import Ixnevik.DcimDir

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.ViewTreeObserver
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.ai.friend.chat.bot.R
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatUserRoleImageParams
import com.melnora.chat.ai.download.DownloadFileManager
import com.melnora.chat.ai.widgets.ToastHelper
import com.melnora.chat.ai.widgets.LoadingDialogKit

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRoleVideoActivity : BaseActivity() {
    private val tag = ChatRoleVideoActivity::class.java.simpleName

    companion object {

        /**
         * Puts the two extras under the keys that the lazy videoUrl and roleId properties read
         * back.
         */
        fun start(context: Context, roleId: String, videoUrl: String) {
            val intent = Intent(context, ChatRoleVideoActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("role_id", roleId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ChatRoleVideoBinding
    /**
     * Read on first use. A missing extra becomes an empty string rather than null.
     */
    private val videoUrl by lazy { intent.getStringExtra("video_url") ?: "" }
    private val roleId by lazy { intent?.getStringExtra("role_id") ?: "" }
    /**
     * setupTextureListener runs after setContentView so the TextureView is in the shown layout
     * when its surface callback fires. report() runs in parallel with playback and does not wait
     * for it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = ChatRoleVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.backButton)
        setupClickListeners()
        setupTextureListener()
        report()
    }

    /**
     * Frees the player and surface, then removes the progress runnable so the poll does not keep
     * rescheduling after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * Stays null until the player is prepared, so every safe call on it before then does nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run reschedules itself 1000 ms later. The chain ends only when updatePlayButton removes
     * it or onDestroy does.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 1000)
        }
    }

    private fun updateProgress() {
        val mp = mediaPlayer ?: return
        showTime(mp.currentPosition, binding.tvStartTime)
        // The position is a percentage of the duration: 30,000 ms into a 120,000 ms video gives
        // 25, which becomes the seek bar progress.
        val progress = mp.currentPosition.toFloat() / mp.duration * 100
        binding.seekBar.progress = progress.toInt()

    }

    private fun updatePlayButton(playing: Boolean) {
        binding.playButton.setImageResource(
            if (playing) R.mipmap.chat_icon_pause
            else R.mipmap.chat_icon_play
        )

        // Any pending run is removed first so that repeated calls never start a second polling
        // chain.
        handler.removeCallbacks(progressRunnable)
        if (playing) {
            // 立刻更新一次 + 开始轮询
            handler.post(progressRunnable)
        }
    }

    /**
     * TextureView stretches the frame to the view size. The first preScale undoes that stretch,
     * and the second scales uniformly by one ratio. Example: a 1920x1080 video in a 1080x1920 view
     * gives scaleX 0.5625 and scaleY 1.78, so the else branch is taken. The x factor is
     * 1.78*1920/1080 ≈ 3.16 and the y factor is 1. The 3413-px-wide content is shifted by px ≈
     * -1166, which centers it on x = 540.
     */
    private fun applyVideoTransform(videoWidth: Int, videoHeight: Int, textureWidth: Int, textureHeight: Int) {
        val tv = textureWidth.toFloat()
        val th = textureHeight.toFloat()
        val vw = videoWidth.toFloat()
        val vh = videoHeight.toFloat()

        // 计算缩放比例，使视频适配屏幕
        val scaleX = tv / vw
        val scaleY = th / vh

        val matrix = Matrix()

        // 将视频的比例调整为和View一致
        matrix.preScale(vw / tv, vh / th)

        // 确保视频填满View
        if (scaleX >= scaleY) {
            matrix.preScale(scaleX, scaleX)
            val py = (th - vh * scaleX) / 2 // 上下居中
            matrix.postTranslate(0f, py)
        } else {
            matrix.preScale(scaleY, scaleY)
            val px = (tv - vw * scaleY) / 2 // 左右居中
            matrix.postTranslate(px, 0f)
        }

        binding.textureView.setTransform(matrix)
        binding.textureView.postInvalidate()

    }

    private fun releasePlayer() {
        // Wrapped so that an exception from either release does not escape onDestroy.
        kotlin.runCatching {
            mediaPlayer?.release()
            binding.textureView.surfaceTexture?.release()
        }

    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Tapping anywhere on the root pauses playback and then leaves, the same as the back
        // button.
        binding.root.setOnClickListener {
            mediaPlayer?.pause()
            onBackPressed()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    kotlin.runCatching {
                        mediaPlayer?.let { it ->
                            val newPosition = it.duration * (progress / 100f)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                it.seekTo(
                                    newPosition.toLong(),
                                    MediaPlayer.SEEK_CLOSEST
                                ) // 更精准
                            } else {
                                it.seekTo(newPosition.toInt())
                            }
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // The activity's own flag drives the toggle, and updatePlayButton starts or stops polling
        // to match.
        binding.playButton.setOnClickListener {
            isPlaying = !isPlaying
            if (isPlaying) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
            updatePlayButton(isPlaying)
        }
        binding.saveButton.setOnClickListener {
            // The download runs only through the permission helper's callback.
            com.melnora.chat.ai.util.MediaPermissionRequester.withMediaPermission {
                downloadVideo()
            }
        }


    }

    private val timeBuilder = StringBuilder()
    private fun showTime(time: Int, view: TextView) {
        timeBuilder.clear()

        // Example: 75,000 ms is 75 s, which gives 1 minute and 15 seconds and shows as "01:15".
        // Minutes past 99 print with three digits.
        val seconds = time / 1000
        val m = seconds / 60
        val s = seconds % 60
        timeBuilder.append(if (m < 10) "0" else "").append(m).append(":")
            .append(if (s < 10) "0" else "").append(s)

        view.text = timeBuilder.toString()
    }

    private fun setupTextureListener() {
        // The listener captures this local player. The activity field receives it only in the
        // prepared callback.
        val mediaPlayer = MediaPlayer()
        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                prepareVideo(videoUrl, mediaPlayer, surface)
            }

            // Returning true tells the TextureView to release the SurfaceTexture itself. The player
            // is released here too, as the field holds it only once prepared.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true.also { mediaPlayer.release() }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    private fun prepareVideo(videoUrl: String, mediaPlayer: MediaPlayer, surface: SurfaceTexture) {
        runCatching {
            mediaPlayer.apply {
                // Called whenever the decoder reports a frame size, so the crop is recomputed for
                // the real video dimensions.
                setOnVideoSizeChangedListener { mp, w, h ->
                    configureVideoTransform(w, h)
                }
                setOnCompletionListener {
                    // After completion the player reports not playing. Copying that into the flag
                    // lets the button show play and stops polling, and one last updateProgress
                    // shows the final position.
                    this@ChatRoleVideoActivity.isPlaying = it.isPlaying
                    updatePlayButton(it.isPlaying)
                    updateProgress()
                }
                // Looks up the activity's videoUrl in the saved map. The local copy is used only
                // if the file is still on disk.
                val videoUrlFile =
                    AppCache.getLocalVideoMap().videoUrlFileMap[this@ChatRoleVideoActivity.videoUrl]
                if (videoUrlFile != null && File(videoUrlFile).exists()) {
                    setDataSource(videoUrlFile)
                } else {
                    setDataSource(videoUrl)
                }
                setScreenOnWhilePlaying(true)
                isLooping = false
                // Preparation runs in the background. Playback starts in the prepared listener,
                // not here, and the whole block is inside runCatching, so a failing data source is
                // swallowed.
                prepareAsync()
                setSurface(Surface(surface))
                setOnPreparedListener {
                    showTime(it.duration, binding.tvTotalTime)
                    it.start()
                    this@ChatRoleVideoActivity.isPlaying = true
                    updatePlayButton(true)
                    // Published only now, so seeking, pausing and progress reads never touch an
                    // unprepared player.
                    this@ChatRoleVideoActivity.mediaPlayer = mediaPlayer
                }
            }
        }
    }

    private fun configureVideoTransform(videoWidth: Int, videoHeight: Int) {
        // If the view has no usable size yet, the transform is deferred to the first layout pass
        // that gives one, and the listener removes itself after applying once.
        if (binding.textureView.width < 0 || binding.textureView.height < 0) {
            binding.textureView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.textureView.width >= 0 && binding.textureView.height >= 0) {
                        applyVideoTransform(
                            videoWidth,
                            videoHeight,
                            binding.textureView.width,
                            binding.textureView.height
                        )
                        binding.textureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        } else {
            applyVideoTransform(
                videoWidth,
                videoHeight,
                binding.textureView.width,
                binding.textureView.height
            )
        }
    }

    private var isPlaying = false

    /**
     * Sends the role id with this video's URL as its image URL. Results and errors are ignored,
     * and nothing is sent without a role id.
     */
    private fun report() {
        if (roleId.isEmpty()) return
        lifecycleScope.launch {
            ChatRepository.getInstance()
                .updateRoleImage(
                    ChatUserRoleImageParams(
                        roleId = roleId, imageUrl = videoUrl
                    )
                )
                .catch {}
                .collect { res ->

                }
        }
    }

    private var loadingDialog: LoadingDialogKit? = null

    private fun downloadVideo() {
        // File checks and the download run on IO, while dialog and toast calls switch to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val videoUrlFile =
                AppCache.getLocalVideoMap().videoUrlFileMap[videoUrl]
            // A path already in the map means this video was saved before, so the user is told it
            // is saved and nothing is downloaded.
            if (videoUrlFile != null && File(videoUrlFile).exists()) {
                withContext(Dispatchers.Main) {
                    ToastHelper.show(getString(R.string.toast_result_activity_saved))
                }
                return@launch
            }
            // The millisecond timestamp makes each save a new file name in the DCIM folder.
            val name = "Video_${System.currentTimeMillis()}.mp4"
            val file = File(DcimDir.path(), name)
            if (file.exists()) {
                withContext(Dispatchers.Main) {
                    ToastHelper.show(getString(R.string.toast_result_activity_saved))
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadingDialog = LoadingDialogKit.create()
                loadingDialog?.show(supportFragmentManager)
            }
            DownloadFileManager.apply {
                // Starts the download, then follows its progress through the flow keyed by the
                // same URL.
                downloadFile(videoUrl, file.absolutePath, true)
                getDownloadInfoFlow(videoUrl).catch {
                    withContext(Dispatchers.Main) {
                        loadingDialog?.dismiss()
                    }
                }.collect { info ->
                    // A failed download is reported in the info, not thrown; this collector then
                    // stops, so a later save's download is followed only by that save.
                    if (info.exception != null) {
                        withContext(Dispatchers.Main) { loadingDialog?.dismiss() }
                        this@launch.cancel()
                    }
                    // On completion the path is added to the map and persisted. Later plays then
                    // read the local file, and later saves stop at the check above.
                    if (info.percent == 100) {
                        val vo =
                            AppCache.getLocalVideoMap().also {
                                it.videoUrlFileMap[videoUrl] = file.absolutePath
                            }
                        AppCache.saveLocalVideoMap(vo)
                        // Asks the media scanner to index the new file so it shows up in the
                        // device's media collections.
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(file.absolutePath),
                            null
                        ) { _, _ -> }
                        withContext(Dispatchers.Main) {
                            loadingDialog?.dismiss()
                            ToastHelper.show(getString(R.string.toast_result_activity_saved))
                        }
                    }
                }
            }
        }
    }
}
