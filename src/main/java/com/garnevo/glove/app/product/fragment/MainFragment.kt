/*
 * Hosts the app's main tabbed screen after a startup check. onCreate runs InitModeVip
 * synchronously on the main thread. On success it binds the Bluetooth service using connection
 * handlers taken from that result. It then either loads the data runtime in the background or
 * navigates to the sync screen. onCreateView builds a ViewPager2 whose pages are cached in fields
 * and keeps it and the bottom navigation menu in step both ways. The same fields and
 * currentPosition are read by the back-press handler, which first gives the SNS WebView a chance
 * to go back and otherwise needs two presses within two seconds to exit. onDestroy unbinds the
 * service only if onCreate bound it.
 */
package com.garnevo.glove.app.product.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.InitDataRuntime
import com.garnevo.glove.app.product.business.command.vip.InitModeVip
import com.garnevo.glove.app.product.business.command.vip.ResumeCacheDistancesAfterCommonDataRuntime
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.mvp.communication.CommunicationFragmentV3
import com.garnevo.glove.app.product.mvp.library.LibraryFragmentV2
import com.garnevo.glove.app.product.mvp.mine.MineFragment
import com.garnevo.glove.app.product.mvp.sns.SNSFragmentV2
import com.garnevo.glove.lib.algorithm.AlgoInterfaces
import com.garnevo.glove.lib.bluetooth.BluetoothConnectionManagement

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// App flavor; the community (SNS) tab is only shown for this flavor
private const val APP_FLAVOR = "mainline"

class MainFragment : GarnevoBaseFragment() {

    /**
     * Assigned only when InitModeVip succeeds, just before bindService is called, so they are set
     * before the connection can invoke them.
     */
    private lateinit var _onServiceConnected: (IBinder) -> Unit
    private lateinit var _onServiceDisconnected: () -> Unit
    /**
     * Records that bindService was called, so onDestroy unbinds at most once and never unbinds a
     * connection that was not bound.
     */
    private var _serviceBound = false

    /**
     * Forwards both connection events to the handlers supplied by InitModeVip.
     */
    private val _serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            _onServiceConnected(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            _onServiceDisconnected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()

        // These locals carry the result out of runBlocking, because the decision to finish or
        // navigate is made after the block returns.
        var initModeVipSuccessful = false
        var needInitBaseData = false
        var needUpdateBaseData = false
        var needInitUserData = false
        var needUpdateUserData = false
        // runBlocking holds the main thread until InitModeVip has executed, so onCreate cannot
        // continue with an undecided state.
        runBlocking {
            val initModeVip = InitModeVip(Rt.env)
            Rt.env.context.execute(initModeVip)
            initModeVipSuccessful = initModeVip.output.successful

            if (initModeVip.output.successful) {
                _onServiceConnected = (initModeVip.output as InitModeVip.Output).serviceConnectedHandler
                _onServiceDisconnected = (initModeVip.output as InitModeVip.Output).serviceDisconnectedHandler
                needInitBaseData = initModeVip.output.needInitBaseData
                needUpdateBaseData = initModeVip.output.needUpdateBaseData
                needInitUserData = initModeVip.output.needInitUserData
                needUpdateUserData = initModeVip.output.needUpdateUserData
                // 绑定服务
                context.bindService(Intent(context, BluetoothConnectionManagement.serviceClass), _serviceConnection, Context.BIND_AUTO_CREATE)
                // Set as soon as bindService has been called, so onDestroy knows to unbind.
                _serviceBound = true
            } else {
                Rt.report("initModeVip fails")
            }
        }

        // On failure the host activity is finished and nothing else in onCreate runs; no service
        // was bound because binding happens only in the success branch.
        if (! initModeVipSuccessful) {
            requireActivity().finish()
            return
        }

        // The runtime is loaded here only when all four flags are false. If any one is true, for
        // example only needUpdateUserData, the user is sent to the sync screen instead.
        if (! needInitBaseData && ! needUpdateBaseData && ! needInitUserData && ! needUpdateUserData) {
            // Runs in a global default-dispatcher coroutine, so onCreate returns without waiting.
            // testForInit is launched as a child and runs concurrently with the data runtime load.
            RtCoroutine.runWithinGlobalDefault {
                launch { AlgoInterfaces.testForInit() }

                // 数据运行时加载
                val initDataRtVip = InitDataRuntime(Rt.env)
                Rt.env.context.execute(initDataRtVip)
                if (initDataRtVip.output.successful) {
                    RtAnimation.playStart()

                    Rt.report("成功：数据运行时加载")

                    // Cached distances are resumed only after the data runtime loaded
                    // successfully.
                    val resumeCacheDistancesAfterCommonDataRuntimeVip = ResumeCacheDistancesAfterCommonDataRuntime(Rt.env)
                    Rt.env.context.execute(resumeCacheDistancesAfterCommonDataRuntimeVip)
                } else {
                    Rt.report("失败：数据运行时加载")
                }
            }
        } else {
            // 同步数据
            findNavController().navigate(R.id.action_mainFragment_to_syncDataFragment)
        }
    }

    /**
     * Unbinds before super.onDestroy while the context is still available; the flag is cleared
     * first so the unbind runs once.
     */
    override fun onDestroy() {
        if (_serviceBound) {
            _serviceBound = false
            requireContext().unbindService(_serviceConnection)
        }
        super.onDestroy()
    }

