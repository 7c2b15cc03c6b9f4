/*
 * Shows the user's profile screen and routes each row to a navigation action, a dialog or a
 * MinePresenter call. The presenter reports back through the MineContract.IView callbacks, which
 * update the nickname, user name and icon or switch to login. The root view comes from
 * Rt.Fragment.mineState, so the views and click listeners are bound again each time onCreateView
 * runs. Each resume reloads the data and recolours the emergency button based on whether
 * RtUser.userEmergencyInfo has a securityCode.
 */
package com.garnevo.glove.app.product.mvp.mine

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUser
import com.garnevo.glove.app.product.manager.UserEmergencyManager
import com.garnevo.glove.app.product.util.showCustomDialog
import com.garnevo.glove.app.product.widget.CustomImageView

class MineFragment : GarnevoBaseFragment(), MineContract.IView {

    /**
     * Holds only the most recently shown nickname dialog, so that updateNickNameForUI can close it
     * once the presenter accepts the new name.
     */
    private var _dialog: AlertDialog? = null
    private lateinit var _tvNickName: TextView
    private lateinit var _llNickName: View
    private lateinit var _tvUserName: TextView
    private lateinit var _tvPopular: TextView
    private lateinit var _tvContribution: TextView
    private lateinit var civUserIcon: CustomImageView
    private lateinit var emergencyBtn: TextView

    private lateinit var presenter: MinePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is obtained from the shared mineState instead of being inflated fresh, and the
        // second part of the returned pair is ignored. Because the same view can come back, every
        // listener below is set again, and each new listener replaces the earlier one.
        val (rootView, _) = Rt.Fragment.mineState.getPersistentView(inflater, container, R.layout.fragment_mine)

        // Creates only one presenter per fragment instance, so the presenter survives when the
        // view is destroyed and rebuilt.
        if (!::presenter.isInitialized) {
            presenter = MinePresenter(this)
        }

        _tvNickName = rootView.findViewById(R.id.tvNickName)
        _llNickName = rootView.findViewById(R.id.llNickName)
        _tvUserName = rootView.findViewById(R.id.tvUserName)
        _tvPopular = rootView.findViewById(R.id.tvPopular)
        _tvContribution = rootView.findViewById(R.id.tvContribution)
        civUserIcon = rootView.findViewById<CustomImageView>(R.id.civUserIcon).also {
            it.setOnClickListener {
                RtCoroutine.runWithinGlobalUI { navigateTo(R.id.action_mainFragment_to_changeUserIconFragment) }
            }
        }

        _llNickName.apply {
            setOnClickListener {
                showEditNickNameDialog(inflater)
            }
        }

        rootView.findViewById<LinearLayout>(R.id.llGotoItemProfile).apply {
            setOnClickListener {
                RtCoroutine.runWithinGlobalUI { navigateTo(R.id.action_mainFragment_to_updateUserProfileFragment) }
            }
        }
        rootView.findViewById<LinearLayout>(R.id.llGotoItemTutorial).apply {
            setOnClickListener {
                RtCoroutine.runWithinGlobalUI {
                    // The tutorial screen receives menu_index 0 as an argument bundle; every other
                    // row navigates without arguments.
                    navigateTo(
                        R.id.action_mainFragment_to_tutorialFragment,
                        bundleOf("menu_index" to 0)
                    )
                }
            }
        }
        rootView.findViewById<LinearLayout>(R.id.emergency_settting).setOnClickListener {
            RtCoroutine.runWithinGlobalUI {
                navigateTo(R.id.action_mainFragment_to_emergencySettingsFragment)
            }
        }
        rootView.findViewById<LinearLayout>(R.id.llGotoItemMaster).apply {
            setOnClickListener {
                // This row has no destination and only shows a fixed-text dialog.
                showCustomDialog(requireContext(), "", "哎呀～程序哥哥在加速赶工中…", "小哥哥加油")
            }
        }
        rootView.findViewById<LinearLayout>(R.id.llGotoUserSettings).setOnClickListener {
            RtCoroutine.runWithinGlobalUI { navigateTo(R.id.action_mainFragment_to_settingsFragment) }
        }
        rootView.findViewById<Button>(R.id.btnLogout).setOnClickListener {
            presenter.logout()
        }
        rootView.findViewById<TextView>(R.id.sync_template_score).setOnClickListener {
            presenter.syncTemplateScore()
        }

        emergencyBtn = rootView.findViewById(R.id.open_emergency_btn)
        emergencyBtn.setOnClickListener {
            // The safe call treats a missing userEmergencyInfo the same way as a missing code, so
            // the user gets the explanatory dialog instead of triggering an emergency.
            if (RtUser.userEmergencyInfo?.securityCode == null) {
                showCustomDialog(
                    requireContext(),
                    "",
                    "请您先完成紧急求助功能的学习和相关设置，我们强烈建议您和您的听人朋友或家人一起学习并做好测试。",
                    "知道啦"
                )
            } else {
                UserEmergencyManager.triggerUserEmergencyNormal()
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first one, so data changed on other screens
        // reaches this screen through the presenter callbacks.
        presenter.initMine()

        // The same securityCode check as the click handler, repeated here so the background is
        // correct after returning from the emergency settings screen.
        if (RtUser.userEmergencyInfo?.securityCode == null) {
            emergencyBtn.setBackgroundResource(R.drawable.bg_mine_emergency_btn_disable)
        } else {
            emergencyBtn.setBackgroundResource(R.drawable.bg_mine_emergency_btn_enable)
        }
    }

    private fun showEditNickNameDialog(inflater: LayoutInflater) {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.mine_dialog_updating_nickname)

        // Inflated with no parent because the AlertDialog provides the container for this view.
        val contentView: View = inflater.inflate(R.layout.control_update_nickname, null)
        val etNickName = contentView.findViewById<EditText>(R.id.etUpdatingNickname)
        contentView.findViewById<Button>(R.id.btnUpdateNickname).setOnClickListener {
            // The raw text goes to the presenter untrimmed, and the dialog stays open until the
            // presenter calls updateNickNameForUI.
            presenter.updateNickName(etNickName.text.toString())
        }

        val dialog = builder.setView(contentView).create()
        dialog.show()
        _dialog = dialog
    }

    fun navigateTo(destination: Int, bundle: Bundle? = null) {
        // A null bundle navigates with no arguments. This is the default for every caller except
        // the tutorial row.
        findNavController().navigate(destination, bundle)
    }

    override fun updateNickNameForUI(nickName: String) {
        // _dialog is not cleared after cancelling, so a later callback cancels the same dialog
        // again. If no dialog was ever shown, the call is skipped.
        _dialog?.cancel()
        _tvNickName.text = nickName
    }

    override fun updateUserNameForUI(userName: String) {
        _tvUserName.text = userName
    }

    override fun navigateToLoginFragment() {
        RtCoroutine.runWithinGlobalUI { findNavController().navigate(R.id.action_mainFragment_to_loginFragment) }
    }

    override fun updateUserIcon() {
        // The load is skipped when the fragment has no context. Glide is told to load at the
        // icon's current width and height, as measured when this method is called.
        context?.apply {
            Glide.with(this)
                .load(RtUser.getUserIconPath())
                .apply(RequestOptions().run { override(civUserIcon.width, civUserIcon.height) })
                .into(civUserIcon)
        }
    }
}
