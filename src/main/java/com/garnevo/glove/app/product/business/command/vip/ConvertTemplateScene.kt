/*
 * Maps a cloud TemplateScene to a LocalSystemTemplateScene, keeping its template id and scene and
 * parsing its update-time string through the injected Converters.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalSystemTemplateScene
import com.garnevo.glove.app.product.entity.cloud.TemplateScene
import java.util.Date

internal class ConvertTemplateScene(private val converters: Converters) {
    suspend operator fun invoke(scene: TemplateScene): LocalSystemTemplateScene {
        return LocalSystemTemplateScene(
            scene.systemTemplateId,
            scene.scene,
            converters.string2Date(scene.updateTime) ?: Date(),
        )
    }
}
