package app.comparators;

import java.util.Comparator;

import app.model.FileDataModel;

/**
 * Orders found files newest first, by their last-modified time. kind only tells the call sites
 * apart; every kind sorts the same way.
 */
public class FileComparator implements Comparator<Object> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((FileDataModel) second).date, ((FileDataModel) first).date);
    }
}
