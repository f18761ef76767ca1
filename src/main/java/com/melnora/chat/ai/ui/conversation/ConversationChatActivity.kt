/*
 * Runs the chat screen for one role. initData inflates the layout, looks up the role by the id
 * from the launching intent, wires the views through initView, loads the header and background,
 * and then observes the view model and app-wide live data to refresh the message list. Every send
 * goes through sendMessage, which checks a busy flag and the remaining chat times before passing
 * text to ConversationViewModel; the adapter's resend, retry and user-resend callbacks all reuse
 * it. A global layout listener pads the input bar while the keyboard shrinks the visible frame.
 * onDestroy writes a summary of the last message back to the role list.
 */
package com.melnora.chat.ai.ui.conversation

import Bravirex.InterstitialManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import Ixnevik.copyToClipboard
import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnora.chat.ai.BaseActivity
import com.melnora.chat.ai.base.event.EventIntentLiveData
import com.melnora.chat.ai.data.RoleConfigManager
import com.melnora.chat.ai.data.ChatStyle
import com.melnora.chat.ai.data.ChatConfigManager
import com.melnora.chat.ai.data.RoleAnimationManager
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.response.RoleItem
import com.melnora.chat.ai.data.response.SuggestMessage
import com.melnora.chat.ai.data.response.copy
import com.melnora.chat.ai.helper.ConversationSettingWindow
import com.melnora.chat.ai.ui.adapter.ConversationChatAdapter
import com.melnora.chat.ai.ui.adapter.RecommendMessageAdapter
import com.melnora.chat.ai.ui.chat.manager.ChatTimesManager
import com.melnora.chat.ai.ui.dialog.CommonAlertDialogBuilder
import com.melnora.chat.ai.ui.main.AddRoleActivity
import com.melnora.chat.ai.ui.vip.PurchaseActivity
import com.melnora.chat.ai.ui.vip.VipInfoManager
import com.melnora.chat.ai.util.setTopInsetMargin
import com.melnora.chat.ai.util.RewardUtil
import com.melnora.chat.ai.viewmodel.ConversationViewModel
import com.melnora.chat.ai.widgets.ToastHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import Arround.ConversationChatBinding
import Jaltavan.AppCache
import tracking.InitState
import Beguiled.Analytics
import java.io.File

class ConversationChatActivity : BaseActivity() {

    /**
     * Set at the start of initData. Any view access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ConversationChatBinding
    /**
     * Holds the android.R.id.content view. It stays null until addLayoutListener runs, and while
     * it is null the layout listener does nothing.
     */
    private var contentView: View? = null

    /**
     * Each extra is read once, on first access. A missing intent or extra gives an empty string,
     * and that empty roleId is then used for the role-list and config lookups.
     */
    private val roleId: String by lazy { intent?.getStringExtra("role_id") ?: "" }
    private val entrance: String by lazy { intent?.getStringExtra("entrance") ?: "" }
    /**
     * Defaults to true when the extra or the intent is missing.
     */
    private val showAd: Boolean by lazy { intent?.getBooleanExtra("show_ad", true) ?: true }

    private val viewModel: ConversationViewModel by viewModels()

    /**
     * roleName is read at first access, which happens in initView. initData has already set
     * roleName by then, so initView must stay after that assignment.
     */
    private val chatAdapter: ConversationChatAdapter by lazy {
        // The adapter is given the view model's own messages list. Code in this class removes
        // items from that list and then calls notifyDataSetChanged so the adapter shows the
        // change.
        ConversationChatAdapter(viewModel.messages, roleName)
    }

    private val recommendAdapter: RecommendMessageAdapter by lazy {
        RecommendMessageAdapter()
    }

    /**
     * Stays empty unless initData finds the role. If no role is found, initData returns before
     * initView, so the adapter is never built.
     */
    private var roleName: String = ""

    /**
     * One Rect is filled on every layout pass instead of creating a new one each time.
     */
    private val visibleFrame = Rect()

