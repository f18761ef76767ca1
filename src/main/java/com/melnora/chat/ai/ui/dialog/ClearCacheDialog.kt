/*
 * Shows a bottom-anchored dialog where the user picks which caches to clear (image memory, video
 * cache, chat history) and then clears them. onViewCreated wires the close button, the save button
 * and every option under buttonLayout. Each option's selected state lives on the view itself, so
 * no separate field tracks choices. Save reads those states on the main thread, runs the clearing
 * on an IO coroutine, and then returns to Main to close the loading dialog, show a toast, dismiss,
 * and run cleanCallback.
 */
package com.melnora.chat.ai.ui.dialog

import Garlerio.ChatUserInfo
import Garlerio.ChatUserListResponse
import Jaltavan.EventBus
import com.melnora.chat.ai.util.setBottomInsetMargin
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ai.friend.chat.bot.R
import Arround.DialogClearCacheBinding
import com.melnora.chat.ai.data.RoleAnimationManager
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.widgets.LoadingDialogKit
import com.melnora.chat.ai.widgets.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClearCacheDialog : DialogFragment() {

    companion object

    private var loadingDialog: LoadingDialogKit? = null

    /**
     * Defaults to a no-op and runs last, after the dialog has been dismissed.
     */
    private var cleanCallback: () -> Unit = {}

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogClearCacheBinding

    // The selection indicator is the second child of each option layout.
    private fun isOptionSelected(layout: FrameLayout): Boolean {
        return layout.getChildAt(1).isSelected
    }

    /**
     * Flips the indicator child's selected state. It is used both at setup and on each tap, so the
     * two calls share one source of truth.
     */
    private fun toggleSelection(layout: FrameLayout) {
        layout.getChildAt(1).apply {
            isSelected = !isSelected
        }
    }

    private fun onCleanClicked(view: View) {
        loadingDialog = LoadingDialogKit.create()
        loadingDialog?.show(childFragmentManager)
        // The choices are read here on the main thread, before the IO coroutine starts, so the
        // background work never reads views.
        val cleanImage = isOptionSelected(binding.imageCacheButton)
        val cleanVideo = isOptionSelected(binding.videoCacheButton)
        val cleanChatHistory = isOptionSelected(binding.chatHistoryButton)
        lifecycleScope.launch(Dispatchers.IO) {
            if (cleanImage) {
                // Glide clears its memory cache only on the main thread.
                withContext(Dispatchers.Main) { RoleAnimationManager.clearImageMemory() }
            }
            if (cleanVideo) {
                RoleAnimationManager.clearVideoCache()
            }
            if (cleanChatHistory) {
                // The chat-history choice removes two cached files and reloads roles into an empty
                // list. It publishes that list through EventBus and LiveData, then clears the
                // repository; postValue is used because this runs off the main thread.
                Velbelio.FileCacheStore.remove("file_key_chat_chat_user_list")
                Velbelio.FileCacheStore.remove("file_key_chat_custom_user_role_list")
                val list = arrayListOf<ChatUserInfo>()
                UserRoleListManager.loadRoles(list)
                EventBus.post(ChatUserListResponse(list))
                UserRoleListManager.chatUserList.postValue(list)
                UserRoleListManager.customRoleListLiveData.postValue(arrayListOf())
                ChatRepository.getInstance().clearAll()
            }
            // lifecycleScope is cancelled when the fragment is destroyed, so if the dialog is gone
            // by now, the toast and callback never run.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingDialog?.dismiss()
                val message = getString(R.string.success)
                ToastHelper.show(message)
                dismissAllowingStateLoss()
                cleanCallback.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(
            STYLE_NORMAL, R.style.SimpleDialogTransparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogClearCacheBinding.inflate(inflater)
        return binding.root
    }

    /**
     * This reapplies the window setup on every start: bottom gravity, full width, and a
     * transparent background so the layout's own shape shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (null != window) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = binding.root
        rootView.setBottomInsetMargin(true)
        setupClickListeners()
        onViewReady()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.saveButton.setOnClickListener { onCleanClicked(it) }

        // Each option starts flipped once, so one left unselected in the layout begins selected. A
        // child that is not a FrameLayout throws ClassCastException here.
        binding.buttonLayout.let {
            for (i in 0 until it.childCount) {
                val v = it.getChildAt(i) as FrameLayout
                toggleSelection(v)
                v.setOnClickListener {
                    onCacheItemClicked(it)
                }
            }
        }
    }

    private fun onCacheItemClicked(view: View) {
        view as FrameLayout
        toggleSelection(view)
    }

    private fun onViewReady() {

    }

}
