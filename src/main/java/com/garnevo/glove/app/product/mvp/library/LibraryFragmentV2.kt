/*
 * Shows the library screen: a list of libraries and their templates taken from LibraryPresenter,
 * plus a separate search-result list, each topped by a sticky header for the library that owns the
 * rows at the top. onCreateView builds the binding, presenter and adapters once per fragment
 * instance and reuses them when the view is created again, then wires buttons, scroll listeners
 * and search input. Scrolling either list calls a check method that picks the library for the
 * first visible row and shows or hides the matching header. A show method fills that header from
 * the item and pushes it up as the next library row reaches it. The presenter calls back through
 * the LibraryContract.View overrides to refresh lists, show search results, redraw headers or
 * navigate. Row and header buttons route to study, add, view, delete and check actions that either
 * navigate or forward to the presenter.
 */
package com.garnevo.glove.app.product.mvp.library

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentLibraryV2Binding
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog

/**
 * Implements LibraryContract.View. The presenter holds the lists this class reads by adapter
 * position: mCurrentLibraryData, mSearchResultLibraryData and mUserTemplateData.
 */
class LibraryFragmentV2 : GarnevoBaseFragment(), LibraryContract.View {

    /**
     * Inflated only once per fragment instance (see onCreateView), so each recreation of the view
     * returns the same root and widget state.
     */
    internal lateinit var viewBinding : FragmentLibraryV2Binding
    /**
     * Created in the first onCreateView with this fragment as its view, then kept so its loaded
     * data survives view recreation.
     */
    lateinit var mPresenter : LibraryPresenter
    /**
     * Adapter for the main list. It is built on the presenter's current library data and gets new
     * rows through setData in updateList.
     */
    lateinit var mListAdapter : LibraryAdapterV3

    lateinit var searchInput : EditText
    lateinit var searchResultList : RecyclerView
    /**
     * Search adapter. It starts on the presenter's current library list, gets results through
     * setData in showSearchResult, and gets an empty list in closeSearch.
     */
    lateinit var searchResultAdapter : LibraryAdapterV3
    lateinit var searchResultContainer : ConstraintLayout

    /**
     * Containers for the two sticky headers. They are shown and hidden through visibility, and
     * their scrollY pushes the header content upward.
     */
    lateinit var libraryListTitleContainer : FrameLayout
    lateinit var searchResultListTitleContainer : FrameLayout
    lateinit var libraryListTitle : ConstraintLayout
    lateinit var searchResultListTitle : ConstraintLayout

