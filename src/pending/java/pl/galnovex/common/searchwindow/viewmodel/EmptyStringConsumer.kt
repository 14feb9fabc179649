package pl.galnovex.common.searchwindow.viewmodel

import unnamed.ValueListener

/**
 * This is a no-op observer whose only role is to keep the mediator active.
 */
object EmptyStringConsumer : ValueListener<String> {
    override fun onChanged(value: String) {
        // nothing
    }
}
