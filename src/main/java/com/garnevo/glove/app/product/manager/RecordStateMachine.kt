/*
 * Drives a recording session through a first round, a second round and a test round, then ends
 * with save or cancel. Each call to transfer looks up the pair of current state and action, moves
 * to a new state and then fires the callback that matches it. Any pair without a branch is ignored
 * silently: the state stays the same and no callback runs. Callers assign the StateCallback
 * lambdas, then feed actions in order. Only transfer changes state, which other code can read at
 * any time. Cancel works from every state except Finished, and WaitFirst restarts the flow from
 * Finished or Canceled.
 */
package com.garnevo.glove.app.product.manager

/**
 * 管理录制状态的状态机
 * @param callbacks StateCallback 用于监听职能状态对于View的不同影响
 */
class RecordStateMachine(var callbacks: StateCallback) {

    /**
     * Every lambda is lateinit with no default. Invoking one that was never assigned throws
     * UninitializedPropertyAccessException. Because transfer sets state before it invokes the
     * callback, the state has already moved when that throw happens.
     */
    class StateCallback {

        lateinit var whenFirstWaiting: () -> Unit

        lateinit var whenFirstBegun: () -> Unit

        lateinit var whenFirstEnded: () -> Unit

        lateinit var whenSecondWaiting: () -> Unit

        lateinit var whenSecondBegun: () -> Unit

        lateinit var whenSecondEnded: () -> Unit

        lateinit var whenTestWaiting: () -> Unit

        lateinit var whenTestBegun: () -> Unit

        lateinit var whenTestEnded: () -> Unit

        lateinit var whenTestSucceeded: () -> Unit

        lateinit var whenTestFailed: () -> Unit

        lateinit var whenFinished: () -> Unit

        lateinit var whenCanceled: () -> Unit

    }

    /**
     * On the success path the states are reached in declaration order from Init to Finished.
     * Canceled can be entered from every state except Finished.
     */
    enum class State {
        Init, FirstWaiting, FirstBegun, FirstEnded, SecondWaiting, SecondBegun, SecondEnded,
        TestWaiting, TestBegun, TestEnded, TestSucceeded, TestFailed, Finished, Canceled
    }

    /**
     * Each action is meaningful only in some states. For example, Begin does something only in
     * FirstWaiting, FirstBegun, SecondWaiting and TestWaiting.
     */
    enum class Action {
        WaitFirst, WaitSecond, WaitTest, Begin, End, TestSucceed, TestFail, Save, Cancel
    }

    /**
     * Starts at Init. The setter is private, so transfer is the only way the state can change.
     */
    var state = State.Init
        private set

    /**
     * The new state is set before its callback is invoked, so a callback that reads state already
     * sees the new value. For example, from Init, WaitFirst moves to FirstWaiting and calls
     * whenFirstWaiting. A later End in FirstWaiting has no branch, so it changes nothing.
     */
    fun transfer(action: Action) {
        when (state) {
            State.Init -> {
                when (action) {
                    Action.WaitFirst -> {
                        state = State.FirstWaiting
                        callbacks.whenFirstWaiting.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            State.FirstWaiting -> {
                when (action) {
                    Action.Begin -> {
                        state = State.FirstBegun
                        callbacks.whenFirstBegun.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // Begin while already in FirstBegun keeps the state and invokes whenFirstBegun again.
            // SecondBegun and TestBegun have no such branch, so a repeated Begin in those states
            // is ignored.
            State.FirstBegun -> {
                when (action) {
                    Action.Begin -> {
                        callbacks.whenFirstBegun.invoke()
                    }

                    Action.End -> {
                        state = State.FirstEnded
                        callbacks.whenFirstEnded.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // WaitFirst goes back to FirstWaiting so the first round can be recorded again.
            // WaitSecond moves on to the second round.
            State.FirstEnded -> {
                when (action) {
                    Action.WaitSecond -> {
                        state = State.SecondWaiting
                        callbacks.whenSecondWaiting.invoke()
                    }

                    Action.WaitFirst -> {
                        state = State.FirstWaiting
                        callbacks.whenFirstWaiting.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // Only Begin or Cancel have an effect here. WaitSecond while already waiting is
            // ignored and does not re-fire whenSecondWaiting.
            State.SecondWaiting -> {
                when (action) {
                    Action.Begin -> {
                        state = State.SecondBegun
                        callbacks.whenSecondBegun.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            State.SecondBegun -> {
                when (action) {
                    Action.End -> {
                        state = State.SecondEnded
                        callbacks.whenSecondEnded.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // WaitSecond repeats the second round, and WaitTest moves on to the test round.
            State.SecondEnded -> {
                when (action) {
                    Action.WaitTest -> {
                        state = State.TestWaiting
                        callbacks.whenTestWaiting.invoke()
                    }

                    Action.WaitSecond -> {
                        state = State.SecondWaiting
                        callbacks.whenSecondWaiting.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            State.TestWaiting -> {
                when (action) {
                    Action.Begin -> {
                        state = State.TestBegun
                        callbacks.whenTestBegun.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            State.TestBegun -> {
                when (action) {
                    Action.End -> {
                        state = State.TestEnded
                        callbacks.whenTestEnded.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // The machine does not decide the outcome of the test. The caller reports it with
            // TestSucceed or TestFail, or sends WaitTest to retry the test with no outcome
            // recorded.
            State.TestEnded -> {
                when (action) {
                    Action.TestSucceed -> {
                        state = State.TestSucceeded
                        callbacks.whenTestSucceeded.invoke()
                    }

                    Action.TestFail -> {
                        state = State.TestFailed
                        callbacks.whenTestFailed.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    Action.WaitTest -> {
                        state = State.TestWaiting
                        callbacks.whenTestWaiting.invoke()
                    }

                    else -> {

                    }

                }
            }

            // Save is accepted only here, so Finished can be reached only after a successful test.
            State.TestSucceeded -> {
                when (action) {
                    Action.Save -> {
                        state = State.Finished
                        callbacks.whenFinished.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // A failed test can only retry the test round or be canceled. No branch leads from
            // here back to the first or second round.
            State.TestFailed -> {
                when (action) {
                    Action.WaitTest -> {
                        state = State.TestWaiting
                        callbacks.whenTestWaiting.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }

            // Cancel has no branch here, so a finished session cannot move to Canceled. Only
            // WaitFirst starts a new session, and it reuses the same callbacks.
            State.Finished -> {
                when (action) {
                    Action.WaitFirst -> {
                        state = State.FirstWaiting
                        callbacks.whenFirstWaiting.invoke()
                    }

                    else -> {

                    }

                }
            }

            // Cancel while already canceled keeps the state and invokes whenCanceled again.
            State.Canceled -> {
                when (action) {
                    Action.WaitFirst -> {
                        state = State.FirstWaiting
                        callbacks.whenFirstWaiting.invoke()
                    }

                    Action.Cancel -> {
                        state = State.Canceled
                        callbacks.whenCanceled.invoke()
                    }

                    else -> {

                    }

                }
            }
        }
    }

}
