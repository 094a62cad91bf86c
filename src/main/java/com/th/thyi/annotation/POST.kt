/*
 * Marks a function as a POST request to the given path, kept for runtime reflection.
 */
package com.th.thyi.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class POST(val path: String)
