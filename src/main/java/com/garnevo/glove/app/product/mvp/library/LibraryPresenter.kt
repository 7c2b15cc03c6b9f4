package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.ExtraInfo
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.TemplateScoreManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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

    val mutex = Mutex()

    // 课程关联的模板顺序
    var libraryAssociatedDict: MutableMap<Int, ExtraInfo> = mutableMapOf()

    var updating = false
    var userTemplateDeleting = false

    // Called with every library item fullUpdate builds, before it is listed
    var itemViewCallback: ((LibraryItemVer3) -> Unit)? = null

    /**
     * 有变化的时候更新课程列表中的模板数量
     */
    fun updateLibraryTemplateNum() {
        // User categories count all user templates; system categories count the templates in their
        // mapped list, or 0 when it is absent.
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
     * 加载数据：本地已拥有的课程、课程模板、用户模板及分数（PartLibrary、GetUserTemplatesForUI）
     */
    override fun loadData() {
        RtCoroutine.runWithinGlobalIO {
            loadLibraryData()
        }
    }

    /**
     * 错分检查：准备选中课程的模板，结果通过 View.reviewLibraryFinish 返回
     */
    override fun reviewLibrary(systemCategoryIds: List<Int>, containCustomLibrary: Boolean) {
        RtCoroutine.runWithinGlobalIO {
            prepareReviewLibrary(systemCategoryIds, containCustomLibrary)
        }
    }

    /**
     * 展开后展示课程下的模版数据
     */
    override fun expandLibrary(item: LibraryItemVer3) {
        item.libraryData?.let { library ->
            library.isExpanded = true
            var insertIndex = -1
            // This finds the first row whose category matches the item and inserts directly after
            // it. If the category is not currently displayed, insertIndex stays -1 and nothing is
            // inserted, but the list is still pushed to the view.
            mCurrentLibraryData.forEachIndexed { index, libraryItemVer3 ->
                if (insertIndex == -1 && libraryItemVer3.libraryData?.categoryId == library.categoryId) {
                    insertIndex = index + 1
                    return@forEachIndexed
                }
            }
            if (insertIndex > -1) {
                if (item.type == LibraryItemVer3.LibraryType.USER_LIBRARY) {
                    mCurrentLibraryData.addAll(insertIndex, mUserTemplateData)
                } else {
                    mSystemTemplateData[library.categoryId]?.let { templates ->
                        var associated = libraryAssociatedDict[library.categoryId]?.templateSequence

                        // The saved order is used only when it has exactly as many ids as there
                        // are templates. For example, 5 ids for 4 templates falls back to the
                        // unordered list. If an id matches no template, that id is skipped, so
                        // fewer rows can be inserted than the count suggests.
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
            // Collapsing removes every template row of this category, while category rows are kept
            // because they have no templateData. User templates are matched by their categoryId
            // just like system ones.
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
        keyWord = key
        RtCoroutine.runWithinGlobalIO {
            filterTemplatesByKey(key)
        }
    }

    /**
     * 关闭搜索视图
     */
    override fun closeSearch() {
        // Clearing the keyword also makes fullUpdateSearchResultData a no-op.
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
                    if (list.isEmpty()) {
                        // insertIndex - 1 is the category header row itself. When nothing in it
                        // matches the keyword, the header is flagged to show an empty state
                        // instead of inserting rows.
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate = true
                    } else {
                        mSearchResultLibraryData[insertIndex - 1].libraryData?.showNoTemplate = false
                        mSearchResultLibraryData.addAll(insertIndex, list)
                    }
                } else {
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
            loadTemplatesByCategory(categoryId)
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
        // Toggles are ignored while fullUpdate is running. checkProcess runs synchronously before
        // the background save.
        if (updating) {
            return
        }
        checkProcess.invoke()
        RtCoroutine.runWithinGlobalIO {
            mutex.withLock {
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

    fun getSystemTemplateByKey(
        categoryId: Int,
        key: String = ""
    ): MutableList<LibraryItemVer3>? {
        // An empty key matches every name, since contains("") is true. A missing category yields
        // null rather than an empty list.
        return mSystemTemplateData[categoryId]?.filter {
            it.templateData!!.name.contains(key)
        } as MutableList<LibraryItemVer3>?
    }

    override fun fullUpdate() {
        // fullUpdate needs a loaded category list. The updating flag makes overlapping calls a
        // no-op until the coroutine finishes.
        if (mLibraryData.isEmpty()) {
            return
        }
        if (updating) {
            return
        }
        updating = true
        RtCoroutine.runWithinGlobalIO {
            fullUpdateLibraries()
        }
    }

    override fun deleteUserTemplate(template: LibraryItemVer3) {
        // Only one user-template deletion runs at a time. The flag is cleared when the delete
        // succeeds.
        if (userTemplateDeleting) {
            Rt.report("正在删除")
            return
        }

        userTemplateDeleting = true
        RtCoroutine.runWithinGlobalIO {
            deleteUserTemplateByCommand(template)
        }
    }

    override fun deleteSearchResultUserTemplate(template: LibraryItemVer3) {
        if (userTemplateDeleting) {
            return
        }

        userTemplateDeleting = true
        RtCoroutine.runWithinGlobalIO {
            deleteSearchResultUserTemplateByCommand(template)
        }
    }

    /**
     * 更新搜索结果中的用户自定义教案与系统教案
     */
    fun fullUpdateSearchResultData() {
        // A blank keyword means search is closed, so there is nothing to rebuild.
        if (keyWord.isBlank()) {
            return
        }
        mSearchResultLibraryData.clear()
        // The search list is rebuilt with every category header. Only headers marked
        // search-expanded get their keyword matches appended. return@loop skips just this
        // category.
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
        // Each category is followed by its templates when expanded. Unlike fullUpdate's pass, a
        // non-null but empty sequence can match an empty template list here.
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

}
