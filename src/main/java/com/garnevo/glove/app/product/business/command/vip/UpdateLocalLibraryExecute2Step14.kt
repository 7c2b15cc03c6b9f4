package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateExtensionAnimation

private suspend fun updateLocalLibraryExecute2Step14(animation: LocalSystemTemplateExtensionAnimation) =
    animation.tid
