/*
 * Shows a flat list of libraries and their templates in a RecyclerView, drawing each library and
 * the templates that follow it as one card. getItemViewType turns each entry's type into a view
 * type, onCreateViewHolder picks a library or template holder from it, and onBindViewHolder hands
 * the entry to that holder's bindData, which styles the row by looking at the next entry. Clicks
 * read mList when they happen and report through the callbacks set by setOnOperation.
 * LibraryDiffCallback lets DiffUtil decide which entries match and which need rebinding.
 */
package com.garnevo.glove.app.product.mvp.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ItemLibraryBinding
import com.garnevo.glove.app.product.databinding.ItemTemplateBinding
import com.garnevo.glove.app.product.entity.LibraryItemVer3
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.showCustomDialog

/**
 * mList is read at bind time and again inside click listeners, so entries must be ordered with
 * each library directly followed by its templates for the card shapes to come out right.
 */
class LibraryAdapterV3(var mList: List<LibraryItemVer3>) : RecyclerView.Adapter<LibraryAdapterV3.BaseItemViewHolder>() {
    var mOnStudyOrAdd: ((LibraryItemVer3) -> Unit)? = null
    var mOnLibraryView: ((LibraryItemVer3) -> Unit)? = null
    var mOnTemplateView: ((LibraryItemVer3) -> Unit)? = null
    var mOnUserTemplateDelete: ((Int, LibraryItemVer3) -> Unit)? = null
    /**
     * Receives the library's categoryId, the requested new checked state, and a callback to run
     * once the change has been accepted.
     */
    var mOnCheckLibrary: ((Int, Boolean, cb: () -> Unit) -> Unit)? = null
    /**
     * Each library holder reads this flag once, when it is created, so a later change only reaches
     * holders created after it.
     */
    var mAllowShowNoTemplateTips = true

    /**
     * Only the reference is swapped; no notify call is made here, and holders see the new list on
     * their next bind or click.
     */
    fun setData(list: List<LibraryItemVer3>) {
        mList = list
    }

