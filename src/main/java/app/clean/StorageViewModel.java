/*
 * Walks directory trees recursively and adds up file sizes by category, keeping each running total
 * in a float field that its scan method both increases and returns. scanJunkFiles also records the
 * path of each file that FileNameHelper.nameEndsWith matches against six suffixes. scanImageFiles
 * counts files BitmapFactory can read dimensions from, minus many excluded extensions and anything
 * of 10000 bytes or less. scanVideoFiles counts four video suffixes by name alone. No scan resets
 * its total or the path list, so a second pass over the same folder adds everything again.
 */
package app.clean;

import android.app.Application;
import android.graphics.BitmapFactory;

import utils.FileNameHelper;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.g0_2;

import app.callbacks.DependencyFactory;
import kotlin.jvm.internal.ArrayIteratorKt;
import checks.Checks;
import kotlin.LazyKt;
import java.util.Iterator;
import strings.TextHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Extends AndroidViewModel, so it is built with the Application. sizeFormat and most of the
 * holders are used by the update coroutine classes.
 */
public final class    StorageViewModel extends AndroidViewModel {
    /**
     * The only holder given a starting value, 0.0f, and typed as Float. ProgressPercentUpdate
     * passes percentages to it, so a reader sees 0 before the first update.
     */
    public final g0_2<Float> progress;
    public final g0_2 imageSizeKb;
    /**
     * Receives kilobyte text from DocKbSizeUpdate, formatted with sizeFormat.
     */
    public final g0_2 documentSizeKb;
    /**
     * Receives kilobyte text from AudioKbSizeUpdate, formatted with sizeFormat.
     */
    public final g0_2 audioSizeKb;
    /**
     * Receives megabyte text from ImageMbSizeUpdate; the value is divided by 1024 twice before
     * formatting.
     */
    public final g0_2 otherSizeKb;
    /**
     * Receives megabyte text from VideoMbSizeUpdate, divided by 1024 twice before formatting.
     */
    public final g0_2 videoSizeKb;
    public final g0_2 totalSizeKb;
    /**
     * Shared by the update classes. The pattern #.## prints at most two fraction digits and drops
     * trailing zeros, so 2.5 prints as "2.5", 2.0 as "2" and 2.9296875 as "2.93".
     */
    public final DecimalFormat sizeFormat;
    /**
     * Holds the getPath strings of files matched by scanJunkFiles, in visiting order. This class
     * only adds to it, so scanning the same tree twice lists each file twice.
     */
    public final ArrayList<String> paths;
    public boolean scanDone;
    /**
     * A running byte total kept as a float. scanJunkFiles adds each matched file's length and
     * returns the field. A float holds whole numbers exactly only up to 16777216, so larger totals
     * are kept to float precision.
     */
    public float junkBytes;
    /**
     * A running total that only scanVideoFiles adds to. It starts at 0 and, like the other totals,
     * is not reset by any scan.
     */
    public float videoBytes;
    /**
     * A running total that only scanImageFiles adds to. Each counted file's long length is
     * converted to float when added.
     */
    public float imageBytes;
    // Set when scanStorage starts, so the storage is scanned once per view model.
    public boolean scanStarted;

    /**
     * Builds the holders first, then the number format and the empty path list. The totals and
     * flags start at their Java defaults: 0 and false.
     */
    public StorageViewModel(Application application) {
        super(application);
        progress = new g0_2(0.0f);
        imageSizeKb = new g0_2();
        documentSizeKb = new g0_2();
        audioSizeKb = new g0_2();
        otherSizeKb = new g0_2();
        videoSizeKb = new g0_2();
        totalSizeKb = new g0_2();
        // Rejects a null application, though by then the superclass constructor and the holder
        // setup have already run.
        Checks.checkParameterNotNull(application, "application");
        // LazyKt.lazy wraps DependencyFactory(2) and getValue is called at once, so the value is
        // produced here, once per view model. The cast requires it to be a DecimalFormatSymbols,
        // and those symbols decide the decimal separator sizeFormat prints.
        sizeFormat = new DecimalFormat("#.##", (DecimalFormatSymbols) LazyKt.lazy(new DependencyFactory(2)).getValue());
        paths = new ArrayList<>();
    }

