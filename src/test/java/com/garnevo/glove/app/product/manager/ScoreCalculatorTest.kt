/*
 * Checks that repeated uses of one activated official template on a single day give studied scores
 * of 14, 16, 17 and 17.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.ScoreConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat

class ScoreCalculatorTest {

    @Test
    fun usesWithinOneDayAddFourThenTwoThenOneThenNothing() {
        val day = SimpleDateFormat("yyyyMMdd").parse("20260310")!!
        val id = 901L
        // The progress state is rebuilt from a null saved state, a default ScoreConfig and empty
        // sets before the calls below.
        ScoreCalculator.recoverProgressState(null, ScoreConfig(), setOf(), setOf())
        ScoreCalculator.calculate(ScoreCalculator.UsageType.ActivateOfficialCategoryTemplate, id, day)
        val scores = (1..4).map {
            ScoreCalculator.calculate(ScoreCalculator.UsageType.UseOfficialCategoryTemplate, id, day)
            ScoreCalculator.progressState.studiedScoreMetaDict[id]!!.score
        }
        // Between uses the score rises by 2, then 1, then not at all.
        assertEquals(listOf(14.0, 16.0, 17.0, 17.0), scores)
    }
}
