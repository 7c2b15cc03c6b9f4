/*
 * Builds a tutorial screen inside a drawer layout. It lists the asset files in the tutorial folder
 * and turns their names into a two-level catalog of parent and sub pages in the drawer header.
 * Tapping a row shows that page's PNG image. Every row is stored in a sorted map keyed by its
 * index, and the previous/next arrows walk this map and click the neighbouring row. A row click
 * loads the image, closes the drawer, resets the old row's background, highlights itself and
 * updates the shared current index. The "Index" argument picks the row opened first.
 */
package com.garnevo.glove.app.product.fragment.tutorial

import android.graphics.Color
import android.graphics.drawable.Drawable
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

import com.google.android.material.navigation.NavigationView
import com.garnevo.glove.app.product.R

class TutorialFragment : Fragment() {

    /**
     * Asset subfolder that is listed to build the catalog and used as the path prefix when opening
     * page images.
     */
    val TutorialFolder = "tutorial"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Key of the page to show first; if it is null or matches no row, no page opens until the
        // user taps one.
        val itemIndex = arguments?.getString("Index")
        var defaultView: View? = null


        //load drawer layout
        val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
        val tmpInclude = view.findViewById<ConstraintLayout>(R.id.includeMain)
        val btnTopBarBack = tmpInclude.findViewById<ImageButton>(R.id.ibTopBarBack)
        btnTopBarBack.setOnClickListener {
            tmpInclude.findNavController().navigateUp()
        }
        val tvTopBarTitle = tmpInclude.findViewById<TextView>(R.id.tvTopBarTitle)
        tvTopBarTitle.text = "使用教程"


        // The inflated root is cast to DrawerLayout, so the layout's root must be one; the catalog
        // drawer opens from the end side.
        val dlTutorial = view as DrawerLayout
        val nvContent = view.findViewById<NavigationView>(R.id.nvTutorial)
        val btnShowContent = view.findViewById<ImageButton>(R.id.btnShowContent)
        val tvPreviousPage = view.findViewById<ImageView>(R.id.tvPreviousPage)
        val tvNextPage = view.findViewById<ImageView>(R.id.tvNextPage)

        val headView = nvContent.getHeaderView(0)
        // Reaches the header's third child, then its first child, by position; catalog rows are
        // appended there, so the header layout must keep this nesting.
        val headLayout = ((headView as LinearLayout).getChildAt(2) as ViewGroup).getChildAt(0) as LinearLayout
        val ivTutorial = view.findViewById<ImageView>(R.id.ivTutorial)

        btnShowContent.setOnClickListener {
            dlTutorial.openDrawer(GravityCompat.END)
        }

        //switch previous page
        var pageDict = sortedMapOf<String, View>()
        // pageDict orders rows by string key, so "1" < "1.1" < "1.2" < "2" puts each parent just
        // before its sub pages. currentPageIndex holds the key of the highlighted row and stays
        // null until the first click.
        var currentPageIndex: String? = null
        tvPreviousPage.setOnClickListener {
            if (currentPageIndex == null) {
                // With no page shown yet, either arrow opens the first row; an empty catalog makes
                // elementAt(0) throw.
                pageDict.entries.elementAt(0).value.performClick()
            } else {
                // Stops at the first row instead of wrapping around.
                if (pageDict.keys.indexOf(currentPageIndex) == 0) {
                    return@setOnClickListener
                }
                // Clicks the row one position before the current key, which runs that row's own
                // listener, so image, highlight and currentPageIndex change in one place.
                pageDict[pageDict.keys.elementAt(pageDict.keys.indexOf(currentPageIndex) - 1)]?.performClick()
            }
        }
        tvNextPage.setOnClickListener {
            if (currentPageIndex == null) {
                pageDict.entries.elementAt(0).value.performClick()
            } else {
                if (pageDict.keys.indexOf(currentPageIndex) == pageDict.keys.size - 1) {
                    return@setOnClickListener
                }
                pageDict[pageDict.keys.elementAt(pageDict.keys.indexOf(currentPageIndex) + 1)]?.performClick()
            }
        }

        //init catalogs
        var subToParentDict = sortedMapOf<String, MutableList<String>>()
        // Cuts each name at its last dot, so "1.2_Setup.png" becomes "1.2_Setup"; if assets.list
        // returns null, the !! throws here.
        val fileNameList = requireActivity().assets.list(TutorialFolder)!!.map { it.substring(0, it.lastIndexOf('.')) }

        val contentSplitter = '_'
        val levelSplitter = '.'

