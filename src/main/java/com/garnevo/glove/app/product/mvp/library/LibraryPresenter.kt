/*
 * Drives a library screen: it pulls categories and templates from the cloud template manager and
 * the Room store, keeps them in memory, and turns them into flat row lists that the view renders.
 * Loading runs loadData, then fetchTemplates, then filterLibrary. Expand and collapse calls splice
 * template rows in after a category row or take them out again, and fullUpdate refetches and
 * rebuilds both the browse list and the search list. The lists and maps are written from global IO
 * coroutines and read in runOnUiThread blocks, and only filterLibrary and checkLibrary take the
 * mutex. The updating and userTemplateDeleting flags turn away a second call while one is running.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.CategoryExtraInfoMO
import com.garnevo.glove.app.product.entity.CategoryType
import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.vm.toParcelableTemplateData
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import com.garnevo.glove.app.product.mvp.library.reviewLibrary as prepareValidation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Of the public methods, only getSystemTemplateByKey returns data; every other result reaches the
 * screen through mView.
 */
class LibraryPresenter(val mView: LibraryContract.View) : LibraryContract.Presenter {
    // 课程分类数据
    val mLibraryData: MutableList<LibraryItemVer3> = mutableListOf()

    // key: 分类id, value: 模板数据
    val mSystemTemplateData: MutableMap<Int, MutableList<LibraryItemVer3>> = mutableMapOf()

    // 本地课程分类id数据
    var mLocalLibraryCategoryIds: MutableList<Int> = mutableListOf()

    // 用户自定义模板数据
    val mUserTemplateData: MutableList<LibraryItemVer3> = mutableListOf()

    // 当前展示的课程数据
    var mCurrentLibraryData: MutableList<LibraryItemVer3> = mutableListOf()

    // 搜索结果数据
    var mSearchResultLibraryData: MutableList<LibraryItemVer3> = mutableListOf()

    // 搜索关键词
    var keyWord: String = ""

    // 记录当前已经选择的课程分类
    var mCheckedCategoryIds: MutableList<Int> = mutableListOf()

    /**
     * Serialises the coroutines of filterLibrary and checkLibrary, so a filter pass and a checkbox
     * toggle never interleave their edits of mCheckedCategoryIds; the other methods touch the same
     * lists without it.
     */
    val mutex = Mutex()

    // 课程关联的模板顺序
    var libraryAssociatedDict: MutableMap<Int, ExtraInfo> = mutableMapOf()

    /**
     * Set by fullUpdate for the length of its coroutine; while it is true, fullUpdate and
     * checkLibrary return at once, so a toggle made during a refresh is dropped rather than
     * queued.
     */
    var updating = false
    /**
     * Shared by both delete methods, so only one user-template delete is in flight across the
     * browse and search lists; each delete clears it in its finally block.
     */
    var userTemplateDeleting = false

    // Called with every library item fullUpdate builds, before it is listed
    var itemViewCallback: ((LibraryItemVer3) -> Unit)? = null

    /**
     * 有变化的时候更新课程列表中的模板数量
     */
    fun updateLibraryTemplateNum() {
        // Counts come from whatever the template collections hold at this moment; a category with
        // no bucket in mSystemTemplateData gets 0, as before fetchTemplates has first run. Rows
        // with null libraryData are skipped.
        mLibraryData.forEach { library ->
            library.libraryData?.let { libraryData ->
                if (library.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                    libraryData.templateNum = mUserTemplateData.size
                } else {
                    libraryData.templateNum = mSystemTemplateData[libraryData.categoryId]?.size ?: 0
                }
            }
        }
    }

    /**
     * 本地存储的已选中课程分类id
     */
    private fun getCheckedCategoryIds(): MutableList<Int> = runBlocking(Dispatchers.IO) {
        // runBlocking parks the calling thread, whichever thread that is, until the Room query for
        // the current session's user returns. Every call repeats the query rather than reusing an
        // earlier result.
        Rt.env.roomManager.getCheckedLibrariesSpecifyUser(Rt.localDataManager.getLocalSession().userId).toMutableList()
    }

