/*
 * Binds a caller-owned list of FileDataModel entries to RecyclerView rows, drawing every row as an
 * audio row or a document row according to the type fixed at construction. Entries for which
 * Checks.same(filePath, "null") holds are hidden and left out of every selection helper and count.
 * Selection lives in each item's selected flag, so it survives rebinds and is read back by
 * getSelectedItems and the counters. selectAll and deselectAll also flip allSelected, which shows
 * or hides every row's checkbox on the next bind. updatePlayingState tracks one playing row for
 * the pause icon, and loadSize fills each row's size text.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import app.model.FileDataModel;
import app.scan.ResultHandlerAction;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import v3.Checks;
import listeners.ImageSelectListener;

public class AudioAdapter extends e0_2<RecyclerView.ViewHolder> {
    /**
     * selectAll sets this and deselectAll clears it; while it is false, every bound row hides its
     * checkbox.
     */
    public boolean allSelected;
    // 0: audio rows; any other value: rows with the documents icon
    public final int type;
    public final Context context;
    /**
     * The adapter stores the caller's list reference and writes each item's selected flag in
     * place, so anyone else holding the list sees selection changes.
     */
    public final ArrayList<FileDataModel> audioList;
    public final ImageSelectListener listener;

    public AudioAdapter(Context context, ArrayList<FileDataModel> audioList, ImageSelectListener listener, int type) {
        this.type = type;
        this.context = context;
        this.audioList = audioList;
        this.listener = listener;
    }

    // Audio rows (type 0)
    public AudioAdapter(Context context, ArrayList<FileDataModel> audioList, ImageSelectListener listener) {
        this(context, audioList, listener, 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used: the holder class comes from the adapter-wide type, and both holder
        // kinds share one layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_layout, parent, false);
        switch (type) {
            case 0:
                return new FileViewHolder(v);
            default:
                return new DocumentViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions outside the list bind nothing.
        if (position >= 0  && position < audioList.size()) {
            FileDataModel item = audioList.get(position);

            switch (type) {
                case 0: {
                    FileViewHolder holder = (FileViewHolder) viewHolder;
                    try {
                        // Matching entries are collapsed to GONE and return early, before the
                        // checkbox and listeners below are set.
                        if (Checks.same(item.filePath, "null")) {
                            holder.itemParent.setVisibility(View.GONE);
                            return;
                        } else {
                            holder.itemParent.setVisibility(View.VISIBLE);
                            holder.nameText.setText(item.fileName);
                            // The playing row shows the pause icon
                            holder.iconView.setImageResource(position == playingPosition ? R.drawable.ic_pause : R.drawable.ic_audios);
                            long fileLength = item.fileLength;
                            // The size text reaches the row through this handler, either at once
                            // or later from a coroutine; see loadSize.
                            loadSize(fileLength, new ResultHandlerAction(1, this, holder));
                        }

                        if (allSelected) {
                            holder.checkBox.setVisibility(View.VISIBLE);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                        }
                        holder.checkBox.setChecked(item.selected);

                        // Listeners are rebuilt on every bind and capture this position. The
                        // checkbox gets variant 0 and the whole row gets variant 1.
                        holder.checkBox.setOnClickListener(new ItemClickListener(this, position, holder, 0));

                        holder.itemParent.setOnClickListener(new ItemClickListener(this, position, holder, 1));

                        holder.itemParent.setOnLongClickListener(new ItemLongClickListener(this, position, holder, 0));
                    } catch (Exception ignored) {
                    }
                    return;
                }
                default: {
                    DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
                    try {
                        if (Checks.same(item.filePath, "null")) {
                            holder.itemParent.setVisibility(View.GONE);
                            return;
                        } else {
                            holder.itemParent.setVisibility(View.VISIBLE);
                            holder.nameText.setText(item.fileName);
                            holder.iconView.setImageResource(R.drawable.ic_documents);
                            long fileLength = item.fileLength;
                            loadSize(fileLength, new ResultHandlerAction(2, this, holder));
                        }

                        if (allSelected) {
                            holder.checkBox.setVisibility(View.VISIBLE);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                        }
                        holder.checkBox.setChecked(item.selected);

                        holder.checkBox.setOnClickListener(new DocumentClickListener(this, position, holder, 0));

                        holder.itemParent.setOnClickListener(new DocumentClickListener(this, position, holder, 1));

                        // Document rows reuse ItemLongClickListener with variant 1, against 0 for
                        // audio rows, while their taps go to DocumentClickListener.
                        holder.itemParent.setOnLongClickListener(new ItemLongClickListener(this, position, holder, 1));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public final int getItemCount() {
        return audioList.size();
    }

    public final void selectAll() {
        try {
            for (FileDataModel item : audioList) {
                // Entries matching "null" are never selected, so they stay out of getSelectedItems
                // and countSelected.
                if (!item.selected && !Checks.same(item.filePath, "null")) {
                    item.selected = true;
                }
            }
            allSelected = true;
            // A full redraw is needed because allSelected changes the checkbox visibility of every
            // row, not only the flags.
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    public final void deselectAll() {
        try {
            for (FileDataModel item : audioList) {
                if (item.selected && !Checks.same(item.filePath, "null")) {
                    item.selected = false;
                }
            }
            // Clearing allSelected also hides every checkbox on the redraw below.
            allSelected = false;
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    public final ArrayList<FileDataModel> getSelectedItems() {
        ArrayList<FileDataModel> selectedItems = new ArrayList<>();
        try {
            for (FileDataModel item : audioList) {
                // Example: with three items, one matching "null" but flagged selected, one
                // selected real file and one unselected, the result holds only the selected real
                // file.
                if (item.selected && !Checks.same(item.filePath, "null")) {
                    selectedItems.add(item);
                }
            }
        } catch (Exception ignored) {
        }
        return selectedItems;
    }

    public final int countSelected() {
        int count = 0;
        try {
            for (FileDataModel item : audioList) {
                if (item.selected && !Checks.same(item.filePath, "null")) {
                    count++;
                }
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    // Counts the entries that point to a real file
    public final int countFiles() {
        int count = 0;
        try {
            // An empty list returns 0, the same result the loop would give.
            if (audioList.isEmpty()) {
                return count;
            }
            for (FileDataModel item : audioList) {
                if (!Checks.same(item.filePath, "null")) {
                    count++;
                }
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    // Names the screens use for the members above

    public final int getSelectedCount() {
        return countSelected();
    }

    public final int selectedCount() {
        return countSelected();
    }

    public final int getTotalCount() {
        return countFiles();
    }

    public final int getFileCount() {
        return countFiles();
    }

    public final int itemCount() {
        return countFiles();
    }

    public final ArrayList<FileDataModel> selectedItems() {
        return getSelectedItems();
    }

    public final void clearSelection() {
        deselectAll();
    }

    // Position of the row whose audio plays, or -1
    public int playingPosition = -1;

    /**
     * Marks the row at position as playing ("1") or stopped ("0") and redraws the rows involved.
     */
    public final void updatePlayingState(int position, String state) {
        // Example: row 2 is playing and (5, "1") arrives, so playingPosition becomes 5 and rows 2
        // and 5 redraw. A later (5, "0") resets it to -1. Any state other than "1" counts as a
        // stop, and a stop for a row that is not playing leaves playingPosition as it is.
        int previous = playingPosition;
        if ("1".equals(state)) {
            playingPosition = position;
        } else if (playingPosition == position) {
            playingPosition = -1;
        }
        // The bounds checks keep -1 and out-of-range positions away from notifyItemChanged. When
        // previous equals position, that row is notified twice.
        if (previous >= 0 && previous < audioList.size()) {
            notifyItemChanged(previous);
        }
        if (position >= 0 && position < audioList.size()) {
            notifyItemChanged(position);
        }
    }

    public final void loadSize(long fileLength, ResultHandlerAction resultHandler) {
        Ref.ObjectRef sizeHolder = new Ref.ObjectRef();
        // This text is reported as-is when the length is not positive; otherwise the coroutine
        // receives this holder together with the length and the handler.
        sizeHolder.element = context.getString(R.string.size) + ": 0 MB";

        if (fileLength <= 0L) {
            // Zero or negative lengths report synchronously on the calling thread, and no
            // coroutine is started.
            resultHandler.invoke(sizeHolder.element);
        } else {
            switch (type) {
                case 0:
                    // Each call builds a new scope on the IO dispatcher that the adapter does not
                    // keep. Audio rows use FormatAudioSizeCoroutine, and all other types use
                    // FormatDocumentSizeCoroutine.
                    Checks.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            null,
                            null,
                            new FormatAudioSizeCoroutine(fileLength, sizeHolder, resultHandler, null),
                            3
                    );
                    return;
                default:
                    Checks.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            null,
                            null,
                            new FormatDocumentSizeCoroutine(fileLength, sizeHolder, resultHandler, null),
                            3
                    );
            }
        }
    }
}
