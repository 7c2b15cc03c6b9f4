package com.garnevo.glove.app.product.mvp.communication

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingSelsetionBinding
import com.garnevo.glove.app.product.databinding.ItemSettingSelectionBinding
import com.garnevo.glove.app.product.entity.getPositionByValue

/**
 * Picks one (value, label) pair of a setting list; onOptionChanged gets the value on confirm.
 */
class SettingSelectionDialogFragment(
    val mData: List<Pair<Int, String>>,
    var currentSelected: Int = 0,
    val title: String,
    val onOptionChanged: (Int) -> Unit
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SettingSelectionDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ControlCommunicationSettingSelsetionBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { dismiss() }
        binding.communicationSettingSelectionContainer.setOnClickListener { }
        binding.settingTitle.text = title
        val adapter = SettingSelectionAdapter(mData, mData.getPositionByValue(currentSelected))
        binding.selectionList.layoutManager = LinearLayoutManager(requireContext())
        binding.selectionList.adapter = adapter
        binding.settingPositiveBtn.setOnClickListener {
            onOptionChanged.invoke(mData[adapter.selectedPosition].first)
            dismiss()
        }
        binding.settingNegativeBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}

/**
 * Rows of a setting list; the selected row is coloured, onSelect gets the value of a tapped row.
 */
class SettingSelectionAdapter(
    private val mData: List<Pair<Int, String>>,
    var selectedPosition: Int,
    private val onSelect: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<SettingSelectionAdapter.Holder>() {

    class Holder(val binding: ItemSettingSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSettingSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.settingSelectionTv.apply {
            text = mData[position].second
            setTextColor(
                if (position == selectedPosition) resources.getColor(R.color.text_size_setting, null)
                else Color.BLACK
            )
            setOnClickListener {
                selectedPosition = holder.adapterPosition
                notifyDataSetChanged()
                onSelect?.invoke(mData[selectedPosition].first)
            }
        }
    }
}
