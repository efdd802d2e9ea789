package com.soldevik.navigation

/**
 * 140 MiB, i.e. 146,800,640 bytes.
 */
public const val VIDEO_MAX_SIZE: Long = 140 * 1024 * 1024
/**
 * In seconds, as MediaStore.EXTRA_DURATION_LIMIT expects.
 */
public const val VIDEO_MAX_DURATION: Int = 30
public const val VIDEO_QUALITY: Int = 1

// Capture photo
internal const val RC_CAPTURE_PHOTO = 1
// Start activity to record video
internal const val RC_CAPTURE_VIDEO = 2
// Select photo from Gallery
internal const val RC_OPEN_GALLERY = 3
// Selecting a file
internal const val RC_FILE_SELECTOR = 4
