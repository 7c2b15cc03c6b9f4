/*
 * Reuses SaveStudiedTemplate's behavior unchanged, under a distinct type with no added members.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment

class SaveStudiedTemplateWhenValidation(env: AppEnvironment) : SaveStudiedTemplate(env) {
}
