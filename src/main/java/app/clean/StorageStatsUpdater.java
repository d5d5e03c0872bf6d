/*
 * Callback that writes one scan statistic into the fragment's ScanLayoutBinding, with kind
 * choosing the target. Kind 0 takes a Float progress for the progress view and percent text. Kinds
 * 1 and 2 take a size string shown as GB, and 3 and any other value take a size string shown as MB
 * with the used label. A taskResult of the wrong type for the kind throws ClassCastException.
 */
package app.clean;

import kotlin.Unit;

import databinding.ScanLayoutBinding;

import solvatro.recoverdata.datarecoveryapp.R;

import functions.OneArgFunction;

import util.Checks;

public final class StorageStatsUpdater implements OneArgFunction {
    /**
     * Fixed at construction; it also decides which type invoke casts its argument to.
     */
    public final int kind;
    public final AllFilesFragment fragment;

    public StorageStatsUpdater(AllFilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object taskResult) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        AllFilesFragment allFilesFragment = this.fragment;
        switch (kind) {
            case 0: {
                Float progress = (Float) taskResult;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                ScanLayoutBinding binding = allFilesFragment.binding;
                Checks.checkNotNull(binding);
                binding.progressView.setProgress(progress.floatValue());
                // The int cast truncates toward zero, so 42.9 shows as 42% while the progress view
                // gets 42.9.
                String percent = ((int) progress.floatValue()) + "%";
                ScanLayoutBinding percentBinding = allFilesFragment.binding;
                Checks.checkNotNull(percentBinding);
                percentBinding.percentText.setText(percent);
                return unit;
            }
            case 1: {
                String size = (String) taskResult;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                // For example, a result of 12.5 reads 12.5 GB; the string is shown as given, with
                // no rounding here.
                String text = size + " GB";
                ScanLayoutBinding binding = allFilesFragment.binding;
                Checks.checkNotNull(binding);
                binding.primaryGbText.setText(text);
                return unit;
            }
            case 2: {
                String size = (String) taskResult;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                String text = size + " GB";
                ScanLayoutBinding binding = allFilesFragment.binding;
                Checks.checkNotNull(binding);
                binding.secondaryGbText.setText(text);
                return unit;
            }
            case 3: {
                String size = (String) taskResult;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                String usedLabel = allFilesFragment.getString(R.string.used);
                // The used label comes from the fragment's string resources, so a result of 300
                // reads 300 MB followed by that label.
                String text = size + " MB " + usedLabel;
                ScanLayoutBinding binding = allFilesFragment.binding;
                Checks.checkNotNull(binding);
                binding.primaryMbUsedText.setText(text);
                return unit;
            }
            default: {
                String size = (String) taskResult;
                int requestCode = AllFilesFragment.requestCode;
                Checks.checkParameterNotNull(allFilesFragment, "this$0");
                String usedLabel = allFilesFragment.getString(R.string.used);
                String text = size + " MB " + usedLabel;
                ScanLayoutBinding binding = allFilesFragment.binding;
                Checks.checkNotNull(binding);
                // Any kind other than 0 to 3 lands here and fills the secondary MB text.
                binding.secondaryMbUsedText.setText(text);
                return unit;
            }
        }
    }
}
