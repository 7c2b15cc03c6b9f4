/*
 * Holds a name with min and max float arrays; copyTo clones both arrays so the target shares
 * neither.
 */
package com.garnevo.glove.app.product.entity

data class CalibrateData(var Name: String, var Min: Array<Float>,var Max: Array<Float>){

    fun copyTo(to:CalibrateData){
        to.Name = Name
        to.Min = Min.clone()
        to.Max = Max.clone()
    }
}
