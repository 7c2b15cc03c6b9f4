/*
 * Runs a CheckNickName command for the given nickname through Rt.env.context, then switches to the
 * UI coroutine and shows either the passed mark or the "already exists" tip, setting the
 * fragment's _isNickNamePassed to match.
 */
package com.garnevo.glove.app.product.fragment

import com.garnevo.glove.app.product.business.command.vip.CheckNickName
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine

/**
 * 检查用户昵称是否可用。
 * 输入：
 *      fragment -> 注册页面
 *      nickName -> 用户昵称
 * 更新输入框状态
 */
suspend fun checkNickNameRegistration(
    fragment: RegisterFragment,
    nickName: String,
){
    // 检查用户昵称是否已经存在
    val checkNickName = CheckNickName(Rt.env)
    checkNickName.input.nickName = nickName
    Rt.env.context.execute(checkNickName)

    // If the command does not report success, nothing is updated, so the tip and _isNickNamePassed
    // keep their earlier state.
    if(checkNickName.output.successful){
        RtCoroutine.runWithinGlobalUI {
            if (checkNickName.output.nickNameIsValid) {
                PassedTipAction(fragment.flNickNameTip, fragment.ivNickNamePassed){
                    fragment._isNickNamePassed = true
                }
            }else{
                // 用户昵称已被使用。
                ShowTip(fragment.flNickNameTip, fragment.ivNickNamePassed, fragment.tvNickNameTip,
                    "已存在相同的用户昵称，请重新输入。"){
                    fragment._isNickNamePassed = false
                }
            }
        }
    }
}
