/*
 * Sets the Java class name for this file's top-level declarations.
 */
@file:JvmName("TutorialFragmentVerViewPager2Kt")

package com.garnevo.glove.app.product.fragment.tutorial

/**
 * Argument key for the menu row to open first.
 */
const val Key_Tutorial = "menu_index"