    // Records the paths of files with the listed extensions and adds up their sizes.
    public final float scanJunkFiles(File file) {
        // listFiles returns null when the argument is not a directory or cannot be read.
        File[] listFiles = file.listFiles();
        // A null listing is treated as an empty folder: the loop is skipped and the current
        // junkBytes comes back unchanged.
        if (listFiles != null) {
            // Entries are visited in whatever order listFiles returns them, and paths records them
            // in that same order.
            Iterator cursor = ArrayIteratorKt.iterator(listFiles);
            while (cursor.hasNext()) {
                File file2 = (File) cursor.next();
                // A directory is fully descended into before its later siblings are looked at. A
                // plain file is tested only by its name and never opened.
                if (file2.isDirectory()) {
                    // The recursive result is ignored on purpose. The child adds directly into
                    // junkBytes, so the value is already counted.
                    scanJunkFiles(file2);
                } else {
                    // Six suffix tests joined by ||. The first match skips the rest, so a file is
                    // recorded at most once per visit even if several tests could match.
                    if (FileNameHelper.nameEndsWith(file2, "getName(...)", ".cnt")
                            || FileNameHelper.nameEndsWith(file2, "getName(...)", ".apk")
                            || FileNameHelper.nameEndsWith(file2, "getName(...)", ".exo")
                            || FileNameHelper.nameEndsWith(file2, "getName(...)", ".dat")
                            || FileNameHelper.nameEndsWith(file2, "getName(...)", ".ini")
                            || FileNameHelper.nameEndsWith(file2, "getName(...)", ".gif")) {
                        // The path and the size are recorded together, so paths and junkBytes
                        // describe the same files. For example, a 4096-byte a.apk and a 1024-byte
                        // b.ini add two paths and 5120 bytes.
                        paths.add(file2.getPath());
                        junkBytes += (float) file2.length();
                    }
                }
            }
        }
        // Returns the running field, not just this subtree's sum. Scanning a folder holding 5120
        // matching bytes after 1000 bytes were already counted returns 6120.
        return junkBytes;
    }