        // Keeps the text before the first level splitter: "1.2" gives "1".
        val getParent: (String) -> String = { it.substring(0, it.indexOf(levelSplitter)) }
        val getSub: (String) -> String = { it.substring(it.indexOf(levelSplitter) + 1) }

        // file names are "<index>_<title>"; an index containing the level splitter is a sub page
        var parentCatalogs = mutableMapOf<String, String>()
        var subCatalogs = mutableMapOf<String, String>()
        for (i in fileNameList) {
            if (i.isEmpty()) continue
            // The key is the text before the first underscore and the title is what follows it:
            // "1.2_Setup" gives key "1.2" and title "Setup". Keys containing a dot become sub
            // pages.
            val key = i.substring(0, i.indexOf(contentSplitter))
            try {
                if (key.contains(levelSplitter)) {
                    subCatalogs[key] = i.substring(i.indexOf(contentSplitter) + 1)
                } else {
                    parentCatalogs[key] = i.substring(i.indexOf(contentSplitter) + 1)
                }
            } catch (e: Exception) {

            }
        }
        // Every parent key gets an empty child list first, so a sub page whose parent has no file
        // of its own is dropped by the safe call below.
        for (i in parentCatalogs) {
            subToParentDict[i.key] = mutableListOf()
        }
        for (i in subCatalogs) {
            subToParentDict[getParent(i.key)]?.add(i.key)
        }
        for (i in subToParentDict) {
            i.value.sort()
        }

        for (i in subToParentDict) {

            //添加页面项
            val contentPage =
                layoutInflater.inflate(R.layout.control_tutorial_content_page, headLayout, false)
            // Rows show only the title; the image path is rebuilt from key, underscore and title
            // so it matches the asset's file name.
            contentPage.findViewById<TextView>(R.id.tvPageIndex).text = "${parentCatalogs[i.key]!!}"
            contentPage.setOnClickListener {
                ivTutorial.setImageDrawable(
                    Drawable.createFromStream(
                        requireActivity().assets.open("${TutorialFolder}/${i.key}${contentSplitter}${parentCatalogs[i.key]!!}.png"),
                        null
                    )
                )
                dlTutorial.closeDrawer(GravityCompat.END)
                // Resets the previous row's background before currentPageIndex changes, so only
                // one row stays highlighted.
                currentPageIndex?.let {
                    pageDict[it]?.setBackgroundColor(
                        contentPage.resources.getColor(
                            R.color.tutorial_catalogs_item_normal, null
                        )
                    )
                }
                currentPageIndex = i.key
                contentPage.setBackgroundColor(
                    contentPage.resources.getColor(
                        R.color.tutorial_catalogs_item_choose, null
                    )
                )
            }
            headLayout.addView(contentPage)
            // Registering the row in pageDict is what makes it reachable by the arrows.
            pageDict[i.key] = contentPage
            if (i.key == itemIndex) {
                defaultView = contentPage
            }

            i.value.sort()
            for (j in i.value) {
                val contentSubPage = layoutInflater.inflate(R.layout.control_tutorial_content_page, headLayout, false)
                contentSubPage.findViewById<TextView>(R.id.tvPageIndex).text = "${subCatalogs[j]!!}"
                // Sets a left padding of 30 px on sub-page titles and keeps their other padding,
                // indenting them under their parent.
                contentSubPage.findViewById<TextView>(R.id.tvPageIndex).setPadding(30, contentSubPage.findViewById<TextView>(R.id.tvPageIndex).paddingTop, contentSubPage.findViewById<TextView>(R.id.tvPageIndex).paddingRight, contentSubPage.findViewById<TextView>(R.id.tvPageIndex).paddingBottom)
                contentSubPage.setOnClickListener {
                    ivTutorial.setImageDrawable(
                        Drawable.createFromStream(
                            requireActivity().assets.open("${TutorialFolder}/${j}${contentSplitter}${subCatalogs[j]!!}.png"),
                            null
                        )
                    )
                    dlTutorial.closeDrawer(GravityCompat.END)
                    currentPageIndex?.let {
                        // Sub-page rows reset and highlight with fixed colour literals rather than
                        // the color resources used by parent rows.
                        pageDict[it]?.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    }
                    currentPageIndex = j
                    contentSubPage.setBackgroundColor(Color.parseColor("#1F65C1F7"))
                }
                headLayout.addView(contentSubPage)
                pageDict[j] = contentSubPage
                if (j == itemIndex) {
                    defaultView = contentSubPage
                }
            }
        }

        // Clicking the default row runs its listener, which loads the image and sets
        // currentPageIndex before the highlight is applied again.
        defaultView?.performClick()
        defaultView?.setBackgroundColor(Color.parseColor("#1F65C1F7"))

        return view
    }

}