    /**
     * 加载数据
     * 1.拉取本地存储、服务器的课程及课程的关联模板信息
     * 2.拉取服务器所有模板数据
     * 3.筛选展示已有模板的课程
     */
    override fun loadData() {
        // The whole load runs in one global IO coroutine; an exception thrown directly in this
        // block, before the nested template fetch is launched, lands in the catch below and falls
        // back to the stored selection.
        RtCoroutine.runWithinGlobalIO {
            try {
                // The category fetch comes first and its result is not read here; the root view is
                // shown only after it returns without throwing.
                Rt.env.cloudTemplateManager.fetchLibraryCategory()
                Rt.runOnUiThread {
                    mView.showRootView()
                }

                // 从本地获取已选中的课程分类id
                val libraryIds = getCheckedCategoryIds()
                // Adds to whatever the list already holds, so ids from an earlier loadData call
                // stay in it.
                mLocalLibraryCategoryIds.addAll(libraryIds)

                // Filled before the nested template coroutine is launched, so that coroutine
                // filters with the final contents of this list.
                val effectLibraryIds = mutableListOf<Int>()
                // A null result skips all of the selection logic below. The template fetch still
                // runs, and if it calls back, filterLibrary gets an empty id list, so only the
                // user library row can appear, and only when user templates exist.
                val systemLibraryInfo = Rt.env.cloudTemplateManager.fetchLibraryData()
                if (systemLibraryInfo != null) {
                    // When errorReq is false, the view shows the service error and filters with
                    // the stored ids; mLibraryData, the associated order and the selection are
                    // left as they were.
                    if (!systemLibraryInfo.errorReq) {
                        Rt.runOnUiThread {
                            mView.showServiceError()
                            filterLibrary(libraryIds, true)
                        }
                    } else {
                        // The server's list replaces the category rows wholesale; a null
                        // categoryInfo leaves the list empty.
                        mLibraryData.clear()
                        systemLibraryInfo.categoryInfo?.let { categoryInfo ->
                            mLibraryData.addAll(categoryInfo)
                        }

                        // 记录课程关联的模板顺序
                        libraryAssociatedDict = systemLibraryInfo.libraryAssociatedDict
                        // The server's per-category template order replaces the local map and is
                        // handed to TemplateScoreManager; expandLibrary and the rebuild methods
                        // read this same map.
                        TemplateScoreManager.setLibraryAssociated(libraryAssociatedDict)
                        // 场景、度量库分类默认选中
                        if (!mLocalLibraryCategoryIds.contains(CategoryType.CATEGORY_SCENE)) {
                            mLocalLibraryCategoryIds.add(CategoryType.CATEGORY_SCENE)
                        }
                        if (!mLocalLibraryCategoryIds.contains(CategoryType.CATEGORY_METRICS)) {
                            mLocalLibraryCategoryIds.add(CategoryType.CATEGORY_METRICS)
                        }
                        // At this point mCheckedCategoryIds is a copy of the local list, including
                        // the two defaults; it is reset again below if the server's selection
                        // differs.
                        mCheckedCategoryIds.clear()
                        mCheckedCategoryIds.addAll(mLocalLibraryCategoryIds)
                        // 获取有效的课程分类
                        effectLibraryIds.addAll(TemplateScoreManager.getEffectLibraryIds(mLocalLibraryCategoryIds))
                        // 如果服务器下发的和本地的不一样, 持久化一下
                        systemLibraryInfo.checkedLibraryCategoryIds?.let { serviceLibraryIds ->
                            if (getCheckedCategoryIds().containsAll(serviceLibraryIds) &&
                                serviceLibraryIds.containsAll(getCheckedCategoryIds())
                            ) {

                            } else {
                                // The two containsAll checks compare as sets. Stored [1, 2]
                                // against server [2, 1] counts as equal and nothing happens, while
                                // stored [1, 2] against server [1] comes here. The server list
                                // then becomes the local list itself, not a copy, and the scene
                                // and metrics defaults added above are gone unless the server list
                                // holds them.
                                mLocalLibraryCategoryIds = serviceLibraryIds
                                mCheckedCategoryIds.clear()
                                mCheckedCategoryIds.addAll(serviceLibraryIds)
                                // 保存已选中的课程分类到本地
                                Rt.env.roomManager.addCheckedLibrary(mCheckedCategoryIds)
                                // 选中的课程分类变化了，就需要重新计算模板池
                                effectLibraryIds.clear()
                                // Recomputed from the server selection, because the nested fetch
                                // below filters by this list.
                                effectLibraryIds.addAll(TemplateScoreManager.getEffectLibraryIds(mLocalLibraryCategoryIds))
                                // 触发模板池更新
                                TemplateScoreManager.updateTemplatePoolInPressure(mLocalLibraryCategoryIds)
                            }
                        }
                        // 默认选中的场景、度量库也保存到本地，使存储与勾选框一致
                        if (!getCheckedCategoryIds().containsAll(mCheckedCategoryIds)) {
                            // Runs when storage lacks any checked id, such as a scene or metrics
                            // default added above. With stored [1] and checked [1, SCENE,
                            // METRICS], the whole checked list is written and the pool is rebuilt
                            // from it.
                            Rt.env.roomManager.addCheckedLibrary(mCheckedCategoryIds)
                            TemplateScoreManager.updateTemplatePoolInPressure(mCheckedCategoryIds)
                        }
                    }
                }

                // 远程获取所有模板数据
                RtCoroutine.runWithinGlobalIO {
                    // This runs in its own nested IO coroutine, so loadData returns before
                    // templates arrive. Its effectLibraryIds is the list computed above, shared by
                    // reference.
                    fetchTemplates {
                        // 拉取完课程所有数据后筛选课程分类
                        Rt.runOnUiThread {
                            // filterLibrary overwrites mCheckedCategoryIds with this list, so a
                            // selected category that TemplateScoreManager does not report as
                            // effective shows up unchecked.
                            filterLibrary(effectLibraryIds, true)
                        }
                    }
                }
            } catch (e: Exception) {
                // 远程获取失败, 主动查询本地已添加的课程
                Rt.runOnUiThread {
                    mView.showServiceError()
                    // Uses the stored selection, so the scene and metrics defaults are not added
                    // on this path; getCheckedCategoryIds blocks the thread running this block
                    // until Room answers.
                    filterLibrary(getCheckedCategoryIds(), true)
                }
            }
        }
    }