    inner class LibraryItemViewHolder(val binding: ItemLibraryBinding) : BaseItemViewHolder(binding) {
        init {
            // The layout wires its clickable views to this listener, and the when matches the
            // clicked view against the binding's own views to choose the action.
            binding.setClickListener { view: View ->
                when(view) {
                    binding.libraryStudy -> {
                        // adapterPosition is -1 while the holder has no valid position, for
                        // example right after its entry was removed, and indexing mList with it
                        // would throw.
                        if (adapterPosition != -1) {
                            mOnStudyOrAdd?.invoke(mList[adapterPosition])
                        }
                    }
                    binding.libraryTakeALookBtn -> {
                        if (adapterPosition != -1) {
                            mOnLibraryView?.invoke(mList[adapterPosition])
                        }
                    }
                }
            }
            binding.libraryCb.setOnClickListener {
                mList[adapterPosition].libraryData?.let {
                    // The checkbox only flips once the callback confirms the change
                    mOnCheckLibrary?.invoke(it.categoryId, !it.checked) {
                        // The flag is changed on the entry object itself, so the list keeps the
                        // new state for later binds and diffs.
                        it.checked = !it.checked
                        binding.libraryCb.setImageResource(if (it.checked) {
                            R.drawable.ic_checkbox_checked
                        } else {
                            R.drawable.ic_checkbox
                        })
                    }
                }
            }
            // Copied into the binding here rather than in bindData, so rebinding does not refresh
            // it.
            binding.allowShowNoTemplateTips = mAllowShowNoTemplateTips
        }

        override fun bindData(data: LibraryItemVer3) {
            binding.run {
                this.data = data
                executePendingBindings()
                // A library followed by its templates is drawn as one expanded card
                if (adapterPosition < mList.lastIndex && (mList[adapterPosition + 1].type == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE || mList[adapterPosition + 1].type == LibraryItemVer3.LibraryType.USER_TEMPLATE)) {
                    libraryItemContainer.setBackgroundResource(R.drawable.bg_library_item_expanded)
                    (libraryItemContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
                } else {
                    libraryItemContainer.setBackgroundResource(R.drawable.bg_library_item)
                    (libraryItemContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 8.dp
                }
            }
        }
    }

    inner class TemplateItemViewHolder(val binding: ItemTemplateBinding) : BaseItemViewHolder(binding) {
        init {
            binding.setClickListener { view: View ->
                when(view) {
                    binding.libraryTakeALook -> {
                        mOnTemplateView?.invoke(mList[adapterPosition])
                    }
                    binding.libraryTemplateDelete -> {
                        val item = mList[adapterPosition]
                        item.templateData?.let {
                            it.name?.let { name ->
                                showCustomDialog(binding.root.context, title = "确定删除", message = name, positiveText = "删除", negativeText = "取消", positiveButtonClickListener = View.OnClickListener {
                                    // The item is taken when delete was pressed and its current
                                    // position is looked up when the dialog is confirmed.
                                    val pos = mList.indexOf(item)
                                    if (pos != -1) {
                                        mOnUserTemplateDelete?.invoke(pos, item)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }

        override fun bindData(data: LibraryItemVer3) {
            binding.run {
                this.data = data
                // debugMode is read at each bind, so a change shows up the next time the row is
                // bound.
                this.debugMode = Rt.localDataManager.debugMode
                executePendingBindings()
                // The last template of a library closes the card and hides the divider
                if (adapterPosition == mList.lastIndex || (mList[adapterPosition + 1].type == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY || mList[adapterPosition + 1].type == LibraryItemVer3.LibraryType.USER_LIBRARY)) {
                    templateItemContainer.setBackgroundResource(R.drawable.bg_library_item_no_template_part)
                    templateItemLine.visibility = View.GONE
                } else {
                    // Fully opaque white in ARGB.
                    templateItemContainer.setBackgroundColor(0xffffffff.toInt())
                    templateItemLine.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Common base that lets onBindViewHolder call bindData without knowing which concrete holder
     * it has.
     */
    abstract class BaseItemViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bindData(data: LibraryItemVer3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // The viewType here is the value produced by getItemViewType from the entry's type.
        // Library types and any value that matches no template type get the library layout.
        return if (viewType == LibraryItemVer3.LibraryType.SYSTEM_LIBRARY.getValue() || viewType == LibraryItemVer3.LibraryType.USER_LIBRARY.getValue()) {
            LibraryItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_library, parent, false) as ItemLibraryBinding)
        } else if (viewType == LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE.getValue() || viewType == LibraryItemVer3.LibraryType.USER_TEMPLATE.getValue()) {
            TemplateItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_template, parent, false) as ItemTemplateBinding)
        } else {
            LibraryItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_library, parent, false) as ItemLibraryBinding)
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bindData(mList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position].type.getValue()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Every call replaces all five callbacks, so any argument left out resets its callback to
     * null.
     */
    fun setOnOperation(onStudy: ((LibraryItemVer3) -> Unit)? = null,
                       onLibraryView: ((LibraryItemVer3) -> Unit)? = null,
                       onTemplateView: ((LibraryItemVer3) -> Unit)? = null,
                       onUserTemplateDelete: ((Int, LibraryItemVer3) -> Unit)? = null,
                       onCheckLibrary: ((Int, Boolean, cb: () -> Unit) -> Unit)? = null) {
        mOnStudyOrAdd = onStudy
        mOnLibraryView = onLibraryView
        mOnTemplateView = onTemplateView
        mOnUserTemplateDelete = onUserTemplateDelete
        mOnCheckLibrary = onCheckLibrary
    }

    fun setAllowShowNoTemplateTips(allow: Boolean) {
        mAllowShowNoTemplateTips = allow
    }

    class LibraryDiffCallback : DiffUtil.ItemCallback<LibraryItemVer3>() {
        /**
         * Entries of different types never match. Libraries match on categoryId and system
         * templates on categoryId plus id. Any other type returns false, so DiffUtil cannot pair
         * such an entry with an old one. When both sides have null data, null equals null and the
         * entries match.
         */
        override fun areItemsTheSame(oldItem: LibraryItemVer3, newItem: LibraryItemVer3): Boolean {
            if (oldItem.type == newItem.type) {
                return when(oldItem.type) {
                    LibraryItemVer3.LibraryType.SYSTEM_LIBRARY,
                    LibraryItemVer3.LibraryType.USER_LIBRARY -> {
                        oldItem.libraryData?.categoryId == newItem.libraryData?.categoryId
                    }
                    LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE -> {
                        oldItem.templateData?.categoryId == newItem.templateData?.categoryId &&
                            oldItem.templateData?.id == newItem.templateData?.id
                    }
                    else -> false
                }
            }
            return false
        }

        /**
         * Only called for pairs that areItemsTheSame accepted. Only checked, name, score and
         * showNoTemplate are compared for libraries, and only name for system templates, so a
         * change in any other field does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: LibraryItemVer3, newItem: LibraryItemVer3): Boolean {
            if (oldItem.type == newItem.type) {
                return when(oldItem.type) {
                    LibraryItemVer3.LibraryType.SYSTEM_LIBRARY,
                    LibraryItemVer3.LibraryType.USER_LIBRARY -> {
                        oldItem.libraryData?.checked == newItem.libraryData?.checked &&
                            oldItem.libraryData?.name == newItem.libraryData?.name &&
                            oldItem.libraryData?.score == newItem.libraryData?.score &&
                            oldItem.libraryData?.showNoTemplate == newItem.libraryData?.showNoTemplate
                    }
                    LibraryItemVer3.LibraryType.SYSTEM_TEMPLATE -> {
                        oldItem.templateData?.name == newItem.templateData?.name
                    }
                    else -> false
                }
            }
            return false
        }

    }
}
