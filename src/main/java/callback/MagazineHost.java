package callback;

/**
 * The parent of a room's list page (RoomListHolderFragment): told when the first page of a list
 * starts loading, fails, or has come in with its count.
 */
public interface MagazineHost {

    /** The first page came in: the category's count is set. */
    void showCount();

    /** The first page failed. */
    void onBookListCleared();

    /** The first page is about to be requested. */
    void onSubCateCleared();
}
