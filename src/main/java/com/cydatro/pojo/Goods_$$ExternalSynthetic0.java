/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package com.cydatro.pojo;

public class Goods_$$ExternalSynthetic0 {}
