/*
 * Bundles a version string with its changelog text and download link; all are required.
 */
package com.joe.store.data

data class AppUpdate(
    val version: String,
    val changelog: String,
    val downloadLink: String
)
