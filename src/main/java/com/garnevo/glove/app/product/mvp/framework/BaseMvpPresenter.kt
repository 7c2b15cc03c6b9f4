/*
 * Empty marker type that the contracts' presenter interfaces extend.
 */
package com.garnevo.glove.app.product.mvp.framework

interface BaseMvpPresenter
