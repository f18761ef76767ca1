/*
 * Attaches a saved-state owner, or null, to a view as a keyed tag.
 */
package Briritro

import android.view.View

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateOwner?) {
    setTag(com.ai.friend.chat.bot.R.id.view_tree_saved_state_registry_owner, owner)
}
