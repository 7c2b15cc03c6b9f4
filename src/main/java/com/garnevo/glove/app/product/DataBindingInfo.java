/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnevo.glove.app.product;

public class DataBindingInfo {
}
