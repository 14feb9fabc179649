/*
 * Runs one client session that combines HTTP API calls with a Netty UDP channel. connect stores
 * the parameters, resets location and ping state, picks a local port, gets an ApiService and
 * starts the location service, whose callbacks set the server address and start the channel.
 * channelActive then calls login, which stores the session id, ping interval and location
 * thresholds, marks the client connected and starts the ping cycle that RadioClientMessageHandler
 * runs through protocolConnection messages. Incoming datagrams go through dispatchPacket, and
 * location and route updates are thinned by thresholds or held back until a ranged channel is
 * active. Most channel requests go through executeRequest, and a NO_SESSION status sends the
 * disconnect message.
 */
package pl.galnovex.cb.client

import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.socket.DatagramPacket
import io.netty.util.concurrent.Future
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import pl.galnovex.cb.api.model.Channel
import pl.galnovex.cb.api.model.ChannelData
import pl.galnovex.cb.api.model.ChannelListData
import pl.galnovex.cb.api.model.ChannelListResult
import pl.galnovex.cb.api.model.LoginResult
import pl.galnovex.cb.api.model.Result
import pl.galnovex.cb.api.model.ResultStatus
import pl.galnovex.cb.api.model.Route
import pl.galnovex.cb.api.model.UpdateParams
import pl.galnovex.cb.api.model.UserChanges
import pl.galnovex.cb.api.model.UserData
import pl.galnovex.cb.api.model.UserNote
import pl.galnovex.cb.api.model.Users
import pl.galnovex.cb.api.model.WithData
import pl.galnovex.cb.client.api.ApiService
import pl.galnovex.cb.client.api.ApiServiceFactory
import pl.galnovex.cb.protocol.ChannelListAction
import pl.galnovex.cb.protocol.Control
import pl.galnovex.cb.protocol.Notification
import pl.galnovex.common.util.lambda.DConsumer as BiCallback
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import unnamed.ChannelListRunnable
import unnamed.ChannelManager
import unnamed.ClientLink
import unnamed.DataCallback
import unnamed.HttpStatus
import unnamed.IntCallback
import unnamed.LocationSnapshot
import unnamed.Logger
import unnamed.MessageProcessor
import unnamed.MessageType
import unnamed.NotificationHandler
import unnamed.PacketHeader
import unnamed.SimpleCallback
import unnamed.StatusRunnable
import unnamed.StringRunnable
import unnamed.UdpHandler
import unnamed.UserListRunnable

/**
 * Subclasses supply the message processor, the location service, raw packet handling and the
 * lifecycle hooks through the abstract members below; threadSafe is passed unchanged to
 * UdpHandler.
 */
abstract class RadioClient @JvmOverloads constructor(threadSafe: Boolean = true) : UdpHandler(threadSafe) {
    
    @JvmField
    var apiService: ApiService? = null
    @JvmField
    var clientParams: ClientParams? = null
    @JvmField
    var serverAddress: InetSocketAddress? = null
    @JvmField
    var sessionId: Int = 0
    var isLoggedIn: Boolean = false
    
    @JvmField
    val messageHandler: MessageProcessor.Callback = RadioClientMessageHandler(this)
    
    @JvmField
    var locationEnabled: Boolean = true
    @JvmField
    val pingStats = PingStats()
    @JvmField
    var pingIntervalMs: Long = 60000L
    @JvmField
    val hasLastLocation = AtomicBoolean()
    @JvmField
    val channelContext = AtomicReference<ChannelHandlerContext?>()
    @JvmField
    val connected = AtomicBoolean()
    @JvmField
    val lastLocation = LocationSnapshot()
    @JvmField
    val pendingLocation = AtomicReference<LocationSnapshot?>(null)
    @JvmField
    val pendingRoute = AtomicReference<Route?>(null)
    
    @JvmField
    var updateParams: UpdateParams = object : UpdateParams() {
        init {
            distance = 200
            time = 600
            velocity = 5.0f
            direction = 45.0f
        }
    }
    
    @JvmField
    val channelManager: ChannelManager
    @JvmField
    val notificationHandler: NotificationHandler
    @JvmField
    val protocolConnection: MessageProcessor
    
    open val sessionIdValue: Int
        get() = sessionId
    
    open val notificationHandlerValue: NotificationHandler
        get() = notificationHandler
    
    init {
        ConcurrentHashMap<Any, Any>()
        // Both collaborators get this client and their own ClientLink wrapping it.
        channelManager = ChannelManager(this, ClientLink(this))
        notificationHandler = NotificationHandler(this, ClientLink(this))
        
        // createProtocol runs during base-class construction, before any subclass property
        // initialisers, so an override must not depend on subclass state. Each message it delivers
        // goes through handleControlMessage.
        protocolConnection = createProtocol(MessageProcessor.Callback { client, msg, simpleName, group, channel ->
            handleControlMessage(client, msg, simpleName, group, channel)
        })
    }
    
    abstract fun createProtocol(messageHandler: MessageProcessor.Callback): MessageProcessor
    
    /**
     * Called from the disconnect message with the negation of the previous connected value, so
     * needsLogin is true when the client was already marked disconnected.
     */
    abstract fun onReconnectRequired(needsLogin: Boolean)
    
    /**
     * Called after sessionId, pingIntervalMs, updateParams and connected are set, and before the
     * success runnable and the first ping.
     */
    abstract fun onLoggedIn(loginResult: LoginResult)
    
    abstract fun onSessionReady()
    
    /**
     * Called only for the first echo measured after each login, with its round-trip time in
     * milliseconds.
     */
    abstract fun onPingResult(sequence: Int, rttMs: Int)
    
    /**
     * Called for each missed echo while the count of consecutive timeouts is still below the
     * threshold.
     */
    abstract fun onPingTimeout(sequence: Int)
    
    /**
     * Receives every processor message that RadioClientMessageHandler returns false for.
     */
    abstract fun handleMessage(client: MessageProcessor, msg: Int, simpleName: Int, group: Int, channel: Any?): Boolean
    
    /**
     * connect passes two actions here: the first sets serverAddress, the second starts the channel
     * and then runs connect's onConnected.
     */
    abstract fun startLocationService(onLocationEnabled: Runnable, onLocationDisabled: Runnable)
    
    /**
     * Called only after the server accepted a location update with an OK status.
     */
    abstract fun onLocationUpdated(latitude: Double, longitude: Double)
    
    /**
     * Gets every datagram dispatchPacket did not handle, with the reader index rewound and one
     * extra reference. Returning true means this method takes over that reference; on false
     * dispatchPacket releases it.
     */
    abstract fun handleRawPacket(buf: ByteBuf): Boolean
    
    /**
     * login re-posts itself through protocolConnection until this returns true.
     */
    abstract fun isConnectionReady(): Boolean
    
    
    /**
     * logout returns null in this class.
     */
    interface LogoutResult
    
