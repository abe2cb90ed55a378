package com.cydatro.pojo

/**
 * Holds a permission and its group together with a readable description.
 */
data class PermissionDescription(
    val permission: String,
    val permissionGroup: String,
    val description: String
)
