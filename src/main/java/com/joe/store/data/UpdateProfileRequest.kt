package com.joe.store.data

// UpdateProfileRequest with optional password
data class UpdateProfileRequest(
    val token: String?,
    val newUsername: String,
    val newEmail: String,
    val newPassword: String? = null  // Optional
)
