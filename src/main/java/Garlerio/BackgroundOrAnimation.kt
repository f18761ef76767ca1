/*
 * Picks a role's display background: the user-set background when non-empty, otherwise the avatar
 * link.
 */
package Garlerio

fun RoleAvatarVo.backgroundOrAvatar() : String {
    return userSetBackground.takeIf { it.isNotEmpty() } ?: role_avatar
}
