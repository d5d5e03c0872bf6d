package listener;

/** v8.ImageSelectListener under the name the documents screen implements. */
public interface FileClickListener extends v8.ImageSelectListener {
}
