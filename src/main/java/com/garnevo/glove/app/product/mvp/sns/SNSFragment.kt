/*
 * Shows SNS cards in a vertical RecyclerView, with a link that opens a website. The presenter is
 * built once per fragment instance, and the adapter is given the presenter's cardList. loadData
 * runs on every view creation. updateList only tells the adapter that all rows changed.
 */
package com.garnevo.glove.app.product.mvp.sns

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.databinding.FragmentSnsBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment

class SNSFragment : GarnevoBaseFragment(), SNSContract.SNSView {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: SNSAdapter
    private lateinit var mPresenter: SNSPresenter

    private var garnevoWebsite = "http://www.company.example/html/user/user-news.html"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The check keeps one presenter across view recreations, so its cardList and state outlive
        // the fragment's view.
        if (!this::mPresenter.isInitialized) mPresenter = SNSPresenter(this as SNSContract.SNSView)
        val binding = FragmentSnsBinding.inflate(inflater, container, false)
        mRecyclerView = binding.snsRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A fresh adapter is made for each new view. New cards show only if loadData changes the
        // list passed here.
        mAdapter = SNSAdapter (mPresenter.cardList)
        mRecyclerView.adapter = mAdapter
        binding.learnMoreTv.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(garnevoWebsite)))
        }
        mPresenter.loadData()
        return binding.root
    }

    override fun updateList() {
        // Redraws every row, because the adapter is not told which items changed.
        mAdapter.notifyDataSetChanged()
    }
}
