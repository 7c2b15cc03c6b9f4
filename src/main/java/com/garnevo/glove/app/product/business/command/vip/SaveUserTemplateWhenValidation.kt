/*
 * Runs the template-saving command unchanged under its own command type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment

class SaveUserTemplateWhenValidation(env: AppEnvironment):SaveUserTemplate(env = env)
