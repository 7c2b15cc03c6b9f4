/*
 * Pairs a list of gesture samples with an integer threshold.
 */
package com.garnevo.glove.lib.algorithm.entity

data class LocalTemplateCore(var Template: ArrayList<GestureFormat>
                             , var Threshold: Int)
