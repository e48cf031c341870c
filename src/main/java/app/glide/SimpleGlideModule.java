/*
 * registerComponents does nothing here, so subclasses override it only if they have components to
 * add.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class SimpleGlideModule implements LegacyGlideModule {

  @Override
  public void registerComponents(
      Context context, Glide glide, Registry registry) {
    // Default empty impl.
  }
}
