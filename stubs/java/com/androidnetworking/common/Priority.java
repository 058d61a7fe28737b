// Stand-in for Fast Android Networking: request priority (accepted and ignored by this stand-in).
package com.androidnetworking.common;

/**
 * The library's MEDIUM is absent here.
 */
public enum Priority {
    LOW,
    HIGH,
    IMMEDIATE
}
