package decode;

/**
 * Marks an object that the decoders accept as their format settings.
 */
public interface DecodeFormat {
}
