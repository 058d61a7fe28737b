// Stand-in for Fast Android Networking: connection quality reported to a ConnectionQualityChangeListener.
package com.androidnetworking.common;

/**
 * The library's MODERATE and GOOD are absent here.
 */
public enum ConnectionQuality {
    POOR,
    EXCELLENT,
    UNKNOWN
}
