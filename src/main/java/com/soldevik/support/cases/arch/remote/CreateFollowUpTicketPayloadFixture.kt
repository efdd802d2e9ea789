/*
 * Builds follow-up ticket payloads with placeholder defaults, so a caller overrides only the
 * fields it needs.
 */
package com.soldevik.support.cases.arch.remote

import com.soldevik.support.arch.remote.UploadedAssetsPayload

/**
 * Overriding mobileClientId here leaves the default intro message with its own separate default
 * id.
 */
internal fun createCreateFollowUpTicketPayload(
  message: String = "message",
  mobileClientId: String = "mobileClientId",
  uploadedAssets: List<UploadedAssetsPayload> = listOf(),
  introMessage: IntroMessagePayload = createIntroMessagePayload()
) = CreateFollowUpTicketPayload(
  message = message,
  mobileClientId = mobileClientId,
  uploadedAssets = uploadedAssets,
  introMessage = introMessage
)

internal fun createIntroMessagePayload(
  mobileClientId: String = "mobileClientId",
  text: String = "text",
) = IntroMessagePayload(
  mobileClientId = mobileClientId,
  text = text
)