    /**
     * Set by the first back press and cleared by a UI coroutine after 2000 ms. A second press
     * inside that window finishes the activity.
     */
    var doubleClickExit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view does not stack duplicates.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Page 2 is the SNS page only in this flavor. If its WebView has history, back
                    // steps through that history and does not count toward exiting.
                    if (APP_FLAVOR == "mainline" && currentPosition == 2) {
                        // sns
                        if (snsFragment != null && snsFragment?.mWebView != null && snsFragment!!.mWebView!!.canGoBack()) {
                            snsFragment!!.onWebViewBack()
                            return
                        }
                    }
                    if (doubleClickExit) {
                        activity.finish()
                    } else {
                        Rt.report("再次按返回键将退出APP")
                        doubleClickExit = true
                        RtCoroutine.runWithinGlobalUI {
                            delay(2000)
                            doubleClickExit = false
                        }
                    }
                }
            }
        )

        val view = inflater.inflate(R.layout.fragment_main, container, false)
        val bottomNavigationView: BottomNavigationView = view.findViewById(R.id.nav_view)
        bottomNavigationView.itemIconTintList = null
        val pager = view.findViewById<ViewPager2>(R.id.viewPager2)
        //修改ViewPager2里面RecyclerView的滑动阀值
        val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        mRecyclerViewField.isAccessible = true
        val mRecyclerView = mRecyclerViewField.get(pager) as RecyclerView
        val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        mTouchSlopField.isAccessible = true
        val mTouchSlop = mTouchSlopField.get(mRecyclerView) as Int
        mTouchSlopField.set(mRecyclerView, mTouchSlop * 4)
        // Keeps up to four off-screen page views cached, which covers every page in either flavor.
        mRecyclerView.setItemViewCacheSize(4)
        // Passing the fragment makes the pages child fragments of MainFragment.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return when(APP_FLAVOR) {
                    "mainline" -> {
                            4
                    }
                    else -> {
                        3
                    }
                }
            }

            // Each page instance is stored in a field on first creation and reused afterwards, so
            // the back handler and page callback can reach it. In this flavor 0, 1, 2 and 3 map to
            // communication, library, SNS and mine. Otherwise page 2 is mine.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        if (communicationFragmentV3 == null) {
                            communicationFragmentV3 = CommunicationFragmentV3()
                        }
                        communicationFragmentV3!!
                    }
                    1 -> {
                        if (libraryFragmentV2 == null) {
                            libraryFragmentV2 = LibraryFragmentV2()
                        }
                        libraryFragmentV2!!
                    }
                    2 -> {
                        when(APP_FLAVOR) {
                            "mainline" -> {
                                if (snsFragment == null) {
                                    snsFragment = SNSFragmentV2()
                                }
                                snsFragment!!
                            }
                            else -> {
                                if (mineFragment  == null) {
                                    mineFragment = MineFragment()
                                }
                                mineFragment!!
                            }
                        }
                    }
                    3 -> {
                        if (mineFragment  == null) {
                            mineFragment = MineFragment()
                        }
                        mineFragment!!
                    }
                    else -> throw Exception()
                }
            }
        }
        // Menu items are added in page order, so getItem(position) is the item for the page just
        // shown.
        pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val item = bottomNavigationView.menu.getItem(position)
                item.isChecked = true
                // currentPosition starts at 0, so the initial selection of page 0 does not trigger
                // checkChatData. Only a later return to page 0 does.
                if (position != currentPosition) {
                    currentPosition = position
                    if (currentPosition == 0) {
                        communicationFragmentV3?.checkChatData()
                    }
                }
            }
        })
        // The add order here must match the page order in createFragment for the index-based sync
        // in onPageSelected to hold.
        bottomNavigationView.menu.add(0, R.id.navigation_communication, 0, R.string.fragment_title_communication)
        bottomNavigationView.menu.findItem(R.id.navigation_communication).setIcon(R.drawable.selector_bottom_navigation_communication)
        bottomNavigationView.menu.add(0, R.id.navigation_library, 0, R.string.fragment_title_library)
        bottomNavigationView.menu.findItem(R.id.navigation_library).setIcon(R.drawable.selector_bottom_navigation_library)
        if (APP_FLAVOR == "mainline") {
            bottomNavigationView.menu.add(0, R.id.navigation_chat, 0, R.string.fragment_title_sns)
            bottomNavigationView.menu.findItem(R.id.navigation_chat).setIcon(R.drawable.selector_bottom_navigation_community)
        }
        bottomNavigationView.menu.add(0, R.id.navigation_mine, 0, R.string.fragment_title_mine)
        bottomNavigationView.menu.findItem(R.id.navigation_mine).setIcon(R.drawable.selector_bottom_navigation_mine)
        // Maps each item id to its page index. Mine is page 3 when the SNS tab exists and page 2
        // otherwise. Passing false jumps straight to the page without scrolling past the others.
        bottomNavigationView.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_communication -> pager.setCurrentItem(0, false)
                    R.id.navigation_library -> pager.setCurrentItem(1, false)
                    R.id.navigation_chat -> pager.setCurrentItem(2, false)
                    R.id.navigation_mine -> if (APP_FLAVOR != "mainline") {
                        pager.setCurrentItem(2, false)
                    } else {
                        pager.setCurrentItem(3, false)
                    }
                }
                // Returning true lets the clicked item show as selected.
                return true
            }
        })
        return view
    }

    /**
     * Shared by the back-press handler and the page-change callback; it reflects the last page
     * reported by ViewPager2.
     */
    var currentPosition = 0

    /**
     * Filled lazily by the adapter and null until the matching page is first created.
     */
    var communicationFragmentV3: CommunicationFragmentV3? = null
    var libraryFragmentV2: LibraryFragmentV2? = null
    var mineFragment: MineFragment? = null
    var snsFragment: SNSFragmentV2? = null
}
