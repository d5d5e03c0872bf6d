package c0;

import app.comparators.FileComparator;

/** Newest-first order of found files; see {@link FileComparator}. */
public final class SortComparator extends FileComparator {
    public SortComparator(int kind) {
        super(kind);
    }
}
