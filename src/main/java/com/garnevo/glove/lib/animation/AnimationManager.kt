/*
 * Turns a list of two-handed gesture keyframes into a flat list of per-frame poses, then plays
 * those frames back at a fixed rate. prePlayback rebuilds _playbacking gesture by gesture. For
 * each gesture it linearly interpolates each hand from the previous keyframe, fills the neck along
 * the longer hand track, and merges the two hand tracks into one list with Align. A second pass
 * then writes face values across the frames. playback walks _playbacking, copies each frame into
 * the _cache_ fields, sleeps _updateInterval between frames, and stops early once _canPlay is
 * false. The frame last shown is kept in _latestPlayedFrame and becomes the starting pose of the
 * next prePlayback, so the state supports the order setPlayArguments, prePlayback,
 * setCanPlayFlag(true), playback.
 */
package com.garnevo.glove.lib.animation

class AnimationManager {
    /**
     * Pairs a non-empty face keyframe with the index in _playbacking of the last frame its gesture
     * produced. Each kept gesture appends at least one frame, so indices strictly increase from
     * one marker to the next.
     */
    private inner class KeyFrameMarker {
        var Index = 0
        lateinit var KeyFrame: Face
    }

    /** 回放过程中每一帧数据。 */
    private var _playbacking: MutableList<ViewPlay> = mutableListOf()
    /** 是否回放标记。 */
    private var _canPlay: Boolean = false
    /** 回放数据之间的插值时间 [毫秒]。 */
    private var _interpolatedInterval: Long = 10
    /** 更新图像的频率 [赫兹]。 */
    private var _updateRate: Int = 100
    /** 更新图像的间隔时间 [毫秒]。 */
    private var _updateInterval = (1000 / _updateRate).toLong()
    /** 上一次播放的帧数据。 */
    private var _latestPlayedFrame: ViewPlay? = null

    constructor () { }

