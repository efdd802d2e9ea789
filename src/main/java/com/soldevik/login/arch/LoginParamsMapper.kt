/*
 * Converts between the flat LoginParamsEntity, the LoginParams variants and the SignInPayload sent
 * to the server. The entity uses one shape for every login method, and its method field decides
 * which fields count. Fields that a method does not use are filled with empty strings.
 * toLoginParams reads back what toLoginParamsEntity writes, while toSignInPayload works directly
 * from LoginParams.
 */
package com.soldevik.login.arch

import com.soldevik.login.arch.remote.SignInPayload

/**
 * Common mapper to map between Feature Entity abstraction [LoginParamsEntity]
 * and Domain abstraction [LoginParams]
 */

class LoginParamsMapper {

  /**
   * The method field alone picks the variant. PASSWORD ignores token, and GOOGLE and FACEBOOK drop
   * password and propertyCode. For example, the entity built from Password("a@b", "pw") has token
   * "", and it maps back to Password("a@b", "pw").
   */
  fun toLoginParams(loginParamsEntity: LoginParamsEntity): LoginParams {
    return when (loginParamsEntity.method) {
      LoginMethod.MAGIC_LINK -> LoginParams.MagicLink(
          loginParamsEntity.email,
          loginParamsEntity.token,
          loginParamsEntity.propertyCode
      )
      LoginMethod.GOOGLE -> LoginParams.Google(
          loginParamsEntity.email,
          loginParamsEntity.token
      )
      LoginMethod.FACEBOOK -> LoginParams.Facebook(
          loginParamsEntity.email,
          loginParamsEntity.token
      )
      LoginMethod.PASSWORD -> LoginParams.Password(
          loginParamsEntity.email,
          loginParamsEntity.password
      )
    }
  }

  /**
   * Unused text fields get "" instead of null because the JSON adapter rejects null or missing
   * email, password and token, so the stored entity must still be readable.
   */
  fun toLoginParamsEntity(loginParams: LoginParams): LoginParamsEntity {
    return when (loginParams) {
      is LoginParams.MagicLink -> LoginParamsEntity(
          email = loginParams.email,
          password = "",
          token = loginParams.token,
          method = LoginMethod.MAGIC_LINK,
          propertyCode = loginParams.propertyCode
      )
      is LoginParams.Google -> LoginParamsEntity(
          email = loginParams.email,
          password = "",
          token = loginParams.token,
          method = LoginMethod.GOOGLE,
          propertyCode = null
      )
      is LoginParams.Facebook -> LoginParamsEntity(
          email = loginParams.email,
          password = "",
          token = loginParams.token,
          method = LoginMethod.FACEBOOK,
          propertyCode = null
      )
      is LoginParams.Password -> LoginParamsEntity(
          email = loginParams.email,
          password = loginParams.password,
          token = "",
          method = LoginMethod.PASSWORD,
          propertyCode = null
      )
    }
  }

  /**
   * Arguments are positional: the method value, then email, token and password. Magic link passes
   * null for the email and sends only the token, and propertyCode is not passed for any method.
   */
  fun toSignInPayload(loginParams: LoginParams): SignInPayload {
    return when (loginParams) {
      is LoginParams.Facebook -> SignInPayload(
          LoginMethod.FACEBOOK.value,
          loginParams.email,
          loginParams.token,
          null
      )
      is LoginParams.Google -> SignInPayload(
          LoginMethod.GOOGLE.value,
          loginParams.email,
          loginParams.token,
          null
      )
      is LoginParams.MagicLink -> SignInPayload(
          LoginMethod.MAGIC_LINK.value,
          null,
          loginParams.token,
          null
      )
      is LoginParams.Password -> SignInPayload(
          LoginMethod.PASSWORD.value,
          loginParams.email,
          null,
          loginParams.password
      )
    }
  }
}
