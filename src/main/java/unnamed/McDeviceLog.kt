package unnamed

/** The device as the Map Cloud service knows it: its id and its type (the app's client id). */
class McDeviceLog(val deviceID: String, val deviceType: String)
