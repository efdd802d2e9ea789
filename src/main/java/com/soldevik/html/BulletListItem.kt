/*
 * Zero-length marker span recording where a bullet list item starts.
 */
package com.soldevik.html

internal class BulletListItem : Mark
