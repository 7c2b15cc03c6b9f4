/*
 * Drives RecordStateMachine through first, second and test recordings, logging every callback by
 * name. The first round ends in a failed test, and the test checks that Save is refused there. The
 * second round repeats only the test recording from that state and must end Finished.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.manager.RecordStateMachine.Action
import com.garnevo.glove.app.product.manager.RecordStateMachine.State
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordStateMachineTest {

    @Test
    fun saveIsTakenOnlyAfterASucceededTest() {
        // Names are appended in firing order, so the tail of the list shows the last transitions
        // taken.
        val fired = mutableListOf<String>()
        val machine = RecordStateMachine(RecordStateMachine.StateCallback().apply {
            whenFirstWaiting = { fired += "FirstWaiting" }
            whenFirstBegun = { fired += "FirstBegun" }
            whenFirstEnded = { fired += "FirstEnded" }
            whenSecondWaiting = { fired += "SecondWaiting" }
            whenSecondBegun = { fired += "SecondBegun" }
            whenSecondEnded = { fired += "SecondEnded" }
            whenTestWaiting = { fired += "TestWaiting" }
            whenTestBegun = { fired += "TestBegun" }
            whenTestEnded = { fired += "TestEnded" }
            whenTestSucceeded = { fired += "TestSucceeded" }
            whenTestFailed = { fired += "TestFailed" }
            whenFinished = { fired += "Finished" }
            whenCanceled = { fired += "Canceled" }
        })
        // Save comes right after TestFail, and the asserts below show it leaves the state at
        // TestFailed with TestFailed still the last callback fired.
        listOf(Action.WaitFirst, Action.Begin, Action.End, Action.WaitSecond, Action.Begin, Action.End,
            Action.WaitTest, Action.Begin, Action.End, Action.TestFail, Action.Save).forEach(machine::transfer)
        assertEquals(State.TestFailed, machine.state)
        assertEquals("TestFailed", fired.last())

        // From TestFailed, a new WaitTest round is accepted. Here Save follows TestSucceed and
        // reaches Finished, and the tail shows exactly one callback per step.
        listOf(Action.WaitTest, Action.Begin, Action.End, Action.TestSucceed, Action.Save).forEach(machine::transfer)
        assertEquals(State.Finished, machine.state)
        assertEquals(listOf("TestWaiting", "TestBegun", "TestEnded", "TestSucceeded", "Finished"), fired.takeLast(5))
    }
}
