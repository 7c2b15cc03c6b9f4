/*
 * Hosts a web page in an SNSWebView whose view is reused across view recreations through
 * Rt.Fragment.sNSState, so the page and its history survive. Every onCreateView binds that view
 * again, sets up the WebView and its clients, and loads the URL only when the view was just
 * created. The WebViewClient shows and hides the progress bar and ends pull-to-refresh. The
 * WebChromeClient moves full-screen video into an overlay frame and feeds load progress to the
 * bar. onResume finds and caches an enclosing ViewPager2, and onPause sets its user input back on.
 */
package com.garnevo.glove.app.product.mvp.sns

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.garnevo.glove.app.product.BuildConfig
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentSnsV2Binding
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.widget.SNSWebView

class SNSFragmentV2 : Fragment() {
    private lateinit var mProgressBar: ProgressBar
    private var viewPager: ViewPager2? = null
    private lateinit var mVideoFullScreen: FrameLayout
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * Public and lateinit, so onWebViewBack and any outside access must come after onCreateView,
     * or it throws.
     */
    lateinit var mWebView:SNSWebView

    private var mGarnevoWebsite = "http://www.company.example/html/user/user-newsapp.html#"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // reuse the persistent view; the flag tells whether it was just created
        val pair = Rt.Fragment.sNSState.getPersistentView(inflater, container, R.layout.fragment_sns_v2)
        val binding = FragmentSnsV2Binding.bind(pair.first)
        val initCall = pair.second

        mProgressBar = binding.snsProgressBar
        mSwipeRefreshLayout = binding.snsRefreshSrl
        mVideoFullScreen = binding.videoFullScreenFl
        mWebView = binding.snsWebView
        // Runs on every call, for a new or a reused view. Zoom works by pinch, while the on-screen
        // zoom buttons stay hidden.
        with(mWebView.settings) {
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        // Fresh client objects are set on every call, so their callbacks use this fragment
        // instance's fields even when the WebView was reused.
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mProgressBar.visibility = View.GONE
                // Ends the refresh spinner that a swipe started, once the reload it triggered has
                // finished.
                stopRefreshing()
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            // The video view is placed in the overlay frame with a hardware layer. The frame is
            // made visible before the view is added.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                mVideoFullScreen.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                mVideoFullScreen.visibility = View.VISIBLE
                mVideoFullScreen.addView(view)
                super.onShowCustomView(view, callback)
            }

            // Undoes onShowCustomView: software layer, frame hidden, and every video view removed
            // so none are left for the next one.
            override fun onHideCustomView() {
                mVideoFullScreen.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                mVideoFullScreen.visibility = View.GONE
                mVideoFullScreen.removeAllViews()
                super.onHideCustomView()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mProgressBar.progress = newProgress
            }
        }

        // A reused view keeps its loaded page and history, so loading again would reset them.
        if (initCall) mWebView.loadUrl(mGarnevoWebsite)

        binding.copyCustomerService.apply {
            setOnClickListener {
                val clipboard = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                clipboard.setPrimaryClip(ClipData.newPlainText("customer_service", "Example_Support"))
                Rt.report("复制成功")
            }
        }
        // A plain string match on the build's brand. Every other brand keeps the customer service
        // group visible.
        if (BuildConfig.BRAND == "partner_brand") { // hide the customer service group
            binding.customerServiceGroup.visibility = View.GONE
        }

        mSwipeRefreshLayout.apply {
            setOnRefreshListener {
                // The reload goes through onPageStarted and onPageFinished, and onPageFinished
                // clears the spinner.
                mWebView.reload() // refresh the webView
            }
            // Returning true means the child can still scroll up, which blocks the refresh. For
            // example, scrollY 40 gives true and no refresh, while scrollY 5 gives false and a
            // pull refreshes.
            setOnChildScrollUpCallback { _, _ ->
                mWebView.scrollY > 10
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Looked up only once and then cached. requireView works here because onResume comes after
        // the view exists.
        if (viewPager == null) {
            val parent = findViewParentIfNeeds(requireView())
            // findViewParentIfNeeds returns either null or a ViewPager2, so this cast only ever
            // sees a ViewPager2.
            if (parent != null) viewPager = parent as ViewPager2
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns swiping on for the cached pager. If no pager was found, it does nothing.
        canParentViewPagerScroll(true)
    }

    fun onWebViewBack(){
        mWebView.goBack()
    }

    private fun stopRefreshing() {
        // Writes only while a refresh is showing, so calls from ordinary page loads leave the
        // layout alone.
        if (mSwipeRefreshLayout.isRefreshing)
            mSwipeRefreshLayout.isRefreshing = false
    }

    private fun fullScreen() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // walks up the view tree until a ViewPager2 or a non-View parent is found
    private fun findViewParentIfNeeds(tag: View): ViewParent? {
        // A null parent means the view is detached, and null is returned. A parent that is not a
        // View, such as the root of the window, also stops the climb with null.
        val parent = tag.parent
        return if (parent is ViewPager2 || parent == null) parent
        else if (parent is View) findViewParentIfNeeds(parent)
        else null
    }

    private fun canParentViewPagerScroll(canScroll: Boolean) {
        // The safe call makes this a no-op when no ViewPager2 was found above this fragment's
        // view.
        viewPager?.isUserInputEnabled = canScroll
    }
}
