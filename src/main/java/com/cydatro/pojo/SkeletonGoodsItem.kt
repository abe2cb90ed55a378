/*
 * Declares an empty class with no fields or behavior, so instances differ only by their type.
 */
package com.cydatro.pojo

class SkeletonGoodsItem {
}