    /**
     * 远程获取所有模板数据，刷新课程中的模板数量后调用 afterFetch
     */
    private suspend fun fetchTemplates(afterFetch: () -> Unit) {
        // If no tag is stored, the fetch uses tag 1.
        val templateInfoVer3 = Rt.env.cloudTemplateManager.fetchAllTemplate(
            TemplateScoreManager.getTemplateList()?.tag ?: 1
        )
        // The system map is replaced only when the fetch returns a non-null template map;
        // otherwise the previous buckets stay as they were.
        templateInfoVer3?.templateInfo?.templates?.let {
            mSystemTemplateData.clear()
            // Each server template becomes a SYSTEM_TEMPLATE row, filed under the same category
            // key as in the server map, in a new mutable list per category.
            mSystemTemplateData.putAll(it.mapValues { entry ->
                entry.value.map { templateData ->
                    LibraryItemVer3(LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE).apply {
                        this.templateData = templateData.toParcelableTemplateData()
                    }
                }.toMutableList()
            })

            // afterFetch runs only when the user-template fetch returns non-null. A null
            // result here, or null templates above, leaves the view without this final refresh.
            Rt.env.cloudTemplateManager.fetchUserTemplate()?.let { userTemplateData ->
                mUserTemplateData.clear()
                userTemplateData.forEach {
                    mUserTemplateData.add(LibraryItemVer3(LibraryItemVer3.LibraryType.USER_TEMPLATE).apply {
                        templateData = it.toParcelableTemplateData() })
                }
                // Counts are refreshed before afterFetch, so filterLibrary and the rebuilds see
                // the new numbers on the category rows.
                updateLibraryTemplateNum()
                afterFetch()
            }
        }
    }

    override fun reviewLibrary(systemCategoryIds: List<Int>, containCustomLibrary: Boolean) {
        // prepareValidation is the import alias of the package-level reviewLibrary, so this call
        // goes to that function inside an IO coroutine and does not come back into this override.
        RtCoroutine.runWithinGlobalIO { prepareValidation(systemCategoryIds, containCustomLibrary) }
    }

    /**
     * 筛选指定课程
     */
    fun filterLibrary(systemCategoryIds: List<Int>, containCustomLibrary: Boolean) {
        // Rows are chosen on an IO coroutine under the mutex, and the chosen list replaces
        // mCurrentLibraryData inside a runOnUiThread block before the view is told to update.
        RtCoroutine.runWithinGlobalIO {
            // 展示的条件: 系统课程被选中且有模板，或用户课程有模板
            mutex.withLock {
                // The passed ids become the selection that the checkboxes show, whatever the list
                // held before. loadData passes the effective ids, while fullUpdate and the error
                // paths pass the stored ones.
                mCheckedCategoryIds.clear()
                mCheckedCategoryIds.addAll(systemCategoryIds)

                val result = mutableListOf<LibraryItemVer3>()

                // 刷新展示数据
                mLibraryData.forEach { library ->
                    library.libraryData?.let { item ->
                        // 勾选框展示的是此处选中的课程分类
                        item.checked = mCheckedCategoryIds.contains(item.categoryId)
                        // Example: with ids [5], user templates present and buckets {5: [t1], 6:
                        // [t2]}, the user library row and the row for 5 are kept, and 6 is dropped
                        // as unselected. A selected 7 with no bucket is dropped too. Only category
                        // rows are collected, so no template rows are rebuilt here.
                        if (containCustomLibrary &&
                            library.type == LibraryItemVer3.LibraryType.USER_LIBRARY &&
                            mUserTemplateData.isNotEmpty()
                        ) {
                            result.add(library)
                        } else if (systemCategoryIds.contains(item.categoryId) &&
                            mSystemTemplateData.containsKey(item.categoryId) &&
                            mSystemTemplateData[item.categoryId]!!.isNotEmpty()
                        ) {
                            result.add(library)
                        }
                    }
                }
                Rt.runOnUiThread {
                    mCurrentLibraryData.clear()
                    mCurrentLibraryData.addAll(result)
                    mView.updateList(mCurrentLibraryData)
                }
            }
        }
    }

