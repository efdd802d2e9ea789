/*
 * Adds no members to UrlCreator; the implementation prefixes a locale-specific path.
 */
package com.soldevik.urlcreator

interface LocaleBasedUrlCreator : UrlCreator
