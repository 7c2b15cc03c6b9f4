/*
 * Shows the tutorial as a swipeable ViewPager2 with one page per file in the assets tutorial
 * folder, plus a right-hand drawer table of contents built from menuData. onCreateView reads the
 * asset file names, which set the page count for the inner adapter and give each page its asset
 * URL. Swipes, the previous and next buttons and menu rows all write the shared curPageIndex. Page
 * changes call updateMenu to move the highlight to the row whose file-index array holds that page.
 * The starting row comes from the Key_Tutorial argument and is selected by clicking it in code.
 */
package com.garnevo.glove.app.product.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import java.io.File

class TutorialFragmentVerViewPager2 : GarnevoBaseFragment() {
    private lateinit var viewPager2: ViewPager2
    private lateinit var tutorialFileNames: ArrayList<String>
    // key: mItem OrderNumber, value: Triple<First:计数父子关系, Second:目录项名称, Third:对应文件索引>
    val menuData = sortedMapOf(
        0 to Triple(0, "1 如何进行第一次使用", arrayOf(0)),
        1 to Triple(1, "1.1 检查使用环境", arrayOf(1,2)),
        2 to Triple(1, "1.2 连接校准", arrayOf(3,4,5)),
        3 to Triple(1, "1.3 基本使用方法", arrayOf(6,7)),
        4 to Triple(1, "1.4 声音设置", arrayOf(8)),
        5 to Triple(0, "2 如何与听人交流", arrayOf(9,10)),
        6 to Triple(1, "2.1 文字输入", arrayOf(11)),
        7 to Triple(1, "2.2 手语动画", arrayOf(12)),
        8 to Triple(1, "2.3 双向模式", arrayOf(13)),
        9 to Triple(0, "3 词库的学习与管理", arrayOf(14,15)),
        10 to Triple(1, "3.1 日常生活库", arrayOf(16,17,18,19)),
        11 to Triple(1, "3.2 用户自创库", arrayOf(20,21)),
        12 to Triple(1, "3.3 用户自创库使用技巧", arrayOf(22,23)),
        13 to Triple(1, "3.4 词库检查", arrayOf(24,25,26)),
        14 to Triple(0, "4 手语翻译手套的绑定", arrayOf(27,28)),
        15 to Triple(0, "5 星语易陪伴", arrayOf(29))
    )
    /**
     * Asset subfolder name, used both to list the page files and to build each page's URL.
     */
    val TutorialFolder = "tutorial"
    private var pagesNum = 30    // 内容页面数量
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if("northwind" == "brightpath") {
            menuData.remove(15)
        }
        Rt.recognizerHelper.configGestureGroupRecognizingTestManager(null)
        RtBluetooth.channelHandler.configPayloadDataArrivedHandler(null)
        // Inflate the layout for this fragment
        var menuIndex = arguments?.getInt(Key_Tutorial, 0)!!
        // Out-of-range values fall back to the first menu row.
        if(menuIndex < 0 || menuIndex > menuData.size) {
            menuIndex = 0
        }
        // The position of a name in this list is the file index that menuData's third arrays point
        // to.
        tutorialFileNames = requireActivity().assets.list(TutorialFolder)!!.toCollection(
            ArrayList<String>()
        )