    /**
     * 展开后展示课程下的模版数据
     */
    override fun expandLibrary(item: LibraryItemVer3) {
        // Works only on a row that has libraryData; for any other row nothing changes and the view
        // is not updated.
        item.libraryData?.let { library ->
            library.isExpanded = true
            var insertIndex = -1
            // return@forEachIndexed ends only the current iteration, so the insertIndex guard is
            // what keeps the first matching row. Example: for rows [A, B, C], expanding B gives
            // insertIndex 2, so its templates go right after B.
            mCurrentLibraryData.forEachIndexed { index, libraryItemVer3 ->
                if (insertIndex == -1 && libraryItemVer3.libraryData?.categoryId == library.categoryId) {
                    insertIndex = index + 1
                    return@forEachIndexed
                }
            }
            // If the category row is not in the list, nothing is inserted, yet the row stays
            // marked expanded and the view is still updated.
            if (insertIndex > -1) {
                if (item.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                    mCurrentLibraryData.addAll(insertIndex, mUserTemplateData)
                } else {
                    mSystemTemplateData[library.categoryId]?.let { templates ->
                        var associated = libraryAssociatedDict[library.categoryId]?.templateSequence

                        // The server order is used only when it lists exactly as many ids as the
                        // bucket holds. Example: sequence [7, 3] with templates of ids 3 and 7
                        // inserts 7 then 3. An id with no match is dropped, so [7, 9] against ids
                        // 3 and 7 inserts only 7.
                        if (!associated.isNullOrEmpty() && associated.size == templates.size) {
                            val list = mutableListOf<LibraryItemVer3>()
                            associated.forEach { id ->
                                val temp = templates.find { t ->
                                    t.templateData!!.id == id.toLong()
                                }
                                temp?.let {
                                    list.add(it)
                                }
                            }
                            mCurrentLibraryData.addAll(insertIndex, list)
                        } else {
                            // 服务器信息不全
                            mCurrentLibraryData.addAll(insertIndex, templates)
                        }
                    }
                }
            }
            mView.updateList(mCurrentLibraryData)
        }
    }

    /**
     * 收起后不展示模板数据
     */
    override fun collapseLibrary(item: LibraryItemVer3) {
        item.libraryData?.let { library ->
            library.isExpanded = false
            // Keeps every row whose template category differs from the collapsed one. A row with
            // null templateData gives null, which never equals the Int id, so it stays. Example:
            // [A, a1, a2, B] with a1 and a2 in A becomes [A, B] when A is collapsed.
            val list = mCurrentLibraryData.filter { libraryItem ->
                libraryItem.templateData?.categoryId != library.categoryId
            }
            mCurrentLibraryData.clear()
            mCurrentLibraryData.addAll(list)
            mView.updateList(mCurrentLibraryData)
        }
    }

