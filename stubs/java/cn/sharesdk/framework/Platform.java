// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.framework;

/** A share target; only passed to PlatformActionListener. */
public class Platform {
}
