/*
 * Bundles, in one value, the requested changes for eight kinds of locally stored system data: for
 * each kind, a flag saying whether it should be updated and the rows to insert. The last five
 * kinds also carry a flag for a partial update and the rows to delete. Common settings, categories
 * and glove exceptional states have no delete list and no partial flag.
 */
package com.garnevo.glove.app.product.entity

import com.garnevo.glove.app.product.database.LocalClientCommonSetting
import com.garnevo.glove.app.product.database.LocalGloveExceptionalState
import com.garnevo.glove.app.product.database.LocalSystemTemplate
import com.garnevo.glove.app.product.database.LocalSystemTemplateDescriptions
import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.database.LocalTemplateCategory
import com.garnevo.glove.app.product.database.LocalWordAnimation

/**
 * All 26 properties are constructor parameters with no defaults, so every flag and list must be
 * given when an instance is built. Every property is a var, so any holder can change it after
 * construction. As a data class, its equals, hashCode, copy and componentN cover all 26
 * properties, and list properties compare by their elements.
 */
data class UpdateSystemDataArgs(
    /**
     * Common setting for client data
     */
    var shouldUpdatingClientCommonSettings: Boolean,
    var insertingClientCommonSettings: List<LocalClientCommonSetting>,

    /**
     * Category data
     */
    var shouldUpdatingSystemCategories: Boolean,
    var insertingSystemCategories: List<LocalTemplateCategory>,

    /**
     * Glove exceptional state data
     */
    var shouldUpdatingGloveExceptionalStates: Boolean,
    var insertingGloveExceptionalStates: List<LocalGloveExceptionalState>,

    /**
     * Template data
     */
    var shouldUpdatingSystemTemplates: Boolean,
    var updatingSystemTemplatesIsPartly: Boolean,
    var insertingSystemTemplates: List<LocalSystemTemplate>,
    var deletingSystemTemplates: List<LocalSystemTemplate>,

    /**
     * Template Animation data
     */
    var shouldUpdatingSystemTemplateAnimations: Boolean,
    var updatingSystemTemplateAnimationsIsPartly: Boolean,
    var insertingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,
    var deletingSystemTemplateAnimations: List<LocalSystemTemplateExtensionAnimation>,

    /**
     * Word Animation data
     */
    var shouldUpdatingWordAnimations: Boolean,
    var updatingWordAnimationsIsPartly: Boolean,
    var insertingWordAnimations: List<LocalWordAnimation>,
    var deletingWordAnimations: List<LocalWordAnimation>,

    /**
     * Description data
     */
    var shouldUpdatingSystemTemplateDescriptions: Boolean,
    var updatingSystemTemplateDescriptionsIsPartly: Boolean,
    var insertingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,
    var deletingSystemTemplateDescriptions: List<LocalSystemTemplateDescriptions>,

    /**
     * Scene data
     */
    var shouldUpdatingSystemTemplateScene: Boolean,
    var updatingSystemTemplateSceneIsPartly: Boolean,
    var insertingSystemTemplateScene: List<LocalSystemTemplateScene>,
    var deletingSystemTemplateScene: List<LocalSystemTemplateScene>,
)