    // 可见区域小于 80% 时，按可见区域调整聊天区域的底部留白
    private val globalLayoutListener by lazy {
        // offset is the padding used when the keyboard is hidden. extraOffset is added on top of
        // the keyboard padding.
        val offset = SizeUtils.dp2px(15F)
        val extraOffset = SizeUtils.dp2px(10F)
        // Captured by the listener lambda. It is set from the first layout pass and then stays
        // fixed, unless that first bottom was zero or less.
        var maxBottomPosition = 0

        val barHeight = BarUtils.getNavBarHeight()

        ViewTreeObserver.OnGlobalLayoutListener {
            contentView?.let { view ->
                view.getWindowVisibleDisplayFrame(visibleFrame)
                if (maxBottomPosition <= 0) {
                    maxBottomPosition = visibleFrame.bottom
                }

                // Example: maxBottomPosition 2400, keyboard frame with top 100 and bottom 1500
                // (height 1400), barHeight 130, extraOffset 30 gives 2400 - 1400 - 130 + 30 = 900
                // px of padding.
                val currentBottomPadding =
                    maxBottomPosition - visibleFrame.height() - barHeight + extraOffset

                val visibleArea = (visibleFrame.bottom - visibleFrame.top).toDouble()
                val screenHeight = window.decorView.height.toDouble()
                // Example: a 1400 px visible frame in a 2400 px decor view gives a ratio of about
                // 0.58. That is below 0.8, so the keyboard padding applies.
                val visibleRatio = visibleArea / screenHeight

                if (visibleRatio < 0.8) {
                    binding.inputLayout.setPadding(0, 0, 0, currentBottomPadding)
                } else {
                    binding.inputLayout.setPadding(0, 0, 0, offset)
                }
            }
        }
    }

    /**
     * Returns true only when the text reaches the view model. It returns false when a reply is in
     * progress, when no chat times remain, or when the text is empty. The user-resend callback
     * relies on this result.
     */
    private fun sendMessage(text: String?, regenerate: Boolean?): Boolean {
        // The flag lives in the companion object, so onFirstSend fires once per process. It fires
        // on the first attempt even if that attempt is then refused.
        if (!sdkInitialized) {
            sdkInitialized = true
            InitState.onFirstSend()
        }
        // The busy check runs before the keyboard is hidden and before the input is read, so a
        // refused send leaves the typed text in place.
        if (viewModel.isSending) {
            val tip = getString(R.string.making_answer_tip)
            val toast = tip.replace("{role}", viewModel.roleInfo.roleName)
            ToastHelper.show(toast)
            return false
        }

        KeyboardUtils.hideSoftInput(binding.messageInput)
        // When no times remain, the reward flow starts and the input field is not cleared.
        if (!ChatTimesManager.hasRemainingTimes()) {
            RewardUtil.addChatTime(this)
            return false
        }
        var sendText = text

        // A null or empty argument means "send what is typed". The field is cleared even when it
        // is empty, while explicit text leaves the field untouched.
        if (sendText.isNullOrEmpty()) {
            sendText = binding.messageInput.text.toString()
            binding.messageInput.setText("")
        }

        if (sendText.isEmpty()) {
            return false
        }

        // Counts sends across every instance in the process. onSendCountReached fires once, on the
        // fifth send that gets past the checks above.
        sendCount++
        if (!reviewPrompted && sendCount >= 5) {
            reviewPrompted = true
            InitState.onSendCountReached()
        }

        // regenerate is null for normal sends and true for a retry of a response.
        viewModel.sendMessage(sendText, regenerate)
        return true
    }

    /**
     * The icon mirrors the stored AppCache flag. It is refreshed after each toggle and in
     * refreshHeader.
     */
    private fun updateTranslateIcon() {
        val isTranslateEnabled = AppCache.isTranslateMessageEnabled()
        if (isTranslateEnabled) {
            binding.ivTranslateFlag.setImageResource(R.mipmap.ai_ic_translate_enable)
        } else {
            binding.ivTranslateFlag.setImageResource(R.mipmap.ai_ic_translate_unenable)
        }
    }

    /**
     * showPanel and hidePanel keep the shadow, the suggestion list and the tip button's selected
     * state in step.
     */
    private fun showPanel() {
        binding.tipShadow.visibility = View.VISIBLE
        binding.recommendTipList.visibility = View.VISIBLE
        binding.tipButton.isSelected = true
    }

