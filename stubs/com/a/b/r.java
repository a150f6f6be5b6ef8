// Stand-in: the listener type of the skeleton-animation runtime (an obfuscated Spine name),
// written from its callers. The real runtime is not used; see README.
package com.a.b;

public interface r {
	/** An animation started on the track. */
	void a(int track);

	/** An animation completed: each loop, or once at the end of a one-shot. */
	void a(int track, int loopCount);

	/** A key event fired on the track. */
	void a(int track, ab event);

	/** An animation left the track. */
	void b(int track);
}
