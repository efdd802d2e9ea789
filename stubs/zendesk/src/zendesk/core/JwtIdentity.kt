// Stand-in for the Zendesk Support SDK, which no registry here serves: a user identity given by a JWT user token.
package zendesk.core

class JwtIdentity(val jwtUserIdentifier: String)
