package com.garnevo.glove.app.product.entity

/**
 * Nullable version strings allow a part to carry no version; the UpdateAll flags sit beside their
 * matching part.
 */
data class VersionTree(
		var UpdateAllParts: Boolean,
		var SystemCategoriesVersion: String?,
		var SystemTemplatesVersion: String?,
		var SystemTemplatesUpdateAll: Boolean,
		var SystemTemplateAnimationsVersion: String?,
		var SystemTemplateAnimationsUpdateAll: Boolean,
		var SystemTemplateDescriptionsVersion: String?,
		var SystemTemplateDescriptionsUpdateAll: Boolean,
		var SystemTemplateSceneVersion: String?,
		var SystemTemplateSceneUpdateAll: Boolean,
		var WordsVersion: String?,
		var WordsUpdateAll: Boolean,
		var ClientCommonSettingsVersion: String?,
		var GloveExceptionalStatesVersion: String?
){
	companion object{
		/**
		 * Empty string used as the version value when none is known yet.
		 */
		const val DefaultVersionTreeValue = ""
	}
}
