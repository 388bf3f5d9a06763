/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.app.timelesstoday;

public class DataBindingTriggerClass {}
