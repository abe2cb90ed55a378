/*
 * Holds a permission with its display name and explanation, plus two alias getters.
 */
package com.cydatro.pojo

data class PermissionDescription(
    val permission: String,
    val permissionName: String,
    val permissionDescription: String
) { val permissionGroup get() = permissionName; val description get() = permissionDescription }