    /**
     * 搜索课程模板
     */
    override fun searchTemplateByKey(key: String) {
        // The keyword is stored before the search starts, so expandSearchResultLibrary and the
        // search rebuild filter by it even while results are pending.
        keyWord = key
        RtCoroutine.runWithinGlobalIO {
            // Only the Room search runs on the IO coroutine; the mapping and list building below
            // read the in-memory data inside the runOnUiThread block.
            val tc = Rt.env.roomManager.searchTemplates(key)
            Rt.runOnUiThread {
                // Offline hits are dropped. Each online hit is mapped by id to the row object
                // already held in mSystemTemplateData, so the rows found are the same objects
                // expandLibrary inserts. A hit with no such row maps to null and is skipped below.
                val searchResult = tc.filter { templateData ->
                    templateData.isOnline
                }.map { searchResult ->
                    // 在线模板用服务器分类id，本地模板用本地分类id
                    if (searchResult.onlineCategoryId == LibraryItemVer3.TemplateData.NO_ONLINE_CATEGORY_ID) {
                        mSystemTemplateData[searchResult.categoryId]
                    } else {
                        mSystemTemplateData[searchResult.onlineCategoryId]
                    }?.find { systemTemplate ->
                        systemTemplate.templateData?.id == searchResult.id
                    }
                }

                mSearchResultLibraryData.clear()
                // User templates are matched by a case-sensitive substring of their name, while
                // system hits come from the Room search; an empty key matches every name.
                val userTemplateResult = mUserTemplateData.filter {
                    it.templateData!!.name.contains(key)
                }.toMutableList()
                // When there are matches, the user library row and those matches go first, and
                // that row's search section is marked expanded.
                if (userTemplateResult.isNotEmpty()) {
                    val userLibrary = mLibraryData.find { libraryItemVer3 ->
                        libraryItemVer3.type == LibraryItemVer3.LibraryType.USER_LIBRARY
                    }
                    userLibrary?.let {
                        it.libraryData?.isSearchExpanded = true
                        mSearchResultLibraryData.add(it)
                        mSearchResultLibraryData.addAll(userTemplateResult)
                    }
                }

                // A category row is added before the first hit of its category, and later hits of
                // the same category are appended at the end of the list. Example: hits a1, b1, a2
                // give [A, a1, B, b1, a2]. The contains check keeps a template row from appearing
                // twice.
                searchResult.forEach { item ->
                    item?.let { templateData ->
                        val library = mLibraryData.find { libraryItemVer3 ->
                            libraryItemVer3.libraryData?.categoryId == templateData.templateData!!.categoryId
                        }
                        library?.let { libraryData ->
                            if (mSearchResultLibraryData.find { it.libraryData?.categoryId == libraryData.libraryData?.categoryId } == null) {
                                mSearchResultLibraryData.add(libraryData)
                                mSearchResultLibraryData.add(templateData)
                            } else {
                                if (!mSearchResultLibraryData.contains(templateData)) {
                                    mSearchResultLibraryData.add(templateData)
                                }
                            }
                        }
                    }
                }
                if (searchResult.isNotEmpty()) {
                    // 默认展开搜索到的课程模版
                    searchResult.forEach loop@{ searchItem ->
                        val searchLibrary = searchItem?.templateData?.let { templateData ->
                            mLibraryData.find { library ->
                                library.libraryData?.categoryId == templateData.categoryId
                            }
                        }
                        searchLibrary?.let { l ->
                            l.libraryData?.isSearchExpanded = true
                            // The labelled return ends only the current iteration, so every hit
                            // whose category row exists has that row marked search-expanded, not
                            // just the first hit's row.
                            return@loop
                        }
                    }
                }
                mView.showSearchResult(mSearchResultLibraryData, key)
            }
        }
    }

    /**
     * 关闭搜索视图
     */
    override fun closeSearch() {
        // Only the keyword and the result rows are reset; the isSearchExpanded and showNoTemplate
        // flags on the category rows keep their values.
        keyWord = ""
        mSearchResultLibraryData.clear()
    }

    /**
     * 搜索模式下，展开课程中搜索到的模版数据
     */
    override fun expandSearchResultLibrary(item: LibraryItemVer3) {
        item.libraryData?.let { library ->
            library.isSearchExpanded = true
            var insertIndex = -1
            // Finds the first row for this category as expandLibrary does, so the row at
            // insertIndex - 1 is that category row, which carries the showNoTemplate flag.
            mSearchResultLibraryData.forEachIndexed { index, libraryItemVer3 ->
                if (insertIndex == -1 && libraryItemVer3.libraryData?.categoryId == library.categoryId) {
                    insertIndex = index + 1
                    return@forEachIndexed
                }
            }
            if (insertIndex > -1) {
                if (item.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                    val list = mUserTemplateData.filter {
                        it.templateData!!.name.contains(keyWord)
                    }
                    // With no name match for keyWord, the category row shows its empty state
                    // instead of getting template rows.
                    if (list.isEmpty()) {
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate = true
                    } else {
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate = false
                        mSearchResultLibraryData.addAll(insertIndex, list)
                    }
                } else {
                    // Reads the category id from the row found in the list, which matches
                    // library.categoryId by the search above. The bucket is filtered by keyWord,
                    // and a missing bucket returns null and also shows the empty state.
                    val list = getSystemTemplateByKey(
                        mSearchResultLibraryData[insertIndex - 1].libraryData!!.categoryId,
                        keyWord
                    )
                    if (list.isNullOrEmpty()) {
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate =
                            true
                    } else {
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate =
                            false
                        mSearchResultLibraryData.addAll(insertIndex, list)
                    }
                }
            }
            mView.showSearchResult(mSearchResultLibraryData, keyWord)
        }
    }

    /**
     * 搜索结果中收起课程下的模版数据
     */
    override fun collapseSearchResultLibrary(item: LibraryItemVer3) {
        item.libraryData?.let { library ->
            library.isSearchExpanded = false
            val list = mSearchResultLibraryData.filter { libraryItem ->
                libraryItem.templateData?.categoryId != library.categoryId
            }
            mSearchResultLibraryData.clear()
            mSearchResultLibraryData.addAll(list)
            mView.showSearchResult(mSearchResultLibraryData, keyWord)
        }
    }

