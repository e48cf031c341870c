package app.random

import java.io.Serializable

/**
 * A source of uniformly-distributed random values.
 */
public abstract class RandomSource {

  /** Returns a random integer value. */
  public abstract fun nextInt(): Int

  public companion object Default : RandomSource(), Serializable {

    /**
     * Chosen once, when the companion initializes.
     */
    private val Implementation: RandomSource = jk.b_2.a.b()

    /** Returns a random integer value. */
    override fun nextInt(): Int = Implementation.nextInt()

    /**
     * Serializes as SerializedDefault, whose readResolve returns Default, so deserializing yields
     * the same singleton.
     */
    private fun writeReplace(): Any = SerializedDefault

    /**
     * Serialized form of companion object
     */
    private object SerializedDefault: Serializable {
        private const val serialVersionUID = 0L
        private fun readResolve(): Any = Default
    }
  }
}
