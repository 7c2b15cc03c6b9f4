/*
 * Extends a gesture with eight facial expression weights and a fold value for each finger on each
 * side, and adds copiers that build on the ViewGesture ones.
 */
package com.garnevo.glove.lib.animation

open class ViewPlay : ViewGesture()
{
    var FaceSmile: Float = 0.0f

    var FaceAmazed: Float = 0.0f

    var FaceAnger: Float = 0.0f

    var FaceDoubt: Float = 0.0f

    var FaceIll: Float = 0.0f

    var FaceSorrow: Float = 0.0f

    var FaceDislike: Float = 0.0f

    var FaceBlink: Float = 0.0f

    var LeftF1Fold: Float = 0.0f

    var LeftF2Fold: Float = 0.0f

    var LeftF3Fold: Float = 0.0f

    var LeftF4Fold: Float = 0.0f

    var LeftF5Fold: Float = 0.0f

    var RightF1Fold: Float = 0.0f

    var RightF2Fold: Float = 0.0f

    var RightF3Fold: Float = 0.0f

    var RightF4Fold: Float = 0.0f

    var RightF5Fold: Float = 0.0f

    companion object {
        /**
         * Only calls CopyUp, so just the neck angles and the Face object are copied; expression
         * weights such as FaceSmile stay unchanged.
         */
        fun ComputeNeck(from: ViewGesture, to: ViewPlay):ViewPlay {

            CopyUp(from, to)

            return to
        }

        /**
         * Adds the five Left fold values on top of CopyLeft; LeftDuration and the expression
         * weights in the target stay unchanged.
         */
        fun  CopyLeftPlay(from: ViewPlay, to: ViewPlay) : ViewPlay {


            CopyLeft(from, to)

            to.LeftF1Fold = from.LeftF1Fold ;
            to.LeftF2Fold = from.LeftF2Fold ;
            to.LeftF3Fold = from.LeftF3Fold ;
            to.LeftF4Fold = from.LeftF4Fold ;
            to.LeftF5Fold = from.LeftF5Fold ;



            return to
        }

        /**
         * Right-hand counterpart of CopyLeftPlay, with the same exclusions.
         */
        fun  CopyRightPlay(from: ViewPlay,to: ViewPlay) : ViewPlay {
            CopyRight(from, to)

            to.RightF1Fold = from.RightF1Fold ;
            to.RightF2Fold = from.RightF2Fold ;
            to.RightF3Fold = from.RightF3Fold ;
            to.RightF4Fold = from.RightF4Fold ;
            to.RightF5Fold = from.RightF5Fold ;

            return to
        }
    }

}
