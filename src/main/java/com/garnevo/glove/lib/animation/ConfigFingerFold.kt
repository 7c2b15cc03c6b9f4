/*
 * Shared mutable per-hand finger parameter sets; Left and Right start identical and may be
 * reassigned anywhere.
 */
package com.garnevo.glove.lib.animation

class ConfigFingerFold {
    companion object {
        /**
         * Unfold values are all 100, while Fold values are zero except the second, which is 50.
         */
        var Left = Parameter(100f, 100f, 100f, 100f, 100f, 0f, 50f, 0f, 0f, 0f)
        var Right = Parameter(100f, 100f, 100f, 100f, 100f, 0f, 50f, 0f, 0f, 0f)
    }

    data class Parameter(
        var Unfold_F1_1_Y: Float = 0F,
        var Unfold_F2_1_Y: Float = 0F,
        var Unfold_F3_1_Y: Float = 0F,
        var Unfold_F4_1_Y: Float = 0F,
        var Unfold_F5_1_Y: Float = 0F,
        var Fold_F1_1_Y: Float = 0F,
        var Fold_F2_1_Y: Float = 0F,
        var Fold_F3_1_Y: Float = 0F,
        var Fold_F4_1_Y: Float = 0F,
        var Fold_F5_1_Y: Float = 0F,
    )

}