    // 列表的顶吸Viewer
    lateinit var libraryListTitleData : LibraryItemVer3
    /**
     * Item each header currently shows. The show methods compare it by reference, so header text
     * is rebound only when a different item object reaches the top.
     */
    lateinit var searchResultListTitleData : LibraryItemVer3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("fragmentLife", "onCreate")
    }
    /**
     * Runs each time the view is created. It builds the binding, presenter and adapters only when
     * they are missing, wires listeners on every call, and reloads data and resets the headers
     * only for a new view or a new presenter or adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Only the isNewView flag of the returned pair is used. Together with needSync it decides
        // below whether data is reloaded and the header and search panel are reset.
        val (_, isNewView) = Rt.Fragment.libraryStateV2.getPersistentView(inflater, container, R.layout.fragment_library_v2)

        // Kept across calls: a later onCreateView reuses the existing binding and root. That is
        // why the listeners below are cleared or replaced rather than stacked.
        if (!::viewBinding.isInitialized) {
            viewBinding = FragmentLibraryV2Binding.inflate(inflater)
        }

        if(!::mPresenter.isInitialized) {
            Log.d("fragmentLife", "mPresenter not init")
        } else{
            Log.d("fragmentLife", "mPresenter data->${mPresenter.mCurrentLibraryData}")
        }

        // 给Presenter绑定该页面，以便与View交互
        var needSync = false
        // needSync marks a freshly built presenter or adapter. These have no data yet, so they
        // must trigger loadData below even when the view itself is not new.
        if(!::mPresenter.isInitialized)  {
            mPresenter = LibraryPresenter(this@LibraryFragmentV2)
            needSync = true
        }
        if(!::mListAdapter.isInitialized) {
            // Both adapters start from mCurrentLibraryData; the main list gets newer data later
            // through updateList.
            mListAdapter = LibraryAdapterV3(mPresenter.mCurrentLibraryData)
            mListAdapter.mAllowShowNoTemplateTips = false
            // Callbacks in order: study or add, expand or collapse, open a template row, delete a
            // user template, and tick a library's checkbox.
            mListAdapter.setOnOperation(
                this@LibraryFragmentV2::operationStudyOrAdd,
                this@LibraryFragmentV2::expandLibrary,
                { libraryData ->
                    if (libraryData.type == LibraryItemVer3.LibraryType.USER_TEMPLATE) {
                        // Template rows must carry templateData with an id. User templates open
                        // the record screen for editing; any other row type opens the system study
                        // screen for that template.
                        operationUserTemplateView(libraryData.templateData?.id!!)
                    } else {
                        operationSystemTemplateView(libraryData.templateData?.id!!)
                    }
                },
                { _, libraryData ->
                    operationUserTemplateDelete(libraryData)
                },
                ::checkLibrary
            )
            needSync = true
        }

        val this0 = this
        viewBinding.apply{
            // Navigates to the sign game screen, then flips the main header container between
            // visible and invisible.
            signGameBtn.setOnClickListener{
                this0.findNavController().navigate(R.id.action_mainFragment_to_signGameFragment)

                // 切换库顶吸窗口的显示状态
                libraryListTitleContainer.visibility = if(libraryListTitleContainer.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }
            // 跳转到教程
            libraryTutorialIv.setOnClickListener {
                this0.findNavController().navigate(R.id.action_mainFragment_to_tutorialFragment,
                    bundleOf("menu_index" to 9))
            }
            // 管理库
            libraryManageBtn.setOnClickListener{
                this0.manageLibrary();
            }
            // 错分检查
            libraryReviewBtn.setOnClickListener{
                // Collects the categoryId of every SYSTEM_LIBRARY row in the current list, leaving
                // out user libraries and template rows. Rows [system 3, template, user library,
                // system 7] give [3, 7]. The override that navigates to the validation screen with
                // selected ids is reviewLibraryFinish.
                val categoryIds = mutableListOf<Int>()
                mPresenter.mCurrentLibraryData.forEach {
                    if (it.type == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY) {
                        categoryIds.add(it.libraryData!!.categoryId)
                    }
                }
               mPresenter.reviewLibrary(categoryIds, true)
            }


            // 为列表的附加onScroll监听
            libraryList.apply {
                // Cleared first because the binding is reused across onCreateView calls. Without
                // this, each recreation would add another listener, and the header check would run
                // several times per scroll.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Every scroll step, however small, re-evaluates which library owns the
                        // top row.
                        checkLibraryItemViewer()
                    }
                })
            }

            // 为列表设置真正的Adapter
            libraryList.adapter = mListAdapter
            // Forces a full rebind so a reused list that is attached again shows the presenter's
            // current rows.
            mListAdapter.notifyDataSetChanged()

            // Both init calls must come before the block below. hideLibraryViewer reads
            // libraryListTitleContainer, and closeSearch reads searchResultContainer and
            // searchResultAdapter; all are lateinit fields set by these calls.
            initLibraryItemTitle(root)

            // 搜索相关
            initSearchWidgets(root)

            // 一些必要的初始化动作
            if(isNewView || needSync) {

                // 重新加载一遍数据
                mPresenter.loadData()

                // 库浏览窗口默认是隐藏
                hideLibraryViewer()

                // 搜索浏览默认是关闭的
                closeSearch()
            }

        }

        return viewBinding.root
    }

    /**
     * Toggles on the item's current isExpanded flag. libraryData must be non-null, so this is
     * meant for library rows only. The presenter does the actual expand or collapse.
     */
    fun expandLibrary(item: LibraryItemVer3){
        if (item.libraryData!!.isExpanded)
            mPresenter.collapseLibrary(item)
        else
            mPresenter.expandLibrary(item)
    }

    /**
     * Same toggle as expandLibrary but driven by isSearchExpanded. A library's expansion in the
     * search list is therefore tracked apart from the main list.
     */
    fun expandSearchResultLibrary(item: LibraryItemVer3){
        if (item.libraryData!!.isSearchExpanded)
            mPresenter.collapseSearchResultLibrary(item)
        else
            mPresenter.expandSearchResultLibrary(item)
    }

    /**
     * System libraries go straight to study with their categoryId. Any other item type is treated
     * as a request to add a user template and must pass the glove and count checks below.
     */
    fun operationStudyOrAdd(item: LibraryItemVer3){
        if (item.type == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY)
        {
            findNavController().navigate(R.id.action_mainFragment_to_studySystemCategoryFragment,
                bundleOf("FromCategoryToStudy" to true,
                    "ForStudyCategoryId" to item.libraryData?.categoryId
                ))
        }
        else
        {
            // 检查蓝牙手套是否已经连接
            if (!RtBluetooth.bluetoothConnected)
            {
                // Shows a dialog telling the user the glove must be connected first, and returns
                // without navigating.
                showCustomDialog(requireContext(),"手套未连接","“新增词条”需要用到手套，请先到“面对面-校准”连接手套","确定")

                return
            }

            // 检查用户模板数量：200以内直接通过，200~400之间给出警告提示，超过400不再添加
            val userTempSize = mPresenter.mUserTemplateData.size
            // Boundaries: a count of 200 still navigates directly. From 201 up to 400 the warning
            // dialog appears, and 401 or more shows a dialog with no navigation.
            if (userTempSize >= 0 && userTempSize <= 200)
            {
                // 直接通过
                findNavController().navigate(R.id.action_mainFragment_to_recordTempalteFragment,
                    bundleOf(
                        "IsAddingNewUserTemplate" to true
                    ))
            }
            else if (userTempSize > 200 && userTempSize <= 400)
            {
                // Navigation here lives only inside the listener passed to showCustomDialog, not
                // in this method's own flow.
                showCustomDialog(
                    requireContext(),
                    "",
                    Rt.getResourceString(R.string.ut_rt_template_over_200_alert),
                    "确认",
                    "",
                    View.OnClickListener {
                        findNavController().navigate(R.id.action_mainFragment_to_recordTempalteFragment,
                            bundleOf(
                                "IsAddingNewUserTemplate" to true
                            ))
                    })
            }
            else
            {
                showCustomDialog(
                    requireContext(),
                    "",
                    Rt.getResourceString(R.string.ut_rt_template_over_400_alert),
                    "确认")
            }
        }
    }

    /**
     * Opens the study screen for one template. Unlike the library branch of operationStudyOrAdd,
     * it passes no FromCategoryToStudy flag.
     */
    fun operationSystemTemplateView(templateId: Long){
        findNavController().navigate(R.id.action_mainFragment_to_studySystemCategoryFragment,
            bundleOf("ForStudyTemplateId" to templateId))
    }

    /**
     * Reuses the record screen in edit mode: IsAddingNewUserTemplate is false, and the id of the
     * template to update is passed.
     */
    fun operationUserTemplateView(templateId: Long){
        findNavController().navigate(R.id.action_mainFragment_to_recordTempalteFragment,
            bundleOf(
                "IsAddingNewUserTemplate" to false,
                "UpdatingUserTemplateId" to templateId
            ))
    }

    /**
     * Deletes from the main list; search-result rows go through a separate presenter call,
     * deleteSearchResultUserTemplate.
     */
    fun operationUserTemplateDelete(template: LibraryItemVer3){
        mPresenter.deleteUserTemplate(template)
    }

    fun operationSearchResultUserTemplateDelete(template: LibraryItemVer3){
        mPresenter.deleteSearchResultUserTemplate(template)
    }

    /***********************************************************************************************************************************
     * 初始化维护库列表的项目顶吸窗口（非搜索），包括：库的缓存、事件的预注册
     ***********************************************************************************************************************************/
    fun initLibraryItemTitle(rootView: View){
        // Caches the header container and root in fields. Because this runs on every onCreateView,
        // the fields and click listeners always point at the current binding.
        viewBinding.run{
            libraryListTitleContainer = libraryViewerContainer
            libraryListTitle = libraryViewerTitle.root as ConstraintLayout
            // 标题本身只拦截点击
            libraryListTitle.setOnClickListener { }
            libraryViewerTitle.run {
                libraryStudy.setOnClickListener{
                    // Guarded because libraryListTitleData is set only once showLibraryViewer has
                    // run; a tap before that does nothing.
                    if(this@LibraryFragmentV2::libraryListTitleData.isInitialized)
                        operationStudyOrAdd(libraryListTitleData)
                }
                libraryTakeALookBtn.setOnClickListener {
                    if(this@LibraryFragmentV2::libraryListTitleData.isInitialized)
                        expandLibrary(libraryListTitleData)
                }
                libraryCb.setOnClickListener {
                    if(this@LibraryFragmentV2::libraryListTitleData.isInitialized) {
                        libraryListTitleData.libraryData?.let { lib ->
                            checkLibrary(lib.categoryId, !lib.checked) {
                                libraryCb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                            }
                        }
                    }
                }
                // The header is always drawn as an expanded library row, with the no-template hint
                // hidden.
                libraryItemExpendedLine.visibility = View.VISIBLE
                libraryItemContainer.setBackgroundResource(R.drawable.bg_library_item_expanded)
                libraryNoTemplateTv.visibility = View.GONE
            }
        }

    }


    /**
     * Fills and shows the main sticky header for a library item, then offsets it for the next
     * library row on screen. Called from checkLibraryItemViewer.
     */
    fun showLibraryViewer(data : LibraryItemVer3){

        // 先显示信息
        if(!(::libraryListTitleData.isInitialized && libraryListTitleData === data)){
            libraryListTitleData = data

            viewBinding.run {
                libraryViewerTitle.run{

                    val lib = libraryListTitleData.libraryData

                    lib?.let{

                        libraryName.text = it.name
                        // User libraries hide the score and studied count, show a plain template
                        // count and the add label. Other libraries show score, template count next
                        // to the studied count, and the study label.
                        if(libraryListTitleData.type == LibraryItemVer3.LibraryType.USER_LIBRARY){

                            libraryScore.visibility = View.GONE
                            libraryTemplateNumSeparate.visibility = View.GONE
                            libraryActivatedTemplateNum.visibility = View.GONE

                            libraryTemplateNum.text =  getString(R.string.library_item_template_num, it.templateNum)

                            libraryStudy.setText(R.string.library_item_add)
                            libraryDescription.text = ""
                        }
                        else{
                            libraryScore.visibility = View.VISIBLE
                            libraryScore.text = getString(R.string.library_item_score, it.score)
                            libraryTemplateNumSeparate.visibility = View.VISIBLE
                            libraryTemplateNum.text =  getString(R.string.library_item_template_num_vs_activated_num, it.templateNum)
                            libraryActivatedTemplateNum.visibility = View.VISIBLE
                            libraryActivatedTemplateNum.text = it.studiedTemplateNum.toString()

                            // 未学完时已学数量显示为红色，否则为灰色
                            if(it.templateNum > it.studiedTemplateNum){
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_red, null))
                            }
                            else{
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_gray, null))
                            }

                            libraryStudy.setText(R.string.library_item_study)

                            libraryDescription.text = it.description

                        }

                        // The arrow is rotated 180 degrees while the library is expanded and 0
                        // when collapsed.
                        if(it.isExpanded) {
                            libraryTakeALook.setText(R.string.library_item_collapse)
                            libraryTakeALookIv.rotation = 180f
                        }
                        else {
                            libraryTakeALook.setText(R.string.library_item_expand)
                            libraryTakeALookIv.rotation = 0f
                        }
                    }
                }
            }
        }

        // 更新打勾框
        viewBinding.libraryViewerTitle.libraryCb.let { cb ->
            val lib = data.libraryData!!
            // Refreshed on every call, outside the identity check, because checked can change
            // without a new item object. The listener is replaced each time so it captures this
            // item.
            cb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
            cb.setOnClickListener {
                checkLibrary(lib.categoryId, !lib.checked) {
                    cb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                }
            }
        }

        // 在以上准备工作执行完毕之后才显示TitleViewer
        libraryListTitleContainer.visibility = View.VISIBLE

        // Reset before measuring, so a header with no library row below it stays fully visible.
        libraryListTitleContainer.scrollY = 0

        // 下一个库标题接近顶部时，把顶吸窗口推上去
        viewBinding.libraryList.layoutManager.let {

            val llm = it as LinearLayoutManager

            val firstVisibleIndex = llm.findFirstVisibleItemPosition()
            val lastVisibleIndex = llm.findLastVisibleItemPosition()

            // Scans the rows after the first visible one and stops at the first library row,
            // whether or not its view was found. Example: a header height of 120 and a row top of
            // 80 give 80 - 120 = -40, so scrollY becomes 40 and the header shifts up 40 px. A top
            // of 150 gives 30, so scrollY stays 0.
            for(i in firstVisibleIndex + 1..lastVisibleIndex){
                // Indexes the presenter list with adapter positions, so both must hold the same
                // rows in the same order.
                if(mPresenter.mCurrentLibraryData[i].type == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY ||
                    mPresenter.mCurrentLibraryData[i].type == LibraryItemVer3.LibraryType.USER_LIBRARY)
                {
                    val v = llm.findViewByPosition(i)
                    if(v != null ){
                        if(v?.top!! - libraryListTitleContainer.height < 0) {
                            libraryListTitleContainer.scrollY = Math.abs(v?.top!! - libraryListTitleContainer.height)
                        }
                        else
                            libraryListTitleContainer.scrollY = 0
                    }

                    break
                }
            }
        }
    }


    /**
     * INVISIBLE rather than GONE, so the container keeps its laid-out height for the push-up
     * calculation.
     */
    fun  hideLibraryViewer(){
        libraryListTitleContainer.visibility = View.INVISIBLE
    }


    /**
     * Picks the library for the main header from the first visible row. Example with rows [L cat
     * 3, T cat 3, T cat 3, L cat 5]: first visible 1 or 2 is a template, so L cat 3 is looked up
     * and shown. First visible 0 is a library followed by a template, so L cat 3 is shown. First
     * visible 3 is the last row, so the header hides.
     */
    fun checkLibraryItemViewer(){

        viewBinding.libraryList.let{

            val llm = it.layoutManager as LinearLayoutManager
            val firstVisibleIndex = llm.findFirstVisibleItemPosition()

            // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list, and the
            // presenter list may be shorter than the adapter's rows, so both ends are checked. An
            // index out of range leaves the header as it is.
            if(firstVisibleIndex >= 0 && firstVisibleIndex <= mPresenter.mCurrentLibraryData.lastIndex){

                val libraryOrTemplate =  mPresenter.mCurrentLibraryData[firstVisibleIndex]

                // 如果可见的第一项是词条的话，检索所属库，然后显示
                if(libraryOrTemplate.type == LibraryItemVer3.LibraryType.USER_TEMPLATE ||
                    libraryOrTemplate.type == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE){

                    (mPresenter.mCurrentLibraryData.find { l -> l.libraryData?.categoryId == libraryOrTemplate.templateData?.categoryId}).run{
                        this?.let{

                            showLibraryViewer(it)
                        }
                    }
                }
                else{
                    // 1、如果这个项是库，那么就下移一位看看是否是一个词条
                    if(mPresenter.mCurrentLibraryData.lastIndex > firstVisibleIndex){
                        val nextLibraryOrTemplate =  mPresenter.mCurrentLibraryData[firstVisibleIndex + 1]

                        // 如果下一项是词条，则显示当前库
                        if(nextLibraryOrTemplate.type == LibraryItemVer3.LibraryType.USER_TEMPLATE ||
                            nextLibraryOrTemplate.type == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE){

                            showLibraryViewer(libraryOrTemplate)
                        }
                        else{
                            // A library row whose next row is not a template has nothing under it
                            // on screen, so the header hides.
                            hideLibraryViewer()
                        }
                    }
                    else{
                        // 程序执行到这已经到底了
                        hideLibraryViewer()
                    }
                }
            }

        }
    }

    /***********************************************************************************************************************************
     * 初始化搜索相关元素
     ***********************************************************************************************************************************/
    fun initSearchWidgets(rootView : View){

        // Built only once. Later calls only reattach the views and listeners below to the current
        // binding.
        if(!::searchResultAdapter.isInitialized){
            // 适配器准备
            searchResultAdapter = LibraryAdapterV3(mPresenter.mCurrentLibraryData)

            searchResultAdapter.run{
                // Same callback order as the main adapter, except that expand and delete go to the
                // search-specific methods.
                setOnOperation(
                    this@LibraryFragmentV2::operationStudyOrAdd,
                    this@LibraryFragmentV2::expandSearchResultLibrary,
                    { libraryData->
                        if(libraryData.type == LibraryItemVer3.LibraryType.USER_TEMPLATE) {
                            this@LibraryFragmentV2.operationUserTemplateView(libraryData.templateData?.id!!)
                        } else {
                            this@LibraryFragmentV2.operationSystemTemplateView(libraryData.templateData?.id!!)
                        }
                    },
                    {_, libraryData->
                        this@LibraryFragmentV2.operationSearchResultUserTemplateDelete(libraryData)
                    },
                    ::checkLibrary
                )
            }

        }

        viewBinding.run{
            searchResultContainer = librarySearchResultContainer

            this@LibraryFragmentV2.searchResultList = librarySearchResultList

            this@LibraryFragmentV2.searchResultList.run {
                // Cleared for the same reason as the main list: the binding is reused across view
                // recreation.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Posted: the list also reports a scroll while it lays itself out, and
                        // header text set then would keep the header's old measurements.
                        recyclerView.post { checkSearchResultLibraryItemViewer() }
                    }
                })

                adapter = searchResultAdapter
            }

            // 搜索窗口
            recordInputEt.run{
                // Any editor action starts a search with the current text and consumes the event.
                // The override that displays results is showSearchResult.
                setOnEditorActionListener { _, _, _ ->
                    mPresenter.searchTemplateByKey(text.toString())
                    true
                }

                // 如果一个字都没有，关闭搜索
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let{
                            // Emptying the field closes search, whether by typing or by setText; a
                            // non-empty change does nothing here.
                            if(s.length == 0) this@LibraryFragmentV2.closeSearch()
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
                this@LibraryFragmentV2.searchInput = this@run

                // 也给一个取消按钮
                libraryCloseSearchIv.setOnClickListener{this@LibraryFragmentV2.closeSearch()}

            }
        }

        // Receives searchResultContainer, which is why this call comes after that field is
        // assigned above.
        initSearchResultLibraryItemTitle(searchResultContainer)

    }

    /**
     * Search-list counterpart of initLibraryItemTitle. It stores the search header's container and
     * root in fields and gives the header its expanded-row look.
     */
    fun initSearchResultLibraryItemTitle(rootView: View){
        viewBinding.searchResultLibraryItemContainer.let {
            searchResultListTitleContainer = it
        }

        viewBinding.searchResultLibraryItemTitle.run{

            // 库标题本身只拦截点击
            root.let{
                searchResultListTitle = it as ConstraintLayout
                searchResultListTitle.setOnClickListener { }
            }
            // 学习按钮点击事件
            libraryStudy.let{
                it.setOnClickListener{
                    operationStudyOrAdd(this@LibraryFragmentV2.searchResultListTitleData)
                }
            }
            // 展开事件
            libraryTakeALookBtn.let{
                it.setOnClickListener {
                    expandSearchResultLibrary(searchResultListTitleData)
                }
            }
            // 打勾事件
            libraryCb.let{
                it.setOnClickListener {
                    if(this@LibraryFragmentV2::searchResultListTitleData.isInitialized) {
                        searchResultListTitleData.libraryData?.let { lib ->
                            checkLibrary(lib.categoryId, !lib.checked) {
                                libraryCb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                            }
                        }
                    }
                }
            }
            // 初始化是为了UI模式上保持与ItemViewer一致
            libraryItemExpendedLine.visibility = View.VISIBLE
            libraryItemContainer.setBackgroundResource(R.drawable.bg_library_item_expanded)
            libraryNoTemplateTv.visibility = View.GONE
        }

    }

    /**
     * Search-list counterpart of showLibraryViewer. It uses the same identity check, checkbox
     * refresh and push-up, but reads isSearchExpanded and indexes mSearchResultLibraryData.
     */
    fun showSearchResultLibraryViewer(data : LibraryItemVer3){

        // 先显示信息
        if(!(::searchResultListTitleData.isInitialized && searchResultListTitleData === data)){
            searchResultListTitleData = data

            viewBinding.searchResultLibraryItemTitle.run{

                val lib = searchResultListTitleData.libraryData

                lib?.let{

                    libraryName.text = it.name
                    if(searchResultListTitleData.type == LibraryItemVer3.LibraryType.USER_LIBRARY){

                        libraryScore.visibility = View.GONE
                        libraryTemplateNumSeparate.visibility = View.GONE
                        libraryActivatedTemplateNum.visibility = View.GONE

                        libraryTemplateNum.text =  getString(R.string.library_item_template_num, it.templateNum)

                        libraryStudy.setText(R.string.library_item_add)
                        libraryDescription.text = ""
                    }
                    else{
                        libraryScore.visibility = View.VISIBLE
                        libraryScore.text = getString(R.string.library_item_score, it.score)
                        libraryTemplateNumSeparate.visibility = View.VISIBLE
                        libraryTemplateNum.text =  getString(R.string.library_item_template_num_vs_activated_num, it.templateNum)
                        libraryActivatedTemplateNum.visibility = View.VISIBLE
                        libraryActivatedTemplateNum.text = it.studiedTemplateNum.toString()
                        if(it.templateNum > it.studiedTemplateNum){
                            libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_red, null))
                        }
                        else{
                            libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_gray, null))
                        }

                        libraryStudy.setText(R.string.library_item_study)
                        libraryDescription.text = it.description
                    }

                    if(it.isSearchExpanded) {
                        libraryTakeALook.setText(R.string.library_item_collapse)
                        libraryTakeALookIv.rotation = 180f
                    }
                    else {
                        libraryTakeALook.setText(R.string.library_item_expand)
                        libraryTakeALookIv.rotation = 0f
                    }

                }

            }
        }

        // 更新打勾框
        viewBinding.searchResultLibraryItemTitle.libraryCb.let { cb ->
            val lib = data.libraryData!!
            cb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
            cb.setOnClickListener {
                checkLibrary(lib.categoryId, !lib.checked) {
                    cb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                }
            }
        }


        // 在以上准备工作执行完毕之后才显示TitleViewer
        searchResultListTitleContainer.visibility = View.VISIBLE
        searchResultListTitleContainer.scrollY = 0

        searchResultList.layoutManager.let{
            val llm = it as LinearLayoutManager
            val firstVisibleIndex = llm.findFirstVisibleItemPosition()
            val lastVisibleIndex = llm.findLastVisibleItemPosition()

            // Rows are indexed in mSearchResultLibraryData, which must match the search adapter's
            // order.
            for(i in firstVisibleIndex + 1..lastVisibleIndex){
                if(mPresenter.mSearchResultLibraryData[i].type == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY ||
                    mPresenter.mSearchResultLibraryData[i].type == LibraryItemVer3.LibraryType.USER_LIBRARY)
                {
                    val v = llm.findViewByPosition(i)
                    // Same offset rule as the main header. A library row top of 50 under a 120 px
                    // header gives scrollY 70; a top of 120 or more gives 0.
                    if(v != null) searchResultListTitleContainer.scrollY = if(v?.top!! - searchResultListTitleContainer.height < 0) Math.abs(v?.top!! - searchResultListTitleContainer.height) else 0
                    break
                }
            }

        }

    }

    fun hideSearchResultLibraryViewer(){
        searchResultListTitleContainer.visibility = View.INVISIBLE
    }

    /**
     * Same decision as checkLibraryItemViewer, applied to the search results. A template whose
     * library row is absent from the results leaves the header unchanged.
     */
    fun checkSearchResultLibraryItemViewer(){

        searchResultList.let{

            val llm = it.layoutManager as LinearLayoutManager
            val firstVisibleIndex = llm.findFirstVisibleItemPosition()

            if(firstVisibleIndex >= 0 && firstVisibleIndex <= mPresenter.mSearchResultLibraryData.lastIndex){

                val libraryOrTemplate =  mPresenter.mSearchResultLibraryData[firstVisibleIndex]

                // 如果可见的第一项是词条的话，检索所属库，然后显示
                if(libraryOrTemplate.type == LibraryItemVer3.LibraryType.USER_TEMPLATE ||
                    libraryOrTemplate.type == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE){

                    (mPresenter.mSearchResultLibraryData.find { l -> l.libraryData?.categoryId == libraryOrTemplate.templateData?.categoryId}).run{
                        this?.let{
                            showSearchResultLibraryViewer(it)
                        }
                    }
                }
                else{
                    // 1、如果这个项是库，那么就下移一位看看是否是一个词条
                    if(mPresenter.mSearchResultLibraryData.lastIndex > firstVisibleIndex){
                        val nextLibraryOrTemplate =  mPresenter.mSearchResultLibraryData[firstVisibleIndex + 1]

                        // 如果下一项是词条，则显示当前库
                        if(nextLibraryOrTemplate.type == LibraryItemVer3.LibraryType.USER_TEMPLATE ||
                            nextLibraryOrTemplate.type == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE){

                            showSearchResultLibraryViewer(libraryOrTemplate)
                        }
                        else{
                            hideSearchResultLibraryViewer()
                        }
                    }
                    else{
                        // 程序执行到这已经到底了
                        hideSearchResultLibraryViewer()
                    }
                }
            }

        }
    }

    /**
     * Hides the result panel and empties the search adapter, then re-checks the main header for
     * the current scroll position; the presenter's closeSearch runs last. Called from
     * onCreateView, from the close icon, and when the search text becomes empty.
     */
    fun closeSearch(){

        searchResultContainer.visibility = View.GONE

        // 结果列表归零
        searchResultAdapter.setData(mutableListOf())
        mListAdapter.notifyDataSetChanged()

        // 刷新库顶吸窗口
        checkLibraryItemViewer();

        // Presenter收尾处理
        mPresenter.closeSearch();
    }

    /**
     * Runs on every return to the screen, including the first. A new view therefore gets both
     * loadData from onCreateView and fullUpdate here.
     */
    override fun onResume() {
        super.onResume()

        //每回到这页都要重新来一次
        mPresenter.fullUpdate()
    }

    /**
     * Replaces the main adapter's rows and re-checks the header, since the row at the top may now
     * belong to another library or be gone.
     */
    override fun updateList(data: List<LibraryItemVer3>) {
        mListAdapter.setData(data);
        mListAdapter.notifyDataSetChanged()

        checkLibraryItemViewer()
    }

    override fun updateLibraryViewer(data: List<VMSystemTemplateMeta>) {
    }

    override fun updateUserLibraryViewer(data: List<VMUserTemplateMeta>) {
    }

    /**
     * The id lists are turned into primitive arrays to go into the bundle.
     */
    override fun reviewLibraryFinish( systemCategoryIds: List<Int>, systemTemplateIds: List<Long>, userTemplateIds: List<Long>) {
         findNavController().navigate(R.id.action_mainFragment_to_validateLibrariesFragment,
             bundleOf(
                 "KeySelectedCategoryIds" to systemCategoryIds.toIntArray(),
                 "KeySelectedSystemTemplateIds" to systemTemplateIds.toLongArray(),
                 "KeyUserTemplateIds" to userTemplateIds.toLongArray()
             ))
    }

    override fun manageLibrary() {
        // 在全局UI协程中执行导航
        RtCoroutine.runWithinGlobalUI {
            findNavController().navigate(R.id.action_mainFragment_to_manageLibraryFragment)
        }
    }

    /**
     * Shows the panel before setting the data, then checks the header directly instead of through
     * a posted scroll callback.
     */
    override fun showSearchResult(data: List<LibraryItemVer3>, key: String) {
        searchResultContainer.visibility = View.VISIBLE
        searchResultAdapter.setData(data)
        searchResultAdapter.notifyDataSetChanged()

        checkSearchResultLibraryItemViewer()
    }

    override fun showRootView() {
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun showServiceError() {
        Rt.report("服务系统暂时不可用，请稍后再试")
    }

    override fun openTemplateListPage(categoryId: Int, templates: List<LibraryItemVer3>) {
        // 与课程的学习入口相同，进入该分类的学习页
        findNavController().navigate(R.id.action_mainFragment_to_studySystemCategoryFragment,
            bundleOf("FromCategoryToStudy" to true, "ForStudyCategoryId" to categoryId))
    }


    /**
     * Single route for every checkbox tap. checkProcess is handed to the presenter, and each
     * caller uses it to redraw a checkbox from lib.checked.
     */
    fun checkLibrary(categoryId : Int, isChecked: Boolean, checkProcess : ()->Unit){
        mPresenter.checkLibrary(categoryId, isChecked, checkProcess)
    }

    /**
     * Redraws both headers from the items they hold, bypassing the identity shortcut of the show
     * methods. Each header is skipped until both its view field and data field are set. Unlike the
     * show methods, it sets the checkbox image without replacing its listener.
     */
    override fun forceUpdateLibraryItemTitle() {
        if(::libraryListTitle.isInitialized && ::libraryListTitleData.isInitialized){

            viewBinding.run {
                libraryViewerTitle.run{

                    val lib = libraryListTitleData.libraryData

                    lib?.let{

                        libraryCb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                        libraryName.text = it.name
                        if(libraryListTitleData.type == LibraryItemVer3.LibraryType.USER_LIBRARY){

                            libraryScore.visibility = View.GONE
                            libraryTemplateNumSeparate.visibility = View.GONE
                            libraryActivatedTemplateNum.visibility = View.GONE

                            libraryTemplateNum.text =  getString(R.string.library_item_template_num, it.templateNum)

                            libraryStudy.setText(R.string.library_item_add)
                        }
                        else{
                            libraryScore.visibility = View.VISIBLE
                            libraryScore.text = getString(R.string.library_item_score, it.score)
                            libraryTemplateNumSeparate.visibility = View.VISIBLE
                            libraryTemplateNum.text =  getString(R.string.library_item_template_num_vs_activated_num, it.templateNum)
                            libraryActivatedTemplateNum.visibility = View.VISIBLE
                            libraryActivatedTemplateNum.text = it.studiedTemplateNum.toString()


                            if(it.templateNum > it.studiedTemplateNum){
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_red, null))
                            }
                            else{
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_gray, null))
                            }

                            libraryStudy.setText(R.string.library_item_study)

                            libraryDescription.text = it.description

                        }

                        if(it.isExpanded) {
                            libraryTakeALook.setText(R.string.library_item_collapse)
                            libraryTakeALookIv.rotation = 180f
                        }
                        else {
                            libraryTakeALook.setText(R.string.library_item_expand)
                            libraryTakeALookIv.rotation = 0f
                        }
                    }
                }
            }

        }
        if(::searchResultListTitle.isInitialized && ::searchResultListTitleData.isInitialized){

            viewBinding.run {
                searchResultLibraryItemTitle.run{

                    val lib = searchResultListTitleData.libraryData

                    lib?.let{

                        libraryCb.setImageResource(if(lib.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox)
                        libraryName.text = it.name
                        if(searchResultListTitleData.type == LibraryItemVer3.LibraryType.USER_LIBRARY){

                            libraryScore.visibility = View.GONE
                            libraryTemplateNumSeparate.visibility = View.GONE
                            libraryActivatedTemplateNum.visibility = View.GONE

                            libraryTemplateNum.text =  getString(R.string.library_item_template_num, it.templateNum)

                            libraryStudy.setText(R.string.library_item_add)
                        }
                        else{
                            libraryScore.visibility = View.VISIBLE
                            libraryScore.text = getString(R.string.library_item_score, it.score)
                            libraryTemplateNumSeparate.visibility = View.VISIBLE
                            libraryTemplateNum.text =  getString(R.string.library_item_template_num_vs_activated_num, it.templateNum)
                            libraryActivatedTemplateNum.visibility = View.VISIBLE
                            libraryActivatedTemplateNum.text = it.studiedTemplateNum.toString()


                            if(it.templateNum > it.studiedTemplateNum){
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_red, null))
                            }
                            else{
                                libraryActivatedTemplateNum.setTextColor(libraryActivatedTemplateNum.resources.getColor(R.color.text_color_gray, null))
                            }

                            libraryStudy.setText(R.string.library_item_study)

                            libraryDescription.text = it.description

                        }

                        if(it.isSearchExpanded) {
                            libraryTakeALook.setText(R.string.library_item_collapse)
                            libraryTakeALookIv.rotation = 180f
                        }
                        else {
                            libraryTakeALook.setText(R.string.library_item_expand)
                            libraryTakeALookIv.rotation = 0f
                        }
                    }
                }
            }

        }
    }
}
