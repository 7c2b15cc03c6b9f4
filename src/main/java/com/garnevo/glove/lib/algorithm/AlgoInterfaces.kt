/*
 * Exposes two native functions from the library loaded when the companion object is first
 * initialised, plus a check that calls the distance function once.
 */
package com.garnevo.glove.lib.algorithm

//这个JNI接口比较简单，在这里我们使用静态创建方式
//
//类的加载和注册会在类静态初始化方法中完成。
class AlgoInterfaces {

    companion object {
        init {
            System.loadLibrary("interfaces")
        }
        //测试是否你的算法接口是否完整的
        fun testForInit() {
            // Two arrays of TEMPLATEDIMENSION ones are passed and the result is discarded, so the
            // check only shows that the native call links and runs without throwing.
            val interfaces = AlgoInterfaces()
            val array1 = FloatArray(TemplatePool.TEMPLATEDIMENSION) { 1f }
            val array2 = FloatArray(TemplatePool.TEMPLATEDIMENSION) { 1f }

            interfaces.computeDistance(array1,array2)
        }
    }

    /**
     * 这是一个计算手势距离的方法。该方法的功能是：
     * 1.接受两个数组，每个数组的长度都是 TEMPLATEDIMENSION ，由调用这提供
     * 2.计算两个手势的距离，作为返回值返回，请注意不要越界
     * @param mapping：手势1
     * @param mapped：手势2
     * @return ：返回两个手势的距离
     */

    external fun computeDistance(mapping: FloatArray, mapped: FloatArray): Int

    //原生实现，返回鉴权头信息
    external fun getAuthHeader(): String
}
