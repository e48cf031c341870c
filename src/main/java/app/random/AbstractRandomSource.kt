package app.random

import java.util.Random

/**
 * A [RandomSource] implementation which delegates number generation to a platform [Random] instance.
 */
public abstract class AbstractRandomSource : RandomSource() {

    /**
     * Each call fetches getRandom() again, so subclasses may return per-thread instances.
     */
    public override fun nextInt(): Int = getRandom().nextInt()

    abstract fun getRandom(): Random

}
