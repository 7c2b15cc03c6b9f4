/*
 * Runs the inherited initialization unchanged, under a separate command type.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment

class InitDataRuntimeAfterSyncData(env: AppEnvironment) : InitDataRuntime(env)
