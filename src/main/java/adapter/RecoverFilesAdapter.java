package adapter;

import android.content.Context;

import java.util.ArrayList;

import app.gallery.AudioAdapter;
import app.model.FileDataModel;
import listeners.ImageSelectListener;

/** The list adapter of the documents recovery screen: the file rows of {@link AudioAdapter}. */
public final class RecoverFilesAdapter extends AudioAdapter {
    public RecoverFilesAdapter(Context context, ArrayList<FileDataModel> documents, ImageSelectListener listener, int type) {
        super(context, documents, listener, type);
    }
}
