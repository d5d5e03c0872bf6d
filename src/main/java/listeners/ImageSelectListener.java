package listeners;

/** v8.ImageSelectListener under the name the screens implement. */
public interface ImageSelectListener extends v8.ImageSelectListener {
}
