package com.joe.store.data

// ===== Data model =====
data class ResetPassword(
    val pin: String,
    val newPassword: String
)
