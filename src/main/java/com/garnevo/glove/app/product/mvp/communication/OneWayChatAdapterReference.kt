/*
 * Implements a mutable Kotlin property reference to the fragment's oneWayChatAdapter, reading and
 * writing it through casts of the receiver.
 */
package com.garnevo.glove.app.product.mvp.communication

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class OneWayChatAdapterReference(receiver: CommunicationFragmentV3?) : MutablePropertyReference0Impl(receiver, CommunicationFragmentV3::class.java,
    "oneWayChatAdapter", "getOneWayChatAdapter()Lcom/garnevo/glove/app/product/mvp/communication/ChatAdapter;",
    0
) {
    override fun get(): Any? {
      return  (receiver as CommunicationFragmentV3).oneWayChatAdapter
    }

    /**
     * Throws a cast exception unless the value is a ChatAdapter and the receiver is a
     * CommunicationFragmentV3.
     */
    override fun set(value: Any?) {
        (receiver as CommunicationFragmentV3).oneWayChatAdapter = value as ChatAdapter
    }
}