    /**
     * 将手势解码后才能播放的数据。
     *
     * @param gestures 手势列表。
     */
    fun prePlayback(gestures: List<ViewGesture>) {
        // An empty list returns before anything is cleared, so the previous _playbacking stays in
        // place and a later playback replays it.
        if (gestures.isEmpty()) {
            return
        }

        // Starts from the last frame playback showed. It is null on the very first run, and then
        // the first gesture's hands are placed directly without interpolation.
        var prevPlay = _latestPlayedFrame

        // 清空上一次回放记录。
        _playbacking.clear()

        // 待处理的表情列表。
        val facesMarker = mutableListOf<KeyFrameMarker>()

        // 一个手势的两只手会拆分成若干单手数据。
        // 单手数据中保存了双手数据的全部信息，
        // 通过 leftDuration 和 rightDuration 来
        // 区分同一帧中某只手的手势已结束，但另一只手的手势还处于进行状态。
        // 出现这种情况时，需要用最后一个手型填补动画进度。
        for (gestureIndex in 0 until gestures.size) {
            val gesture = gestures[gestureIndex]
            // thisPlay holds the gesture's full keyframe pose. After this iteration it becomes
            // prevPlay, the interpolation base for the next gesture.
            val thisPlay = ViewPlay()

            // 直接从手势中拷贝的数据，需要做一次翻译。
            thisPlay.LeftDuration = gesture.LeftDuration
            thisPlay.RightDuration = gesture.RightDuration
            // Thumb fold and the fold of the last three fingers are booleans, mapped here to fixed
            // fold or unfold values from ConfigFingerFold. F2 takes the gesture's swing value
            // directly, so all five folds end up as numbers that can be interpolated.
            thisPlay.LeftF1Fold = if (gesture.LeftThumbFold) ConfigFingerFold.Left.Fold_F1_1_Y else ConfigFingerFold.Left.Unfold_F1_1_Y
            thisPlay.LeftF2Fold = gesture.LeftF2Swing
            thisPlay.LeftF3Fold = if (gesture.LeftOthersFold) ConfigFingerFold.Left.Fold_F3_1_Y else ConfigFingerFold.Left.Unfold_F3_1_Y
            thisPlay.LeftF4Fold = if (gesture.LeftOthersFold) ConfigFingerFold.Left.Fold_F4_1_Y else ConfigFingerFold.Left.Unfold_F4_1_Y
            thisPlay.LeftF5Fold = if (gesture.LeftOthersFold) ConfigFingerFold.Left.Fold_F5_1_Y else ConfigFingerFold.Left.Unfold_F5_1_Y
            thisPlay.RightF1Fold = if (gesture.RightThumbFold) ConfigFingerFold.Right.Fold_F1_1_Y else ConfigFingerFold.Right.Unfold_F1_1_Y
            thisPlay.RightF2Fold = gesture.RightF2Swing
            thisPlay.RightF3Fold = if (gesture.RightOthersFold) ConfigFingerFold.Right.Fold_F3_1_Y else ConfigFingerFold.Right.Unfold_F3_1_Y
            thisPlay.RightF4Fold = if (gesture.RightOthersFold) ConfigFingerFold.Right.Fold_F4_1_Y else ConfigFingerFold.Right.Unfold_F4_1_Y
            thisPlay.RightF5Fold = if (gesture.RightOthersFold) ConfigFingerFold.Right.Fold_F5_1_Y else ConfigFingerFold.Right.Unfold_F5_1_Y

            // 双手都需要，左右各算一遍。
            ViewGesture.CopyLeft(gesture, thisPlay)
            ViewGesture.CopyRight(gesture, thisPlay)

            // 与左右无关，算一遍就够了。
            ViewPlay.ComputeNeck(gesture, thisPlay)

            var leftPlays = mutableListOf<ViewPlay>()
            // The duration picks the left track. Zero gives only the keyframe, a positive value
            // interpolates from prevPlay, and a negative value leaves the list empty so this hand
            // holds its previous pose.
            if (thisPlay.LeftDuration == 0.0f) {
                leftPlays.add(ViewPlay.CopyLeftPlay(thisPlay, ViewPlay()))
            } else if (thisPlay.LeftDuration > 0) {
                if (prevPlay == null) {
                    // With no previous pose there is nothing to interpolate from, so the keyframe
                    // alone is used even for a positive duration.
                    leftPlays.add(ViewPlay.CopyLeftPlay(thisPlay, ViewPlay()))
                } else {
                    // 根据手势记录的 leftDuration 计算需要插值多少次。
                    var interpolatedCount = (thisPlay.LeftDuration * 1000 / _interpolatedInterval).toInt()
                    // The duration is in seconds and the interval in milliseconds: 0.05 s with a
                    // 10 ms interval gives 5 in-between frames. Any duration shorter than one
                    // interval truncates to 0 and is raised to 1, so a positive duration always
                    // yields at least one in-between frame.
                    if (interpolatedCount == 0) {
                        interpolatedCount = 1
                    }

                    // Each step is the difference divided by count+1, so the in-between frames
                    // stop one step short of the keyframe appended after the loop. Example: 5
                    // in-betweens and a change from 20 to 80 give a step of 10, frames 30, 40, 50,
                    // 60 and 70, then the keyframe 80.
                    val leftPositionHorizontalLength = (thisPlay.LeftPositionHorizontal - prevPlay.LeftPositionHorizontal) / (interpolatedCount + 1)
                    val leftPositionVerticalLength = (thisPlay.LeftPositionVertical - prevPlay.LeftPositionVertical) / (interpolatedCount + 1)
                    val leftPositionForwardLength = (thisPlay.LeftPositionForward - prevPlay.LeftPositionForward) / (interpolatedCount + 1)
                    val leftRotationPitchAngle = (thisPlay.LeftRotationPitch - prevPlay.LeftRotationPitch) / (interpolatedCount + 1)
                    val leftRotationYawAngle = (thisPlay.LeftRotationYaw - prevPlay.LeftRotationYaw) / (interpolatedCount + 1)
                    val leftRotationRollAngle = (thisPlay.LeftRotationRoll - prevPlay.LeftRotationRoll) / (interpolatedCount + 1)
                    val leftF1Inward = (thisPlay.LeftF1Inward - prevPlay.LeftF1Inward) / (interpolatedCount + 1)
                    val leftF1Downward = (thisPlay.LeftF1Downward - prevPlay.LeftF1Downward) / (interpolatedCount + 1)
                    val leftF1Bend = (thisPlay.LeftF1Bend - prevPlay.LeftF1Bend) / (interpolatedCount + 1)
                    val leftF2Top = (thisPlay.LeftF2Top - prevPlay.LeftF2Top) / (interpolatedCount + 1)
                    val leftF2Bottom = (thisPlay.LeftF2Bottom - prevPlay.LeftF2Bottom) / (interpolatedCount + 1)
                    val leftF3Top = (thisPlay.LeftF3Top - prevPlay.LeftF3Top) / (interpolatedCount + 1)
                    val leftF3Bottom = (thisPlay.LeftF3Bottom - prevPlay.LeftF3Bottom) / (interpolatedCount + 1)
                    val leftF4Top = (thisPlay.LeftF4Top - prevPlay.LeftF4Top) / (interpolatedCount + 1)
                    val leftF4Bottom = (thisPlay.LeftF4Bottom - prevPlay.LeftF4Bottom) / (interpolatedCount + 1)
                    val leftF5Top = (thisPlay.LeftF5Top - prevPlay.LeftF5Top) / (interpolatedCount + 1)
                    val leftF5Bottom = (thisPlay.LeftF5Bottom - prevPlay.LeftF5Bottom) / (interpolatedCount + 1)
                    val leftF1Fold = (thisPlay.LeftF1Fold - prevPlay.LeftF1Fold) / (interpolatedCount + 1)
                    val leftF2Fold = (thisPlay.LeftF2Fold - prevPlay.LeftF2Fold) / (interpolatedCount + 1)
                    val leftF3Fold = (thisPlay.LeftF3Fold - prevPlay.LeftF3Fold) / (interpolatedCount + 1)
                    val leftF4Fold = (thisPlay.LeftF4Fold - prevPlay.LeftF4Fold) / (interpolatedCount + 1)
                    val leftF5Fold = (thisPlay.LeftF5Fold - prevPlay.LeftF5Fold) / (interpolatedCount + 1)
                    val leftElbow = (thisPlay.LeftElbow - prevPlay.LeftElbow) / (interpolatedCount + 1)

                    for (i in 1..interpolatedCount) {
                        // Only this hand's fields are set here. The neck, the face and the other
                        // hand are filled later by FillNeck, the face pass and Align.
                        val leftPlay = ViewPlay()
                        leftPlay.LeftPositionHorizontal = prevPlay.LeftPositionHorizontal + leftPositionHorizontalLength * i
                        leftPlay.LeftPositionVertical = prevPlay.LeftPositionVertical + leftPositionVerticalLength * i
                        leftPlay.LeftPositionForward = prevPlay.LeftPositionForward + leftPositionForwardLength * i
                        leftPlay.LeftRotationPitch = prevPlay.LeftRotationPitch + leftRotationPitchAngle * i
                        leftPlay.LeftRotationYaw = prevPlay.LeftRotationYaw + leftRotationYawAngle * i
                        leftPlay.LeftRotationRoll = prevPlay.LeftRotationRoll + leftRotationRollAngle * i
                        leftPlay.LeftF1Inward = prevPlay.LeftF1Inward + leftF1Inward * i
                        leftPlay.LeftF1Downward = prevPlay.LeftF1Downward + leftF1Downward * i
                        leftPlay.LeftF1Bend = prevPlay.LeftF1Bend + leftF1Bend * i
                        leftPlay.LeftF2Top = prevPlay.LeftF2Top + leftF2Top * i
                        leftPlay.LeftF2Bottom = prevPlay.LeftF2Bottom + leftF2Bottom * i
                        leftPlay.LeftF3Top = prevPlay.LeftF3Top + leftF3Top * i
                        leftPlay.LeftF3Bottom = prevPlay.LeftF3Bottom + leftF3Bottom * i
                        leftPlay.LeftF4Top = prevPlay.LeftF4Top + leftF4Top * i
                        leftPlay.LeftF4Bottom = prevPlay.LeftF4Bottom + leftF4Bottom * i
                        leftPlay.LeftF5Top = prevPlay.LeftF5Top + leftF5Top * i
                        leftPlay.LeftF5Bottom = prevPlay.LeftF5Bottom + leftF5Bottom * i
                        leftPlay.LeftF1Fold = prevPlay.LeftF1Fold + leftF1Fold * i
                        leftPlay.LeftF2Fold = prevPlay.LeftF2Fold + leftF2Fold * i
                        leftPlay.LeftF3Fold = prevPlay.LeftF3Fold + leftF3Fold * i
                        leftPlay.LeftF4Fold = prevPlay.LeftF4Fold + leftF4Fold * i
                        leftPlay.LeftF5Fold = prevPlay.LeftF5Fold + leftF5Fold * i
                        leftPlay.LeftElbow = prevPlay.LeftElbow + leftElbow * i

                        leftPlays.add(leftPlay)
                    }

                    // 将当前关键帧也加进去
                    leftPlays.add(ViewPlay.CopyLeftPlay(thisPlay, ViewPlay()))
                }
            }

            var rightPlays = mutableListOf<ViewPlay>()
            // Same selection and interpolation as the left hand, applied to the right-hand fields
            // with RightDuration.
            if (thisPlay.RightDuration == 0.0f) {
                rightPlays.add(ViewPlay.CopyRightPlay(thisPlay, ViewPlay()))
            } else if (thisPlay.RightDuration > 0) {
                if (prevPlay == null) {
                    rightPlays.add(ViewPlay.CopyRightPlay(thisPlay, ViewPlay()))
                } else {
                    // 根据手势记录的 rightDuration 计算需要插值多少次。
                    var interpolatedCount = (thisPlay.RightDuration * 1000 / _interpolatedInterval).toInt()
                    if (interpolatedCount == 0) {
                        interpolatedCount = 1
                    }

                    val rightPositionHorizontalLength = (thisPlay.RightPositionHorizontal - prevPlay.RightPositionHorizontal) / (interpolatedCount + 1)
                    val rightPositionVerticalLength = (thisPlay.RightPositionVertical - prevPlay.RightPositionVertical) / (interpolatedCount + 1)
                    val rightPositionForwardLength = (thisPlay.RightPositionForward - prevPlay.RightPositionForward) / (interpolatedCount + 1)
                    val rightRotationPitchAngle = (thisPlay.RightRotationPitch - prevPlay.RightRotationPitch) / (interpolatedCount + 1)
                    val rightRotationYawAngle = (thisPlay.RightRotationYaw - prevPlay.RightRotationYaw) / (interpolatedCount + 1)
                    val rightRotationRollAngle = (thisPlay.RightRotationRoll - prevPlay.RightRotationRoll) / (interpolatedCount + 1)
                    val rightF1Inward = (thisPlay.RightF1Inward - prevPlay.RightF1Inward) / (interpolatedCount + 1)
                    val rightF1Downward = (thisPlay.RightF1Downward - prevPlay.RightF1Downward) / (interpolatedCount + 1)
                    val rightF1Bend = (thisPlay.RightF1Bend - prevPlay.RightF1Bend) / (interpolatedCount + 1)
                    val rightF2Top = (thisPlay.RightF2Top - prevPlay.RightF2Top) / (interpolatedCount + 1)
                    val rightF2Bottom = (thisPlay.RightF2Bottom - prevPlay.RightF2Bottom) / (interpolatedCount + 1)
                    val rightF3Top = (thisPlay.RightF3Top - prevPlay.RightF3Top) / (interpolatedCount + 1)
                    val rightF3Bottom = (thisPlay.RightF3Bottom - prevPlay.RightF3Bottom) / (interpolatedCount + 1)
                    val rightF4Top = (thisPlay.RightF4Top - prevPlay.RightF4Top) / (interpolatedCount + 1)
                    val rightF4Bottom = (thisPlay.RightF4Bottom - prevPlay.RightF4Bottom) / (interpolatedCount + 1)
                    val rightF5Top = (thisPlay.RightF5Top - prevPlay.RightF5Top) / (interpolatedCount + 1)
                    val rightF5Bottom = (thisPlay.RightF5Bottom - prevPlay.RightF5Bottom) / (interpolatedCount + 1)
                    val rightF1Fold = (thisPlay.RightF1Fold - prevPlay.RightF1Fold) / (interpolatedCount + 1)
                    val rightF2Fold = (thisPlay.RightF2Fold - prevPlay.RightF2Fold) / (interpolatedCount + 1)
                    val rightF3Fold = (thisPlay.RightF3Fold - prevPlay.RightF3Fold) / (interpolatedCount + 1)
                    val rightF4Fold = (thisPlay.RightF4Fold - prevPlay.RightF4Fold) / (interpolatedCount + 1)
                    val rightF5Fold = (thisPlay.RightF5Fold - prevPlay.RightF5Fold) / (interpolatedCount + 1)
                    val rightElbow = (thisPlay.RightElbow - prevPlay.RightElbow) / (interpolatedCount + 1)

                    for (i in 1..interpolatedCount) {
                        val rightPlay = ViewPlay()
                        rightPlay.RightPositionHorizontal = prevPlay.RightPositionHorizontal + rightPositionHorizontalLength * i
                        rightPlay.RightPositionVertical = prevPlay.RightPositionVertical + rightPositionVerticalLength * i
                        rightPlay.RightPositionForward = prevPlay.RightPositionForward + rightPositionForwardLength * i
                        rightPlay.RightRotationPitch = prevPlay.RightRotationPitch + rightRotationPitchAngle * i
                        rightPlay.RightRotationYaw = prevPlay.RightRotationYaw + rightRotationYawAngle * i
                        rightPlay.RightRotationRoll = prevPlay.RightRotationRoll + rightRotationRollAngle * i
                        rightPlay.RightF1Inward = prevPlay.RightF1Inward + rightF1Inward * i
                        rightPlay.RightF1Downward = prevPlay.RightF1Downward + rightF1Downward * i
                        rightPlay.RightF1Bend = prevPlay.RightF1Bend + rightF1Bend * i
                        rightPlay.RightF2Top = prevPlay.RightF2Top + rightF2Top * i
                        rightPlay.RightF2Bottom = prevPlay.RightF2Bottom + rightF2Bottom * i
                        rightPlay.RightF3Top = prevPlay.RightF3Top + rightF3Top * i
                        rightPlay.RightF3Bottom = prevPlay.RightF3Bottom + rightF3Bottom * i
                        rightPlay.RightF4Top = prevPlay.RightF4Top + rightF4Top * i
                        rightPlay.RightF4Bottom = prevPlay.RightF4Bottom + rightF4Bottom * i
                        rightPlay.RightF5Top = prevPlay.RightF5Top + rightF5Top * i
                        rightPlay.RightF5Bottom = prevPlay.RightF5Bottom + rightF5Bottom * i
                        rightPlay.RightF1Fold = prevPlay.RightF1Fold + rightF1Fold * i
                        rightPlay.RightF2Fold = prevPlay.RightF2Fold + rightF2Fold * i
                        rightPlay.RightF3Fold = prevPlay.RightF3Fold + rightF3Fold * i
                        rightPlay.RightF4Fold = prevPlay.RightF4Fold + rightF4Fold * i
                        rightPlay.RightF5Fold = prevPlay.RightF5Fold + rightF5Fold * i
                        rightPlay.RightElbow = prevPlay.RightElbow + rightElbow * i

                        rightPlays.add(rightPlay)
                    }

                    // 将当前关键帧也加进去
                    rightPlays.add(ViewPlay.CopyRightPlay(thisPlay, ViewPlay()))
                }
            }

            // 如果本次动作一帧也没有，那就跳过。
            // 上一次动作的状态继续作为下一次插值的基准。
            if (leftPlays.size == 0 && rightPlays.size == 0) {
                // Both lists are empty only when neither duration is zero or positive, such as
                // both negative or NaN. The gesture then adds no frames and no face marker, and
                // prevPlay stays unchanged.
                continue
            }

            // 没有上一帧时，直接为第一帧计算头部数据。
            // 后面就用上一次记录做插值。
            if (prevPlay == null) {
                // Reaching this branch with prevPlay null means both hands took a first-frame
                // path, so rightPlays holds exactly one frame when rightDuration is non-negative.
                // With a negative rightDuration, rightPlays is empty and the single left frame
                // is used instead.
                ViewPlay.ComputeNeck(thisPlay, if (rightPlays.isEmpty()) leftPlays[0] else rightPlays[0])
            } else {
                // 这里选择帧数多的一只手来做头部插值。
                if (leftPlays.size > rightPlays.size) {
                    // FillNeck writes the neck into the longer list, and the same comparison below
                    // picks that list as the one Align outputs, so the neck values reach
                    // _playbacking. On a tie the right list is used in both places.
                    FillNeck(prevPlay, thisPlay, leftPlays)
                } else {
                    FillNeck(prevPlay, thisPlay, rightPlays)
                }
            }

            // 左右手需要对齐，用少的对齐多的。
            // 然后将对齐后的插值数据输出到回放列表_playbacking中。
            if (leftPlays.size == 0 && prevPlay != null) {
                // When this gesture has no left frames, the previous left pose is written into
                // every right frame and into thisPlay. The left hand then holds still, and the
                // next gesture interpolates from that held pose. With prevPlay null nothing is
                // copied here.
                rightPlays.forEach {
                    ViewPlay.CopyLeftPlay(prevPlay, it)
                }
                ViewPlay.CopyLeftPlay(prevPlay, thisPlay)
            }
            // Mirror of the step above: a missing right track holds the previous right pose in the
            // left frames and in thisPlay.
            if (rightPlays.size == 0 && prevPlay != null) {
                leftPlays.forEach {
                    ViewPlay.CopyRightPlay(prevPlay, it)
                }
                ViewPlay.CopyRightPlay(prevPlay, thisPlay)
            }
            // Align copies the shorter hand's data into the longer list frame by frame and appends
            // only the longer list. Example: 6 left frames and 2 right frames give 6 output
            // frames; the first two carry right[0] and right[1], and the other four repeat
            // right[1].
            if (leftPlays.size > rightPlays.size) {
                Align(leftPlays, rightPlays, false, _playbacking)
            } else {
                Align(rightPlays, leftPlays, true, _playbacking)
            }

            // 对于表情的填充是将关键帧合并进插值数据中，而不是直接作为插值。
            // 先记下关键帧，最后再统一处理。
            thisPlay.let { itt ->
                itt.face?.let {
                    // Index points at the frame just appended last, which is this gesture's
                    // keyframe. Faces reported as none get no marker and are covered by the
                    // spreading pass below.
                    if (!FaceItem.IsFaceNone(it)) {
                        facesMarker.add(KeyFrameMarker().apply {
                            Index = _playbacking.size - 1
                            KeyFrame = it
                        })
                    }
                }
            }

            // 本次解码结束，本次数据为下一次解码做基准。
            prevPlay = thisPlay
        }

        // 将更改过的表情输出到回放列表_playbacking中。
        val facesIter = facesMarker.iterator()
        // Second pass over the markers in order: frames between two markers get either the earlier
        // face held or a linear blend. Frames before the first marker are never touched.
        var prevKeyFram: KeyFrameMarker? = null
        while (facesIter.hasNext()) {
            val keyFrame = facesIter.next()
            // The first marker sets only its own frame. The gap after it is filled when the next
            // marker is handled.
            if (prevKeyFram == null) {
                // 第一个关键帧，直接设置该帧的表情。
                FaceItem.SetFace(_playbacking[keyFrame.Index], keyFrame.KeyFrame.FaceType, keyFrame.KeyFrame.FaceValue)
            } else {
                if (prevKeyFram.KeyFrame.FaceType != keyFrame.KeyFrame.FaceType) {
                    // 表情发生变化，无需插值，直接将之前的情绪持续到当前关键帧之前。
                    for (i in prevKeyFram.Index + 1 until keyFrame.Index)
                        FaceItem.SetFace(_playbacking[i], prevKeyFram.KeyFrame.FaceType, prevKeyFram.KeyFrame.FaceValue)

                    // 新的表情从当前帧生效。
                    FaceItem.SetFace(_playbacking[keyFrame.Index], keyFrame.KeyFrame.FaceType, keyFrame.KeyFrame.FaceValue)
                } else {
                    // 表情不变，那么就需要从前一个变到现在的变化值。
                    val range = keyFrame.Index - prevKeyFram.Index
                    // Marker indices strictly increase, so range is at least 1. Example: value 10
                    // at index 5 and value 40 at index 11 give range 6 and step 5, so frames 6 to
                    // 10 get 15, 20, 25, 30 and 35.
                    val stepPerCount = (keyFrame.KeyFrame.FaceValue - prevKeyFram.KeyFrame.FaceValue) / range

                    for (i in prevKeyFram.Index + 1 until keyFrame.Index) {
                        // 线性插值
                        FaceItem.SetFace(_playbacking[i], keyFrame.KeyFrame.FaceType, prevKeyFram.KeyFrame.FaceValue + stepPerCount * (i - prevKeyFram.Index))
                    }

                    FaceItem.SetFace(_playbacking[keyFrame.Index], keyFrame.KeyFrame.FaceType, keyFrame.KeyFrame.FaceValue)
                }
            }

            // 如果当前关键帧已经是最后一个，就将情绪持续到所有插值帧尾部。
            if (facesIter.hasNext() == false) {
                // After the last marker, its face is held from its own frame to the end of the
                // list.
                for (i in keyFrame.Index until _playbacking.size)
                    FaceItem.SetFace(_playbacking[i], keyFrame.KeyFrame.FaceType, keyFrame.KeyFrame.FaceValue)
            }

            prevKeyFram = keyFrame
        }
    }

