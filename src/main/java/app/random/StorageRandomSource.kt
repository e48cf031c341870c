/*
 * getRandom casts whatever RandomStorage.get returns to Random on every call.
 */
package app.random

import java.util.Random

internal class StorageRandomSource : AbstractRandomSource() {

  private val brandomStorage =  RandomStorage()
  override fun getRandom(): Random = brandomStorage.get() as Random
}
