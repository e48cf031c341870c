/*
 * Deep-copies an object graph by reflection. copyObject returns listed simple types unchanged,
 * rebuilds collections and maps through their no-arg constructors, copies arrays, and copies each
 * non-static, non-final field of other objects, lowering depth by one per level. deepCopy installs
 * a per-thread identity map of originals to copies for the call, so an object reached twice, even
 * through a cycle, gets one copy; without it nothing is shared.
 */
package app.util2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * You can deep-clone an object by following line:
 *
 *     MyObject myObject2 = (MyObject) ObjectCloner.deepCopy(myObject);
 *
 */
public class ObjectCloner {
    /**
     * Per-thread so concurrent deepCopy calls never share or overwrite each other's
     * original-to-copy map.
     */
    private static final ThreadLocal<Map<Object, Object>> copies = new ThreadLocal<Map<Object, Object>>();
    /**
     * Keeps track of the classes that ObjectCloner
     * considers to be 'simple' and will thus not
     * attempt to deep clone
     */
    public static Class[] simpleTypes =
            {
                    String.class,
                    Boolean.class,
                    Character.class,
                    Byte.class,
                    Short.class,
                    Integer.class,
                    Long.class,
                    Float.class,
                    Double.class,
                    Void.class,
                    Object.class,
                    Class.class,
            };

    /**
     * Deep clones the object obj
     *
     * @param obj object to deep clone
     * @param depth how deep to clone a negative value means everything
     * @return a clone of the supplied object
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public static Object copyObject(Object obj, int depth) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException{

        Object retval;
        if (obj == null) return null;
        // With depth 1 the top object is copied but its fields get depth 0 and stay shared; -1
        // never reaches 0, so it means unlimited.
        if(depth == 0) return obj;
        Class oc = obj.getClass();
        boolean isSimpleType = oc.isPrimitive();
        if (!isSimpleType) {
            for (Class clazz : simpleTypes) {
                if (oc.equals(clazz)) {
                    isSimpleType = true;
                    break;
                }
            }
        }

        if (isSimpleType) {
            return obj;
        }
        Map<Object, Object> seen = copies.get();
        // Reusing the earlier copy keeps shared references shared and stops a cycle from recursing
        // forever.
        if (seen != null && seen.containsKey(obj)) return seen.get(obj);
        int nextDepth = depth - 1;
        if(obj instanceof Collection){
            // Needs an accessible no-arg constructor on the collection's class, otherwise this
            // throws.
            Collection coll = (Collection) oc.newInstance();
            retval = coll;
            // Recorded before the elements are copied so an element that refers back to obj
            // resolves to coll.
            remember(obj, coll);
            for(Object x : (Collection)obj){
                coll.add(copyObject(x, nextDepth));
            }
        }
        else if (oc.isArray()) {
            // Primitive arrays are copied flat and not remembered, so one primitive array reached
            // twice yields two separate copies.
            if(oc.equals(int[].class)){
                int[] ints = (int[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(short[].class)){
                short[] ints = (short[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(char[].class)){
                char[] ints = (char[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(float[].class)){
                float[] ints = (float[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(double[].class)){
                double[] ints = (double[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(long[].class)){
                long[] ints = (long[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(boolean[].class)){
                boolean[] ints = (boolean[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else if(oc.equals(byte[].class)){
                byte[] ints = (byte[]) obj;
                retval = Arrays.copyOf(ints, ints.length);
            }
            else {
                Object[] array = (Object[]) obj;
                // Passing the runtime class keeps the component type, e.g. a String[] stays
                // String[]; elements are then replaced by copies.
                retval = Arrays.copyOf(array, array.length, array.getClass());
                remember(obj, retval);
                for (int i = 0; i < array.length; i++) {
                    ((Object[]) retval)[i] = copyObject(array[i], nextDepth);
                }
            }
        } else if (obj instanceof Map) {
            // Keys are kept as is; only values are deep-copied.
            Map m = (Map) oc.newInstance();
            retval = m;
            remember(obj, m);
            Map sourceMap = (Map)obj;
            for (Object k : sourceMap.keySet()){
                m.put(k, copyObject(sourceMap.get(k), nextDepth));
            }
        } else {
            try {
                // InstantiationException, as for an abstract class or one without a no-arg
                // constructor, makes the method return the original object unchanged.
                retval = obj.getClass().newInstance();
            }catch (InstantiationException ex){
                retval = null;
            } catch (IllegalAccessException e) {
                throw e;
            }
            if (retval == null) {
                return obj;
            }
            remember(obj, retval);
            HashSet fields = new HashSet();
            // Walks up to Object so private fields declared in superclasses are copied too.
            while (oc != null && !oc.equals(Object.class)) {
                fields.addAll(Arrays.asList(oc.getDeclaredFields()));
                oc = oc.getSuperclass();
            }
            for (Object object : fields) {
                Field field = (Field) object;
                // Final fields keep what the constructor set, and static fields belong to the
                // class, so both are skipped.
                if (!Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(retval, copyObject(field.get(obj), nextDepth));
                }
            }
        }
        return retval;
    }

    private static void remember(Object original, Object copy) {
        Map<Object, Object> seen = copies.get();
        if (seen != null) {
            seen.put(original, copy);
        }
    }
    /**
     * Deep clones the object obj
     *
     * @param obj object to deep clone
     * @return a clone of the supplied object
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public static Object deepCopy(Object obj) throws IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
        // Identity keys: two equal but distinct originals still get separate copies.
        copies.set(new IdentityHashMap<Object, Object>());
        try {
            return copyObject(obj, -1);
        } finally {
            // Removed in finally so the map is dropped even when copying throws.
            copies.remove();
        }
    }
}
