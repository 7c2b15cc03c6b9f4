/*
 * Single-method listener handed each DataForGlove payload as it arrives.
 */
package com.garnevo.glove.lib.bluetooth

interface CallbackDataProcessor {

    fun onPayloadDataArrived(data: DataForGlove)
}
