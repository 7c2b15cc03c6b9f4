package com.garnevo.glove.lib.animation

open class ViewGesture : ViewGestureBase()
{

    /**
     * Null means no face data; CopyUp only creates one on the target when the source has one.
     */
    var face : Face? = null

    var LeftDuration: Float = 0.0f

    var RightDuration: Float = 0.0f

    companion object {

        fun CopyUp(from: ViewGesture, to: ViewGesture): ViewGesture {
            to.NeckPitch = from.NeckPitch
            to.NeckYaw = from.NeckYaw
            to.NeckRoll = from.NeckRoll

            // When the source has no face, the target's face stays as it was and is not cleared to
            // null.
            if (from.face != null) {

                // A new Face with type 0 and value 0.0f is made so CopyTo has a non-null target;
                // an existing target face is reused and overwritten.
                if (to.face == null) {
                    var newface = Face()
                    newface.FaceType = 0
                    newface.FaceValue = 0.0f
                    to.face = newface
                }

                Face.CopyTo(from.face!!, to.face!!)
            }

            return to
        }

        fun CopyLeft(from: ViewGesture, to: ViewGesture): ViewGesture {

            // Copies every Left field declared in ViewGestureBase and nothing else, so
            // LeftDuration and the right side keep their values.
            to.LeftThumbFold = from.LeftThumbFold
            to.LeftOthersFold = from.LeftOthersFold

            to.LeftPositionHorizontal = from.LeftPositionHorizontal
            to.LeftPositionVertical = from.LeftPositionVertical
            to.LeftPositionForward = from.LeftPositionForward

            to.LeftRotationPitch = from.LeftRotationPitch
            to.LeftRotationYaw = from.LeftRotationYaw
            to.LeftRotationRoll = from.LeftRotationRoll

            to.LeftF1Inward = from.LeftF1Inward
            to.LeftF1Downward = from.LeftF1Downward
            to.LeftF1Bend = from.LeftF1Bend

            to.LeftF2Swing = from.LeftF2Swing
            to.LeftF2Top = from.LeftF2Top
            to.LeftF2Bottom = from.LeftF2Bottom

            to.LeftF3Top = from.LeftF3Top
            to.LeftF3Bottom = from.LeftF3Bottom

            to.LeftF4Top = from.LeftF4Top
            to.LeftF4Bottom = from.LeftF4Bottom

            to.LeftF5Top = from.LeftF5Top
            to.LeftF5Bottom = from.LeftF5Bottom

            to.LeftElbow = from.LeftElbow



            return to
        }

        fun CopyRight(from: ViewGesture,to : ViewGesture) : ViewGesture {
      
        to.RightThumbFold      =  from.RightThumbFold      ;
        to.RightOthersFold     =  from.RightOthersFold;

      to. RightPositionHorizontal = from.RightPositionHorizontal ;
        to.RightPositionVertical = from.RightPositionVertical ;
        to.RightPositionForward = from.RightPositionForward ;

        to.RightRotationPitch = from.RightRotationPitch ;
        to.RightRotationYaw = from.RightRotationYaw ;
        to.RightRotationRoll = from.RightRotationRoll ;

        to.RightF1Inward = from.RightF1Inward ;
        to.RightF1Downward = from.RightF1Downward ;
        to.RightF1Bend = from.RightF1Bend ;

        to.RightF2Swing = from.RightF2Swing ;
        to.RightF2Top = from.RightF2Top ;
        to.RightF2Bottom = from.RightF2Bottom ;

        to.RightF3Top = from.RightF3Top ;
        to.RightF3Bottom = from.RightF3Bottom ;

        to.RightF4Top = from.RightF4Top ;
        to.RightF4Bottom = from.RightF4Bottom ;

        to.RightF5Top = from.RightF5Top ;
        to.RightF5Bottom = from.RightF5Bottom ;

        to.RightElbow = from.RightElbow ;

            return to

        }

        /**
         * The three regions share no fields, so the order of the calls does not change the result;
         * durations are set here because the side copiers skip them.
         */
        fun  CopyAll(from: ViewGesture, to : ViewGesture) : ViewGesture {

            CopyUp(from, to)
            CopyLeft(from, to)
             to.LeftDuration = from.LeftDuration

            CopyRight(from, to)
             to.RightDuration = from.RightDuration
            return to
        }
    }

}
