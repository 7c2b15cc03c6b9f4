/*
 * Shows six instruction pages in a swipeable pager, with previous and next buttons and a back
 * button. The adapter turns each pager position into a page numbered one higher. The page-change
 * callback stores the selected position in currentPageIndex and shows or hides the two buttons so
 * that previous is gone on the first page and next is gone on the last. The button handlers step
 * relative to currentPageIndex, so they depend on that callback having already recorded the page
 * the user is on.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencyFunctionInstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garnevo.glove.app.product.databinding.FragemtEmergencyFunctionInstructionsBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment

class EmergencyFunctionInstructionsFragment : GarnevoBaseFragment() {


    /**
     * Inner class so getItemCount can read pageNum from the enclosing fragment; the fragment is
     * passed in so the pages are hosted by it.
     */
    private inner class GestureSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = pageNum

        override fun createFragment(position: Int): Fragment {
            // Pages are numbered from one, so position 0 builds page 1 and position 5 builds page
            // 6.
            return GestureSlideEmergencyInstructionsFragment(position + 1)
        }
    }

    /**
     * Must match the number of pictures the page fragment can show, which is six.
     */
    private val pageNum: Int = 6
    /**
     * Written only by the page-change callback; it starts at 0, matching the pager's first page.
     */
    private var currentPageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragemtEmergencyFunctionInstructionsBinding.inflate(inflater, container, false)

        binding.run {
            nextPageBtn.setOnClickListener {
                // With pageNum 6 the last index is 5, so a tap on page index 5 does nothing and
                // the pager never gets index 6.
                if (currentPageIndex < pageNum - 1) {
                    functionInstructionsViewPager2.setCurrentItem(currentPageIndex + 1, true)
                }
            }

            previousPageBtn.setOnClickListener {
                if (currentPageIndex > 0) {
                    functionInstructionsViewPager2.setCurrentItem(currentPageIndex - 1, true)
                }
            }

            functionInstructionsViewPager2.apply {
                adapter = GestureSlidePagerAdapter(this@EmergencyFunctionInstructionsFragment)
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Recorded first, so later button taps step from the page actually shown,
                        // including pages reached by swiping.
                        currentPageIndex = position

                        // Only position 0 hides the previous button; for example, moving from 0 to
                        // 1 makes it visible again.
                        if (position > 0) {
                            previousPageBtn.apply {
                                if (visibility == View.GONE) {
                                    visibility = View.VISIBLE
                                }
                            }
                        } else {
                            previousPageBtn.apply {
                                if (visibility == View.VISIBLE) {
                                    visibility = View.GONE
                                }
                            }
                        }

                        // Only the last position, 5 here, hides the next button.
                        if (position < pageNum - 1) {
                            nextPageBtn.apply {
                                if (visibility == View.GONE) {
                                    visibility = View.VISIBLE
                                }
                            }
                        } else {
                            nextPageBtn.apply {
                                if (visibility == View.VISIBLE) {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }
                })
            }

            topBarBackBtn.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }


}
