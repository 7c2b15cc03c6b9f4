package com.garnevo.glove.app.product.business.command.environment

/**
 * Copies each shared member from the given environment, so this instance reads the same
 * repository, cloud manager and context objects as its source.
 */
open class AppEnvironment(_env: SharedEnvironment) : SharedEnvironment() {
    override val settingsRepository = _env.settingsRepository
    override val cloudManager = _env.cloudManager
    override val context = _env.context
}
