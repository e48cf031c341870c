/*
 * Uses the calling thread's ThreadLocalRandom, so each thread draws from its own generator without
 * shared locking.
 */
package app.random.platform

import app.random.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractRandomSource() {

    override fun getRandom(): Random = ThreadLocalRandom.current()

}