    private fun hidePanel() {
        binding.tipShadow.visibility = View.GONE
        binding.recommendTipList.visibility = View.GONE
        binding.tipButton.isSelected = false
    }

    /**
     * A new popup is built on every tap. Its callback gets a tag string, and tags not listed here
     * are ignored.
     */
    private fun showSettingWindow() {
        val settingWindow = ConversationSettingWindow(this)
        settingWindow.showPopupWindow(binding.settingButton)
        val isCustomRole = viewModel.roleInfo.isCustomRole
        settingWindow.setButtonCallback(isCustomRole) { tag ->
            when (tag) {
                "role_info" -> {
                    RoleInfoActivity.start(this, this.roleId)
                }

                "reset" -> {
                    // The {role} placeholder in the string resource is replaced with the role's
                    // name.
                    val tip = getString(R.string.session_reset_tip)
                    val resetMessage = tip.replace("{role}", viewModel.roleInfo.roleName)
                    val dialog = CommonAlertDialogBuilder(this)
                        .setTitle(resetMessage)
                        .setNegativeButton(getString(R.string.cancel)) {}
                        .setPositiveButton(getString(R.string.reset_chat_button)) {
                            // The chat is reset only from the positive button; cancel does
                            // nothing.
                            viewModel.startNewChat()
                        }
                    dialog.build()
                }

                "dress_up" -> {
                    ChatBackgroundSettingActivity.start(this, this.roleId)
                }

                "setting" -> {
                    ConversationSettingActivity.start(this)
                }

                "edit_role" -> {
                    AddRoleActivity.start(this, this.roleId)
                }
            }
        }
    }

    private fun loadGreeting() {
        val customConfig = RoleConfigManager.getRoleConfig(this.roleId)
        val inputText = customConfig.getInputText()
        // Only non-empty saved text replaces what is in the field.
        if (inputText.length > 0) {
            this.binding.messageInput.setText(inputText)
        }
        var mediaUrl = ""
        // initData turns this switch off for non-VIP users, so they reach the image branch.
        if (AppCache.isVideoModelSwitch()) {
            mediaUrl = customConfig.getAnimation()
        }
        var coverUrl = customConfig.getLocalUrl()
        if (coverUrl.isEmpty()) {
            coverUrl = customConfig.getUrl()
        }
        if (coverUrl.isEmpty()) {
            coverUrl = viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
        }
        if (coverUrl.startsWith("file://")) {
            val file = File(coverUrl.replace("file://", ""))
            if (!file.exists()) {
                coverUrl = viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
            }
        }
        // When both urls are empty, neither method is called and the current background stays.
        if (mediaUrl.isNotEmpty()) {
            binding.chatBackground.showVideo(roleId, mediaUrl, coverUrl)
        } else if (coverUrl.isNotEmpty()) {
            binding.chatBackground.showImage(coverUrl)
        }
    }

