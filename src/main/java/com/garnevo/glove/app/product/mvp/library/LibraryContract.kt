/*
 * Declares the view and presenter sides of a library browser in which system and user templates
 * are listed, searched, expanded and deleted. The view side only receives things to render, such
 * as lists, search results, errors and a template page, plus navigation requests. The presenter
 * side takes user actions such as loading, searching, expanding, collapsing and deleting. Search
 * results have their own expand, collapse and delete calls, separate from those for the normal
 * list.
 */
package com.garnevo.glove.app.product.mvp.library

import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.entity.vm.VMSystemTemplateMeta
import com.garnevo.glove.app.product.entity.vm.VMUserTemplateMeta
import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

interface LibraryContract {

    interface View : BaseMvpView {

        /**
         * 更新输入框左侧的字库标题。
         */
        fun forceUpdateLibraryItemTitle()

        /**
         * 跳转字库管理器
         */
        fun manageLibrary()

        /**
         * Receives the selection as three id lists, with category ids as Int and template ids as
         * Long.
         */
        fun reviewLibraryFinish(systemCategoryIds: List<Int>,
                                systemTemplateIds: List<Long>,
                                userTemplateIds: List<Long>)

        fun updateUserLibraryViewer(data: List<VMUserTemplateMeta>)

        fun updateLibraryViewer(data: List<VMSystemTemplateMeta>)

        /**
         * 更新自定义常用字库列表
         */
        fun updateList(data: List<LibraryItemVer3>)

        /**
         * 在字库浏览器中显示搜索关键字搜索结果
         * @param data 想要显示的字库与模板列表
         * @param key 用户输入的搜索关键字
         */
        fun showSearchResult(data: List<LibraryItemVer3>, key: String)

        /**
         * 课程数据开始加载后显示页面
         */
        fun showRootView()

        /**
         * 服务不可用时提示，列表退回本地已选中的课程
         */
        fun showServiceError()

        /**
         * 打开指定课程分类的模板列表页
         */
        fun openTemplateListPage(categoryId: Int, templates: List<LibraryItemVer3>)

    }


    interface Presenter : BaseMvpPresenter {

        fun loadData()

        /**
         * 模板浏览器
         */
        fun getTemplateByCategory(categoryId: Int)


        /**
         * 展开/折叠字库浏览器中的字库列表
         */
        fun collapseLibrary(item: LibraryItemVer3)

        /**
         * Pairs with collapseLibrary above.
         */
        fun expandLibrary(item: LibraryItemVer3)

        /**
         * Search-result counterparts of expandLibrary and collapseLibrary.
         */
        fun expandSearchResultLibrary(item: LibraryItemVer3)
        fun collapseSearchResultLibrary(item: LibraryItemVer3)


        /**
         * 关闭搜索模式
         */
        fun closeSearch()

        /**
         * 搜索字库
         * @param key 搜索关键字
         */
        fun searchTemplateByKey(key: String)


        /**
         * 删除自定义模板
         */
        fun deleteUserTemplate(item: LibraryItemVer3)

        /**
         * Takes only category ids and a flag for the custom library, whereas reviewLibraryFinish
         * reports separate system and user template id lists.
         */
        fun reviewLibrary(systemCategoryIds: List<Int>, containCustomLibrary: Boolean)

        fun fullUpdate()

        /**
         * Search-result counterpart of deleteUserTemplate.
         */
        fun deleteSearchResultUserTemplate(template: LibraryItemVer3)
    }

}
