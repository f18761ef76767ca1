/*
 * Runs a feedback conversation screen: it loads earlier messages, lets the user send text or a
 * picked image, and shows whether each message was delivered. Each send adds the message to the
 * adapter first, and the id that comes back is passed to the view model's sendMessage. The
 * messageStatus flow later reports that id to mark the message as sent or failed, and adds an
 * auto-reply on success. A picked image is uploaded first, and the uploadResult flow then adds and
 * sends the uploaded reference. One loading dialog field is used for both the first load and
 * uploads, and a layout listener pads the input area for the keyboard until onDestroy removes it.
 */
package com.melnora.chat.ai.ui.conversation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.friend.chat.bot.R
import Arround.ActivityUserFeedbackBinding
import Jaltavan.AppCache
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.AiChatApplication
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.data.response.FeedbackMessage
import com.melnora.chat.ai.ui.adapter.FeedbackListAdapter
import com.melnora.chat.ai.ui.dialog.LoadingDialog
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.viewmodel.FeedbackViewModel
import com.melnora.chat.ai.widgets.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private lateinit var binding: ActivityUserFeedbackBinding
    /**
     * Holds only the dialog shown most recently; dismissLoadingDialog acts on that one and leaves
     * the field set.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by addLayoutListener and read by the layout listener and by onDestroy; it stays null if
     * the content view is not found.
     */
    private var contentView: View? = null

    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * Registered as a field so it exists before the activity starts; a null uri, as when the
     * picker is cancelled, does nothing.
     */
    private val pickImage = registerForActivityResult(PickImageContract()) { uri ->
        uri?.let {
            showLoadingDialog()
            viewModel.uploadImage(it)
        }
    }

    private val adapter by lazy { FeedbackListAdapter() }

    /**
     * The binding must be inflated before initView and initEvent touch its views; lifecycleScope
     * cancels the delayed hint animation if the activity is destroyed within 800 ms.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityUserFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.closeButton.setTopInsetMargin(true)

        initView()
        fetchFeedback()
        initEvent()
        addLayoutListener()

        lifecycleScope.launch {
            delay(800)
            playHintAnimation()
        }
    }

    private fun initView() {
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.pictureButton.setOnClickListener { pickImage.launch(null) }
        binding.sendButton.setOnClickListener { sendText() }

        // stackFromEnd keeps the newest messages at the bottom, next to the input area.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(applicationContext).apply { stackFromEnd = true }
        binding.recyclerView.addItemDecoration(SpacingDecoration())

        adapter.onPhotoClick = {
            ChatRolePhotoActivity.start(this@FeedbackActivity, it, "", "FROM_FEEDBACK_PHOTO")
        }
        // The failed message is removed first, then its content is added again as a new message at
        // the end with a fresh id.
        adapter.onResendClick = {
            KeyboardUtils.hideSoftInput(binding.messageInput)
            adapter.removeMessage(it)
            if (!it.image.isNullOrEmpty()) {
                val id = adapter.addUserMessage(it.image ?: "", true)
                viewModel.sendMessage(it.image ?: "", true, id)
            } else {
                val id = adapter.addUserMessage(it.text, false)
                viewModel.sendMessage(it.text, false, id)
            }
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only exactly empty text is ignored, so whitespace-only input such as "  " is still sent.
     */
    private fun sendText() {
        val text = binding.messageInput.text.toString()
        if (text.isEmpty()) {
            return
        }
        binding.messageInput.setText("")
        KeyboardUtils.hideSoftInput(binding.messageInput)
        // The adapter's id goes to the view model so that messageStatus can later find this row.
        val id = adapter.addUserMessage(text, false)
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        viewModel.sendMessage(text, false, id)
    }

    private fun fetchFeedback() {
        showLoadingDialog()
        viewModel.loadFeedback()
    }

    private fun initEvent() {
        lifecycleScope.launch {
            viewModel.uploadResult().collect {
                dismissLoadingDialog()
                if (it.first) {
                    val id = adapter.addUserMessage(it.second, true)
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                    viewModel.sendMessage(it.second, true, id)
                } else {
                    ToastHelper.show("Photo upload failed")
                }
            }
        }
        lifecycleScope.launch {
            viewModel.messageStatus().collect {
                // A true status maps to state 1 and a false one to state 2; the auto-reply is
                // added only on success.
                adapter.updateMessageState(it.first, if (it.second) 1 else 2)
                if (it.second) {
                    adapter.addReplyMessage(getString(R.string.feedback_auto_reply))
                }
            }
        }
        // Builds the list as the tip (type "2"), then the loaded messages, then an auto-reply when
        // the first loaded message has type "1". For example, an empty history shows only the tip,
        // and [type "1"] becomes [tip, message, autoReply].
        viewModel.feedbackList().observe(this) {
            dismissLoadingDialog()
            val list = mutableListOf<FeedbackMessage>()
            list.add(
                FeedbackMessage(
                    text = getString(R.string.feedback_tip),
                    messageType = "2"
                )
            )
            list.addAll(it.messages)
            if (it.messages.firstOrNull()?.messageType == "1") {
                val autoReply = adapter.buildReplyMessage(getString(R.string.feedback_auto_reply))
                list.add(autoReply)
            }
            adapter.setMessages(list)

            // Stores the current time in AppCache each time the list is refreshed.
            AppCache.setFeedbackLastMessageTime(System.currentTimeMillis())
        }
    }

    private fun showLoadingDialog() {
        LoadingDialog.newInstance().also {
            // The dialog is added with its own toString as the fragment tag.
            supportFragmentManager.beginTransaction().add(it, it.toString()).commit()
            loadingDialog = it
        }
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun addLayoutListener() {
        // If the content view is not found, no listener is registered and onDestroy has nothing to
        // remove.
        val content = window.decorView.findViewById<View>(android.R.id.content) ?: return
        contentView = content
        content.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    // Lifts the input area above the soft keyboard when it is shown
    private val layoutListener by lazy {
        // Taken once from the first layout's visible bottom, while the keyboard is assumed closed,
        // and kept for all later layouts.
        var contentRootHeight = 0
        val rect = Rect()
        val offset = SizeUtils.dp2px(15f)
        val extraOffset = SizeUtils.dp2px(10f)
        // The navigation bar height is read once, when the lazy listener is first created.
        val navigationBarHeight = com.blankj.utilcode.util.BarUtils.getNavBarHeight()
        ViewTreeObserver.OnGlobalLayoutListener {
            val content = contentView ?: return@OnGlobalLayoutListener
            content.getWindowVisibleDisplayFrame(rect)
            if (contentRootHeight <= 0) contentRootHeight = rect.bottom
            // Height the keyboard covers, plus extraOffset as a margin. Example: contentRootHeight
            // 2000, visible height 1200, navigation bar 100, extraOffset 30 gives 2000 - 1200 - 100
            // + 30 = 730 px of bottom padding.
            val rootInvisibleHeight = contentRootHeight - rect.height() - navigationBarHeight + extraOffset

            // For example, a visible height of 1200 in a decor height of 2000 gives 0.6, which is
            // below 0.8, so the keyboard padding is used.
            val rectVisibleHeight = (rect.bottom - rect.top).toDouble()
            val contentViewHeight = window.decorView.height.toDouble()
            val result = rectVisibleHeight / contentViewHeight
            // Less than 80% of the decor height visible is taken to mean the keyboard is open;
            // otherwise the input area falls back to offset padding.
            if (result < 0.8) {
                binding.inputLayout.setPadding(0, 0, 0, rootInvisibleHeight)
            } else {
                binding.inputLayout.setPadding(0, 0, 0, offset)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lazy property returns the same listener instance that was added, so removal matches
        // it.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The activity receives only touches that no child view consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Hide keyboard if a touch occurs outside the EditText
            val currentFocusView: View? = currentFocus

            if (isOutsideEditText(currentFocusView, event)) {
                currentFocusView?.let { hideKeyboard(it) }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun isOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            val sx = loc[0]
            val sy = loc[1]
            val ex = sx + view.width
            val ey = sy + view.height
            // Both edges are inclusive, and the event's coordinates are compared with window
            // coordinates. For example, a field at (40,1800) sized 600x120 covers x 40..640 and y
            // 1800..1920, so a touch at (700,1850) counts as outside.
            return !(event.x.toInt() in sx..ex && event.y.toInt() in sy..ey)
        }
        // A focused view that is not an EditText, or no focus at all, leaves the keyboard alone.
        return false
    }

    /**
     * Slides animModel 150dp to the right over 1500 ms with an overshoot, then shows tvTip when
     * the animation ends.
     */
    private fun playHintAnimation() {
        val animator =
            ObjectAnimator.ofFloat(
                binding.animModel, "translationX",
                0f, SizeUtils.dp2px(150f).toFloat()
            )
                .apply {
                    duration = 1500
                    interpolator = OvershootInterpolator()
                }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.tvTip.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * The input is not used, and the picker is launched with null; setSkipHotApp(false) is called
     * each time an intent is built.
     */
    inner class PickImageContract : ActivityResultContract<Unit?, Uri?>() {
        override fun createIntent(context: Context, input: Unit?): Intent {
            AiChatApplication.setSkipHotApp(false)
            return Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = "image/*"
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Null when the picker returns no intent or no data, which pickImage's callback
            // ignores.
            return intent?.data
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = SizeUtils.dp2px(14f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            // Position 0 and NO_POSITION (-1) get top spacing, and every item gets bottom spacing,
            // so each gap between messages is 14dp.
            if (position <= 0) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }
}
