package fastscroll;

/**
 * Implemented to give one letter of text per list position.
 */
public interface LetterProvider {

    /**
     * Get the letter for a specified position.
     *
     * @param position the position
     * @return the letter of this position
     */
    String getLetter(int position);
}
