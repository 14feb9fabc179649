package pl.galnovex.common.http.multipart;

/**
 * The mode for a multipart/form HTTP entity.
 */
public enum HttpMultipartMode { STRICT, BROWSER_COMPATIBLE }