    /**
     * Binds a throwaway socket to an ephemeral port, reads the port number and closes the socket
     * through use. Returns 0 when the socket cannot be created.
     */
    fun findFreePort(): Int {
        try {
            DatagramSocket().use { socket -> return socket.getLocalPort() }
        } catch (ex: SocketException) {
            return 0
        }
    }
    
    private fun setServerAddress(clientParams: ClientParams) {
        // The datagram server listens on altPort, which login logs as the voice port, not on the
        // API port.
        this.serverAddress = InetSocketAddress(clientParams.host, clientParams.altPort)
    }
    
    // Starts the channel and then runs the given action
    private fun runIfConnected(action: Runnable?) {
        startChannel()
        action?.run()
    }
    
    /**
     * Logs in over HTTP, and only once the subclass reports the connection ready. failure runs
     * only on a transport error. A response without an id only logs the error body or message, and
     * a missing apiService only logs, so neither callback runs in those cases.
     */
    open fun login(success: Runnable?, failure: Runnable?) {
        if (!isConnectionReady()) {
            // Queues a fresh attempt with the same callbacks, so login keeps retrying through the
            // processor until isConnectionReady returns true.
            protocolConnection.post(Runnable { login(success, failure) })
            return
        }
        
        // Re-arms the one-time session-ready handling that runs on the first echo after this
        // login.
        locationEnabled = true
        val apiService = this.apiService
        if (apiService == null) {
            Logger.error(TAG, "apiService is null")
            return
        }
        
        Logger.info(
            TAG,
            "login: %s:[api:%d voice:%d id:%s wu:%s]",
            clientParams!!.host,
            clientParams!!.port,
            clientParams!!.altPort,
            clientParams!!.ownerId,
            clientParams!!.mapCloudId
        )
        // The owner id is part of the request, and the remaining client parameters go as the query
        // map.
        val call: ApiCall<LoginResult> =
            apiService.login(
                clientParams!!.ownerId,
                clientParams!!.toQueryMap()
            )
        Logger.debug(TAG, "login, %s?%s", call.request().url.encodedPath, call.request().url.query)
        
        call.enqueue(object : ApiCallback<LoginResult> {
            override fun onFailure(apiCall: ApiCall<LoginResult>, e: Throwable) {
                Logger.exception(TAG, e, "login request error")
                failure?.run()
            }

            override fun onResponse(apiCall: ApiCall<LoginResult>, response: ApiResponse<LoginResult>) {
                // A body without an id counts as a failed login; the branches below only log why.
                val id = if (response.body() != null) response.body()!!.getId() else null
                if (id != null) {
                    sessionId = id
                    val configTimeout = response.body()!!.getTimeout()
                    // Example: a timeout of 20000 gives a ping every 5000 ms, while 4 or null
                    // keeps 60000.
                    pingIntervalMs =
                        if (configTimeout != null && configTimeout > 4L) configTimeout else 60000L
                    
                    // Only replaces the thresholds when the server sends them; otherwise the
                    // previous or default thresholds stay in use.
                    if (response.body()!!.getGeolocationUpdateTriggerParams() != null) {
                        updateParams = response.body()!!.getGeolocationUpdateTriggerParams()
                    }
                    
                    Logger.info(
                        TAG,
                        "login response: success %d",
                        sessionId
                    )
                    // connected must be set before onLoggedIn and success run, because
                    // apiServiceOrNull returns null while it is false.
                    connected.set(true)
                    onLoggedIn(response.body()!!)
                    success?.run()
                    // Starts the ping cycle; each ping timer message sends a ping and schedules
                    // the next.
                    requestPing()
                } else if (response.body() != null) {
                    Logger.error(
                        TAG,
                        "login response: error %s",
                        response.body()!!.getError()
                    )
                } else if (response.errorBody() != null) {
                    // Reading the error body can throw IOException, which is logged and not passed
                    // on.
                    try {
                        Logger.error(
                            TAG,
                            "error body: %s",
                            response.errorBody()!!.string()
                        )
                    } catch (e: IOException) {
                        Logger.exception(
                            TAG,
                            e,
                            "error getting error body: %s",
                            e.message
                        )
                    }
                }
            }
        })
    }
    
    open fun getChannelManager(): ChannelManager = channelManager
    
    /**
     * Request methods use this getter as their connection gate: it gives null until login succeeds
     * and after a disconnect.
     */
    open val apiServiceOrNull: ApiService?
        get() = if (!connected.get()) null else apiService
    
