/*
 * Describes a profile update result where message may be null but user is always present.
 */
package com.joe.store.data

data class UpdateProfileResponse(
    val success: Boolean,
    val message: String?,
    val user: User
)
