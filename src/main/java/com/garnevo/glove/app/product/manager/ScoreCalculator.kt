/*
 * Keeps a score per template for official (studied) and user templates. The score rises when a
 * template is activated or used, and decays for each day the template goes unused.
 * recoverProgressState rebuilds both score maps from the locally known template IDs plus the saved
 * values; after that, calculate is called for each event. When calculate sees a new day, it first
 * runs the end-of-day decay and then passes the event to calculateCore. recoverProgressState,
 * deleteUserTemplate and calculate each hold _lock while they touch the shared config and
 * progressState, and every score write goes through setValidScore, which caps the score at
 * sentenceScoreUpperLimit.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.entity.ScoreConfig
import com.garnevo.glove.app.product.entity.ScoreMeta
import com.garnevo.glove.app.product.entity.ScoreProgressState
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 掌握度计算(译搜集进度计算)
 */
object ScoreCalculator {

  enum class UsageType {
    ActivateOfficialCategoryTemplate,
    ActivateUserCategoryTemplate,
    UseOfficialCategoryTemplate,
    UseUserCategoryTemplate
  }
  
  private val _lock = Object()

  private var _config: ScoreConfig = ScoreConfig()
  val config: ScoreConfig
  get() = _config

  var progressState = ScoreProgressState()
    private set
  private val pattern                   = "yyyyMMdd"
  /**
   * SimpleDateFormat is not thread-safe; it is only used inside calculate while _lock is held.
   */
  private val simpleDateFormat          = SimpleDateFormat(pattern)

  /**
   * 恢复搜集进度, 若有必要, 补充新模板
   */
  fun recoverProgressState(recoveredScoreProgressState: ScoreProgressState?,
                           recoveredScoreConfig: ScoreConfig?,
                           localStudiedTemplateIdSet: Set<Long>,
                           localUserTemplateIdSet: Set<Long>) {
    synchronized(_lock) {
      // The config is replaced before the maps are rebuilt, so new local templates get the
      // recovered first-activation scores. A null state leaves the current maps and day untouched.
      if (recoveredScoreConfig != null) {
        _config = recoveredScoreConfig
      }
      if (recoveredScoreProgressState != null) {
        progressState.withinDay                  = recoveredScoreProgressState.withinDay
        progressState.withinDayContainsUse       = recoveredScoreProgressState.withinDayContainsUse
        recoverScoreMetas(localStudiedTemplateIdSet,
                          progressState.studiedScoreMetaDict,
                          _config.officialCategory1stActivatedScore,
                          recoveredScoreProgressState.studiedScoreMetaDict)
        recoverScoreMetas(localUserTemplateIdSet,
                          progressState.userScoreMetaDict,
                          _config.userCategory1stActivatedScore,
                          recoveredScoreProgressState.userScoreMetaDict)
      }
    }
  }

  /**
   * Afterwards the live map holds exactly the IDs in localIdSet. Saved entries for IDs not in that
   * set are dropped, and local IDs with no saved entry start at initialScore with used=false and
   * zero counters.
   */
  private fun recoverScoreMetas(localIdSet: Set<Long>,
                                newScoreMetaDict: MutableMap<Long, ScoreMeta>,
                                initialScore: Double,
                                recoveredScoreMetaDict: Map<Long, ScoreMeta>) {
    newScoreMetaDict.clear()

    for (templateId in localIdSet) {
      newScoreMetaDict[templateId] = ScoreMeta(templateId, initialScore, false, 0 ,0)
    }

    for (scoreMetaEntry in recoveredScoreMetaDict) {
      val templateId = scoreMetaEntry.key
      val recoveredScoreMeta = scoreMetaEntry.value
      if (newScoreMetaDict.containsKey(templateId)) {
        val newScoreMeta = newScoreMetaDict[templateId]!!
        newScoreMeta.score = recoveredScoreMeta.score
        newScoreMeta.used = recoveredScoreMeta.used
        newScoreMeta.notUsedDayCount = recoveredScoreMeta.notUsedDayCount
        newScoreMeta.usedWithinOneDayCount = recoveredScoreMeta.usedWithinOneDayCount
      }
    }
  }

  /**
   * If the same ID is activated again later, handleActivate treats it as new and gives it the
   * first-activation score.
   */
  fun deleteUserTemplate(templateId: Long) {
    synchronized(_lock) {
      progressState.userScoreMetaDict.remove(templateId)
    }
  }

  fun calculate(usageType: UsageType, templateId: Long, usageDayDt: Date) {
    synchronized(_lock) {
      val usageDay = simpleDateFormat.format(usageDayDt)
      // The decay runs once per change of day key, however many calendar days lie between two
      // calls.
      if (usageDay != progressState.withinDay) {
        dayBegin()
        progressState.withinDay = usageDay
        progressState.withinDayContainsUse = false
      }
      
      val withinDayContainsUse = progressState.withinDayContainsUse
      // The flag only turns true on a handled use, because calculateCore returns false for every
      // activation and for any unknown template.
      progressState.withinDayContainsUse = withinDayContainsUse or calculateCore(usageType, templateId)
    }
  }
  
