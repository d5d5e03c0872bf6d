package listeners;

/**
 * Item callbacks of every list screen (images, videos, audios, documents, recovered or saved).
 * Both return the item's new selected state.
 */
public interface ImageSelectListener {
    boolean onItemClick(int position);

    boolean onItemLongClick(int position);

    /** Name the item click listeners use for onItemClick. */
    default boolean toggle(int position) {
        return onItemClick(position);
    }

    /** Name the item long-click listeners use for onItemLongClick. */
    default boolean toggleLong(int position) {
        return onItemLongClick(position);
    }
}