    /**
     * 设置回放动作接口。
     *
     * @param interpolatedInterval 回放数据之间的插值时间[ms]，范围[1,200]。
     * @param upateRate 更新动作的频率[1,500]
     */
    fun setPlayArguments(interpolatedInterval: Long, upateRate: Int) {
        // 设置约束区间。
        if (interpolatedInterval < 1 || interpolatedInterval > 200) {
            // An out-of-range value rejects the whole call: neither setting changes and no error
            // is reported.
            return
        }

        // 设置约束区间。
        if (upateRate < 1 || upateRate > 500) {
            return
        }

        // The new interval affects only frames built by the next prePlayback; frames already in
        // _playbacking keep their count.
        _interpolatedInterval = interpolatedInterval
        _updateRate = upateRate
        // Integer division: a rate of 300 gives 3 ms and a rate of 500 gives 2 ms. Playback speed
        // matches the gesture durations only when this value equals _interpolatedInterval. With an
        // interval of 10 and a rate of 50, each 10 ms of gesture takes 20 ms to play.
        _updateInterval = (1000 / _updateRate).toLong()
    }

    /**
     * 设置回放标记。
     *
     * @param canPlay true可回放。
     */
    fun setCanPlayFlag(canPlay: Boolean) {
        // playback reads this before every frame, so setting it false while playback runs ends it
        // after the current frame's sleep.
        _canPlay = canPlay
    }

