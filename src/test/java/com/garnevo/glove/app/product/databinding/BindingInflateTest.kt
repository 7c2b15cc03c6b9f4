/*
 * Inflates two of the app's layouts with an AppTheme-themed Robolectric inflater and checks the
 * generated bindings. A view binding's field must be the very view found by id. A data binding
 * must write a template item's name, delete button, score text and score visibility into its
 * views.
 */
package com.garnevo.glove.app.product.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflated through their generated binding classes, with the app's resources. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * The application context is wrapped in AppTheme so that theme attributes used by the layouts
     * resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun viewBindingHoldsTheLayoutsViews() {
        val binding = ControlTipDialogBinding.inflate(inflater)
        // assertSame demands the identical view object, so a binding field that held some other
        // view with equal content would fail.
        assertSame(binding.root.findViewById(R.id.tip_message), binding.tipMessage)
    }

    @Test
    fun dataBindingShowsTheBoundItem() {
        // As LibraryAdapterV3 makes its template rows.
        val binding = DataBindingUtil.inflate<ItemTemplateBinding>(inflater, R.layout.item_template, FrameLayout(inflater.context), false)
        binding.setData(LibraryItemVer3(LibraryItemVer3.LibraryType.USER_TEMPLATE, null, LibraryItemVer3.TemplateData(7, "谢谢", priorityScore = 3.5)))
        binding.setDebugMode(false)
        // Setting variables alone leaves them pending, so they are applied here before the views
        // are read.
        binding.executePendingBindings()

        assertEquals("谢谢", binding.libraryName.text.toString())
        assertEquals(View.VISIBLE, binding.libraryTemplateDelete.visibility)
        // The score text is bound even though the view stays GONE, which here follows from debug
        // mode being off.
        assertEquals("3.5", binding.templatePriorityScore.text.toString())
        assertEquals(View.GONE, binding.templatePriorityScore.visibility)
    }
}
