/*
 * Lists five input states: gesture recording, three voicing modes and Idle.
 */
package com.garnevo.glove.app.product.entity

enum class InputStatus{
    GestureRecording,
    GestureVoicing,
    UnitVoicing,
    ContinueVoicing,
    Idle
}