    /**
     * 回放动画。
     */
    fun playback(): Boolean {
        // Returns true once every frame has been shown, including when the list is empty, and
        // false as soon as _canPlay is false. _playbacking is not cleared, so a later call replays
        // the same frames.
        for (i in 0 until _playbacking.size) {
            if (_canPlay == false)
                return false

            val play = _playbacking[i]
            // Recorded before the sleep, so an early stop still leaves the last shown frame as the
            // base for the next prePlayback.
            _latestPlayedFrame = play

            // 记录当前播放帧的数据。
            _cache_neckRotationPitch = play.NeckPitch
            _cache_neckRotationYaw = play.NeckYaw
            _cache_neckRotationRoll = play.NeckRoll
            _cache_faceSmile = play.FaceSmile
            _cache_faceAmazed = play.FaceAmazed
            _cache_faceAnger = play.FaceAnger
            _cache_faceDoubt = play.FaceDoubt
            _cache_faceIll = play.FaceIll
            _cache_faceSorrow = play.FaceSorrow
            _cache_faceDislike = play.FaceDislike
            _cache_faceBlink = play.FaceBlink
            _cache_leftPositionHorizontal = play.LeftPositionHorizontal
            _cache_leftPositionVertical = play.LeftPositionVertical
            _cache_leftPositionForward = play.LeftPositionForward
            _cache_leftRotationPitch = play.LeftRotationPitch
            _cache_leftRotationYaw = play.LeftRotationYaw
            _cache_leftRotationRoll = play.LeftRotationRoll
            _cache_leftF1Inward = play.LeftF1Inward
            _cache_leftF1Downward = play.LeftF1Downward
            _cache_leftF1Bend = play.LeftF1Bend
            _cache_leftF2Top = play.LeftF2Top
            _cache_leftF2Bottom = play.LeftF2Bottom
            _cache_leftF3Top = play.LeftF3Top
            _cache_leftF3Bottom = play.LeftF3Bottom
            _cache_leftF4Top = play.LeftF4Top
            _cache_leftF4Bottom = play.LeftF4Bottom
            _cache_leftF5Top = play.LeftF5Top
            _cache_leftF5Bottom = play.LeftF5Bottom
            _cache_leftF1Fold = play.LeftF1Fold
            _cache_leftF2Fold = play.LeftF2Fold
            _cache_leftF3Fold = play.LeftF3Fold
            _cache_leftF4Fold = play.LeftF4Fold
            _cache_leftF5Fold = play.LeftF5Fold
            _cache_leftElbowWeight = play.LeftElbow
            _cache_rightPositionHorizontal = play.RightPositionHorizontal
            _cache_rightPositionVertical = play.RightPositionVertical
            _cache_rightPositionForward = play.RightPositionForward
            _cache_rightRotationPitch = play.RightRotationPitch
            _cache_rightRotationYaw = play.RightRotationYaw
            _cache_rightRotationRoll = play.RightRotationRoll

            _cache_rightF1Inward = play.RightF1Inward
            _cache_rightF1Downward = play.RightF1Downward
            _cache_rightF1Bend = play.RightF1Bend

            _cache_rightF2Top = play.RightF2Top
            _cache_rightF2Bottom = play.RightF2Bottom

            _cache_rightF3Top = play.RightF3Top
            _cache_rightF3Bottom = play.RightF3Bottom

            _cache_rightF4Top = play.RightF4Top
            _cache_rightF4Bottom = play.RightF4Bottom

            _cache_rightF5Top = play.RightF5Top
            _cache_rightF5Bottom = play.RightF5Bottom

            _cache_rightF1Fold = play.RightF1Fold
            _cache_rightF2Fold = play.RightF2Fold
            _cache_rightF3Fold = play.RightF3Fold
            _cache_rightF4Fold = play.RightF4Fold
            _cache_rightF5Fold = play.RightF5Fold
            _cache_rightElbowWeight = play.RightElbow

            // Blocks the calling thread. Total time is about frame count times _updateInterval, so
            // 60 frames at 10 ms take 0.6 s.
            Thread.sleep(_updateInterval)
        }

        return true
    }

