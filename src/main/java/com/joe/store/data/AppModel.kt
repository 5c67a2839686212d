package com.joe.store.data

/**
 * Data class representing an App in the store.
 *
 * @param _id The unique identifier of the app.
 * @param name The name of the app.
 * @param description A brief description of the app.
 * @param icon The icon URL or resource of the app.
 * @param apkUrl The URL to download the APK.
 * @param version The version of the app.
 * @param downloads The number of downloads for the app.
 * @param category The category of the app.
 * @param reviews A list of reviews for the app.
 */
data class AppModel(
    val _id: String,
    val name: String,
    val packageName: String = "",
    val description: String,
    val icon: String,
    val apkUrl: String,
    val version: String,
    val downloads: Int,
    val category: String,
    val reviews: List<Review> = emptyList(),
    val isPremium: Boolean = false
)