    /**
     * Called once, from initData, after roleName is set, so the lazy adapter gets the name.
     */
    private fun initView() {
        binding.sendButton.setOnClickListener {
            sendMessage(null, null)
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.vipButton.setOnClickListener {
            PurchaseActivity.start(this, "role_setting")
        }
        binding.settingButton.setOnClickListener {
            showSettingWindow()
        }
        binding.translateButton.setOnClickListener {
            // translateEnabled holds the value before toggling, so the tip describes the new state.
            val translateEnabled = AppCache.isTranslateMessageEnabled()
            AppCache.setTranslateMessageEnabled(!translateEnabled)
            updateTranslateIcon()
            val tip = if (!translateEnabled) getString(R.string.open_translate_tip) else getString(R.string.close_translate_tip)
            ToastHelper.show(tip)
        }

        binding.tipButton.setOnClickListener {
            // The selected state is flipped first. showPanel or hidePanel then sets it again to
            // the same value.
            binding.tipButton.isSelected = !binding.tipButton.isSelected
            if (binding.tipButton.isSelected) {
                showPanel()
            } else {
                hidePanel()
            }
        }
        // 根据输入内容，设置发送按钮的状态
        binding.sendButton.alpha = 0.5f
        // Only the alpha changes. The button stays clickable, and an empty field is rejected
        // inside sendMessage.
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.sendButton.alpha = 1f
                } else {
                    binding.sendButton.alpha = 0.5f
                }
            }
        })

        // Stops any reply in progress, then sends the message's answerOfInput as new text. If that
        // text is empty, sendMessage falls back to the input field.
        chatAdapter.setOnResendListener { message ->
            viewModel.stopReply()
            sendMessage(message.answerOfInput, null)
        }

        // Same as resend, but with regenerate set to true.
        chatAdapter.setOnRetryResponseListener { message ->
            viewModel.stopReply()
            sendMessage(message.answerOfInput, true)
        }

        // Copies the first item's content, which may be null. The toast is shown in either case.
        chatAdapter.setOnCopyMessageListener { message ->
            val messageText = message.messageItems.firstOrNull()
            copyToClipboard(messageText?.content)
            val tip = getString(R.string.toast_copied)
            ToastHelper.show(tip)
        }

        // Only "photo" messages react. A message that succeeded, or any message for a VIP user,
        // opens the last item with "_preview" removed, so "a_preview.jpg" becomes "a.jpg".
        // Everything else opens the purchase screen.
        chatAdapter.setOnPhotoClickListener { message ->
            if (message.from != "photo") {
                return@setOnPhotoClickListener
            }
            if (message.state == "success" || VipInfoManager.instance.isVip()) {
                if (message.messageItems.size > 0) {
                    ChatRolePhotoActivity.start(
                        this,
                        message.messageItems.last().content.replace("_preview",""),
                        roleId, "FROM_ROLE_PHOTO")
                }
            } else {
                PurchaseActivity.start(this, "unlock_role_photo")
            }
        }

        // Mirrors the photo handler for "video" messages, but passes the last item's content
        // unchanged.
        chatAdapter.setOnVideoClickListener { message ->
            if (message.from != "video") {
                return@setOnVideoClickListener
            }
            if (message.state == "success" || VipInfoManager.instance.isVip()) {
                if (message.messageItems.isNotEmpty()) {
                    ChatRoleVideoActivity.start(this, roleId, message.messageItems.last().content)
                }
            } else {
                PurchaseActivity.start(this, "unlock_role_video")
            }
        }

        // The failed message's first item's text is sent again as a new message; only once it is
        // sent is the failed one removed from storage and from the in-memory list, so a refused
        // send keeps it.
        chatAdapter.setOnUserResendListener { message ->
            message.messageItems.firstOrNull()?.let {
                // A null first item or null content does nothing, and the failed message stays.
                it.content?.let { text ->
                    if (sendMessage(text, null)) {
                        viewModel.deleteMessage(message)
                        viewModel.messages.remove(message)
                        chatAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.recyclerView.adapter = chatAdapter

        val layoutManager = LinearLayoutManager(applicationContext)
        // Items stack from the bottom, so a short chat sits near the input bar.
        layoutManager.setStackFromEnd(true)
        binding.recyclerView.layoutManager = layoutManager

        binding.tipShadow.setOnClickListener {
            hidePanel()
        }

        // Tapping a suggestion closes the panel and sends its text directly, skipping the input
        // field.
        recommendAdapter.setOnMessageClickListener {
            hidePanel()
            sendMessage(it, null)
        }

        // Suggestion chips flow left to right and wrap onto new rows.
        val recommendLayoutManager = FlexboxLayoutManager(applicationContext)
        recommendLayoutManager.setFlexDirection(FlexDirection.ROW)
        recommendLayoutManager.setFlexWrap(FlexWrap.WRAP)
        recommendLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

        binding.recommendTipList.layoutManager = recommendLayoutManager

        class SpacingDecoration : RecyclerView.ItemDecoration() {
            val spacing = SizeUtils.dp2px(10F)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Position 0, and -1 for a view without an adapter position, gets left spacing.
                // Every item gets 10dp on the right and bottom, so neighbours end up 10dp apart.
                if(position <= 0) {
                    outRect.left = spacing
                }
                outRect.right = spacing
                outRect.bottom = spacing
            }
        }
        binding.recommendTipList.addItemDecoration(SpacingDecoration())
        binding.recommendTipList.adapter = recommendAdapter
    }

    /**
     * Runs once from initData. loadGreeting comes before initConversation, so the background and
     * draft are set before the conversation loads.
     */
    private fun refreshHeader() {
        binding.tvRoleName.text = viewModel.roleInfo.roleName

        // 加载角色头像
        loadGreeting()
        viewModel.initConversation(roleId)

        val isVip = VipInfoManager.instance.isVip()
        if (isVip) {
            binding.tvUnreadCount.visibility = View.GONE
            binding.vipButton.visibility = View.GONE
        } else {
            binding.tvUnreadCount.visibility = View.VISIBLE
            binding.vipButton.visibility = View.VISIBLE
        }
        // This is the initial label. The remaining-times observer in initData replaces it whenever
        // the count changes.
        binding.tvUnreadCount.text = "Get ${ChatTimesManager.dailyFreeTimes()}+"
        updateTranslateIcon()
    }

    /**
     * The listener is added once. onDestroy removes the same lazy instance.
     */
    private fun addLayoutListener() {
        contentView = window.decorView.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * The unread count is cleared and the event logged before the role lookup. If the role is
     * missing, the method returns with the layout shown but no listeners or observers attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = ConversationChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.titleBar.setTopInsetMargin(true)
        UserRoleListManager.clearUnread(roleId)

        Analytics.logEvent("open_chat")

        val roleItem = UserRoleListManager.findUserRole(roleId) ?: return
        viewModel.roleInfo = roleItem
        roleName = roleItem.roleName
        // For non-VIP users, video mode is switched off app-wide and any custom background is
        // replaced. The role's first avatar and first animation are written to the config and
        // saved.
        if (!VipInfoManager.instance.isVip()) {
            AppCache.setVideoModelSwitch(false)
            val customConfig = RoleConfigManager.getRoleConfig(roleId)
            if (customConfig.isCustomBackground()) {
                customConfig.setCustomBackground(false)
                var avatar = viewModel.roleInfo.roleAvatars.firstOrNull() ?: ""
                customConfig.setUrl(avatar)
                var bgUrl = viewModel.roleInfo.roleAnimations.firstOrNull() ?: ""
                customConfig.setAnimation(bgUrl)
                RoleConfigManager.saveRoleConfig(roleId, customConfig)
            }
        }
        binding.settingButton.visibility = View.VISIBLE
        initView()
        refreshHeader()
        addLayoutListener()

        // Each loading change redraws the list and scrolls to the last item.
        viewModel.loadingState.observe(this) {
            chatAdapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
        }

        // Changes to unseen state only redraw the list.
        viewModel.unseenState.observe(this) {
            chatAdapter.notifyDataSetChanged()
        }

        // Gender 1 reads "man", gender 2 reads "girl", and any other value copies "man" and then
        // "girl" in that order. The tip button appears only when the first suggestion is
        // non-empty.
        ChatConfigManager.suggestMessages.observe(this) { configList ->
            val message = SuggestMessage()
            when (viewModel.roleInfo.gender) {
                1 -> {
                    configList["man"]?.let { message.copy(it) }
                }

                2 -> {
                    configList["girl"]?.let { message.copy(it) }
                }

                else -> {
                    configList["man"]?.let { message.copy(it) }
                    configList["girl"]?.let { message.copy(it) }
                }
            }
            if (message.one.isNotEmpty()) {
                binding.tipButton.visibility = View.VISIBLE
                recommendAdapter.updateData(message)
            } else {
                binding.tipButton.visibility = View.GONE
            }
        }
        // The role-specific events check role_id against this screen's role. "change_chat_bg"
        // reloads the background without that check.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) { event ->
            when (event.event) {
                "break_up" -> {
                    this.finish()
                }

                "edit_custom_role" -> {
                    val id = event.data?.getStringExtra("role_id") ?: ""
                    if (id == roleId) {
                        loadGreeting()
                    }
                }
                "delete_custom_role" -> {
                    this.finish()
                }
                "change_chat_bg" -> {
                    loadGreeting()
                }
                "clear_history" -> {
                    val id = event.data?.getStringExtra("role_id") ?: ""
                    if (id == roleId) {
                        viewModel.clearHistory(roleId)
                    }
                }
                "update_conversation_setting" -> {
                    ChatStyle.updateFromSettings()
                    chatAdapter.notifyDataSetChanged()
                }
            }
        }

        // Only a change to VIP updates the views; a false value leaves them as they are.
        VipInfoManager.instance.vipState.observe(this) { isVip ->
            if (isVip) {
                binding.tvUnreadCount.visibility = View.GONE
                viewModel.checkPhotoMessageWhenVip()
                binding.vipButton.visibility = View.GONE
            }
        }

        // A count of zero or less shows the daily "Get N+" label instead of a number.
        ChatTimesManager.remainingTimesLiveData().observe(this) { count ->
            binding.tvUnreadCount.text =
                if (count <= 0) "Get ${ChatTimesManager.dailyFreeTimes()}+"
                else count.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // 读取 show_ad，但不影响广告加载
        showAd
        // An interstitial is loaded on every resume for the enter scene.
        InterstitialManager.load(
            applicationContext,
            "ad_scene_enter_chat_page"
        )
    }

    override fun onBackPressed() {
        // The exit interstitial is requested before the default back handling finishes the
        // activity.
        InterstitialManager.show(
            this,
            "ad_scene_chat_page_exit"
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Chooses the preview text for the role list. Pending messages ("wait" or "generating")
        // use answerOfInput. "retry_response" and "new_conversation" use the previous message's
        // first item. Any other message uses its own first item. Errors are swallowed by
        // runCatching.
        runCatching {
            val msgList = viewModel.messages
            if (msgList.isNotEmpty()) {
                val msg = msgList.last()
                var text = ""
                if (msg.from == "wait"
                    || msg.state == "generating"
                ) {
                    text = msg.answerOfInput
                } else if (msg.from == "retry_response"
                    || msg.from == "new_conversation"
                ) {
                    if (msgList.size >= 2) {
                        text = msgList[msgList.size - 2].messageItems.firstOrNull()?.content ?: ""
                    }
                } else {
                    text = msg.messageItems.firstOrNull()?.content ?: ""
                }
                // User messages keep their own state; every other kind is recorded as "success".
                val state = if (msg.from == "user") msg.state else "success"
                UserRoleListManager.updateUserInfo(
                    viewModel.roleInfo.roleId,
                    text,
                    msg.recordCreateTime.time,
                    0,
                    state
                )
            }
        }
        // Runs even when the summary step above failed, because runCatching does not rethrow.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // On a touch down outside the focused EditText, the keyboard is hidden.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val currentFocus = this.currentFocus
                if (isOutsideEditText(currentFocus, event)) {
                    if (currentFocus != null) {
                        hideKeyboard(currentFocus)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns false when focus is not an EditText. The bounds are inclusive on all four edges,
     * taken from the field's window location and size.
     */
    private fun isOutsideEditText(currentFocus: View?, event: MotionEvent): Boolean {
        if (currentFocus != null && currentFocus is EditText) {
            val location = intArrayOf(0, 0)
            currentFocus.getLocationInWindow(location)

            val left = location[0]
            val top = location[1]
            val bottom = top + currentFocus.height
            val right = left + currentFocus.width

            val x = event.x.toInt()
            val y = event.y.toInt()
            return !(left <= x && x <= right
                    && top <= y && y <= bottom)
        }
        return false
    }

    companion object {
        /**
         * These three fields are shared by every instance for the life of the process.
         */
        private var sdkInitialized = false
        private var sendCount = 0
        private var reviewPrompted = false

        // 跳转到聊天页面
        fun start(context: Context, roleItem: RoleItem,
                  fromAddRole: Boolean = false, entrance: String = "",
                  showAd: Boolean = true) {

            // The role is stored before launch because initData looks it up by id and skips setup
            // when it is missing.
            UserRoleListManager.addUserIfAbsent(roleItem)

            // Role assets are preloaded before the activity starts.
            RoleAnimationManager.preloadRoleAssets(roleItem)

            val intent = Intent(context, ConversationChatActivity::class.java)
            // Extras use the same keys the lazy properties read: role_id, entrance and show_ad.
            intent.putExtra("role_id", roleItem.roleId)
            intent.putExtra("from_setup", fromAddRole)
            intent.putExtra("entrance", entrance)
            intent.putExtra("show_ad", showAd)
            context.startActivity(intent)
        }
    }
}
