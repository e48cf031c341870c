/*
 * Picks the random source by platform level: StorageRandomSource below API 24, and
 * ThreadLocalRandomSource at 24 or above or when the level is unknown.
 */
package platform

import app.random.RandomSource
import app.random.StorageRandomSource
import app.random.platform.ThreadLocalRandomSource
import base.PlatformFactory

/**
 * 版本感知的工厂，根据 Android 版本选择合适的 Source。
 */
open class VersionAwareFactory : PlatformFactory() {
    override fun create(): RandomSource {
        // A null level goes to the else branch. For example, 21 gives StorageRandomSource, while
        // 24 or null gives ThreadLocalRandomSource.
        return if (BuildVersion.SDK_INT != null && BuildVersion.SDK_INT < 24) {
            StorageRandomSource()
        } else {
            ThreadLocalRandomSource()
        }
    }

    object BuildVersion {
        @JvmField
        val SDK_INT: Int? = loadSdkInt()

        // 通过反射读取 SDK_INT，读取失败或值不大于 0 时为 null
        private fun loadSdkInt(): Int? {
            val v = runCatching {
                // On a runtime without android.os.Build this lookup throws, and runCatching turns
                // that into null rather than an error.
                val cls = Class.forName("android.os.Build\$VERSION")
                cls.getField("SDK_INT").get(null) as? Int
            }.getOrNull()

            return v?.takeIf { it > 0 }
        }
    }
}