  private fun calculateCore(usageType: UsageType, templateId: Long): Boolean {
    var usageTypeBehaviorWithinHandling = false
    var scoreMetaDict = getScoreMetaDict(usageType)

    when (usageType) {
      UsageType.ActivateOfficialCategoryTemplate, UsageType.ActivateUserCategoryTemplate -> {
        // An existing score is raised to the limit but never lowered, so 10 with limit 30 becomes
        // 30 and 50 stays 50. A new entry starts at 0.0 and then gets the first-activation score,
        // still capped.
        fun handleActivate(firstActivateScore: Double, activateScoreLimit: Double) {
          if (scoreMetaDict.containsKey(templateId)) {
            val scoreMeta = scoreMetaDict[templateId]!!
            if (scoreMeta.score < activateScoreLimit) {
              setValidScore(scoreMetaDict, templateId, activateScoreLimit)
            }
          } else {
            scoreMetaDict[templateId] = ScoreMeta(templateId, 0.0, false, 0, 0)
            setValidScore(scoreMetaDict, templateId, firstActivateScore)
          }
        }

        when (usageType) {
          UsageType.ActivateOfficialCategoryTemplate -> handleActivate(_config.officialCategory1stActivatedScore, _config.officialCategory2ndAndAfterActivatedScoreLimit)
          UsageType.ActivateUserCategoryTemplate     -> handleActivate(_config.userCategory1stActivatedScore, _config.userCategory2ndAndAfterActivatedScoreLimit)
          else -> {}
        }
      }
      
      UsageType.UseOfficialCategoryTemplate, UsageType.UseUserCategoryTemplate -> {
        // Using a template that was never activated or recovered changes nothing and does not
        // count as a use for the day.
        if (!scoreMetaDict.containsKey(templateId)) {
          return false
        }

        val scoreMeta = scoreMetaDict[templateId]!!

        // Repeat uses within the day add bonuses by count: at count 1 use2ndPlus, at count 2
        // use3rdPlus, and from count 3 on nothing, though the count keeps rising.
        if (scoreMeta.used) {
          var pluginsScore = when (scoreMeta.usedWithinOneDayCount) {
            1    -> _config.use2ndPlus
            2    -> _config.use3rdPlus
            else -> 0.0
          }

          setValidScore(scoreMeta, scoreMeta.score + pluginsScore)

          scoreMeta.usedWithinOneDayCount++
        } else {
          if (scoreMeta.usedWithinOneDayCount == 0) {
            setValidScore(scoreMeta, scoreMeta.score + _config.use1stPlus)

            scoreMeta.used = true

            scoreMeta.usedWithinOneDayCount++
          }
        }

        // Resetting this means the next unused day decays with the first-day percent again.
        scoreMeta.notUsedDayCount = 0

        usageTypeBehaviorWithinHandling = true
      }
    }
    
    return usageTypeBehaviorWithinHandling
  }

  private fun dayBegin() {
    // A day with no handled use causes no decay for any template and no reset of per-day counters.
    if (!progressState.withinDayContainsUse) {
      return
    }

    // Score 100 with percent 0.1 gives 90, which is kept if it is at least notUseLowerLimit.
    // Otherwise the score becomes score / underUseLowerLimitParaDivisor +
    // preUnderUseLowerLimitParaComplement.
    fun applyScoreMinusPercent(scoreMeta: ScoreMeta, minusPercent: Double) {
      var newScore = scoreMeta.score - scoreMeta.score * minusPercent
      if (newScore >= _config.notUseLowerLimit) {
        setValidScore(scoreMeta, newScore)
      } else {
        newScore = (scoreMeta.score / _config.underUseLowerLimitParaDivisor) + _config.preUnderUseLowerLimitParaComplement
        setValidScore(scoreMeta, newScore)
      }
    }

    fun applyDayEnd(scoreMetaDict: Map<Long, ScoreMeta>) {
      for (scoreMeta in scoreMetaDict.values) {
        // A template used that day is reset for the next day without decay. An unused one has its
        // idle-day count raised and then loses the percent for idle day 1, idle day 2, or idle day
        // 3 and later.
        if (scoreMeta.used) {
          scoreMeta.used = false
          scoreMeta.usedWithinOneDayCount = 0
        } else {
          scoreMeta.notUsedDayCount++
          if (scoreMeta.notUsedDayCount == 1) {
            applyScoreMinusPercent(scoreMeta, _config.notUse1stMinusPercent)
          } else {
            if (scoreMeta.notUsedDayCount == 2) {
              applyScoreMinusPercent(scoreMeta, _config.notUse2ndMinusPercent)
            } else {
              if (scoreMeta.notUsedDayCount >= 3) {
                applyScoreMinusPercent(scoreMeta, _config.notUse3rdAndAfterMinusPercent)
              }
            }
          }
        }
      }
    }

    applyDayEnd(progressState.studiedScoreMetaDict)
    applyDayEnd(progressState.userScoreMetaDict)
  }

  private fun getScoreMetaDict(usageType: UsageType): MutableMap<Long, ScoreMeta> {
    when(usageType) {
      UsageType.ActivateOfficialCategoryTemplate, UsageType.UseOfficialCategoryTemplate -> {
        return progressState.studiedScoreMetaDict
      }
      
      UsageType.ActivateUserCategoryTemplate, UsageType.UseUserCategoryTemplate -> {
        return progressState.userScoreMetaDict
      }
    }
  }
  
  private fun setValidScore(usageType: UsageType, templateId: Long, newScore: Double) {
    setValidScore(getScoreMetaDict(usageType), templateId, newScore)
  }

  private fun setValidScore(scoreMetaDict: Map<Long, ScoreMeta>, templateId: Long, newScore: Double) {
    // Callers must make sure the entry exists; a missing ID throws NullPointerException here.
    val scoreMeta = scoreMetaDict[templateId]!!
    setValidScore(scoreMeta, newScore)
  }

  private fun setValidScore(scoreMeta: ScoreMeta, newScore: Double) {
    // Only the upper bound is enforced here; a score below zero passes through unchanged.
    scoreMeta.score = if (newScore > _config.sentenceScoreUpperLimit) {
      _config.sentenceScoreUpperLimit
    } else {
      newScore
    }
  }
}
