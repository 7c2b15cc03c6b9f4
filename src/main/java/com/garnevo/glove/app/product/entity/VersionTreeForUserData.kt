/*
 * Holds user-side version strings, the owned category ids and a per-category studied-version map,
 * with update flags. Three flags default to false, but required parameters follow them, so calls
 * that skip those flags must use named arguments.
 */
package com.garnevo.glove.app.product.entity

data class VersionTreeForUserData(
		var UserCategoryVersion: String?,
		var NeedUpdateUserCategory: Boolean = false,

		var NeedUpdateOwnedCategories: Boolean = false,
		var OwnedCategoriesIds: List<Int>,

		var UserOwnedLibraryVersion: String?,

		var OwnedCategoriesStudiedVersion: Map<Int, String>,
		var NeedUpdateCategoriesDataStudied: Boolean = false,

		var NeedSyncTemplateScores: Boolean
){
	/**
	 * Separate from VersionTree's constant of the same name, though both hold the same value.
	 */
	companion object{
		const val DefaultVersionTreeValue = ""
	}
}