    /**
     * 修复头型数据。
     *
     * @param prevPlay 前一次数据。
     * @param play 当前数据。
     * @param thisIterationResult 修复过程中的临时数据。
     */
    private fun FillNeck(prevPlay: ViewPlay, play: ViewPlay, thisIterationResult: MutableList<ViewPlay>) {
        // Spreads the neck change from prevPlay to play over the list. The step is the difference
        // over size+1, each frame before the last gets prev plus step times its position, and the
        // last frame gets play's neck exactly. Example: size 6 and a change from 0 to 70 give a
        // step of 10; frames 0 to 4 get 10 to 50, and frame 5 gets 70.
        val neckPitch = (play.NeckPitch - prevPlay.NeckPitch) / (thisIterationResult.size + 1)
        val neckYaw = (play.NeckYaw - prevPlay.NeckYaw) / (thisIterationResult.size + 1)
        val neckRoll = (play.NeckRoll - prevPlay.NeckRoll) / (thisIterationResult.size + 1)
        // Callers pass the longer hand list, which has at least one frame whenever this runs, so
        // lastIndex is never negative.
        val lastIndex = thisIterationResult.size - 1

        // With a single frame this range is empty, and only the keyframe assignment below runs.
        for (i in 1 .. lastIndex) {
            thisIterationResult[i - 1].NeckPitch = prevPlay.NeckPitch + neckPitch * i
            thisIterationResult[i - 1].NeckYaw = prevPlay.NeckYaw + neckYaw * i
            thisIterationResult[i - 1].NeckRoll = prevPlay.NeckRoll + neckRoll * i
        }

        thisIterationResult[lastIndex].NeckPitch = play.NeckPitch
        thisIterationResult[lastIndex].NeckYaw = play.NeckYaw
        thisIterationResult[lastIndex].NeckRoll = play.NeckRoll
    }

