package Briritro

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Defines the contract between a [LifecycleOwner] and its Saved State.
 */
interface SavedStateOwner : LifecycleOwner {

    /**
     * Views reach this registry through the tag set by setViewTreeSavedStateRegistryOwner.
     */
    val savedStateRegistry: SavedStateRegistry
}
