// Stand-in: the event type of the skeleton-animation runtime (an obfuscated Spine name); the type
// only. See README.
package com.a.b;

/**
 * Empty here, while Spine's Event carries its data, time and values.
 */
public class ab {
}
