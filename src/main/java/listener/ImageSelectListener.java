package listener;

/** v8.ImageSelectListener under the name the video screens implement. */
public interface ImageSelectListener extends v8.ImageSelectListener {
}
