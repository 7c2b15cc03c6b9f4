/*
 * Holds one nullable version string for each data part, plus a global updateAllParts flag.
 * Templates, animations, descriptions, scene and words also carry their own UpdateAll flag.
 * Categories, common settings and exceptional states carry none.
 */
package com.garnevo.glove.app.product.entity

data class VersionTree(
		var updateAllParts: Boolean,
		var systemCategoriesVersion: String?,
		var systemTemplatesVersion: String?,
		var systemTemplatesUpdateAll: Boolean,
		var systemTemplateAnimationsVersion: String?,
		var systemTemplateAnimationsUpdateAll: Boolean,
		var systemTemplateDescriptionsVersion: String?,
		var systemTemplateDescriptionsUpdateAll: Boolean,
		var systemTemplateSceneVersion: String?,
		var systemTemplateSceneUpdateAll: Boolean,
		var wordsVersion: String?,
		var wordsUpdateAll: Boolean,
		var clientCommonSettingsVersion: String?,
		var gloveExceptionalStatesVersion: String?
){
	/**
	 * A compile-time constant, reachable as VersionTree.DefaultVersionTreeValue without an
	 * instance.
	 */
	companion object{
		const val DefaultVersionTreeValue = ""
	}
}
