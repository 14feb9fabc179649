/*
 * Handles the ping cycle and the disconnect messages that RadioClient posts to its processor. The
 * ping timer sends the next ping and reschedules itself at a quarter of pingIntervalMs. An echo
 * reply measures the round trip, and the echo timer, scheduled when the ping was recorded, counts
 * missed replies and turns too many into a disconnect. A wrong-IP echo triggers a fresh login, and
 * the disconnect message clears the ping messages and asks the client to reconnect. Unknown codes
 * return false so the subclass's handleMessage gets them.
 */
package pl.galnovex.cb.client

import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_DISCONNECT_CALLBACK
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_ECHO_CALLBACK
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_ECHO_DEFAULT_THRESHOLD
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_ECHO_TIMER
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_ECHO_TIMER_DEFAULT_TIMEOUT
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_CONTROL_PING_TIMER
import pl.galnovex.cb.client.RadioClient.Companion.PROCESSOR_ECHO_WRONG_IP_CALLBACK
import pl.galnovex.cb.client.RadioClient.Companion.TAG
import unnamed.Logger
import unnamed.MessageProcessor

class RadioClientMessageHandler(private val radioClient: RadioClient) :
    MessageProcessor.Callback {
    override fun handleMessage(
        client: MessageProcessor, msg: Int,
        simpleName: Int, group: Int, channel: Any?
    ): Boolean {
        when (msg) {
            PROCESSOR_CONTROL_ECHO_CALLBACK -> {
                // The echo arrived, so the pending timeout check is removed before the round trip
                // is measured.
                client.removeMessages(PROCESSOR_CONTROL_ECHO_TIMER)
                // For echo messages, simpleName carries the echoed sequence; the lookup also
                // stamps the receive time.
                val ping: RadioClient.PingEntry? = radioClient.pingStats.getPing(simpleName)
                if (ping == null) {
                    Logger.error(
                        TAG,
                        "MSG_PONG: no ping for seq: %d",
                        simpleName
                    )
                    return true
                }
                
                val rttMs = ping.roundTripMs
                if (rttMs >= 0) {
                    radioClient.pingStats.seqCounter = 0
                    
                    if (rttMs < PROCESSOR_CONTROL_ECHO_TIMER_DEFAULT_TIMEOUT) {
                        Logger.debug(TAG, "ping:%d %dms", simpleName, rttMs)
                    } else {
                        Logger.warn(TAG, "ping:%d %dms", simpleName, rttMs)
                    }
                    
                    // locationEnabled was set by login, so this block runs only for the first
                    // measured echo of each login and then clears the flag.
                    if (radioClient.locationEnabled) {
                        radioClient.onSessionReady()
                        radioClient.onPingResult(ping.seq, rttMs)
                        radioClient.channelManager
                            .refresh()
                        radioClient.locationEnabled = false
                    }
                }
                return true
            }
            
            PROCESSOR_ECHO_WRONG_IP_CALLBACK -> {
                client.removeMessages(PROCESSOR_CONTROL_ECHO_TIMER)
                if (radioClient.pingStats.getPing(simpleName) == null) {
                    Logger.error(
                        TAG,
                        "MSG_WRONG_IP: no ping for seq: %d",
                        simpleName
                    )
                    return true
                }
                radioClient.pingStats.seqCounter = 0
                Logger.info(TAG, "ip change detected")
                // The server saw this client at a new address, so it logs in again; a failed login
                // request turns into a disconnect.
                radioClient.login(null, Runnable { client.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK) })
                return true
            }
            
            PROCESSOR_CONTROL_ECHO_TIMER -> {
                // The echo timer's object is the PingEntry that recordPing scheduled.
                val ping = channel as RadioClient.PingEntry?
                if (ping == null) {
                    Logger.critical(TAG, "MSG_CHECK_PONG: null msg.obj")
                    return true
                }
                val rttMs = ping.roundTripMs
                if (rttMs >= 0) {
                    Logger.debug(
                        TAG,
                        "ping:%d %dms", ping.seq, rttMs
                    )
                    radioClient.pingStats.seqCounter = 0
                } else {
                    // timeoutNo is the count before the increment. With a threshold of 5, timeouts
                    // 0 to 4 send a new ping, and the sixth in a row disconnects.
                    val timeoutNo = radioClient.pingStats.seqCounter++
                    Logger.warn(
                        TAG,
                        "ping:%d timeout (%d)", ping.seq, timeoutNo
                    )
                    if (timeoutNo < PROCESSOR_CONTROL_ECHO_DEFAULT_THRESHOLD) {
                        radioClient.requestPing()
                        radioClient.onPingTimeout(ping.seq)
                    } else {
                        client.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                    }
                }
                return true
            }
            
            PROCESSOR_CONTROL_PING_TIMER -> {
                // Send the next ping and schedule the one after it
                client.removeMessages(PROCESSOR_CONTROL_PING_TIMER)
                client.removeMessages(PROCESSOR_CONTROL_ECHO_CALLBACK)
                client.removeMessages(PROCESSOR_CONTROL_ECHO_TIMER)
                radioClient.sendPing(radioClient.pingStats.nextSeq())
                // Example: the 60000 ms default gives a ping every 15000 ms.
                client.sendEmptyMessageDelayed(
                    PROCESSOR_CONTROL_PING_TIMER,
                    radioClient.pingIntervalMs / 4L
                )
                return true
            }
            
            PROCESSOR_CONTROL_DISCONNECT_CALLBACK -> {
                client.removeMessages(PROCESSOR_CONTROL_PING_TIMER)
                client.removeMessages(PROCESSOR_CONTROL_ECHO_CALLBACK)
                client.removeMessages(PROCESSOR_CONTROL_ECHO_TIMER)
                client.removeMessages(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                // getAndSet returns the previous value, so the reconnect hook gets needsLogin true
                // when the client was already disconnected, for example after a failed ping send.
                val disconnected = radioClient.connected.getAndSet(false)
                radioClient.onReconnectRequired(!disconnected)
                
                return true
            }
            
            else -> return false
        }
    }
}
