/*
 * Lets the user create a new custom chat role or edit an existing one: a name, a description, a
 * greeting, a round avatar and a list of photos. When started with a role id, it looks up that
 * role and fills in the form. Picking the avatar and picking a photo go through the same flow:
 * media permission, then `pickImage`, then `startCrop`, then `onActivityResult`. The
 * `isCircleCrop` flag, set before each pick, decides the crop shape and where the cropped file
 * ends up. Saving checks the fields, sends non-VIP users to the purchase screen, and otherwise
 * collects the `addCustomRole` flow into `SaveRoleCollector`.
 */
package com.melnora.chat.ai.ui.main

import Bravirex.InterstitialManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.melnora.chat.ai.AiChatApplication
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.BaseApplication
import com.melnora.chat.ai.data.DataManager
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.AddRoleParams
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.ui.adapter.CustomPhotoListAdapter
import com.melnora.chat.ai.ui.dialog.CommonAlertDialogBuilder
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.isFastClick
import com.melnora.chat.ai.util.CustomRolePhotoDirectory
import com.melnora.chat.ai.util.MediaPermissionRequester
import com.melnora.chat.ai.widgets.LoadingDialogKit
import com.melnora.chat.ai.widgets.ToastHelper
import com.yalantis.ucrop.UCrop
import Arround.AddRoleBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import Ixnevik.UriPathUtils

class AddRoleActivity : BaseActivity() {

    private lateinit var binding: AddRoleBinding

    /**
     * An empty string means a new role, either because no extra was passed or `start` used its
     * default. `initData` then skips the lookup, and `save` sends the empty id in `AddRoleParams`.
     */
    val roleId by lazy {
        intent.getStringExtra("role_id") ?: ""
    }

    /**
     * This stays null for a new role or when `findUserRole` finds no match, so `fillData` and
     * `deleteRole` do nothing.
     */
    private var roleItem: RoleItem? = null

    /**
     * Only `showAvatar` sets this plain file path; `save` refuses to continue while it is empty.
     */
    var avatarPath = ""

    // true while picking and cropping the avatar, false for the photo list
    private var isCircleCrop = false

    private val selectedPhotoIndexes = arrayListOf(0, 1)
    private val selectedPhotoIndexes2 = arrayListOf(0, 1)

    private val photoAdapter by lazy {
        CustomPhotoListAdapter()
    }

    /**
     * The crop's destination file, chosen in `startCrop` before UCrop opens. `onActivityResult`
     * reads the path from here rather than from the returned intent.
     */
    private var croppedPath: String? = null

    var loadingDialog: LoadingDialogKit? = null

    override fun initData(savedInstanceState: Bundle?) {
        binding = AddRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The role is looked up before `fillData` runs at the end of this method, which needs
        // `roleItem` to already be set.
        if (roleId.isNotEmpty()) {
            roleItem = UserRoleListManager.findUserRole(roleId)
        }
        DataManager.init(this.applicationContext)

        initView()
        fillData()
    }

    private fun fillData() {
        roleItem?.let { item ->
            binding.nameEdit.setText(item.roleName)
            binding.descriptionEdit.setText(item.roleSystem)
            binding.greetingEdit.setText(item.prologue.text)
            // Going through `showAvatar` also sets `avatarPath`, so an edited role passes the
            // avatar check in `save` without a new pick.
            showAvatar(item.roleIcon.replace("file://", ""))
            item.roleAvatars.forEach { photo ->
                photoAdapter.addPhoto(photo.replace("file://", ""))
            }
            updatePhotoCount()
            binding.deleteButton.visibility =
                if (item.isCustomRole) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing without a loaded role. It shows a loading dialog, then hands that dialog and
     * this activity to `deleteRoleTask` in a main-thread coroutine tied to this activity's
     * lifecycle.
     */
    private fun deleteRole() {
        val role = roleItem ?: return

        LoadingDialogKit.create().apply {
            show()
            this@AddRoleActivity.lifecycleScope.launch(Dispatchers.Main) {
                deleteRoleTask(role, this@apply, this@AddRoleActivity)
            }
        }
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            // The toolbar's back icon leaves through onBackPressed, so the exit ad is shown on this
            // path too. Saving is the save button's.
            onBackPressed()
        }

        binding.deleteButton.setOnClickListener {
            confirmDelete(it)
        }

        binding.nameClearButton.setOnClickListener {
            binding.nameEdit.setText("")
        }

        // The flag must be set before launching, because both `startCrop` and `onActivityResult`
        // read it to treat the result as the avatar.
        binding.avatarButton.setOnClickListener {
            MediaPermissionRequester.withMediaPermission {
                isCircleCrop = true
                pickImage.launch(Unit)
            }
        }

        binding.greetingClearButton.setOnClickListener {
            binding.greetingEdit.setText("")
        }

        // Each of the three text watchers shows its clear button only while the field has text; a
        // null `Editable` counts as empty.
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.nameClearButton.visibility = s?.length?.let {
                    if (it == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } ?: View.GONE
            }
        })

