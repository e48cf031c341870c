/*
 * Instantiates a class by name through its no-argument constructor and returns it as a
 * GlideModule. A missing class becomes an IllegalArgumentException, and every reflective failure
 * or wrong type becomes a RuntimeException that keeps the cause.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

import common.ImageUtils;
import util.StringUtil;

@Deprecated
public final class GlideModuleLoader {

  public static GlideModule loadModule(String clazz) {
    Class<?> moduleClazz;
    try {
      moduleClazz = Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    // Starts as null because the compiler cannot see that throwInstantiationError never returns.
    Object module = null;
    try {
      module = moduleClazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationError(moduleClazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationError(moduleClazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationError(moduleClazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationError(moduleClazz, e);
    }

    // Rejects classes that load and construct but are not GlideModule, putting the object in the
    // message.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException(ImageUtils.concat("Expected instanceof GlideModule, but found: ", module));
    }
    return (GlideModule) module;
  }

  /**
   * Declared void but throws on every call, wrapping e as the cause.
   */
  public static void throwInstantiationError(Class<?> clazz, Exception e) {
    throw new RuntimeException(StringUtil.concat("Unable to instantiate GlideModule implementation for ", clazz),
        e);
  }
}