        if("northwind" == "brightpath") {
            tutorialFileNames.removeAt(tutorialFileNames.lastIndex)
        }
        // The adapter's item count follows the asset file count, not the starting value of 30.
        pagesNum = tutorialFileNames.size
        val rootView = inflater.inflate(R.layout.fragment_tutorial_ver_viewpager2, container, false).apply{
            val includeMainView : ConstraintLayout = findViewById(R.id.includeMain)
            includeMainView.apply{
                findViewById<ImageButton>(R.id.ibTopBarBack).run{
                    setOnClickListener {
                        this@apply.findNavController().navigateUp()
                    }
                }

                findViewById<TextView>(R.id.tvTopBarTitle).run{
                    setText("使用教程")
                }
            }

            // The inflated layout's root must be a DrawerLayout, or this cast throws.
            val drawerLayout:DrawerLayout = this as DrawerLayout
            val navigationView:LinearLayout = findViewById(R.id.nvTutorial)
            val btnShowContent:ImageButton = findViewById(R.id.btnShowContent)
            val btnPrePage:ImageView = findViewById(R.id.tvPreviousPage)
            val btnNextPage:ImageView = findViewById(R.id.tvNextPage)
            // The table-of-contents rows go into the first child of the drawer's third child.
            val llContent = navigationView.getChildAt(2).run{
                (this as ViewGroup).getChildAt(0) as LinearLayout
            }

            val showContentListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    drawerLayout.openDrawer(GravityCompat.END)
                }
            }
            btnShowContent.setOnClickListener(showContentListener)

            // These two locals are shared by updateMenu, the page callback, the buttons and every
            // menu row listener.
            var curPageIndex = 0
            var currentMenuView: View? = null
            // Scans the rows in key order, and the first entry whose array contains the page wins.
            // For example, page 4 is in row 2's array (3, 4, 5), so row 2 is highlighted. The
            // return leaves updateMenu itself, because forEach is inline.
            fun updateMenu(){
                // 取消上一个高亮
                currentMenuView?.setBackgroundResource(R.color.tutorial_catalogs_item_normal)
                // 根据当前角标高亮相应目录
                menuData.forEach{
                    val menuIndex = it.key
                    val cont = it.value.third
                    cont.forEach {
                        if(curPageIndex == it){
                            // Row views are added in menuData key order and the keys run 0 to 15
                            // without gaps, so the key equals the child index.
                            currentMenuView = llContent.getChildAt(menuIndex)
                            currentMenuView?.setBackgroundResource(R.color.tutorial_catalogs_item_choose)
                            return
                        }
                    }
                }
            }

            viewPager2 = findViewById(R.id.tutorial_viewPager2)
            viewPager2.adapter = GestureSlidePagerAdapter(this@TutorialFragmentVerViewPager2)
            // Swipes only reach the shared state through this callback, which keeps curPageIndex
            // and the highlight in step with the pager.
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    curPageIndex = position
                    updateMenu()
                }
            })

            btnPrePage.setOnClickListener{
                if(curPageIndex <= 0){
                    return@setOnClickListener
                }
                curPageIndex--
                viewPager2.setCurrentItem(curPageIndex, true)  // 过渡效果
                updateMenu()
            }
            btnNextPage.setOnClickListener{
                // Stops at the last asset file.
                if(curPageIndex >= tutorialFileNames.lastIndex){
                    return@setOnClickListener
                }
                curPageIndex++
                viewPager2.setCurrentItem(curPageIndex, true)  // 过渡效果
                updateMenu()
            }

            for (item in menuData){
                val itemView = layoutInflater.inflate(R.layout.control_tutorial_content_page, llContent, false)
                itemView.apply {
                    // Sub-entries (first == 1) get a deeper indent than top-level entries.
                    findViewById<TextView>(R.id.tvPageIndex).setText("${if(item.value.first == 1) "     " else " "}${item.value.second}")
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A row jumps to the first file in its array. For example, row 10
                            // opens page 16.
                            curPageIndex = item.value.third[0]
                            viewPager2.setCurrentItem(curPageIndex, false)  // 不用过渡效果
                            drawerLayout.closeDrawer(GravityCompat.END)
                            // 取消上一个高亮
                            currentMenuView?.setBackgroundColor(resources.getColor(R.color.tutorial_catalogs_item_normal, null))
                            currentMenuView = v
                            this@apply.setBackgroundColor(resources.getColor(R.color.tutorial_catalogs_item_choose, null))
                        }
                    })
                }

                llContent.addView(itemView)
            }
            // Selects the starting row by clicking it in code, which moves the pager to that row's
            // first page, closes the drawer and highlights the row.
            currentMenuView = llContent.getChildAt(menuIndex)
            currentMenuView?.performClick()
        }

        return rootView
    }

    private inner class GestureSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = pagesNum

        override fun createFragment(position: Int): Fragment {
            return GestureSlideTutorialFragment("file:///android_asset${File.separator}${TutorialFolder}${File.separator}${tutorialFileNames[position]}")
        }
    }
}
