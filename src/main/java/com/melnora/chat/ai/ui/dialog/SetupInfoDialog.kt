/*
 * Shows a first-run dialog that the user cannot cancel, collects a display name and a pronoun
 * choice, and sends them with a chosen role id to the server. setupViews wires the text field, the
 * two mutually exclusive pronoun buttons and the save button. onConfirmClick works out the name
 * and pronoun and passes them to save. save picks a role from UserRoleListManager, sends
 * ChatUserUpdateParams through ChatRepository on an IO coroutine, and on success writes the values
 * to AppCache, closes the dialog and calls the listener given to setCallback. On failure it
 * re-enables saving so the user can retry.
 */
package com.melnora.chat.ai.ui.dialog

import Arround.DialogSetupInfoBinding

import Jaltavan.AppCache

import Ixnevik.LocaleHelper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.ai.friend.chat.bot.R
import com.blankj.utilcode.util.ScreenUtils
import com.melnora.chat.ai.data.UserRoleListManager
import com.melnora.chat.ai.data.repository.ChatRepository
import com.melnora.chat.ai.data.request.ChatUserUpdateParams
import com.melnora.chat.ai.widgets.ToastHelper

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetupInfoDialog : DialogFragment() {

    companion object {
        fun newInstance(): SetupInfoDialog {
            return SetupInfoDialog()
        }
    }

    private lateinit var binding: DialogSetupInfoBinding

    /**
     * Defaults to a no-op, so setting a callback is optional; it must be set before a save
     * succeeds to receive the role id.
     */
    private var onRoleSelected: (roleId: String) -> Unit = {}

    fun setCallback(listener: (String) -> Unit) {
        onRoleSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogSetupInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // The width is 86% of the screen, so on a 1080 px wide screen it is 928 px, because
            // 928.8 is truncated by toInt.
            layoutParams.width = (0.86f * ScreenUtils.getScreenWidth()).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        // With both flags off, the back key and outside taps do nothing, so the dialog closes only
        // through the success path in save.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.tvTip.startAnimation(
            AnimationUtils.loadAnimation(
                binding.tvTip.context,
                R.anim.setup_tip_anim
            )
        )
        binding.inputEdit.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds at least one character.
                binding.clearButton.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }

        })
        binding.saveButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.sheButton.setOnClickListener {
            onFemaleClick(it)
        }
        binding.heButton.setOnClickListener {
            onMaleClick(it)
        }
        binding.clearButton.setOnClickListener {
            onClearClick(it)
        }

        // The upper bound is exclusive, so the hint is a number from 1000 to 9998; it doubles as
        // the default name when the field is left empty.
        val number = Random(System.currentTimeMillis()).nextInt(1000, 9999)
        binding.inputEdit.hint = "$number"
        // The female button starts selected, so pronoun 2 is sent unless the user taps the male
        // button.
        binding.sheButton.isSelected = true
    }

    private fun onClearClick(view: View) {
        binding.inputEdit.setText("")
    }

    private fun onFemaleClick(view: View) {
        binding.sheButton.isSelected = true
        binding.heButton.isSelected = false
    }

    private fun onMaleClick(view: View) {
        binding.sheButton.isSelected = false
        binding.heButton.isSelected = true
    }

    private fun onConfirmClick(view: View) {
        //设置数据
        val text = if (binding.inputEdit.length() > 0) {
            binding.inputEdit.text.toString()
        } else {
            binding.inputEdit.hint.toString()
        }
        // Every '#' is stripped, so "#Ann#" becomes "Ann", and input made only of '#' yields an
        // empty name.
        val name = text.replace("#", "")
        // The two buttons are kept exclusive by the click handlers, so this maps the male button
        // to 1 and any other state to 2.
        val pronoun = if (binding.heButton.isSelected) {
            1
        } else {
            2
        }
        save(name, pronoun)
    }

    fun save(name: String, pronoun: Int) {
        // Saving is disabled while the request runs, so repeated taps do not send duplicate
        // updates; both exit paths turn off the loading bar again.
        binding.saveButton.isEnabled = false
        binding.loadingBar.visibility = View.VISIBLE
        // Runs off the main thread; every view access below is switched back with
        // withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            // Pronoun 1 selects the category tagged "1003"; pronoun 2 selects the one tagged
            // "1002".
            val tagId = if (pronoun == 1) {
                "1003"
            } else {
                "1002"
            }
            // Stays empty when the role list is not loaded, no category has the matching tag, or
            // the chosen entry has no roleId.
            var roleId = ""
            UserRoleListManager.userRoleList.value?.categoryChatList?.find {
                it.tagId == tagId
            }?.chatList?.random()?.let {
                roleId = it.roleId?:""
            }
            val params = ChatUserUpdateParams()
            params.name = name
            params.pronoun = pronoun
            // The pronoun-matched role, as the callback gets; else a role of the first category, and
            // a fixed role when no category role is available
            params.roleId = roleId.takeIf { it.isNotEmpty() } ?: UserRoleListManager.userRoleList.value?.categoryChatList?.firstOrNull()?.chatList?.random()?.roleId
                ?: "30784563"
            params.isFirstOpen = true
            params.locale = LocaleHelper.getLanguage()
            ChatRepository.getInstance().updateUser(params)
                .catch {
                    withContext(Dispatchers.Main) {
                        ToastHelper.show("Network error, please try again.")
                        binding.loadingBar.visibility = View.GONE
                        binding.saveButton.isEnabled = true
                    }
                }.collect {
                    //更新成功了
                    AppCache.setUserHasSetup(true)
                    // The cache is written before the dialog closes, so code reacting to the
                    // callback already sees the stored name, pronoun and role.
                    AppCache.setSetupName(name)
                    AppCache.setSetupPronoun(pronoun)
                    AppCache.setSetupRoleId(params.roleId)
                    withContext(Dispatchers.Main) {
                        binding.loadingBar.visibility = View.GONE
                        // The state-loss variant avoids an exception if this success arrives after
                        // the host has saved its instance state.
                        dismissAllowingStateLoss()
                        ToastHelper.show(getString(R.string.start_journey_now), true)

                        // Receives the pronoun-matched roleId, which may be empty; when it is not,
                        // it is params.roleId.
                        onRoleSelected(roleId)
                    }
                }
        }
    }
}