        binding.greetingEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.greetingClearButton.visibility = s?.length?.let {
                    if (it == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } ?: View.GONE
            }
        })

        binding.descClearButton.setOnClickListener {
            binding.descriptionEdit.setText("")
        }

        binding.descriptionEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.descClearButton.visibility = s?.length?.let {
                    if (it == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } ?: View.GONE
            }
        })

        binding.saveButton.setOnClickListener {
            save()
        }

        // Photo-list picks clear the flag, so the crop uses the tall frame and the result is added
        // to the adapter.
        photoAdapter.onPickPhoto = {
            MediaPermissionRequester.withMediaPermission {
                isCircleCrop = false
                pickImage.launch(Unit)
            }
        }

        // The adapter has already removed the photo by the time this runs; this only refreshes the
        // count label.
        photoAdapter.onDeletePhoto = {
            updatePhotoCount()
        }

        binding.recyclerView.addItemDecoration(PhotoSpaceDecoration())
        binding.recyclerView.adapter = photoAdapter
    }

    /**
     * Empty entries in `photoPaths` are dropped before counting. Checks run in order (avatar,
     * name, description, greeting, photos), and the first one that fails shows its toast and stops
     * the save. A name made only of spaces passes the length check here, but `trim` later sends it
     * as empty.
     */
    private fun save() {
        val photos = photoAdapter.photoPaths.filter { it.isNotEmpty() }
        if (avatarPath.isEmpty()) {
            ToastHelper.show(getString(R.string.custom_avatar_error1))
            return
        }
        if (binding.nameEdit.length() <= 0) {
            ToastHelper.show(getString(R.string.custom_name_error1))
            return
        }
        if (binding.descriptionEdit.length() <= 0) {
            ToastHelper.show(getString(R.string.custom_description_error1))
            return
        }
        if (binding.greetingEdit.length() <= 0) {
            ToastHelper.show(getString(R.string.character_greeting_error1))
            return
        }
        if (photos.isEmpty()) {
            ToastHelper.show(getString(R.string.custom_photo_error1))
            return
        }

        // The VIP check comes after the field checks, so the form errors appear before the
        // paywall. A non-VIP user is sent to purchase and nothing is saved.
        if (!VipInfoManager.instance.isVip()) {
            PurchaseActivity.start(this, "add_custom_role")
            return
        }

        loadingDialog = LoadingDialogKit.create().apply {
            show(supportFragmentManager)
        }

        // The three texts are trimmed into `params`. `SaveRoleCollector` also gets the filtered
        // photo list. Any exception from the flow goes to `SaveRoleErrorHandler`, which is called
        // with the flow collector and the throwable.
        lifecycleScope.launch(Dispatchers.Main) {
            val params = AddRoleParams()
            params.roleId = roleId
            params.roleName = binding.nameEdit.text.toString().trim()
            params.roleSystem = binding.descriptionEdit.text.toString().trim()
            params.prologue = binding.greetingEdit.text.toString().trim()
            ChatRepository.getInstance().addCustomRole(params)
                .catch { SaveRoleErrorHandler(this@AddRoleActivity)(this, it) }
                .collect(SaveRoleCollector(this@AddRoleActivity, params, photos))
        }
    }

    private fun updatePhotoCount() {
        val photos = photoAdapter.photoPaths.filter { it.isNotEmpty() }
        // For example, two chosen photos plus one empty slot shows "(2/3)".
        binding.tvCount.text = "(${photos.size}/3)"
    }

    /**
     * Each crop writes to a new file named from the current millisecond time, such as
     * `IMG_<millis>.jpg`, inside the custom role photo directory. `croppedPath` is set before
     * UCrop starts so the result handler can find the file.
     */
    private fun startCrop(path: String) {
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        val file = File(CustomRolePhotoDirectory.getDirectory(BaseApplication.context), name)
        croppedPath = file.absolutePath
        val options = UCrop.Options()
        if (isCircleCrop) {
            options.setCircleDimmedLayer(true)
            options.setCropFrameColor(Color.TRANSPARENT)
            options.setDimmedLayerColor("#99000000".toColorInt())
            options.setRootViewBackgroundColor(Color.WHITE)
        } else {
            options.setCircleDimmedLayer(false)
            options.setCropFrameColor(Color.WHITE)
            options.setCropFrameStrokeWidth(SizeUtils.dp2px(3f))
            options.setRootViewBackgroundColor(Color.BLACK)
        }
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setStatusBarColor(Color.WHITE)
        options.setActiveControlsWidgetColor(Color.WHITE)
        // This sets the dimmed colour for both shapes, so the same value set in the circle branch
        // is simply repeated.
        options.setDimmedLayerColor("#99000000".toColorInt())
        options.setToolbarTitle("")
        options.setCropGridColor(Color.TRANSPARENT)
        val sourceUri = File(path).toUri()
        val destinationUri = file.toUri()

        // The avatar is cropped square and limited to 200 by 200 pixels. A photo is cropped at a
        // 1:2 width-to-height ratio with no size limit.
        val ucrop = if (isCircleCrop) {
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
        } else {
            UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 2f)
        }
        // Starting from the activity means the result arrives in `onActivityResult` with
        // `UCrop.REQUEST_CROP`.
        ucrop.withOptions(options).start(this@AddRoleActivity)
    }

    /**
     * The picked content URI is turned into a file path for UCrop. A null or empty path, for
     * example when nothing was picked, ends the flow without any message.
     */
    private val pickImage =
        registerForActivityResult(PickImageContract()) { uri ->
            val path = UriPathUtils.resolvePath(BaseApplication.context, uri)
            if (!path.isNullOrEmpty()) {
                startCrop(path)
            }
        }

    /**
     * Sets `avatarPath` first, so the save check sees the path even while Glide is still loading
     * the image.
     */
    private fun showAvatar(path: String) {
        avatarPath = path
        Glide.with(binding.avatarCover)
            .load(File(path))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatarCover)
    }

    private fun confirmDelete(view: View) {
        // Drops rapid repeat taps, so two confirmation dialogs cannot stack.
        if (view.isFastClick()) {
            return
        }

        CommonAlertDialogBuilder(this)
            .setTitle(getString(R.string.delete_custom_role_tip))
            .setPositiveButton(getString(R.string.delete)) {
                deleteRole()
            }
            .setNegativeButton(getString(R.string.cancel)) {
            }
            .build()
    }

    /**
     * Only a finger-down event can hide the keyboard. The event is always passed on to `super`, so
     * normal touch handling still happens.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutside(v, ev)) {
                v?.apply {
                    hideKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This returns true only when an `EditText` has focus and the touch falls outside its window
     * bounds. For example, a field at left 40, top 300, 200 wide and 60 high spans x 40..240 and y
     * 300..360. A touch at (100, 330) is inside, so the keyboard stays; a touch at (100, 400) is
     * outside.
     */
    private fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view == null || view !is EditText) {
            return false
        }

        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + view.height
        val right = left + view.width
        val x = event.x.toInt()
        val y = event.y.toInt()

        return !(x in left..right && y in top..bottom)
    }

    /**
     * A successful crop also needs non-null data. `isCircleCrop` then chooses between replacing
     * the avatar (and hiding its placeholder) and adding a photo and recounting. A crop error
     * shows a toast, and a cancelled crop changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                croppedPath?.also {
                    if (isCircleCrop) {
                        binding.ivPlaceholder.visibility = View.GONE
                        showAvatar(it)
                    } else {
                        photoAdapter.addPhoto(it)
                        updatePhotoCount()
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastHelper.show(getString(R.string.error_tip))
        }
    }

    /**
     * The exit interstitial is requested before `super` finishes the activity; the toolbar back
     * button also comes through here.
     */
    override fun onBackPressed() {
        InterstitialManager.show(this, "ad_scene_exit_custom_role")
        super.onBackPressed()
    }

    inner class PickImageContract : ActivityResultContract<Unit?, Uri?>() {
        /**
         * `setSkipHotApp(false)` is called before the system picker opens, and the picker is asked
         * for any image type.
         */
        override fun createIntent(context: Context, input: Unit?): Intent {
            AiChatApplication.setSkipHotApp(false)
            return Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Returns null when the picker comes back without data.
            return intent?.data
        }
    }

    private class PhotoSpaceDecoration : RecyclerView.ItemDecoration() {
    }

    companion object {
        /**
         * The id is always put in the intent; the default empty id opens a blank form for a new
         * role.
         */
        fun start(context: Context, roleId: String = "") {
            Intent(context, AddRoleActivity::class.java).apply {
                putExtra("role_id", roleId)
            }.also { context.startActivity(it) }
        }
    }
}