    /**
     * 两个手的数据帧数不一致，需要用最后一个关键帧的数据填充对齐，
     * 这期间可以复用前一次关键帧的数据。
     *
     * @param aligned 需要填充的数据。
     * @param aligning 参考数据。
     * @param leftAlignRight true拷贝参考数据的左手部分，否则拷贝右手部分。
     * @param result 填充后的数据输出。
     */
    private fun Align(aligned: MutableList<ViewPlay>, aligning: MutableList<ViewPlay>, leftAlignRight: Boolean, result: MutableList<ViewPlay>) {
        // 由于是非对称的，所以需要临时记录上一次相同指代的数据。
        var tmp: ViewPlay? = null

        // 对齐帧数。
        for (i in 0 until aligned.size) {
            // Frames with a matching index take the reference hand, and tmp keeps the last
            // reference frame for the frames past the end of the shorter list. When aligning is
            // empty, tmp stays null and the aligned frames are left unchanged.
            if (i < aligning.size) {
                // 参考数据
                if (leftAlignRight) {
                    // leftAlignRight is true when aligned is the right-hand list, so the left-hand
                    // part of the reference frame is copied in.
                    ViewPlay.CopyLeftPlay(aligning[i], aligned[i])
                } else {
                    ViewPlay.CopyRightPlay(aligning[i], aligned[i])
                }

                // 记住参考数据，好在后面填充用。
                tmp = aligning[i]
            } else if (tmp != null) {
                // 将参考数据的最后一个数据填充到需要填充的数据后面。
                if (leftAlignRight) {
                    // Holds the shorter hand at its final pose for the remaining frames of the
                    // longer one.
                    ViewPlay.CopyLeftPlay(tmp, aligned[i])
                } else {
                    ViewPlay.CopyRightPlay(tmp, aligned[i])
                }
            }
        }

        // 输出结果
        result.addAll(aligned)
    }