    /**
     * 获取指定分类下的所有模版数据
     */
    override fun getTemplateByCategory(categoryId: Int) {
        RtCoroutine.runWithinGlobalIO {
            val templates = mutableListOf<LibraryItemVer3>()
            // User templates are included only when the user library row carries the requested
            // category id, and they come before that category's system templates; with an empty
            // user list the lookup is skipped.
            if (mUserTemplateData.isNotEmpty()) {
                val userLibrary = mLibraryData.find { libraryItemVer3 ->
                    libraryItemVer3.type == LibraryItemVer3.LibraryType.USER_LIBRARY
                        && libraryItemVer3.libraryData?.categoryId == categoryId
                }
                userLibrary?.let {
                    templates.addAll(mUserTemplateData)
                }
            }
            // With the default key, every template in the bucket passes the name filter; a missing
            // bucket adds nothing.
            getSystemTemplateByKey(categoryId)?.let {
                templates.addAll(it)
            }

            Rt.runOnUiThread {
                mView.openTemplateListPage(categoryId, templates)
            }
        }
    }

    /**
     * 课程的增\减逻辑
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun checkLibrary(
        categoryId: Int,
        isChecked: Boolean,
        checkProcess: () -> Unit
    ) {
        // Returns before checkProcess runs, so during a fullUpdate the caller's callback never
        // runs and the tap has no effect.
        if (updating) {
            return
        }
        // Runs synchronously on the caller's thread before the IO work is queued, so any change it
        // makes comes ahead of the stored change.
        checkProcess.invoke()
        RtCoroutine.runWithinGlobalIO {
            mutex.withLock {
                // Storage and the template pool are touched only when the selection actually
                // changes, so a repeated tap with the same state writes nothing.
                if (isChecked) {
                    // 课程点亮
                    if (!mCheckedCategoryIds.contains(categoryId)) {
                        mCheckedCategoryIds.add(categoryId)
                        // 保存已选中的课程分类到本地
                        Rt.env
                            .roomManager
                            .addCheckedLibrarySpecifyUser(
                                Rt.localDataManager.getLocalSession().userId,
                                categoryId
                            )
                        // 更新模板池
                        TemplateScoreManager.updateTemplatePoolIncrement()
                    }
                } else {
                    // 课程变灰
                    if (mCheckedCategoryIds.contains(categoryId)) {
                        // 移除已选中的课程分类
                        mCheckedCategoryIds.remove(categoryId)
                        // 从本地移除已选中的课程分类
                        Rt.env
                            .roomManager
                            .removeCheckedLibrarySpecifyUser(
                                Rt.localDataManager.getLocalSession().userId,
                                categoryId
                            )
                        // 更新模板池
                        TemplateScoreManager.updateTemplatePoolIncrement()
                    }
                }
            }
        }
    }

    /**
     * Returns null when the category has no bucket and otherwise a new filtered list, so callers
     * can insert the result without altering the bucket. The name match is case-sensitive.
     */
    fun getSystemTemplateByKey(
        categoryId: Int,
        key: String = ""
    ): MutableList<LibraryItemVer3>? {
        return mSystemTemplateData[categoryId]?.filter {
            it.templateData!!.name.contains(key)
        } as MutableList<LibraryItemVer3>?
    }

