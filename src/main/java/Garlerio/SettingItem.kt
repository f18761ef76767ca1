package Garlerio

/**
 * One row of the settings list. subtitle starts empty and is filled later, e.g. the contact-us
 * count.
 */
data class SettingItem(val iconRes: Int, val title: String, var subtitle: String = "")
