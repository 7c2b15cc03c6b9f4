package com.garnevo.glove.app.product.fragment.glove

import kotlin.jvm.internal.Ref

internal class AddressFilterAction(
  private val fragment: CalibratedGloveFragmentV2,
  private val address: String,
  private val name: String,
  private val shouldReturn: Ref.BooleanRef
) : () -> Unit {
  /**
   * Runs inside the found-address guard; shouldReturn tells the caller to drop this scan result.
   */
  override fun invoke() {
    // Only unseen devices whose name carries the brand tag are recorded
    if (fragment._foundAddresses.contains(address) || !name.contains("GARNEVO")) {
      shouldReturn.element = true
      return
    }
    fragment._foundAddresses.add(address)
  }
}
