/*
 * A registration command that takes its input, cloud call and result handling unchanged from
 * ForRegister.
 */
package com.garnevo.glove.app.product.business.command.experience

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.reusable.ForRegister

class RegisterGuardian(env: AppEnvironment): ForRegister(env)
