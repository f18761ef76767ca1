/*
 * Lets the user edit their nickname, pronoun and avatar, starting from the values held in
 * AppCache. Tapping the avatar asks for media permission, opens an image picker through
 * PickImageContract, resolves the picked Uri to a file path and sends it to UCrop. The cropped
 * file is recorded in avatarPath when the crop result arrives. Saving checks the nickname, sends
 * only the name to ChatRepository on the IO dispatcher, and writes name, pronoun and any new
 * avatar to AppCache only after the update emits.
 */
package com.melnora.chat.ai.ui.user

import Arround.ActivityUserInfoBinding
import Jaltavan.AppCache
import Ixnevik.UriPathUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import com.ai.friend.chat.bot.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.AiChatApplication
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatUpdateNameParam
import com.melnora.chat.ai.util.MediaPermissionRequester
import com.melnora.chat.ai.widgets.LoadingDialogKit
import com.melnora.chat.ai.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity(R.layout.activity_user_info) {

    private lateinit var binding: ActivityUserInfoBinding
    /**
     * Registered as a field initializer so the launcher exists before the activity starts; the
     * picked Uri, or null, goes to handlePickedImage.
     */
    private val pickImage = registerForActivityResult(PickImageContract()) {
        handlePickedImage(it)
    }
    /**
     * Set just before UCrop starts and read back in onActivityResult, because the crop result is
     * taken from this file rather than from the returned Intent.
     */
    private var cropOutputPath: String? = null
    /**
     * Stays empty until a crop succeeds, and while empty, save leaves the cached avatar unchanged.
     */
    private var avatarPath = ""

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, UserInfoActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        fillData()
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            save()
        }
        binding.ivAvatar.setOnClickListener {
            // The picker opens only from inside the permission callback; null is the contract's
            // Unit? input.
            MediaPermissionRequester.withMediaPermission { pickImage.launch(null) }
        }
        binding.sheButton.setOnClickListener { selectFemale() }
        binding.heButton.setOnClickListener { selectMale() }
    }

    /***
     * 填充数据
     */
    private fun fillData() {
        //填充昵称
        binding.tvName.setText(AppCache.getSetupName())
        //填充头像
        showAvatar(AppCache.getSetupUserAvatar())
        //填充性别
        if (AppCache.getSetupPronoun() == 1) {
            // A cached pronoun of 1 selects he; any other value, including one never set, selects
            // she.
            binding.heButton.isSelected = true
            binding.sheButton.isSelected = false
        } else {
            binding.heButton.isSelected = false
            binding.sheButton.isSelected = true
        }
    }

    private fun selectMale() {
        // The two buttons are kept mutually exclusive because save reads only heButton to choose
        // the pronoun.
        binding.sheButton.isSelected = false
        binding.heButton.isSelected = true
    }

    private fun selectFemale() {
        binding.sheButton.isSelected = true
        binding.heButton.isSelected = false
    }

    /**
     * 从相册选择到图片
     */
    private fun handlePickedImage(uri: Uri?) {
        // A null or empty path ends here, so no crop starts and the avatar is unchanged.
        val pickedPath = UriPathUtils.resolvePath(BaseApplication.context, uri)
        if (!pickedPath.isNullOrEmpty()) {
            startCrop(pickedPath)
        }
    }

    /**
     * 跳转到裁切图片页面
     */
    private fun startCrop(sourcePath: String) {
        // A timestamped name in cacheDir, such as IMG_1700000000000.jpg, gives each crop its own
        // output file.
        val outputFile = File(
            BaseApplication.context.cacheDir,
            "IMG_${System.currentTimeMillis()}.jpg",
        )
        val options = UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setCropFrameColor(Color.TRANSPARENT)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(Color.WHITE)
            setActiveControlsWidgetColor(Color.WHITE)
            setDimmedLayerColor(Color.parseColor("#99000000"))
            setToolbarTitle("")
            setRootViewBackgroundColor(Color.WHITE)
            setCropGridColor(Color.TRANSPARENT)
        }
        // Must be stored before start, since the result callback has no other record of the output
        // location.
        cropOutputPath = outputFile.absolutePath
        // A 1:1 crop capped at 200×200 pixels; start(this) returns through onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(Uri.fromFile(File(sourcePath)), Uri.fromFile(outputFile))
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(200, 200)
            .withOptions(options)
            .start(this)
    }

    /**
     * 显示头像到页面
     */
    private fun showAvatar(imagePath: String) {
        if (imagePath.isNotEmpty()) {
            Glide.with(binding.ivAvatar)
                .load(imagePath.replace("file://", ""))
                .placeholder(R.mipmap.ai_chat_me_avatar_normal)
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.ai_chat_me_avatar_normal)
                .into(binding.ivAvatar)
        } else {
            // An empty path shows the default avatar instead of loading anything.
            binding.ivAvatar.setImageResource(R.mipmap.ai_chat_me_avatar_normal)
        }
    }

    /**
     * 保存用户信息
     */
    private fun save() {
        // Trimmed first, so a name of only spaces is rejected as empty.
        val nickname = binding.tvName.text.toString().trim()
        if (nickname.isEmpty()) {
            ToastHelper.show(getString(R.string.input_nickname_toast))
            return
        }
        // 检查用户名是否包含 # 符号
        if (nickname.contains("#")) {
            ToastHelper.show(getString(R.string.nickname_error_tip))
            return
        }
        val loadingDialog = LoadingDialogKit.create()
        loadingDialog.show(supportFragmentManager)
        // The network update runs on IO; every UI step below is sent back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val updateNameParam = ChatUpdateNameParam().apply {
                name = nickname
            }
            ChatRepository.getInstance()
                .updateName(updateNameParam)
                .catch {
                    // On failure the dialog closes and an error toast shows, and nothing is
                    // written to AppCache.
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        ToastHelper.show(getString(R.string.error_tip))
                    }
                }.collect {
                    // Cache writes happen only after the update emits, so a failed request keeps
                    // the old name, pronoun and avatar.
                    AppCache.setSetupName(nickname)
                    // Stored as 1 for he and 2 otherwise, matching the check in fillData.
                    val sex = if (binding.heButton.isSelected) 1 else 2
                    AppCache.setSetupPronoun(sex)
                    if (avatarPath.isNotEmpty()) {
                        val path = "file://$avatarPath"
                        AppCache.setSetupUserAvatar(path)
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        ToastHelper.show(getString(R.string.success))
                        loadingDialog.dismiss()
                        onBackPressed()
                    }
                }
        }
    }

    /**
     * 页面返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs RESULT_OK, the UCrop request code and a non-null Intent; the path then comes from
        // cropOutputPath.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val path = cropOutputPath
            if (path != null) {
                avatarPath = path
                showAvatar(avatarPath)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip))
        }
    }

    /**
     * 从相册拾取
     */
    inner class PickImageContract : ActivityResultContract<Unit?, Uri?>() {
        override fun createIntent(context: Context, input: Unit?): Intent {
            // Called each time the picker intent is built, before the app hands control to the
            // picker.
            AiChatApplication.setSkipHotApp(false)
            return Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
        }

        /**
         * A cancelled pick or an Intent without data yields null, which handlePickedImage then
         * ignores.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
    }
}
