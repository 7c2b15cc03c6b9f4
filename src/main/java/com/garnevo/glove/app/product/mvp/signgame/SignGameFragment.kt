/*
 * Hosts the game menu screen. It inflates a data-bound layout tied to a SignGameViewModel, wires
 * each button to a navigation action, and asks the view model for data on every resume. The three
 * difficulty buttons share one destination and pass the chosen level in the arguments. The two
 * glove-based games open only when the Bluetooth connection flag is set.
 */
package com.garnevo.glove.app.product.mvp.signgame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentSignGameV2Binding
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.util.showCustomDialog

class SignGameFragment: GarnevoBaseFragment() {
    /**
     * Both fields are assigned in onCreateView, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: FragmentSignGameV2Binding
    lateinit var viewModel: SignGameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate<FragmentSignGameV2Binding>(inflater, R.layout.fragment_sign_game_v2, container, false)
        val rootView = viewDataBinding.root
        // Calling the factory directly builds a new view model each time the view is created,
        // instead of reusing one kept in the fragment's ViewModelStore.
        viewModel = defaultViewModelProviderFactory.create(SignGameViewModel::class.java)
        viewDataBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.gameOnBackTv.setOnClickListener {
            findNavController().navigateUp()
        }

        viewDataBinding.enterEasyBtn.setOnClickListener {
            // Easy, hard and comp all use the same action, and only the "difficulty" argument
            // differs, so the destination tells the levels apart by that key.
            val argument = bundleOf("difficulty" to  GuessSignQuestion.Difficulty.EASY)
            findNavController()
                .navigate(R.id.action_signGameFragment_to_guessSignFragment, argument)
        }
        viewDataBinding.enterHardBtn.setOnClickListener {
            val argument = bundleOf("difficulty" to  GuessSignQuestion.Difficulty.HARD)
            findNavController()
                .navigate(R.id.action_signGameFragment_to_guessSignFragment, argument)
        }
        viewDataBinding.enterCompBtn.setOnClickListener {
            val argument = bundleOf("difficulty" to  GuessSignQuestion.Difficulty.COMP)
            findNavController()
                .navigate(R.id.action_signGameFragment_to_guessSignFragment, argument)
        }

        viewDataBinding.textToSignContainer.setOnClickListener {
            // The connection flag is read at click time, and when it is false the user stays here
            // and sees a dialog asking them to connect the glove first.
            if(RtBluetooth.bluetoothConnected) {
                findNavController()
                    .navigate(R.id.action_signGameFragment_to_text2SignFragment)
            }else{
                showCustomDialog(requireContext(), "手套未连接", "“我说你做”游戏需要用到手套，请先到“面对面-校准”连接手套后再进入游戏"
                    ,"确定")
            }
        }

        viewDataBinding.enterModeOneBtn.setOnClickListener {
            findNavController()
                .navigate(R.id.action_signGameFragment_to_sceneGameModeOneFragment)
        }
        viewDataBinding.enterTextModeBtn.setOnClickListener {
            findNavController()
                .navigate(R.id.action_signGameFragment_to_sceneGameTextModeFragment)
        }
        viewDataBinding.enterGloveModeBtn.setOnClickListener {
            // This uses the same check and the same dialog text as the text-to-sign entry.
            if(RtBluetooth.bluetoothConnected) {
                findNavController()
                    .navigate(R.id.action_signGameFragment_to_sceneGameGloveModeFragment)
            }else{
                showCustomDialog(requireContext(), "手套未连接", "“我说你做”游戏需要用到手套，请先到“面对面-校准”连接手套后再进入游戏"
                    ,"确定")
            }
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from any game screen requests the data again.
        viewModel.getData()
    }
}
