/*
 * Same work as ResumeCacheDistances, declared separately so its class name differs.
 */
package com.garnevo.glove.app.product.business.command.vip

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment

class ResumeCacheDistancesAfterCommonDataRuntime(env: AppEnvironment): ResumeCacheDistances(env)
{

}
