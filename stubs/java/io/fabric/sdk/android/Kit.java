// Stand-in for the Fabric SDK: a kit that Fabric starts (here it does nothing).
package io.fabric.sdk.android;

public abstract class Kit {
}