    @Throws(Exception::class)
    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        channelContext.set(ctx)
        login(null, Runnable { protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK) })
    }
    
    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext) {
        // Clearing the context makes later pings take the no-connection path, which posts a
        // disconnect.
        super.channelInactive(ctx)
        channelContext.set(null)
    }
    
    /**
     * Runs as the write listener. It drops the extra reference sendPing took, then either marks
     * the client disconnected and posts a disconnect, or records the send time and schedules the
     * echo check.
     */
    private fun onPingSent(msg: ByteBuf, seq: Int, future: Future<*>) {
        msg.release()
        if (!future.isSuccess) {
            Logger.error(TAG, "sending ping error")
            connected.set(false)
            protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
        } else {
            pingStats.recordPing(seq)
        }
    }
    
    /**
     * Order matters: the state resets and the packet listener come before the channel is started
     * by the location service callback, and apiService must exist before channelActive triggers
     * login.
     */
    open fun connect(clientParams: ClientParams, onConnected: Runnable?) {
        this.clientParams = clientParams
        // Resetting the baseline together with hasLastLocation makes the first fix after
        // connecting go out unconditionally.
        lastLocation.reset(0.0, 0.0, System.currentTimeMillis())
        hasLastLocation.set(false)
        pingStats.clearPings()
        
        // Every datagram received on the channel goes to dispatchPacket.
        setPacketListener { ctx, packet -> dispatchPacket(ctx, packet) }
        setLocalPort(findFreePort())
        
        apiService = ApiServiceFactory.getInstance().get(clientParams.baseUrl())
        
        startLocationService(
            Runnable { setServerAddress(clientParams) },
            Runnable { runIfConnected(onConnected) }
        )
        
        isLoggedIn = true
    }
    
    /**
     * The server logout is sent only when a session id exists, and its result is only logged.
     * Local state is cleared right away, without waiting for the response.
     */
    open fun logout(): LogoutResult? {
        this.isLoggedIn = false
        
        val service = apiService
        if (service != null) {
            val sessId = sessionIdValue
            if (sessId != 0) {
                val call = service.logout(sessId)
                Logger.info(
                    TAG,
                    "try to %s",
                    call.request().url.encodedPath
                )
                call.enqueue(object : ApiCallback<LoginResult> {
                    override fun onResponse(apiCall: ApiCall<LoginResult>, response: ApiResponse<LoginResult>) {
                        Logger.info(
                            TAG,
                            "%s: %s",
                            apiCall.request().url.encodedPath,
                            if (response.body() != null) response.body()!!.getStatus() else "no body"
                        )
                    }

                    override fun onFailure(apiCall: ApiCall<LoginResult>, e: Throwable) {
                        Logger.exception(
                            TAG,
                            e,
                            "%s error %s",
                            apiCall.request().url.encodedPath,
                            e.message
                        )
                    }
                })
            }
        }
        // Drops the scheduled ping, echo and timer messages listed in MSG so no ping fires after
        // the session is cleared.
        for (msg: Int in MSG) {
            protocolConnection.removeMessages(msg)
        }
        
        apiService = null
        sessionId = 0
        
        return null
    }
    
    // True when at least one ranged channel is joined or broadcasting
    open fun isLocationEnabledInSettings(): Boolean {
        return channelManager.query { state: ChannelManager.State? ->
            state != null && state.channels { channel: Channel? ->
                channel != null && channel.isRanged() && channel.isJoinedOrBroadcasting()
            }.size > 0
        } as Boolean
    }
    
    /**
     * Checks in order and stops at the first that passes: first fix, distance at or above the
     * distance threshold, time since the last fix above the time threshold, speed change above the
     * velocity threshold, and then bearing change above the direction threshold. Example with the
     * defaults: a fix 150 from the last one after 700 s passes the time check, since 700000 >
     * 600000.
     */
    fun shouldSendLocation(
        latitude: Double,
        longitude: Double,
        speed: Float?,
        angle: Float?,
        currentTime: Long
    ): Boolean {
        if (!hasLastLocation.get()) {
            Logger.debug(
                TAG,
                "updateLocation %.6f:%.6f first location",
                latitude,
                longitude
            )
            return true
        }
        
        // distanceTo is measured from the last sent fix, not from the previous fix passed in.
        val maxDistance = updateParams.getDistance().toFloat()
        val distance = lastLocation.distanceTo(latitude, longitude)
        if (distance >= maxDistance) {
            Logger.debug(
                TAG,
                "updateLocation %.6f:%.6f distance from last location %.1f >= %.1f",
                latitude,
                longitude,
                distance,
                maxDistance
            )
            return true
        } else {
            Logger.debug(
                TAG,
                "updateLocation %.6f:%.6f distance from last location %.1f < %.1f",
                latitude,
                longitude,
                distance,
                maxDistance
            )
        }
        
        // time is given in seconds; the default 600 becomes 600000 ms.
        val maxTime = updateParams.getTime() * 1000L
        val timeSinceLastLocation = currentTime - lastLocation.time()
        if (timeSinceLastLocation > maxTime) {
            Logger.debug(
                TAG,
                "updateLocation %.6f:%.6f timeout %.2f",
                latitude,
                longitude,
                (timeSinceLastLocation.toDouble()) / 60000.0
            )
            return true
        }
        
        // Without a speed, neither the speed check nor the bearing check runs.
        if (speed != null) {
            val maxVelocity = updateParams.getVelocity()
            
            // Example: 3.0 then 9.0 gives a change of 6.0, above the default 5.0, so the fix is
            // sent.
            val velocityChange = abs(lastLocation.speedValue() - speed)
            if (velocityChange > maxVelocity) {
                Logger.debug(
                    TAG,
                    "updateLocation %.6f:%.6f velocity changed for %.2fm/s: %.2fm/s => %.2fm/s",
                    latitude,
                    longitude,
                    velocityChange,
                    lastLocation.speedValue(),
                    speed
                )
                return true
            }
            
            // The bearing is compared only when moving faster than 1.0. Example: 30 then 90 gives
            // 60, above the default 45.
            if (angle != null && speed > 1.0f) {
                val maxDirection = updateParams.getDirection()
                
                val directionChange = abs(lastLocation.bearingValue() - angle)
                if (directionChange > maxDirection) {
                    Logger.debug(
                        TAG,
                        "updateLocation %.6f:%.6f angle changed for %.2f°: %.2f° => %.2f°",
                        latitude,
                        longitude,
                        directionChange,
                        lastLocation.bearingValue(),
                        angle
                    )
                    return true
                }
            }
        }
        return false
    }
    
    /**
     * Returns true only when an update request was enqueued. It returns false when not connected,
     * when no threshold is crossed, or when the fix is held because no ranged channel is active.
     * accuracy is only logged.
     */
    open fun updateLocation(
        latitude: Double,
        longitude: Double,
        accuracy: Float,
        speed: Float?,
        angle: Float?
    ): Boolean {
        val service = apiServiceOrNull
        if (service == null) {
            return false
        }
        val timestamp = System.currentTimeMillis()
        Logger.debug(TAG, "updateLocation %.6f:%.6f %.1f", latitude, longitude, accuracy)
        
        if (!shouldSendLocation(latitude, longitude, speed, angle, timestamp)) {
            return false
        }
        
        // Debug mode in the server parameters sends updates even without an active ranged channel.
        if (updateParams.isDebug() || isLocationEnabledInSettings()) {
            pendingLocation.set(null)
            
            // The baseline moves before the response arrives, so the next fix is measured from
            // this one. A failed request resets it, which makes the next fix go out
            // unconditionally.
            lastLocation.update(latitude, longitude, speed, angle, timestamp)
            hasLastLocation.set(true)
            
            
            val call: ApiCall<ApiService.ResultWithChannelChanges> = service.update(
                sessionIdValue,
                latitude,
                longitude,
                speed,
                angle
            )
            val tag: String = call.request().url.encodedPath
            call.enqueue(object : ApiCallback<ApiService.ResultWithChannelChanges> {
                override fun onFailure(apiCall: ApiCall<ApiService.ResultWithChannelChanges>, e: Throwable) {
                    Logger.exception(TAG, e, "%s failure", tag)
                    lastLocation.reset(0.0, 0.0, System.currentTimeMillis())
                    hasLastLocation.set(false)
                }

                override fun onResponse(
                    apiCall: ApiCall<ApiService.ResultWithChannelChanges>,
                    response: ApiResponse<ApiService.ResultWithChannelChanges>
                ) {
                    Logger.info(TAG, "%s success", tag)
                    val result = response.body()
                    if (result != null) {
                        // On OK the server's channel changes are applied before the subclass hears
                        // of the new position.
                        if (result.getStatus() == ResultStatus.OK) {
                            channelManager.applyChanges(result.getData())
                            onLocationUpdated(latitude, longitude)
                        } else {
                            Logger.error(TAG, "%s error %s", tag, java.lang.String.valueOf(result.getStatus()))
                            // NO_SESSION means the server dropped the session, so the disconnect
                            // message starts the reconnect path.
                            if (result.getStatus() == ResultStatus.NO_SESSION) {
                                protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                            }
                        }
                    }
                }
            })
            
            return true
        } else {
            // Stores the lastLocation object itself for flushPendingUpdates; because it is the
            // same object, later calls to lastLocation.update or reset change what gets flushed.
            pendingLocation.set(lastLocation)
            return false
        }
    }
    
    /**
     * Runs after a successful listen or broadcast, when a ranged channel may have become active. A
     * held fix still goes through shouldSendLocation, so one that crosses no threshold makes
     * updateLocation return false and is stored again.
     */
    fun flushPendingUpdates() {
        if (isLocationEnabledInSettings()) {
            // send the last location when flushed
            val forceLocation = pendingLocation.getAndSet(null)
            if (forceLocation != null) {
                val latitude = forceLocation.latitude()
                val longitude = forceLocation.longitude()
                // updateLocation only logs accuracy, so the flushed fix carries -1 there.
                val accuracy = -1f
                val speed = forceLocation.speed()
                val angle = forceLocation.bearing()
                
                if (!updateLocation(latitude, longitude, accuracy, speed, angle)) {
                    pendingLocation.set(forceLocation)
                }
            }
            
            // send the last route when flushed
            val forceRoute = pendingRoute.getAndSet(null)
            if (forceRoute != null) {
                // A route that still cannot be sent goes back into the slot for the next flush.
                if (!updateRoute2(forceRoute)) {
                    pendingRoute.set(forceRoute)
                }
            }
        }
    }
    
    open fun hasLocation(): Boolean = hasLastLocation.get()
    
    open fun isConnected(): Boolean = connected.get()
    
    /**
     * Sends one ping datagram with the given sequence and the session id. With no connection or
     * context it posts a disconnect instead of sending.
     */
    fun sendPing(seq: Int) {
        Logger.debug(TAG, "ping(seq:%d) %s", seq, clientParams!!.ownerId)
        
        val ctx = channelContext.get()
        if (connected.get() && ctx != null) {
            val client = sessionId
            
            // Allocates the buffer from the channel's allocator, with 16 bytes of initial capacity
            // for the ping header.
            val msgBuf = ctx.alloc().buffer(16)
            PacketHeader.writePing(msgBuf, seq, client)
            val packet =
                DatagramPacket(msgBuf, serverAddress)
            
            // Netty releases the written message, so this extra reference keeps the buffer alive
            // until onPingSent releases it.
            msgBuf.retain()
            ctx.channel().writeAndFlush(packet)
                .addListener(ChannelFutureListener { future -> onPingSent(msgBuf, seq, future) })
        } else {
            Logger.error(
                TAG,
                "ping: no connection (ctx is%snull)",
                if (ctx == null) " " else " not "
            )
            protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
        }
    }
    
    open fun requestPing() {
        // Goes through the processor so the ping timer handler runs the send and the rescheduling.
        protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_PING_TIMER)
    }
    
    /**
     * RadioClientMessageHandler sees each message first, and the subclass's handleMessage gets
     * only what it returns false for.
     */
    private fun handleControlMessage(sender: MessageProcessor, msg: Int, simpleName: Int, group: Int, channel: Any?): Boolean {
        if (messageHandler.handleMessage(sender, msg, simpleName, group, channel)) {
            return true
        }
        if (handleMessage(sender, msg, simpleName, group, channel)) {
            return true
        }
        return false
    }
    
    /**
     * On success the users returned by the server go to the channel manager through a
     * UserListCallback.
     */
    open fun uninviteUsers(
        channelId: String,
        userNames: Collection<String?>?,
        onSuccess: Runnable?,
        onFailure: Runnable?
    ) {
        val service = apiServiceOrNull
        if (service == null) {
            return
        }
        val usersContainer = Users(userNames)
        executeRequest(
            service.uninviteFromChannel(
                this.sessionIdValue,
                channelId,
                usersContainer
            ), ApiService.ListUserDataResult::class.java, UserListCallback { users ->
                channelManager.onUsersUninvited(channelId, users)
            },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * Sends sessionId directly, not sessionIdValue; on OK the channel manager is told of the ban
     * through the VoidCallback.
     */
    open fun banUser(name: String?, onSuccess: Runnable?, onFailure: Runnable?) {
        val service = apiServiceOrNull
        if (service == null) {
            return
        }
        executeRequest(
            service.banCreate(sessionId, name),
            Result::class.java,
            VoidCallback { channelManager.onUserBanned(name) },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * Parses the header and drops invalid datagrams without releasing anything. A packet of type
     * 15 carrying this session's client id is routed by its message type. Anything not handled
     * goes to handleRawPacket.
     */
    fun dispatchPacket(ctx: ChannelHandlerContext?, packet: DatagramPacket) {
        val buf = packet.content()
        
        val srvResPacket =
            PacketHeader()
        
        PacketHeader.parse(buf, srvResPacket)
        
        if (!srvResPacket.isValid()) {
            return
        }
        
        val client = srvResPacket.clientId().toInt()
        val group = srvResPacket.type()
        
        var handled = false
        
        if (group.toInt() == 15) {
            if (client == sessionId) { // Check clientID returned matches ours
                val msg = MessageType.fromCode(srvResPacket.code())
                if (msg is ChannelListAction) {
                    // Channel list actions and notifications read their payload from buf after the
                    // header.
                    channelManager.handleAction(msg, srvResPacket, buf)
                    handled = true
                } else if (msg is Notification) {
                    notificationHandler.handleNotification(msg, srvResPacket, buf)
                    handled = true
                } else if (msg is Control) {
                    when (msg) {
                        // The echo's sequence is passed as the message's first argument, and the
                        // handler looks up the matching ping with it.
                        Control.ECHO -> protocolConnection.sendMessage(
                            PROCESSOR_CONTROL_ECHO_CALLBACK,
                            srvResPacket.sequence(),
                            0
                        )
                        
                        Control.ECHO_WRONG_IP -> protocolConnection.sendMessage(
                            PROCESSOR_ECHO_WRONG_IP_CALLBACK,
                            srvResPacket.sequence(),
                            0
                        )
                        
                        else -> {}
                    }
                    handled = true
                }
            }
        }
        
        if (!handled) {
            // Rewinds to the marked reader index so the subclass also sees the bytes the header
            // parse consumed.
            buf.resetReaderIndex()
            // Gives handleRawPacket its own reference; when it returns false this method drops
            // that reference again.
            buf.retain()
            val ret = handleRawPacket(buf)
            if (!ret) {
                buf.release()
            }
        }
    }
    
    /**
     * Handles a route update response like a location update response: OK applies the channel
     * changes, and NO_SESSION posts a disconnect. Unlike the location path, it does not notify the
     * subclass of a new position.
     */
    fun onRouteUpdated(
        call: ApiCall<ApiService.ResultWithChannelChanges>,
        response: ApiResponse<ApiService.ResultWithChannelChanges>
    ) {
        val tag = call.request().url.encodedPath
        Logger.info(TAG, "%s success", tag)
        val changes = response.body()
        if (changes != null) {
            if (changes.getStatus() == ResultStatus.OK) {
                channelManager.applyChanges(changes.getData())
            } else {
                Logger.error(TAG, "%s error %s", tag, java.lang.String.valueOf(changes.getStatus()))
                if (changes.getStatus() == ResultStatus.NO_SESSION) {
                    protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                }
            }
        }
    }
    
    /**
     * A failed route request is only logged; the route is not stored again as pending.
     */
    fun onRouteUpdateFailed(call: ApiCall<ApiService.ResultWithChannelChanges>, e: Throwable) {
        val tag = call.request().url.encodedPath
        Logger.exception(TAG, e, "%s failure", tag)
    }
    
    /**
     * Unlike updateLocation, there is no threshold check. The route is sent whenever the client is
     * connected and a ranged channel is active or debug is on, and otherwise held in pendingRoute.
     * Returns true only when the request was enqueued.
     */
    open fun updateRoute2(route: Route): Boolean {
        val service = apiServiceOrNull
        if (service == null) {
            return false
        }
        
        Logger.debug(
            TAG,
            "updateRoute(points:%d, radius:%dm)",
            route.size(),
            route.getRoutePointRadiusMeters()
        )
        
        if (updateParams.isDebug() || isLocationEnabledInSettings()) {
            pendingRoute.set(null)
            
            val call = service.updateRoute(
                sessionIdValue,
                route
            )
            val responseCallback = SimpleCallback.create<ApiService.ResultWithChannelChanges>()
            responseCallback.setOnResponse { apiCall, response -> onRouteUpdated(apiCall, response) }
            responseCallback.setOnError { apiCall, e -> onRouteUpdateFailed(apiCall, e) }
            call.enqueue(responseCallback)
            return true
        } else {
            pendingRoute.set(route)
            return false
        }
    }
    
    /**
     * Example: sentTime 1000 and receivedTime 1085 give 85. Either value still at -1 gives -1,
     * which the message handler reads as no echo yet.
     */
    class PingEntry(@JvmField val seq: Int) {
        @JvmField
        var sentTime: Long = -1
        @JvmField
        var receivedTime: Long = -1
        
        val roundTripMs: Int
            get() {
                if (sentTime == -1L) {
                    return -1
                }
                if (receivedTime == -1L) {
                    return -1
                }
                return (receivedTime - sentTime).toInt()
            }
    }
    
    /**
     * Inner class so that recordPing can schedule the echo check on the outer client's
     * protocolConnection. Its maps are plain HashMap and TreeMap.
     */
    inner class PingStats {
        @JvmField
        var seqCounter = 0
        
        /**
         * Current ping sequence number, wraps to 0 after 65535.
         */
        @JvmField
        var seq = 0
        @JvmField
        val pingsBySeq = HashMap<Int, PingEntry>()
        @JvmField
        val pingsByTime = TreeMap<Long, Int>()
        @JvmField
        val tempStamps = object : ThreadLocal<ArrayList<Long>>() {
            public override fun initialValue(): ArrayList<Long> {
                return ArrayList()
            }
        }
        
        /**
         * Example: right after clearPings the first call returns 1, and the call after 65535
         * returns 0.
         */
        fun nextSeq(): Int {
            if (seq < 65535) {
                seq += 1
            } else {
                seq = 0
            }
            return seq
        }
        
        /**
         * Stamps the receive time on every lookup, even a repeated one, and resets the timeout
         * count. It returns null for a sequence never recorded or already pruned.
         */
        fun getPing(seq: Int): PingEntry? {
            seqCounter = 0
            val entry = pingsBySeq[seq]
            if (entry != null) {
                entry.receivedTime = System.currentTimeMillis()
            }
            return entry
        }
        
        /**
         * Called only after the datagram was written. It stores the entry under both keys, prunes
         * old entries and schedules the echo check with this entry, 5000 ms later.
         */
        fun recordPing(seq: Int): PingEntry {
            val ping = PingEntry(seq)
            
            ping.sentTime = System.currentTimeMillis()
            pingsBySeq.put(seq, ping)
            pingsByTime.put(ping.sentTime, seq)
            
            // Remove pings sent more than five minutes ago
            val temp = tempStamps.get()
            temp.clear()
            for (key in pingsByTime.keys) {
                // Example: a ping sent at 1000000 removes every entry sent before 700000; since
                // the keys are in order, the loop stops at the first newer one.
                if (key >= ping.sentTime - 300000L) {
                    break
                }
                temp.add(key)
            }
            for (key in temp) {
                val xseq = pingsByTime.remove(key)
                // A missing stamp would mean the two maps are out of step, so it is logged as
                // critical and skipped.
                if (xseq == null) {
                    Logger.critical(
                        TAG,
                        "Remove ping from stats: no ping for stamp %d",
                        key
                    )
                    continue
                }
                pingsBySeq.remove(xseq)
                Logger.debug(TAG, "Removed ping seq %d from stats", xseq)
            }
            temp.clear()
            
            protocolConnection.sendMessageDelayed(
                PROCESSOR_CONTROL_ECHO_TIMER,
                ping,
                PROCESSOR_CONTROL_ECHO_TIMER_DEFAULT_TIMEOUT
            )
            
            return ping
        }
        
        /**
         * Restarts the sequence, so the next nextSeq call returns 1.
         */
        fun clearPings() {
            pingsBySeq.clear()
            pingsByTime.clear()
            seqCounter = 0
            seq = 0
        }
    }
    
    /**
     * The first argument passed to invitation callbacks: OK on success, or the reason chosen by
     * one of the report methods.
     */
    enum class InvitationError {
        OK,
        WRONG_RESULT_TYPE,
        HTTP_ERROR,
        IO_ERROR,
        INACCESSIBLE,
        INVALID_CHANNEL,
        NO_SUCH_INVITATION,
        UNASSIGNED_INVITATION,
        ALREADY_ASSIGNED_INVITATION,
        OTHER,
    }
    
    /**
     * A null channelId asks for an unassigned invitation. The callback gets OK with the returned
     * string, or an error from reportChannelStatus.
     */
    open fun createInvitation(channelId: String?, callback: BiCallback<InvitationError, String?>) {
        val service: ApiService = apiServiceOrNull ?: return
        val call =
            if (channelId == null) service.createUnassignedInvitation(this.sessionIdValue)
            else service.createInvitation(this.sessionIdValue, channelId)
        
        val dataCallback = DataCallback.forType(String::class.java)
        dataCallback.setOnSuccess { value -> callback.accept(InvitationError.OK, value) }
        dataCallback.setOnError { status, httpCode, e ->
            reportChannelStatus(channelId, status, httpCode, e, callback)
        }
        @Suppress("UNCHECKED_CAST")
        call.enqueue(dataCallback as ApiCallback<ApiService.ResultWithStringData>)
    }
    
    /**
     * Checks in this order: an unsuccessful HTTP code, a non-OK status, a ClassCastException under
     * OK status and a successful code, an IOException, and anything else. Example: code 404 gives
     * HTTP_ERROR with "HTTP error 404". A status without its own case gives OTHER with the status
     * name.
     */
    fun reportUnassignedInvitation(
        invitationId: String?,
        status: ResultStatus?,
        httpCode: Int?,
        e: Throwable?,
        callback: BiCallback<InvitationError, String?>
    ) {
        if (httpCode != null && !HttpStatus.isSuccessful(httpCode)) {
            callback.accept(
                InvitationError.HTTP_ERROR,
                String.format(Locale.US, "HTTP error %d", httpCode)
            )
        } else if (status != null && status != ResultStatus.OK) {
            when (status) {
                ResultStatus.NO_SUCH_INVITATION -> callback.accept(
                    InvitationError.NO_SUCH_INVITATION,
                    invitationId
                )
                
                ResultStatus.UNASSIGNED_INVITATION -> callback.accept(
                    InvitationError.UNASSIGNED_INVITATION,
                    invitationId
                )
                
                // NO_INVITATION has no enum value of its own, so it is reported as OTHER but with
                // the id.
                ResultStatus.NO_INVITATION -> callback.accept(
                    InvitationError.OTHER,
                    invitationId
                )
                
                else -> callback.accept(InvitationError.OTHER, status.name)
            }
        } else if (status == ResultStatus.OK && httpCode != null && HttpStatus.isSuccessful(
                httpCode
            ) && e is ClassCastException
        ) {
            callback.accept(InvitationError.WRONG_RESULT_TYPE, e.message)
        } else if (e is IOException) {
            callback.accept(InvitationError.IO_ERROR, e.message)
        } else {
            callback.accept(InvitationError.OTHER, null)
        }
    }
    
    /**
     * Same check order as reportUnassignedInvitation; the status cases differ, with
     * ALREADY_ASSIGNED_INVITATION in place of UNASSIGNED_INVITATION.
     */
    fun reportAssignedInvitation(
        invitationId: String?,
        status: ResultStatus?,
        httpCode: Int?,
        e: Throwable?,
        callback: BiCallback<InvitationError, String?>
    ) {
        if (httpCode != null && !HttpStatus.isSuccessful(httpCode)) {
            callback.accept(
                InvitationError.HTTP_ERROR,
                String.format(Locale.US, "HTTP error %d", httpCode)
            )
        } else if (status != null && status != ResultStatus.OK) {
            when (status) {
                ResultStatus.NO_SUCH_INVITATION -> callback.accept(
                    InvitationError.NO_SUCH_INVITATION,
                    invitationId
                )
                
                ResultStatus.ALREADY_ASSIGNED_INVITATION -> callback.accept(
                    InvitationError.ALREADY_ASSIGNED_INVITATION,
                    invitationId
                )
                
                ResultStatus.NO_INVITATION -> callback.accept(
                    InvitationError.OTHER,
                    invitationId
                )
                
                else -> callback.accept(InvitationError.OTHER, status.name)
            }
        } else if (status == ResultStatus.OK && httpCode != null && HttpStatus.isSuccessful(
                httpCode
            ) && e is ClassCastException
        ) {
            callback.accept(InvitationError.WRONG_RESULT_TYPE, e.message)
        } else if (e is IOException) {
            callback.accept(InvitationError.IO_ERROR, e.message)
        } else {
            callback.accept(InvitationError.OTHER, null)
        }
    }
    
    /**
     * Same check order as the invitation reports. INACCESSIBLE and NO_SUCH_CHANNEL map to their
     * own values with the channel id; other non-OK statuses give OTHER with the status name.
     */
    open fun reportChannelStatus(
        channelId: String?,
        status: ResultStatus?,
        httpCode: Int?,
        e: Throwable?,
        callback: BiCallback<InvitationError, String?>
    ) {
        if (httpCode != null && !HttpStatus.isSuccessful(httpCode)) {
            callback.accept(
                InvitationError.HTTP_ERROR,
                String.format(Locale.US, "HTTP error %d", httpCode)
            )
        } else if (status != null && status != ResultStatus.OK) {
            when (status) {
                ResultStatus.INACCESSIBLE -> callback.accept(
                    InvitationError.INACCESSIBLE,
                    channelId
                )
                ResultStatus.NO_SUCH_CHANNEL -> callback.accept(
                    InvitationError.INVALID_CHANNEL,
                    channelId
                )
                else -> callback.accept(InvitationError.OTHER, status.name)
            }
        } else if (status == ResultStatus.OK && httpCode != null && HttpStatus.isSuccessful(httpCode) && e is ClassCastException) {
            callback.accept(InvitationError.WRONG_RESULT_TYPE, e.message)
        } else if (e is IOException) {
            callback.accept(InvitationError.IO_ERROR, e.message)
        } else {
            callback.accept(InvitationError.OTHER, null)
        }
    }
    
    fun continueInvitation(channelId: String?, callback: BiCallback<InvitationError, String?>) {
        // Posting to the channel manager runs the callback through the manager's post and not on
        // the HTTP callback.
        channelManager.post(Runnable { callback.accept(InvitationError.OK, channelId) })
    }
    
    fun confirmInvitation(channelId: String?, callback: BiCallback<InvitationError, String?>) {
        channelManager.post(Runnable { callback.accept(InvitationError.OK, channelId) })
    }
    
    /**
     * The server's returned value is not used: on success the callback gets OK with the channelId
     * that was passed in.
     */
    open fun assignInvitation(
        channelId: String?,
        invitationId: String?,
        callback: BiCallback<InvitationError, String?>
    ) {
        val service: ApiService = apiServiceOrNull ?: return
        
        val call = service.assignInvitation(sessionIdValue, channelId, invitationId)
        
        val dataCallback = DataCallback.forType(String::class.java)
        dataCallback.setOnSuccess { _ -> confirmInvitation(channelId, callback) }
        dataCallback.setOnError { status, httpCode, e ->
            reportAssignedInvitation(channelId, status, httpCode, e, callback)
        }
        @Suppress("UNCHECKED_CAST")
        call.enqueue(dataCallback as ApiCallback<ApiService.ResultWithStringData>)
    }
    
    open fun closeChannel(channelId: String?, onSuccess: Runnable?, onFailure: Runnable?) {
        val service: ApiService = apiServiceOrNull ?: return
        executeRequest(
            service.closeChannel(this.sessionIdValue, channelId),
            Result::class.java,
            VoidCallback { channelManager.onChannelClosed(channelId) },
            onSuccess,
            onFailure
        )
    }
    
    open fun showInvitation(channelId: String?, callback: BiCallback<InvitationError, String?>) {
        val service: ApiService = apiServiceOrNull ?: return
        val call = service.showInvitation(sessionIdValue, channelId)
        
        val dataCallback = DataCallback.forType(String::class.java)
        // The value returned by the server is handed on as the channel id in the OK callback.
        dataCallback.setOnSuccess { value -> continueInvitation(value, callback) }
        dataCallback.setOnError { status, httpCode, e ->
            reportUnassignedInvitation(channelId, status, httpCode, e, callback)
        }
        @Suppress("UNCHECKED_CAST")
        call.enqueue(dataCallback as ApiCallback<ApiService.ResultWithStringData>)
    }
    
    /**
     * A null data calls the overload without channel data. The returned id-to-name map and the
     * data go to the channel manager.
     */
    open fun createChannel(data: ChannelData?, onSuccess: Runnable?, onFailure: Runnable?) {
        val service: ApiService = apiServiceOrNull ?: return
        executeRequest(
            if (data == null) service.createChannel(sessionIdValue) else service.createChannel(sessionIdValue, data),
            ApiService.ResultWithChannelIdToNameMap::class.java,
            ChannelIdToNameCallback { namesMap -> channelManager.onChannelCreated(namesMap, data) },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * No typed callback is passed: executeRequest hands the ChannelListData to onSuccess through
     * setChannels, when it is a ChannelListRunnable, before running it.
     */
    open fun listChannels(onSuccess: ChannelListRunnable?, onFailure: ChannelListRunnable?) {
        val service: ApiService = apiServiceOrNull ?: return
        executeRequest(
            service.list(this.sessionId),
            ChannelListResult::class.java,
            null,
            onSuccess,
            onFailure
        )
    }
    
    /**
     * The callback gets the body, which may be null or non-OK, before the channel manager's name
     * is updated, and it also gets the failure of a transport error.
     */
    open fun setNewUserName(newUserName: String, callback: BiCallback<Result?, Throwable?>?) {
        val service: ApiService = apiServiceOrNull ?: return
        Logger.debug(TAG, "setNewUserName(\"%s\")", newUserName)
        service.setNewUserName(this.sessionId, newUserName)
            .enqueue(object : ApiCallback<Result> {
                override fun onFailure(apiCall: ApiCall<Result>, e: Throwable) {
                    callback?.accept(null, e)
                }

                override fun onResponse(apiCall: ApiCall<Result>, response: ApiResponse<Result>) {
                    val result = response.body()
                    callback?.accept(result, null)
                    if (result != null && result.getStatus() == ResultStatus.OK) {
                        getChannelManager().setUserName(newUserName)
                    } else if (result != null && result.getStatus() == ResultStatus.NO_SESSION) {
                        protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                    }
                }
            })
    }
    
    /**
     * Builds an optional selector string. Example: withBroadcast true, withEntered false and
     * maxUsers 20 give "bn{20}". When every flag is null or false, the overload without selectors
     * is used.
     */
    open fun findUsers2(
        searchString: String?,
        withBroadcast: Boolean?,
        withEntered: Boolean?,
        maxUsers: Int?,
        success: Function<List<UserData>, Void>,
        failure: Runnable?
    ) {
        val service: ApiService = apiServiceOrNull ?: return
        
        var selectors: String? = null
        val sb = StringBuilder()
        if (withBroadcast != null && withBroadcast) {
            sb.append("b")
        }
        if (withEntered != null && withEntered) {
            sb.append("e")
        }
        if (maxUsers != null) {
            sb.append("n{").append(Integer.toString(maxUsers)).append("}")
        }
        if (sb.length > 0) {
            selectors = sb.toString()
        }
        
        Logger.debug(TAG, "findUsers(%s, %s)", searchString, selectors)
        
        val call =
            if (selectors == null) service.findUsers(this.sessionId, searchString)
            else service.findUsers(this.sessionId, searchString, selectors)
        
        val responseCallback = SimpleCallback.create<ApiService.ListUserDataResult>()
        responseCallback.setOnResponse { _, response ->
            val result = response.body()
            // Only an OK body reaches success; a null body or a non-OK status runs failure, and
            // NO_SESSION also posts a disconnect.
            if (result != null && result.getStatus() == ResultStatus.OK) {
                success.apply(result.getData())
            } else {
                failure?.run()
                if (result != null && result.getStatus() == ResultStatus.NO_SESSION) {
                    protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                }
            }
        }
        responseCallback.setOnError { _, _ -> failure?.run() }
        call.enqueue(responseCallback)
    }
    
    /**
     * executeRequest chooses which data to pass by checking which of these subtypes the callback
     * is.
     */
    fun interface Callback<T> {
        fun onSuccess(data: T)
    }
    
    fun interface VoidCallback : Callback<Void?>
    
    fun interface UserListCallback : Callback<List<UserData>>
    
    fun interface ChannelIdToNameCallback : Callback<ApiService.ChannelIdToNameMap>
    
    /**
     * Sends a request whose body must be a Result of exactly resultClass. When the status is OK,
     * the result's data goes to the typed callback and to onSuccess, according to the data's
     * runtime shape, and then onSuccess runs. A non-Result body or a non-OK status runs onFailure,
     * and NO_SESSION also posts a disconnect.
     */
    fun <T> executeRequest(
        call: ApiCall<T>,
        resultClass: Class<out Result>,
        callback: Callback<*>?,
        onSuccess: Runnable?,
        onFailure: Runnable?
    ) {
        val reqTag: String = call.request().url.encodedPath
        
        
        call.enqueue(object : ApiCallback<T> {
            override fun onFailure(apiCall: ApiCall<T>, e: Throwable) {
                Logger.exception(TAG, e, "%s request failed: %s", reqTag, e.message)
                if (onFailure != null) {
                    onFailure.run()
                }
            }

            override fun onResponse(apiCall: ApiCall<T>, response: ApiResponse<T>) {
                // A null body or a body that is not a Result is treated as a failure and logged
                // with its class.
                val result = if (response.body() is Result) response.body() as Result? else null
                
                if (result == null) {
                    if (onFailure != null) {
                        onFailure.run()
                    }
                    Logger.error(
                        TAG,
                        "%s response wrong type: %s : %s",
                        reqTag,
                        if (response.body() == null) "null" else response.body()!!
                            .javaClass.name,
                        if (response.body() != null) response.body().toString() else "null"
                    )
                    return
                }
                
                // Compares classes for equality, so a subclass of resultClass also throws. The
                // exception is thrown inside the Retrofit callback, after the failure check and
                // before any callback runs.
                if (resultClass != result.javaClass) {
                    throw RuntimeException(
                        "Expected data type is " + resultClass.name + ", got " + result.javaClass.name
                    )
                }
                
                val status = result.getStatus()
                
                Logger.info(
                    TAG,
                    "%s response: %s",
                    reqTag,
                    if (status == null) "<null>" else status.name
                )
                
                
                // Both runnables get the status before either runs, so a failure runnable can tell
                // which status failed.
                if (onSuccess is StatusRunnable) {
                    onSuccess.setStatus(status)
                }
                if (onFailure is StatusRunnable) {
                    onFailure.setStatus(status)
                }
                
                val data = if (result is WithData<*>) result.getData() else null
                
                
                if (status == ResultStatus.OK) {
                    if (data is String) {
                        val channelId = data
                        if (onSuccess is StringRunnable) {
                            onSuccess.setValue(channelId)
                        }
                    } else if (data is Set<*>) {
                        if (data.size > 0) {
                            val entry = data.iterator().next()
                            val isUid = entry is Int
                        }
                    } else if (data is List<*>) {
                        if (data.size > 0) {
                            @Suppress("UNCHECKED_CAST")
                            val list = data as List<UserData>
                            if (list[0] is UserData) {
                                if (onSuccess is UserListRunnable) {
                                    onSuccess.setUsers(list)
                                }
                                if (callback is UserListCallback) {
                                    callback.onSuccess(list)
                                }
                            }
                        } else {
                            if (callback is UserListCallback) {
                                callback.onSuccess(ImmutableList.of<UserData>())
                            }
                        }
                        
                    } else if (data is HashMap<*, *>) {
                        if (callback is ChannelIdToNameCallback) {
                            callback.onSuccess(data as ApiService.ChannelIdToNameMap)
                        }
                        if (onSuccess is StringRunnable) {
                            if (data.size > 0) {
                                var loginName: String? = null
                                val value = data.values.iterator().next()
                                if (value is String) {
                                    loginName = value
                                } else if (value != null) {
                                    loginName = value.toString()
                                }
                                onSuccess.setValue(loginName)
                            }
                        }
                        
                    } else if (data !is UserChanges) {
                        if (data is ChannelListData) {
                            if (onSuccess is ChannelListRunnable) {
                                onSuccess.setChannels(data)
                            }
                        } else if (callback is VoidCallback) {
                            callback.onSuccess(null)
                        }
                    }
                    
                    // onSuccess runs after the setters and callbacks above, so it sees the values
                    // they set.
                    if (onSuccess != null) {
                        onSuccess.run()
                    }
                } else {
                    if (onFailure != null) {
                        onFailure.run()
                    }
                    if (result.getStatus() == ResultStatus.NO_SESSION) {
                        protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                    }
                }
            }
        })
    }
    
    /**
     * Like setNewUserName: the callback gets the body or the exception, and NO_SESSION posts a
     * disconnect.
     */
    open fun noteUser2(userName: String, userNote: UserNote, callback: BiCallback<Result?, Throwable?>?) {
        val service: ApiService = apiServiceOrNull ?: return
        Logger.debug(TAG, "noteUser(%s, %s)", userName, userNote)
        service.noteUser(sessionId, userName, userNote)
            .enqueue(object : ApiCallback<Result> {
                override fun onFailure(apiCall: ApiCall<Result>, e: Throwable) {
                    callback?.accept(null, e)
                }

                override fun onResponse(apiCall: ApiCall<Result>, response: ApiResponse<Result>) {
                    val result = response.body()
                    callback?.accept(result, null)
                    if (result != null && result.getStatus() == ResultStatus.NO_SESSION) {
                        protocolConnection.sendEmptyMessage(PROCESSOR_CONTROL_DISCONNECT_CALLBACK)
                    }
                }
            })
    }
    
    open fun leaveChannel(channelId: String, onSuccess: Runnable?, onFailure: Runnable?) {
        // On OK the channel manager is told of the leave through the VoidCallback.
        val service = apiServiceOrNull ?: return
        
        executeRequest(
            service.leave(sessionIdValue, channelId),
            Result::class.java,
            VoidCallback { channelManager.onChannelLeft(channelId) },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * Unlike most request methods, this runs onFailure when not connected. After a successful
     * listen, held location and route updates are flushed, since a ranged channel may now be
     * active.
     */
    open fun listenChannel(channelId: String, onSuccess: Runnable?, onFailure: Runnable?) {
        val serv: ApiService = apiServiceOrNull ?: run {
            onFailure?.run()
            return
        }
        executeRequest(
            serv.listen(sessionIdValue, channelId),
            ApiService.ListUserDataResult::class.java,
            UserListCallback { users ->
                channelManager.onChannelListened(channelId, users)
                flushPendingUpdates()
            },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * s and f are the success and failure runnables. The null check comes after the connection
     * check, so a null id while disconnected only runs f.
     */
    open fun broadcastChannel(channelId: String?, s: Runnable?, f: Runnable?) {
        val serv: ApiService = apiServiceOrNull ?: run {
            f?.run()
            return
        }
        if (channelId == null) {
            throw NullPointerException("null channelName")
        }
        executeRequest(
            serv.broadcast(sessionIdValue, channelId),
            ApiService.ListUserDataResult::class.java,
            UserListCallback { users ->
                channelManager.onChannelBroadcasting(channelId, users)
                flushPendingUpdates()
            },
            s,
            f
        )
    }
    
    /**
     * Like uninviteUsers, but the returned users go to onUsersInvited.
     */
    open fun inviteUsers(
        channelId: String,
        userNames: Collection<String?>?,
        onSuccess: Runnable?,
        onFailure: Runnable?
    ) {
        val service = apiServiceOrNull ?: return
        
        val usersContainer = Users(userNames)
        executeRequest(
            service.inviteToChannel(
                sessionIdValue,
                channelId,
                usersContainer
            ), ApiService.ListUserDataResult::class.java, UserListCallback { users ->
                channelManager.onUsersInvited(channelId, users)
            },
            onSuccess,
            onFailure
        )
    }
    
    /**
     * targetVersion gets the value only when the body is OK and carries data; otherwise, or on a
     * transport error, onFailure runs.
     */
    open fun listVersion(targetVersion: IntCallback?, onFailure: Runnable?) {
        val service = apiServiceOrNull ?: return
        val call = service.listVersion(this.sessionId)
        val responseCallback = SimpleCallback.create<ApiService.ResultWithIntData>()
        responseCallback.setOnResponse { _, response ->
            val data = response.body()
            if (data != null && data.getStatus() == ResultStatus.OK && data.getData() != null) {
                targetVersion?.onValue(data.getData())
            } else {
                onFailure?.run()
            }
        }
        responseCallback.setOnError { _, _ -> onFailure?.run() }
        call.enqueue(responseCallback)
    }
    
    companion object {
        const val TAG = "RadioClient"
        
        /**
         * Message codes shared with RadioClientMessageHandler. The echo timeout is a delay in
         * milliseconds, and the threshold is a count of consecutive missed echoes.
         */
        internal const val PROCESSOR_CONTROL_PING_TIMER: Int = 1
        internal const val PROCESSOR_CONTROL_ECHO_CALLBACK: Int = 2
        internal const val PROCESSOR_CONTROL_ECHO_TIMER: Int = 3
        internal const val PROCESSOR_CONTROL_ECHO_TIMER_DEFAULT_TIMEOUT: Long = 5000L
        internal const val PROCESSOR_CONTROL_ECHO_DEFAULT_THRESHOLD: Int = 5
        
        internal const val PROCESSOR_ECHO_WRONG_IP_CALLBACK: Int = 5
        internal const val PROCESSOR_CONTROL_DISCONNECT_CALLBACK: Int = 6
        
        /**
         * The codes logout removes from the processor; the disconnect code is not among them.
         */
        private val MSG: IntArray = intArrayOf(
            PROCESSOR_CONTROL_PING_TIMER,
            PROCESSOR_CONTROL_ECHO_CALLBACK,
            PROCESSOR_ECHO_WRONG_IP_CALLBACK,
            PROCESSOR_CONTROL_ECHO_TIMER,
            4
        )
        
        @JvmField
        val threadRandom: ThreadLocal<Random> = object : ThreadLocal<Random>() {
            public override fun initialValue(): Random {
                return Random()
            }
        }
    }
}
