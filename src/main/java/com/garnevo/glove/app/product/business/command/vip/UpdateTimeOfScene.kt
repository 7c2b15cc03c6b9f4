/*
 * Reads a scene's updateTime, returning it with the property's declared type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.database.LocalSystemTemplateScene

fun LocalSystemTemplateScene.updateTimeOfScene() = this.updateTime
