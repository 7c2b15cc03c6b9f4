/*
 * Shows a paged picture tutorial read from the assets "tutorial" folder, with a drawer catalog on
 * the right that jumps to a section. All state lives in locals of onCreateView: pageIndex points
 * into the asset file listing, and currentMenuView is the highlighted catalog row. The previous
 * and next arrows step pageIndex and call updateMenu to highlight the section that holds the new
 * page. Tapping a catalog row loads that section's first page, closes the drawer and moves the
 * highlight. The catalog must be built before the starting row is clicked, because that click
 * opens the first section.
 */
package com.garnevo.glove.app.product.fragment.tutorial

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import java.io.File
import java.util.SortedMap

/**
 * Keys of menuData double as child positions in the catalog list: the sorted map iterates its keys
 * in ascending order, and rows are added in that order. Page numbers in each Triple are positions
 * in the asset listing, not file names.
 */
class TutorialFragmentV2 : GarnevoBaseFragment() {

    /**
     * 教程页面的默认展示文件夹
     */
    val TutorialFolder = "tutorial"

    /**
     * 等级(0开始)，名称，对应的要展示的页面索引
     */
    val menuData:SortedMap<Int, Triple<Int, String, Array<Int>>> = sortedMapOf(
        0 to Triple(0, "1 如何进行第一次使用", arrayOf(0)),
        1 to Triple(1, "1.1 检查使用环境", arrayOf(1, 2)),
        2 to Triple(1, "1.2 连接校准", arrayOf(3,4,5)),
        3 to Triple(1, "1.3 基本使用方法", arrayOf(6,7)),
        4 to Triple(1, "1.4 声音设置", arrayOf(8)),
        5 to Triple(0, "2 如何与听人交流", arrayOf(9,10)),
        6 to Triple(1, "2.1 文字输入", arrayOf(11)),
        7 to Triple(1, "2.2 手语动画", arrayOf(12)),
        8 to Triple(1, "2.3 双向模式", arrayOf(13)),
        9 to Triple(0, "3 词库的学习与管理", arrayOf(14,15)),
        10 to Triple(1, "3.1 日常生活库", arrayOf(16, 17, 18, 19)),
        11 to Triple(1, "3.2 用户自创库", arrayOf(20, 21)),
        12 to Triple(1, "3.3 用户自创库使用技巧", arrayOf(22, 23)),
        13 to Triple(1, "3.4 词库检查", arrayOf(24, 25, 26)),
        14 to Triple(0, "4 手语翻译手套的绑定", arrayOf(27, 28)),
        15 to Triple(0, "5 呜啦啦易陪伴", arrayOf(29))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 请在创建该Fragment时通过arguments.putInt("menu_index", menuIndex)传递不同的初始值
     * 默认传0
     *
     * 传参对应menuData中的键
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The start key falls back to 0 when no argument is given, or when it is below 0 or above
        // menuData.size.
        var initIndex = arguments?.getInt("menu_index", 0)!!
        if(initIndex<0 || initIndex>menuData.size){
            initIndex = 0
        }
        val assetManager = requireActivity().assets
        // Pages are addressed by their position in this listing, so pageIndex 3 opens the fourth
        // entry the asset manager returns for the folder.
        var currentFilename = assetManager.list(TutorialFolder)!!
        val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
        val toolbar = view.findViewById<ConstraintLayout>(R.id.includeMain)

        //后退按钮
        val ibTopBarBack = toolbar.findViewById<ImageButton>(R.id.ibTopBarBack)
        ibTopBarBack.setOnClickListener {
            toolbar.findNavController().navigateUp()
        }

        //设置标题
        val tvTutorialTitle = toolbar.findViewById<TextView>(R.id.tvTopBarTitle)
        tvTutorialTitle.text = "使用教程"

        // The inflated root is the DrawerLayout itself. The catalog button opens it from the END
        // edge, and row taps close it there.
        val dlTutorial = view as DrawerLayout
        val nvTutorial = view.findViewById<LinearLayout>(R.id.nvTutorial)
        val btnShowContent = view.findViewById<ImageButton>(R.id.btnShowContent)

        val previousPage = view.findViewById<ImageView>(R.id.tvPreviousPage)
        val nextPage = view.findViewById<ImageView>(R.id.tvNextPage)

        //目录容器视图（收起展开）
        val svCatalogs = nvTutorial.getChildAt(2) as ViewGroup

        //获取目录LinearLayout容器
        val llContent = svCatalogs.getChildAt(0) as LinearLayout

        //打开关闭目录按钮
        btnShowContent.setOnClickListener {
            //从右边抽出来
            dlTutorial.openDrawer(Gravity.END)
        }

        //教程图片
        val ivTutorial = view.findViewById<ImageView>(R.id.ivTutorial)
        //页面索引
        var pageIndex = 0

        // Shared by updateMenu and every catalog row listener, so only the row chosen last keeps
        // the highlight colour.
        var currentMenuView:View? = null

        //更新当前选择的菜单栏
        fun updateMenu(index:Int){
            currentMenuView?.setBackgroundResource(R.color.tutorial_catalogs_item_normal)
            // The return leaves updateMenu at the first entry whose page list holds index. For
            // example, page 6 matches key 3 (pages 6 and 7), so catalog child 3 is highlighted. A
            // page found in no entry leaves every row in the normal colour.
            menuData.forEach { kv ->
                if(kv.value.third.contains(index)){
                    currentMenuView = llContent.getChildAt(kv.key)
                    currentMenuView?.setBackgroundResource(R.color.tutorial_catalogs_item_choose)
                    return
                }
            }
        }

        //上一页
        previousPage.setOnClickListener {
            // Stops at page 0; otherwise it loads the previous asset image and highlights that
            // page's section.
            if(pageIndex<=0){
                return@setOnClickListener
            }
            pageIndex -= 1
            val newImage = requireActivity().assets.open(TutorialFolder + File.separator + currentFilename[pageIndex])
            ivTutorial.setImageDrawable(Drawable.createFromStream(newImage,null))
            updateMenu(pageIndex)
        }

        //下一页
        nextPage.setOnClickListener {
            // The upper bound is the last index of the asset listing, not the highest page named
            // in menuData.
            if(pageIndex>=currentFilename.lastIndex){
                return@setOnClickListener
            }
            pageIndex += 1
            val newImage = requireActivity().assets.open(TutorialFolder + File.separator + currentFilename[pageIndex])
            ivTutorial.setImageDrawable(Drawable.createFromStream(newImage,null))
            updateMenu(pageIndex)
        }

        //目录初始化
        menuData.forEach { (_, v) ->
            val pageItem = layoutInflater.inflate(
                R.layout.control_tutorial_content_page,
                llContent,
                false
            )
            val tvIndex = pageItem.findViewById<TextView>(R.id.tvPageIndex)
            // Level 1 entries get five leading spaces and level 0 entries get one, so subsections
            // sit indented under their chapter.
            tvIndex.text = "${if(v.first == 1) "     " else " "}${v.second}"
            // A row tap always opens the first page of its section; for example, tapping 3.1 shows
            // page 16.
            pageItem.setOnClickListener {
                //更改当前页面索引
                pageIndex = v.third[0]

                //更改图片
                val newImage = requireActivity().assets.open(TutorialFolder + File.separator + currentFilename[pageIndex])
                ivTutorial.setImageDrawable(Drawable.createFromStream(newImage,null))

                //抽屉收回
                dlTutorial.closeDrawer(Gravity.END)

                //更改样式
                currentMenuView?.setBackgroundColor(pageItem.resources.getColor(R.color.tutorial_catalogs_item_normal, null))
                // it is this row, so the next row tap or updateMenu call resets it to the normal
                // colour.
                currentMenuView = it
                pageItem.setBackgroundColor(pageItem.resources.getColor(R.color.tutorial_catalogs_item_choose, null))
            }
            llContent.addView(pageItem)
        }

        // Selecting the start row goes through its click listener, which loads that section's
        // first page and closes the drawer. The listener first resets currentMenuView to normal,
        // and here that is the same row, before highlighting it.
        currentMenuView = llContent.getChildAt(initIndex)
        currentMenuView?.performClick()

        return view
    }
}