    override fun fullUpdate() {
        // There is nothing to refresh before loadData has filled the category rows.
        if (mLibraryData.isEmpty()) {
            return
        }
        if (updating) {
            return
        }
        // Set before the coroutine is launched, so a second call made on the same thread in
        // between is turned away.
        updating = true
        RtCoroutine.runWithinGlobalIO {
            try {
            // 刷新课程名称、数量
            val effectLibraryIds = mutableListOf<Int>()
            // Cleared on the IO coroutine while the server fetch is still pending.
            mCurrentLibraryData.clear()
            effectLibraryIds.addAll(
                TemplateScoreManager.getEffectLibraryIds(mLocalLibraryCategoryIds)
            )
            val systemLibraryInfo = Rt.env
                .cloudTemplateManager.fetchLibraryData()
            if (systemLibraryInfo != null) {
                // Same errorReq check as in loadData: when it is false, the service error is shown
                // and the list is filtered by the stored ids.
                if (!systemLibraryInfo.errorReq) {
                    Rt.runOnUiThread {
                        mView.showServiceError()
                        filterLibrary(getCheckedCategoryIds(), true)
                    }
                } else {
                    mLibraryData.clear()
                    systemLibraryInfo.categoryInfo?.let { categoryInfo ->
                        mLibraryData.addAll(categoryInfo)
                    }
                    // 勾选框按本地存储的选中课程展示，选中状态随之同步
                    systemLibraryInfo.checkedLibraryCategoryIds?.let { mCheckedCategoryIds = it }
                    // 模板及数量也重新拉取：新下载的课程、新录制或改名的自定义手势随之刷新
                    fetchTemplates {}
                    // Runs only after fetchTemplates has finished suspending. It passes the map
                    // kept from loadData, because this method takes no new order from
                    // systemLibraryInfo.
                    TemplateScoreManager.setLibraryAssociated(libraryAssociatedDict)

                    // 重新拉取课程数据后，同步一下展示的课程信息
                    mLibraryData.forEach { item ->
                        mCurrentLibraryData.add(item)
                        // Builds the same rows as fullUpdateLibraryData, each category row
                        // followed by its templates when expanded, in server order under the same
                        // size rule as expandLibrary.
                        item.libraryData?.let { library ->
                            if (library.isExpanded) {
                                if (item.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                                    mCurrentLibraryData.addAll(mUserTemplateData)
                                } else {
                                    mSystemTemplateData[library.categoryId]?.let { templates ->
                                        var associated =
                                            libraryAssociatedDict[library.categoryId]?.templateSequence

                                        if (!associated.isNullOrEmpty() && associated.size == templates.size) {
                                            val list = mutableListOf<LibraryItemVer3>()
                                            associated.forEach { id ->
                                                val temp = templates.find { t ->
                                                    t.templateData?.id == id.toLong()
                                                }
                                                temp?.let {
                                                    list.add(it)
                                                }
                                            }
                                            mCurrentLibraryData.addAll(list)
                                        } else {
                                            // 服务器信息不全
                                            mCurrentLibraryData.addAll(templates)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Rt.runOnUiThread {
                        mView.updateList(mCurrentLibraryData)
                    }
                }
            }

            // These two rebuild both lists from mLibraryData on the UI thread after the block
            // above. The service-error path reaches them too.
            Rt.runOnUiThread {
                fullUpdateLibraryData()
                fullUpdateSearchResultData()
            }

            } finally {
                // The flag is reset when the coroutine body finishes, normally or not.
                updating = false
            }
        }
    }

    override fun deleteUserTemplate(template: LibraryItemVer3) {
        // A second delete while one is running is reported and dropped.
        if (userTemplateDeleting) {
            Rt.report("正在删除")
            return
        }

        userTemplateDeleting = true
        RtCoroutine.runWithinGlobalIO {
            try {
                // The server delete comes first, and the row is removed locally only if that call
                // returns without throwing; a failure leaves the list and counts as they were and
                // reports the message.
                Rt.env.cloudTemplateManager.deleteUserTemplate(
                    Rt.localDataManager.getLocalSession().key,
                    template.templateData!!.id
                )
                // 刷新课程首页正文、目录已创建数量
                mUserTemplateData.remove(template)
                updateLibraryTemplateNum()

                Rt.runOnUiThread {
                    // All user template rows are removed first. When the row found by the deleted
                    // template's category is the user library, expandLibrary puts the remaining
                    // user templates back after it and marks it expanded. Example: [U, u1, u2]
                    // becomes [U, u2] after u1 is deleted.
                    mCurrentLibraryData.removeAll { it.type == LibraryItemVer3.LibraryType.USER_TEMPLATE }
                    expandLibrary(
                        mLibraryData.find {
                            it.libraryData?.categoryId == template.templateData!!.categoryId
                        }!!
                    )
                    mView.updateList(mCurrentLibraryData)
                    mView.forceUpdateLibraryItemTitle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Rt.report("服务系统暂时不可用，请稍后再试")
            } finally {
                userTemplateDeleting = false
            }
        }
    }

    /**
     * Works like deleteUserTemplate on the search list. A busy guard returns without a report, and
     * the remaining user templates are put back through expandSearchResultLibrary, which filters
     * them by keyWord.
     */
    override fun deleteSearchResultUserTemplate(template: LibraryItemVer3) {
        if (userTemplateDeleting) {
            return
        }

        userTemplateDeleting = true
        RtCoroutine.runWithinGlobalIO {
            try {
                Rt.env.cloudTemplateManager.deleteUserTemplate(
                    Rt.localDataManager.getLocalSession().key, template.templateData!!.id
                )
                // 刷新课程首页正文、目录已创建数量
                mUserTemplateData.remove(template)
                updateLibraryTemplateNum()
                Rt.runOnUiThread {
                    mSearchResultLibraryData.removeAll { it.type == LibraryItemVer3.LibraryType.USER_TEMPLATE }
                    // When no remaining user template matches keyWord, this sets showNoTemplate on
                    // the category row and adds no template rows.
                    expandSearchResultLibrary(
                        mLibraryData.find {
                            it.libraryData?.categoryId == template.templateData!!.categoryId
                        }!!
                    )
                    mView.showSearchResult(mSearchResultLibraryData, keyWord)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Rt.report("服务系统暂时不可用，请稍后再试")
            } finally {
                userTemplateDeleting = false
            }
        }
    }

    /**
     * 更新搜索结果中的用户自定义教案与系统教案
     */
    fun fullUpdateSearchResultData() {
        // Without a keyword there is no search list to rebuild, so the view's search results are
        // left untouched.
        if (keyWord.isBlank()) {
            return
        }
        mSearchResultLibraryData.clear()
        // Every category row is listed, whether it matched or not, and each expanded row is
        // followed by its keyword matches. return@loop ends only that row's iteration, so a row
        // with no match stays in the list flagged showNoTemplate.
        mLibraryData.forEach loop@{ library ->
            mSearchResultLibraryData.add(library)
            library.libraryData!!.let { item ->
                if (item.isSearchExpanded) {
                    // 展开了
                    if (library.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                        // 用户教案
                        val list = mUserTemplateData.filter {
                            it.templateData!!.name.contains(keyWord)
                        }
                        if (list.isEmpty()) {
                            library.libraryData?.showNoTemplate = true
                            return@loop
                        }
                        library.libraryData?.showNoTemplate = false
                        mSearchResultLibraryData.addAll(list)
                    } else {
                        // 系统教案
                        val list = getSystemTemplateByKey(library.libraryData!!.categoryId, keyWord)
                        if (list.isNullOrEmpty()) {
                            library.libraryData?.showNoTemplate = true
                            return@loop
                        }
                        library.libraryData?.showNoTemplate = false
                        mSearchResultLibraryData.addAll(list)
                    }
                }
            }
        }
        mView.showSearchResult(mSearchResultLibraryData, keyWord)
    }

    /**
     * 全量刷新当前展示的课程及展开的模版数据
     */
    fun fullUpdateLibraryData() {
        // Rebuilds the browse list from every category row, not only the ones filterLibrary
        // picked. Example: with A collapsed and B expanded holding b1 and b2, the list becomes [A,
        // B, b1, b2].
        mCurrentLibraryData.clear()
        mLibraryData.forEach { item ->
            mCurrentLibraryData.add(item)
            item.libraryData!!.let { library ->
                if (library.isExpanded) {
                    if (item.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                        mCurrentLibraryData.addAll(mUserTemplateData)
                    } else {
                        mSystemTemplateData[item.libraryData!!.categoryId]?.let { templates ->
                            var associated = libraryAssociatedDict[item.libraryData!!.categoryId]?.templateSequence

                            // Here any non-null sequence of matching size is enough; an empty
                            // sequence matches only an empty bucket, and then both branches insert
                            // nothing.
                            if (associated != null && associated.size == templates.size) {
                                val list = mutableListOf<LibraryItemVer3>()
                                associated.forEach { id ->
                                    val temp = templates.find { t ->
                                        t.templateData!!.id == id.toLong()
                                    }
                                    temp?.let {
                                        list.add(it)
                                    }
                                }
                                mCurrentLibraryData.addAll(list)
                            } else {
                                // 服务器信息不全
                                mCurrentLibraryData.addAll(templates)
                            }
                        }
                    }
                }
            }
        }
        mView.updateList(mCurrentLibraryData)
    }

    /**
     * 同步服务器课程及模版数据到本地存储并分别更新订阅的监听
     */
    private fun syncSystemTemplateCategoriesExtraInfo() {
        RtCoroutine.runWithinGlobalIO {
            val systemCategoryExtraInfos: MutableList<CategoryExtraInfoMO> = mutableListOf()
            libraryAssociatedDict.forEach {
                try {
                    systemCategoryExtraInfos.add(
                        CategoryExtraInfoMO(
                            type = CategoryExtraInfoMO.CATEGORY_TYPE_LIBRARY,
                            category = it.key,
                            extraInfo = ExtraInfo(
                                templateSequence = it.value.templateSequence ?: mutableListOf()
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Rt.report("同步服务器课程顺序信息出错：${e.message}")
                }
            }
            // 把服务器下发的课程信息保存在本地
            Rt.env.roomManager.saveSystemTemplateCategoriesExtraInfo(
                systemCategoryExtraInfos
            )
            val trigger =
                Rt.env.roomManager.systemTemplateCategoriesExtraInfoRoomUpdateTrigger
            trigger.value++
        }
    }
}
