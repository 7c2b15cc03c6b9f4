/*
 * Immutable value holding pitch, roll and yaw as floats.
 */
package com.garnevo.glove.lib.algorithm.entity

data class EulerAngle(val pitch: Float, val roll: Float, val yaw: Float)
