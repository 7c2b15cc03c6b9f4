/*
 * Runs a small state machine for a gesture-group recognition session and reports each transition
 * to the optional callbacks given to the constructor. Callers drive it through transfer with an
 * action and its payload. That call checks the private _state, runs the matching callback and then
 * stores the new state. Actions that do not fit the current state are ignored, so Begin has to
 * come before recognition results take effect. Glove sensor readings go past the state machine
 * entirely and are handed straight to actionRefreshGloveData.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.GestureResultList
import java.util.ArrayList
import java.util.HashSet

class GestureGroupRecognizingTestManager(val actionForBegun: (() -> Unit)? = null, val actionForEnded: (() -> Unit)? = null, val actionForRecognizedGesture: ((ggNamesOfGroup: ArrayList<List<GestureResultList>>) -> Unit)? = null, val actionRefreshGloveData: ((Int, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Float, Int) -> Unit)? = null) {
    private var _state = State.Init

    init {
        _state =  State.Ended
        // Construction moves the state straight from Init to Ended and fires actionForEnded once,
        // before any transfer call.
        forEnded()
    }

    /**
     * For example, in Ended only Begin has any effect. BecomeNewGestureSeqItem is acted on only in
     * GestureRecognized.
     */
    fun transfer(action: TransferAction, data: Any?) {
        when(_state) {
            State.Ended -> {
                when(action) {
                    TransferAction.Begin -> innerActionForBegin()
                    else -> return
                }
            }
            State.Beginned -> {
                when(action) {
                    // Begin while already begun runs actionForBegun again and keeps the Beginned
                    // state.
                    TransferAction.Begin -> innerActionForBegin()
                    TransferAction.End -> innerActionForEnd()
                    TransferAction.RecognizedGesture -> {
                        innerActionForRecognizedGesture(data)
                    }
                    else -> return
                }
            }
            State.GestureRecognized -> {
                when(action) {
                    TransferAction.Begin -> innerActionForBegin()
                    TransferAction.End -> innerActionForEnd()
                    TransferAction.RecognizedGesture -> {
                        innerActionForRecognizedGesture(data)
                    }
                    // Changes the state to NewGestureSeqItem without invoking any callback.
                    TransferAction.BecomeNewGestureSeqItem -> {
                        val data = data as ItemBecomeNewGestureSeq
                        _state = State.NewGestureSeqItem
                    }
                }
            }
            State.NewGestureSeqItem -> {
                when(action) {
                    TransferAction.Begin -> innerActionForBegin()
                    TransferAction.End -> innerActionForEnd()
                    TransferAction.RecognizedGesture -> {
                        innerActionForRecognizedGesture(data)
                    }
                    else -> return
                }
            }
            else -> return
        }
    }

    private fun innerActionForRecognizedGesture(data: Any?) {
        // The cast throws if data is null or is not an ArrayList. The callback runs before the
        // state changes, so a throwing callback leaves _state as it was.
        val data = data as ArrayList<List<GestureResultList>>
        forRecognizedGesture(data)
        _state = State.GestureRecognized
    }

    private fun innerActionForEnd() {
        // The vibration is posted to a UI coroutine, so forEnded and the state change below run
        // without waiting for it.
        if (_state != State.Ended && RtBluetooth.bluetoothConnected) {
            RtCoroutine.runWithinGlobalUI {
                DeviceHelper.vibrate(DeviceHelper.VibrateType.OneTimeShort)
            }
        }
        forEnded()
        _state = State.Ended
    }

    private fun innerActionForBegin() {
        forBeginned()
        _state = State.Beginned
    }

    /**
     * Forwards all readings unchanged, whatever the current state is.
     */
    fun refreshGloveData(caliFlag: Int, voltagef1: Float, voltagef2: Float, voltagef3: Float, voltagef4: Float, voltagef5: Float, f1: Float, f2: Float, f3: Float, f4: Float, f5: Float, yaw: Float, pitch: Float, roll: Float, soYaw: Float, soPitch: Float, soRoll: Float, soMaxF: Float, battery: Int) {
        actionRefreshGloveData?.invoke(caliFlag, voltagef1, voltagef2, voltagef3, voltagef4, voltagef5, f1, f2, f3, f4, f5, yaw, pitch, roll, soYaw, soPitch, soRoll, soMaxF, battery)
    }

    private fun forRecognizedGesture(ggNames: ArrayList<List<GestureResultList>>) {
        actionForRecognizedGesture?.invoke(ggNames)
    }

    private fun forEnded() {
        actionForEnded?.invoke()
    }

    private fun forBeginned() {
        actionForBegun?.invoke()
    }

    /**
     * Init is held only until the init block replaces it with Ended.
     */
    private enum class State {
        Init,
        Ended,
        Beginned,
        GestureRecognized,
        NewGestureSeqItem
    }

    enum class TransferAction {
        Begin,
        End,
        RecognizedGesture,
        BecomeNewGestureSeqItem
    }

    data class ItemBecomeNewGestureSeq(val newGNames: HashSet<String>, val currentValidGGs: List<String>)
}
