package com.th.thyi.annotation

// 查询字段
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class QUERY(val key: String)
