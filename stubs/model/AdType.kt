// Stand-in for the company ad SDK's ad type (its SDK is not in the repo): the kinds the app requests.
package model

enum class AdType {
    SPLASH,
    INTERACTION,
    NATIVE_TEMPLATE
}
