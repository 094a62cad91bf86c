/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldevo.mall;

public class DataBindingTriggerClass {
}
