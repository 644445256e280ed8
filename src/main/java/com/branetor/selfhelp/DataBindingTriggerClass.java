/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.branetor.selfhelp;

public class DataBindingTriggerClass {
}
