package com.th.thyi.annotation

// 表单字段
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FIELD(val key: String)
