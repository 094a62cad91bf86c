/*
 * Marks a function as a GET request to the given path, kept for runtime reflection.
 */
package com.th.thyi.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GET(val path: String)