    /**
     * 中间数据缓存，记录当前播放帧的数据。
     */
    private var _cache_neckRotationPitch = 50.0f
    /**
     * Each frame that playback shows overwrites these fields. Until the first frame, pose values
     * start at 50 and face values at 0.
     */
    private var _cache_neckRotationYaw = 50.0f
    private var _cache_neckRotationRoll = 50.0f
    private var _cache_faceSmile = 0.0f
    private var _cache_faceAmazed = 0.0f
    private var _cache_faceAnger = 0.0f
    private var _cache_faceDoubt = 0.0f
    private var _cache_faceIll = 0.0f
    private var _cache_faceSorrow = 0.0f
    private var _cache_faceDislike = 0.0f
    private var _cache_faceBlink = 0.0f
    private var _cache_leftPositionHorizontal: Float = 50.0f
    private var _cache_leftPositionVertical: Float = 50.0f
    private var _cache_leftPositionForward: Float = 50.0f
    private var _cache_leftRotationPitch: Float = 50.0f
    private var _cache_leftRotationYaw: Float = 50.0f
    private var _cache_leftRotationRoll: Float = 50.0f
    private var _cache_leftF1Inward: Float = 50.0f
    private var _cache_leftF1Downward: Float = 50.0f
    private var _cache_leftF1Bend: Float = 50.0f
    private var _cache_leftF2Top: Float = 50.0f
    private var _cache_leftF2Bottom: Float = 50.0f
    private var _cache_leftF3Top: Float = 50.0f
    private var _cache_leftF3Bottom: Float = 50.0f
    private var _cache_leftF4Top: Float = 50.0f
    private var _cache_leftF4Bottom: Float = 50.0f
    private var _cache_leftF5Top: Float = 50.0f
    private var _cache_leftF5Bottom: Float = 50.0f
    private var _cache_leftF1Fold: Float = 50.0f
    private var _cache_leftF2Fold: Float = 50.0f
    private var _cache_leftF3Fold: Float = 50.0f
    private var _cache_leftF4Fold: Float = 50.0f
    private var _cache_leftF5Fold: Float = 50.0f
    private var _cache_leftElbowWeight: Float = 50.0f
    private var _cache_rightPositionHorizontal: Float = 50.0f
    private var _cache_rightPositionVertical: Float = 50.0f
    private var _cache_rightPositionForward: Float = 50.0f
    private var _cache_rightRotationPitch: Float = 50.0f
    private var _cache_rightRotationYaw: Float = 50.0f
    private var _cache_rightRotationRoll: Float = 50.0f
    private var _cache_rightF1Inward: Float = 50.0f
    private var _cache_rightF1Downward: Float = 50.0f
    private var _cache_rightF1Bend: Float = 50.0f
    private var _cache_rightF2Top: Float = 50.0f
    private var _cache_rightF2Bottom: Float = 50.0f
    private var _cache_rightF3Top: Float = 50.0f
    private var _cache_rightF3Bottom: Float = 50.0f
    private var _cache_rightF4Top: Float = 50.0f
    private var _cache_rightF4Bottom: Float = 50.0f
    private var _cache_rightF5Top: Float = 50.0f
    private var _cache_rightF5Bottom: Float = 50.0f
    private var _cache_rightF1Fold: Float = 50.0f
    private var _cache_rightF2Fold: Float = 50.0f
    private var _cache_rightF3Fold: Float = 50.0f
    private var _cache_rightF4Fold: Float = 50.0f
    private var _cache_rightF5Fold: Float = 50.0f
    private var _cache_rightElbowWeight: Float = 50.0f
}
