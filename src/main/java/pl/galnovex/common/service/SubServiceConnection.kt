/*
 * open() registers with ApplicationServiceManager, for serviceClass, a callback that stores the
 * delivered service and then calls the overridable onServiceConnected hook. close() deregisters
 * through a callback that only forwards to onServiceDisconnected, so subclasses react by
 * overriding the two hooks.
 */
package pl.galnovex.common.service

import android.content.Context
import unnamed.SubService

abstract class SubServiceConnection<T : SubService>(context: Context, private val serviceClass: Class<T>) {
        var service: SubService? = null

        private fun onServiceConnectedInternal(service: T) {
            this.service = service
            onServiceConnected(service)
        }

        private fun onServiceDisconnectedInternal(service: T) {
            onServiceDisconnected(service)
        }

        open fun onServiceDisconnected(service: T) {
        }

        open fun onServiceConnected(service: T) {
        }

        fun close() {
            ApplicationServiceManager.disconnect(serviceClass, ::onServiceDisconnectedInternal)
        }

        fun open() {
            ApplicationServiceManager.connect(serviceClass, ::onServiceConnectedInternal)
        }
    }