    // Adds up decodable image files larger than 10000 bytes whose path matches none of the listed extensions.
    public final float scanImageFiles(File file) {
        // Handles null the same way as the junk scan: a plain file or an unreadable folder adds
        // nothing, and the current imageBytes comes back.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            Iterator cursor = ArrayIteratorKt.iterator(listFiles);
            while (cursor.hasNext()) {
                // Each entry is handled on its own, so a failure on one file does not stop its
                // siblings from being checked.
                File file2 = (File) cursor.next();
                if (file2.isDirectory()) {
                    // The result is ignored because the recursion adds into imageBytes itself.
                    scanImageFiles(file2);
                } else {

                    // inJustDecodeBounds makes BitmapFactory read only enough of the file to fill
                    // outWidth and outHeight. No bitmap is allocated for the files visited.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // Rebuilds a File from the absolute path and checks that it still exists. A
                    // file removed since listFiles skips decoding and adds nothing.
                    if (new File(file2.getAbsolutePath()).exists()) {
                        // The try covers the decode and every extension test for this one file.
                        // Any exception is printed, and the loop moves on to the next entry.
                        try {
                            // With bounds-only decoding the returned bitmap is not used; the
                            // result is read from options instead.
                            BitmapFactory.decodeFile(file2.getPath(), options);
                            // BitmapFactory sets both sizes to -1 when it cannot decode the file,
                            // so only content it recognises as an image goes further, whatever the
                            // file's name.
                            if (options.outWidth != -1 && options.outHeight != -1) {

                                // The chain below re-reads getPath before every test. A file is
                                // counted only if TextHelpers.matchesExtension is false for every
                                // listed extension and the file is larger than 10000 bytes.
                                String path = file2.getPath();
                                Checks.checkNotNullExpression(path, "getPath(...)");
                                // Each level from here excludes one more extension. Because every
                                // test must fail, the order of the tests does not change the
                                // result, only how many run before a match ends the chain.
                                if (!TextHelpers.matchesExtension(path, ".docx")) {
                                    String path2 = file2.getPath();
                                    Checks.checkNotNullExpression(path2, "getPath(...)");
                                    if (!TextHelpers.matchesExtension(path2, ".ppt")) {
                                        String path3 = file2.getPath();
                                        Checks.checkNotNullExpression(path3, "getPath(...)");
                                        if (!TextHelpers.matchesExtension(path3, ".pptx")) {
                                            String path4 = file2.getPath();
                                            Checks.checkNotNullExpression(path4, "getPath(...)");
                                            if (!TextHelpers.matchesExtension(path4, ".doc")) {
                                                String path5 = file2.getPath();
                                                Checks.checkNotNullExpression(path5, "getPath(...)");
                                                // Common office and text document extensions are
                                                // excluded in these first levels, before the media
                                                // ones.
                                                if (!TextHelpers.matchesExtension(path5, ".txt")) {
                                                    String path6 = file2.getPath();
                                                    Checks.checkNotNullExpression(path6, "getPath(...)");
                                                    if (!TextHelpers.matchesExtension(path6, ".exo")) {
                                                        String path7 = file2.getPath();
                                                        Checks.checkNotNullExpression(path7, "getPath(...)");
                                                        // Media extensions such as .mp3, .mp4, .mkv and .m4a
                                                        // are excluded here and below, even when
                                                        // BitmapFactory reported bounds for the file.
                                                        if (!TextHelpers.matchesExtension(path7, ".mp3")) {
                                                            String path8 = file2.getPath();
                                                            Checks.checkNotNullExpression(path8, "getPath(...)");
                                                            if (!TextHelpers.matchesExtension(path8, ".mp4")) {
                                                                String path9 = file2.getPath();
                                                                Checks.checkNotNullExpression(path9, "getPath(...)");
                                                                if (!TextHelpers.matchesExtension(path9, ".mkv")) {
                                                                    String path10 = file2.getPath();
                                                                    Checks.checkNotNullExpression(path10, "getPath(...)");
                                                                    if (!TextHelpers.matchesExtension(path10, ".pdf ")) {
                                                                        String path11 = file2.getPath();
                                                                        Checks.checkNotNullExpression(path11, "getPath(...)");
                                                                        // Of the six suffixes scanJunkFiles collects, .apk,
                                                                        // .exo, .dat and .ini appear in this chain, while
                                                                        // .cnt and .gif do not.
                                                                        if (!TextHelpers.matchesExtension(path11, ".apk")) {
                                                                            String path12 = file2.getPath();
                                                                            Checks.checkNotNullExpression(path12, "getPath(...)");
                                                                            if (!TextHelpers.matchesExtension(path12, ".txt")) {
                                                                                String path13 = file2.getPath();
                                                                                Checks.checkNotNullExpression(path13, "getPath(...)");
                                                                                if (!TextHelpers.matchesExtension(path13, ".doc")) {
                                                                                    String path14 = file2.getPath();
                                                                                    Checks.checkNotNullExpression(path14, "getPath(...)");
                                                                                    if (!TextHelpers.matchesExtension(path14, ".exi")) {
                                                                                        String path15 = file2.getPath();
                                                                                        Checks.checkNotNullExpression(path15, "getPath(...)");
                                                                                        if (!TextHelpers.matchesExtension(path15, ".dat")) {
                                                                                            String path16 = file2.getPath();
                                                                                            Checks.checkNotNullExpression(path16, "getPath(...)");
                                                                                            if (!TextHelpers.matchesExtension(path16, ".m4a")) {
                                                                                                String path17 = file2.getPath();
                                                                                                Checks.checkNotNullExpression(path17, "getPath(...)");
                                                                                                // Configuration, font and data extensions follow; as
                                                                                                // with the rest of the chain, a single match drops
                                                                                                // the file from the image total.
                                                                                                if (!TextHelpers.matchesExtension(path17, ".json")) {
                                                                                                    String path18 = file2.getPath();
                                                                                                    Checks.checkNotNullExpression(path18, "getPath(...)");
                                                                                                    if (!TextHelpers.matchesExtension(path18, ".chck")) {
                                                                                                        String path19 = file2.getPath();
                                                                                                        Checks.checkNotNullExpression(path19, "getPath(...)");
                                                                                                        if (!TextHelpers.matchesExtension(path19, ".config")) {
                                                                                                            String path20 = file2.getPath();
                                                                                                            Checks.checkNotNullExpression(path20, "getPath(...)");
                                                                                                            if (!TextHelpers.matchesExtension(path20, ".ttf")) {
                                                                                                                String path21 = file2.getPath();
                                                                                                                Checks.checkNotNullExpression(path21, "getPath(...)");
                                                                                                                if (!TextHelpers.matchesExtension(path21, ".json")) {
                                                                                                                    String path22 = file2.getPath();
                                                                                                                    Checks.checkNotNullExpression(path22, "getPath(...)");
                                                                                                                    if (!TextHelpers.matchesExtension(path22, ".browser")) {
                                                                                                                        String path23 = file2.getPath();
                                                                                                                        Checks.checkNotNullExpression(path23, "getPath(...)");
                                                                                                                        if (!TextHelpers.matchesExtension(path23, ".map")) {
                                                                                                                            String path24 = file2.getPath();
                                                                                                                            Checks.checkNotNullExpression(path24, "getPath(...)");
                                                                                                                            if (!TextHelpers.matchesExtension(path24, ".xml")) {
                                                                                                                                String path25 = file2.getPath();
                                                                                                                                Checks.checkNotNullExpression(path25, "getPath(...)");
                                                                                                                                if (!TextHelpers.matchesExtension(path25, ".apk")) {
                                                                                                                                    String path26 = file2.getPath();
                                                                                                                                    Checks.checkNotNullExpression(path26, "getPath(...)");
                                                                                                                                    if (!TextHelpers.matchesExtension(path26, ".nomedia")) {
                                                                                                                                        String path27 = file2.getPath();
                                                                                                                                        Checks.checkNotNullExpression(path27, "getPath(...)");
                                                                                                                                        if (!TextHelpers.matchesExtension(path27, ".TTF")) {
                                                                                                                                            String path28 = file2.getPath();
                                                                                                                                            Checks.checkNotNullExpression(path28, "getPath(...)");
                                                                                                                                            if (!TextHelpers.matchesExtension(path28, ".otf")) {
                                                                                                                                                String path29 = file2.getPath();
                                                                                                                                                Checks.checkNotNullExpression(path29, "getPath(...)");
                                                                                                                                                if (!TextHelpers.matchesExtension(path29, ".ini")) {
                                                                                                                                                    String path30 = file2.getPath();
                                                                                                                                                    Checks.checkNotNullExpression(path30, "getPath(...)");
                                                                                                                                                    if (!TextHelpers.matchesExtension(path30, ".pern")) {
                                                                                                                                                        String path31 = file2.getPath();
                                                                                                                                                        Checks.checkNotNullExpression(path31, "getPath(...)");
                                                                                                                                                        if (!TextHelpers.matchesExtension(path31, ".log")) {
                                                                                                                                                            String path32 = file2.getPath();
                                                                                                                                                            Checks.checkNotNullExpression(path32, "getPath(...)");
                                                                                                                                                            if (!TextHelpers.matchesExtension(path32, ".sav")) {
                                                                                                                                                                String path33 = file2.getPath();
                                                                                                                                                                Checks.checkNotNullExpression(path33, "getPath(...)");
                                                                                                                                                                if (!TextHelpers.matchesExtension(path33, ".res")) {
                                                                                                                                                                    String path34 = file2.getPath();
                                                                                                                                                                    Checks.checkNotNullExpression(path34, "getPath(...)");
                                                                                                                                                                    if (!TextHelpers.matchesExtension(path34, ".pak")) {
                                                                                                                                                                        String path35 = file2.getPath();
                                                                                                                                                                        Checks.checkNotNullExpression(path35, "getPath(...)");
                                                                                                                                                                        // Web and script text extensions such as .js, .html,
                                                                                                                                                                        // .css and .py are excluded in this stretch of the
                                                                                                                                                                        // chain.
                                                                                                                                                                        if (!TextHelpers.matchesExtension(path35, ".js")) {
                                                                                                                                                                            String path36 = file2.getPath();
                                                                                                                                                                            Checks.checkNotNullExpression(path36, "getPath(...)");
                                                                                                                                                                            if (!TextHelpers.matchesExtension(path36, ".zip")) {
                                                                                                                                                                                String path37 = file2.getPath();
                                                                                                                                                                                Checks.checkNotNullExpression(path37, "getPath(...)");
                                                                                                                                                                                if (!TextHelpers.matchesExtension(path37, ".html")) {
                                                                                                                                                                                    String path38 = file2.getPath();
                                                                                                                                                                                    Checks.checkNotNullExpression(path38, "getPath(...)");
                                                                                                                                                                                    if (!TextHelpers.matchesExtension(path38, ".css")) {
                                                                                                                                                                                        String path39 = file2.getPath();
                                                                                                                                                                                        Checks.checkNotNullExpression(path39, "getPath(...)");
                                                                                                                                                                                        if (!TextHelpers.matchesExtension(path39, ".py")) {
                                                                                                                                                                                            String path40 = file2.getPath();
                                                                                                                                                                                            Checks.checkNotNullExpression(path40, "getPath(...)");
                                                                                                                                                                                            if (!TextHelpers.matchesExtension(path40, ".pak")) {
                                                                                                                                                                                                String path41 = file2.getPath();
                                                                                                                                                                                                Checks.checkNotNullExpression(path41, "getPath(...)");
                                                                                                                                                                                                if (!TextHelpers.matchesExtension(path41, ".forf")) {
                                                                                                                                                                                                    String path42 = file2.getPath();
                                                                                                                                                                                                    Checks.checkNotNullExpression(path42, "getPath(...)");
                                                                                                                                                                                                    if (!TextHelpers.matchesExtension(path42, ".blog")) {
                                                                                                                                                                                                        String path43 = file2.getPath();
                                                                                                                                                                                                        Checks.checkNotNullExpression(path43, "getPath(...)");
                                                                                                                                                                                                        if (!TextHelpers.matchesExtension(path43, ".lck")) {
                                                                                                                                                                                                            String path44 = file2.getPath();
                                                                                                                                                                                                            Checks.checkNotNullExpression(path44, "getPath(...)");
                                                                                                                                                                                                            if (!TextHelpers.matchesExtension(path44, ".pem")) {
                                                                                                                                                                                                                String path45 = file2.getPath();
                                                                                                                                                                                                                Checks.checkNotNullExpression(path45, "getPath(...)");
                                                                                                                                                                                                                if (!TextHelpers.matchesExtension(path45, ".svg")) {
                                                                                                                                                                                                                    String path46 = file2.getPath();
                                                                                                                                                                                                                    Checks.checkNotNullExpression(path46, "getPath(...)");
                                                                                                                                                                                                                    if (!TextHelpers.matchesExtension(path46, ".aspx")) {
                                                                                                                                                                                                                        String path47 = file2.getPath();
                                                                                                                                                                                                                        Checks.checkNotNullExpression(path47, "getPath(...)");
                                                                                                                                                                                                                        if (!TextHelpers.matchesExtension(path47, ".so")) {
                                                                                                                                                                                                                            String path48 = file2.getPath();
                                                                                                                                                                                                                            Checks.checkNotNullExpression(path48, "getPath(...)");
                                                                                                                                                                                                                            if (!TextHelpers.matchesExtension(path48, ".pem")) {
                                                                                                                                                                                                                                String path49 = file2.getPath();
                                                                                                                                                                                                                                Checks.checkNotNullExpression(path49, "getPath(...)");
                                                                                                                                                                                                                                if (!TextHelpers.matchesExtension(path49, ".svg")) {
                                                                                                                                                                                                                                    String path50 = file2.getPath();
                                                                                                                                                                                                                                    Checks.checkNotNullExpression(path50, "getPath(...)");
                                                                                                                                                                                                                                    if (!TextHelpers.matchesExtension(path50, ".prop")) {
                                                                                                                                                                                                                                        String path51 = file2.getPath();
                                                                                                                                                                                                                                        Checks.checkNotNullExpression(path51, "getPath(...)");
                                                                                                                                                                                                                                        if (!TextHelpers.matchesExtension(path51, ".model")) {
                                                                                                                                                                                                                                            String path52 = file2.getPath();
                                                                                                                                                                                                                                            Checks.checkNotNullExpression(path52, "getPath(...)");
                                                                                                                                                                                                                                            if (!TextHelpers.matchesExtension(path52, ".nv21")) {
                                                                                                                                                                                                                                                String path53 = file2.getPath();
                                                                                                                                                                                                                                                Checks.checkNotNullExpression(path53, "getPath(...)");
                                                                                                                                                                                                                                                if (!TextHelpers.matchesExtension(path53, ".yuyv")) {
                                                                                                                                                                                                                                                    String path54 = file2.getPath();
                                                                                                                                                                                                                                                    Checks.checkNotNullExpression(path54, "getPath(...)");
                                                                                                                                                                                                                                                    if (!TextHelpers.matchesExtension(path54, ".default")) {
                                                                                                                                                                                                                                                        String path55 = file2.getPath();
                                                                                                                                                                                                                                                        Checks.checkNotNullExpression(path55, "getPath(...)");
                                                                                                                                                                                                                                                        // The size test comes last. A file of exactly 10000
                                                                                                                                                                                                                                                        // bytes is skipped and one of 10001 bytes is added.
                                                                                                                                                                                                                                                        // For example, a decodable photo.jpg of 20480 bytes
                                                                                                                                                                                                                                                        // passes every extension test and adds 20480.
                                                                                                                                                                                                                                                        if (!TextHelpers.matchesExtension(path55, ".cil") && !(file2.length() <= 10000)) {
                                                                                                                                                                                                                                                            // Adding the long length to the float total converts
                                                                                                                                                                                                                                                            // it to float, so sizes above 16777216 bytes may be
                                                                                                                                                                                                                                                            // rounded.
                                                                                                                                                                                                                                                            imageBytes = imageBytes + file2.length();
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }

                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }

                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            // Failures are only logged. The file contributes nothing, and the scan
                            // continues with its siblings.
                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
        // Like the junk scan, returns the running field. That includes what earlier calls and the
        // recursive calls above already added.
        return imageBytes;
    }

    /**
     * Recursively totals files whose names FileNameHelper.nameEndsWith matches against .mp4, .3gp,
     * .mkv or .ts. Unlike the image scan, it reads only names, never file contents, and it records
     * no paths.
     */
    public final float scanVideoFiles(File file) {
        // listFiles gives null for a plain file or an unreadable folder. That skips the loop and
        // returns videoBytes unchanged.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            Iterator cursor = ArrayIteratorKt.iterator(listFiles);
            while (cursor.hasNext()) {
                File file2 = (File) cursor.next();
                if (file2.isDirectory()) {
                    // The return value is dropped because the recursive call has already added
                    // into videoBytes. Adding it here as well would count each subfolder's files a
                    // second time, along with everything counted before.
                    scanVideoFiles(file2);
                } else {
                    // Any one of the four suffixes is enough. There is no minimum size, so a
                    // matching empty file is still visited and adds 0.
                    if (FileNameHelper.nameEndsWith(file2, "getName(...)", ".mp4") || FileNameHelper.nameEndsWith(file2, "getName(...)", ".3gp") || FileNameHelper.nameEndsWith(file2, "getName(...)", ".mkv") || FileNameHelper.nameEndsWith(file2, "getName(...)", ".ts")) {
                        // For example, a 2097152-byte clip.mp4 and a 1048576-byte a.ts in nested
                        // folders take videoBytes from 0 to 3145728, which VideoMbSizeUpdate would
                        // show as "3".
                        videoBytes = videoBytes + file2.length();

                    }

                }
            }
        }
        // Returns the field itself. Calling this again on the same folder without resetting
        // videoBytes doubles the figure: 3145728 becomes 6291456.
        return videoBytes;
    }
}
