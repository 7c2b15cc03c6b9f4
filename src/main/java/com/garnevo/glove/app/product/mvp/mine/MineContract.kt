/*
 * Contract for the personal page: the presenter loads cached data, logs out and changes the
 * nickname, while the view refreshes the icon, user name and nickname or navigates to the login
 * screen.
 */
package com.garnevo.glove.app.product.mvp.mine

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

class MineContract {
    interface IView : BaseMvpView {
        fun updateUserIcon()
        fun updateUserNameForUI(userName : String)
        fun updateNickNameForUI(nickName : String)
        fun navigateToLoginFragment()
    }

    interface IPresenter : BaseMvpPresenter {
        // 初始化缓存数据
        fun initMine()
        // 退出登录
        fun logout()
        // 更新个人昵称
        fun updateNickName(newNickName: String)
    }
}
