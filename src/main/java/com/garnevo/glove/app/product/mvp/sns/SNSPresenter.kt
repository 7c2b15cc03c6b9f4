package com.garnevo.glove.app.product.mvp.sns

import com.garnevo.glove.app.product.entity.cloud.SNSItemData
import com.garnevo.glove.app.product.manager.RtCoroutine

class SNSPresenter(private val mView: SNSContract.SNSView) : SNSContract.Presenter {

    var cardList: MutableList<SNSItemData> = mutableListOf()

    override fun loadData() {
        RtCoroutine.runWithinGlobalIO {
            val dataList = mutableListOf<String>()
            dataList.add("http://www.sample-maker.example/html/user/user-DetailedNew.html?id=70")
            dataList.add("http://www.sample-maker.example/html/user/user-DetailedNew.html?id=69")
            dataList.add("http://www.sample-maker.example/html/user/user-DetailedNew.html?id=68")
            dataList.add("http://www.sample-maker.example/html/user/user-DetailedNew.html?id=79")
            dataList.add("http://www.sample-maker.example/html/user/user-DetailedNew.html?id=78")

            val newCardList = mutableListOf<SNSItemData>()
            // Counts down so the list is reversed: card_5 takes dataList[4] (id=78) and comes
            // first, while card_1 takes dataList[0] (id=70) and comes last.
            for (i in 5 downTo 1) {
                newCardList.add(SNSItemData("card_${i}", dataList[i - 1]))
            }

            // Fills the existing list in place instead of assigning a new one, so any holder of
            // cardList sees the new items. This and updateList run on the UI coroutine, where the
            // view reads the list.
            RtCoroutine.runWithinGlobalUI {
                cardList.clear()
                cardList.addAll(newCardList)
                mView.updateList()
            }
        }
    }
}
