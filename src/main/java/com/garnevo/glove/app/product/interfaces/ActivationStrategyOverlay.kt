package com.garnevo.glove.app.product.interfaces

// 覆盖使用一个模板的方式
class ActivationStrategyOverlay(val overlayTargetTemplateName:String): IActivationStrategy {
}
