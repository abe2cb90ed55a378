/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.cydatro.pojo;

public class AppInfo_$$ExternalSynthetic0 {}
