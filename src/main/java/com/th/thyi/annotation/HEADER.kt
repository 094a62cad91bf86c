package com.th.thyi.annotation

// 请求头
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HEADER(val key: String)
