package app.ui.selection;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.e0_2;

import com.google.android.material.chip.Chip;

import app.gallery.AudioAdapter;
import app.gallery.ImageGridAdapter;
import app.gallery.LanguageViewHolder;
import app.gallery.VideoGridAdapter;

import app.ui.binding.RecoverAudiosBinding;
import app.ui.binding.SavedDocsBinding;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import util.Checks;

// One listener class serving several targets; kind picks the target's behaviour.
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged and fixes the type target must have. 0 is a Chip, 1 a
     * LanguageViewHolder, 2 to 5 the recover fragments (audios, docs, images, videos), 6 to 8 the
     * saved audios, docs and images fragments. Any other value falls to the default branch, which
     * expects a CyroLiaFragment.
     */
    public final int kind;
    /**
     * Must match kind. A wrong pairing fails with ClassCastException only when the box is toggled,
     * not at construction.
     */
    public final Object target;

    public CheckedChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Chip branch: the event passes to the listener in chip.w if one is set, with the same
            // button and state. With none set, the event is dropped.
            case 0:
                Chip chip = (Chip) obj;
                CompoundButton.OnCheckedChangeListener listener = internalListener(chip);
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, checked);
                }
                return;
            // Language row branch: only a change to checked has an effect. Unchecking returns at
            // once and does nothing.
            case 1:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) obj;
                Checks.checkParameterIsNotNull(languageViewHolder, "$holder");
                if (checked) {
                    // The previously selected radio is cleared before the row's click runs, so the
                    // click handler sees no other radio still checked.
                    languageViewHolder.selectedRadio.setChecked(false);
                    // performClick sends the choice through the row's own click path, so selection
                    // follows one route whether the row or its radio is tapped.
                    languageViewHolder.languageItem.performClick();
                    return;
                }
                return;
            // Recover audios branch. Select-all steps are the same in every fragment branch below,
            // with that fragment's binding and adapter.
            case 2:
                RecoverAudiosFragment recoverAudiosFragment = (RecoverAudiosFragment) obj;
                int i2 = RecoverAudiosFragment.DEFAULT_INDEX;
                Checks.checkParameterIsNotNull(recoverAudiosFragment, "this$0");
                // Nothing happens unless the fragment's all-selected flag is true. A toggle with
                // the flag false leaves labels and adapter untouched.
                if (recoverAudiosFragment.isAllSelected) {
                    // Checked: select every item, relabel the control unselect_all and show the
                    // new count. Unchecked: the reverse path below.
                    if (checked) {
                        RecoverAudiosBinding recoverAudiosBinding = recoverAudiosFragment.binding;
                        // The binding must be non-null here, so this must not fire once the
                        // fragment's view has been torn down.
                        Checks.checkNotNull(recoverAudiosBinding);
                        recoverAudiosBinding.selectAllText.setText(recoverAudiosFragment.getString(R.string.unselect_all));
                        AudioAdapter audioAdapter = recoverAudiosFragment.audioAdapter;
                        if (audioAdapter != null) {
                            audioAdapter.selectAll();
                            // The count is read after selectAll, so the text shows the total just
                            // selected. For example, 12 items gives the files_selected string
                            // filled with "12".
                            String string = recoverAudiosFragment.getString(R.string.files_selected, String.valueOf(audioAdapter.countSelected()));
                            RecoverAudiosBinding recoverAudiosBinding2 = recoverAudiosFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding2);
                            recoverAudiosBinding2.selectedFilesText.setText(string);
                            // The adapter field is read a second time and null-checked again
                            // before d() is called. d() runs only after the selection and the
                            // label change.
                            e0_2 baseAdapter = recoverAudiosFragment.audioAdapter;
                            if (baseAdapter != null) {
                                baseAdapter.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("audioAdapter");
                                // If throwUninitializedProperty ever returns, throw null raises a
                                // NullPointerException, so a missing adapter never falls through.
                                throw null;
                            }
                        }
                        // Reached when the adapter is null on the checked path. Toggling before
                        // the adapter is set ends in an exception, not a silent no-op.
                        Checks.throwUninitializedProperty("audioAdapter");
                        throw null;
                    }
                    // Unchecked path: the label goes back to select_all before the adapter is
                    // cleared.
                    RecoverAudiosBinding recoverAudiosBinding3 = recoverAudiosFragment.binding;
                    Checks.checkNotNull(recoverAudiosBinding3);
                    recoverAudiosBinding3.selectAllText.setText(recoverAudiosFragment.getString(R.string.select_all));
                    AudioAdapter audioAdapter2 = recoverAudiosFragment.audioAdapter;
                    if (audioAdapter2 != null) {
                        audioAdapter2.deselectAll();
                        // Selection mode is left only after deselectAll, so no item stays selected
                        // once the mode is off.
                        recoverAudiosFragment.isSelectionMode = false;
                        RecoverAudiosBinding recoverAudiosBinding4 = recoverAudiosFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding4);
                        // files_selected_0 is used directly, with no count formatted, because the
                        // count is known to be zero after deselectAll.
                        recoverAudiosBinding4.selectedFilesText.setText(recoverAudiosFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter2 = recoverAudiosFragment.audioAdapter;
                        if (baseAdapter2 != null) {
                            baseAdapter2.d();
                            RecoverAudiosBinding recoverAudiosBinding5 = recoverAudiosFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding5);
                            View itemSelectionRecovery = recoverAudiosBinding5.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery, "itemSelectionRecovery");
                            // 8 is View.GONE. The selection bar is removed from layout, not just
                            // hidden, and only on the deselect path. Selecting all leaves its
                            // visibility unchanged.
                            itemSelectionRecovery.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("audioAdapter");
                        throw null;
                    }
                    // A null adapter on the unchecked path also throws. The label has already
                    // changed to select_all by then.
                    Checks.throwUninitializedProperty("audioAdapter");
                    throw null;
                }
                return;
            // Recover docs branch. The flag is allSelected, the adapter documentAdapter, and the
            // steps match the audios branch.
            case 3:
                DrareVoFragment drareVoFragment = (DrareVoFragment) obj;
                int i3 = DrareVoFragment.DEFAULT_INDEX;
                Checks.checkParameterIsNotNull(drareVoFragment, "this$0");
                // No effect unless allSelected is true.
                if (drareVoFragment.allSelected) {
                    if (checked) {
                        RecoverAudiosBinding recoverAudiosBinding6 = drareVoFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding6);
                        recoverAudiosBinding6.selectAllText.setText(drareVoFragment.getString(R.string.unselect_all));
                        AudioAdapter documentAdapter = drareVoFragment.documentAdapter;
                        if (documentAdapter != null) {
                            // The count is read after selectAll so the text shows the full
                            // selection.
                            documentAdapter.selectAll();
                            String string2 = drareVoFragment.getString(R.string.files_selected, String.valueOf(documentAdapter.countSelected()));
                            RecoverAudiosBinding recoverAudiosBinding7 = drareVoFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding7);
                            recoverAudiosBinding7.selectedFilesText.setText(string2);
                            e0_2 baseAdapter3 = drareVoFragment.documentAdapter;
                            if (baseAdapter3 != null) {
                                baseAdapter3.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("documentAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("documentAdapter");
                        throw null;
                    }
                    RecoverAudiosBinding recoverAudiosBinding8 = drareVoFragment.binding;
                    Checks.checkNotNull(recoverAudiosBinding8);
                    recoverAudiosBinding8.selectAllText.setText(drareVoFragment.getString(R.string.select_all));
                    AudioAdapter documentAdapter2 = drareVoFragment.documentAdapter;
                    if (documentAdapter2 != null) {
                        documentAdapter2.deselectAll();
                        // selectionMode is cleared after deselectAll, as in the other branches.
                        drareVoFragment.selectionMode = false;
                        RecoverAudiosBinding recoverAudiosBinding9 = drareVoFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding9);
                        recoverAudiosBinding9.selectedFilesText.setText(drareVoFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter4 = drareVoFragment.documentAdapter;
                        if (baseAdapter4 != null) {
                            baseAdapter4.d();
                            RecoverAudiosBinding recoverAudiosBinding10 = drareVoFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding10);
                            View itemSelectionRecovery2 = recoverAudiosBinding10.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery2, "itemSelectionRecovery");
                            // GONE, only when deselecting.
                            itemSelectionRecovery2.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("documentAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("documentAdapter");
                    throw null;
                }
                return;
            // Recover images branch. It uses isAllSelected and imageAdapter.
            case 4:
                RecoverImagesFragment recoverImagesFragment = (RecoverImagesFragment) obj;
                int i4 = RecoverImagesFragment.INITIAL_POSITION;
                Checks.checkParameterIsNotNull(recoverImagesFragment, "this$0");
                if (recoverImagesFragment.isAllSelected) {
                    if (checked) {
                        RecoverAudiosBinding recoverAudiosBinding11 = recoverImagesFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding11);
                        recoverAudiosBinding11.selectAllText.setText(recoverImagesFragment.getString(R.string.unselect_all));
                        ImageGridAdapter imageGridAdapter3 = recoverImagesFragment.imageAdapter;
                        if (imageGridAdapter3 != null) {
                            imageGridAdapter3.selectAll();
                            RecoverAudiosBinding recoverAudiosBinding12 = recoverImagesFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding12);
                            // The count is taken after selectAll, inside the formatted string.
                            recoverAudiosBinding12.selectedFilesText.setText(recoverImagesFragment.getString(R.string.files_selected, String.valueOf(imageGridAdapter3.countSelected())));
                            e0_2 baseAdapter5 = recoverImagesFragment.imageAdapter;
                            if (baseAdapter5 != null) {
                                baseAdapter5.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("imageAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("imageAdapter");
                        throw null;
                    }
                    RecoverAudiosBinding recoverAudiosBinding13 = recoverImagesFragment.binding;
                    Checks.checkNotNull(recoverAudiosBinding13);
                    recoverAudiosBinding13.selectAllText.setText(recoverImagesFragment.getString(R.string.select_all));
                    ImageGridAdapter imageGridAdapter4 = recoverImagesFragment.imageAdapter;
                    if (imageGridAdapter4 != null) {
                        imageGridAdapter4.deselectAll();
                        // Selection mode is cleared only after every image is deselected.
                        recoverImagesFragment.selectionMode = false;
                        RecoverAudiosBinding recoverAudiosBinding14 = recoverImagesFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding14);
                        recoverAudiosBinding14.selectedFilesText.setText(recoverImagesFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter6 = recoverImagesFragment.imageAdapter;
                        if (baseAdapter6 != null) {
                            baseAdapter6.d();
                            RecoverAudiosBinding recoverAudiosBinding15 = recoverImagesFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding15);
                            View itemSelectionRecovery3 = recoverAudiosBinding15.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery3, "itemSelectionRecovery");
                            // The selection bar goes to GONE after clearing.
                            itemSelectionRecovery3.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("imageAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("imageAdapter");
                    throw null;
                }
                return;
            // Recover videos branch. The gate is selectAllChecked, not an allSelected field.
            case 5:
                RecoverVideosFragment recoverVideosFragment = (RecoverVideosFragment) obj;
                int i5 = RecoverVideosFragment.NO_SELECTION;
                Checks.checkParameterIsNotNull(recoverVideosFragment, "this$0");
                if (recoverVideosFragment.selectAllChecked) {
                    if (checked) {
                        RecoverAudiosBinding recoverAudiosBinding16 = recoverVideosFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding16);
                        recoverAudiosBinding16.selectAllText.setText(recoverVideosFragment.getString(R.string.unselect_all));
                        VideoGridAdapter videoGridAdapter = recoverVideosFragment.videoAdapter;
                        if (videoGridAdapter != null) {
                            videoGridAdapter.selectAll();
                            RecoverAudiosBinding recoverAudiosBinding17 = recoverVideosFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding17);
                            // The count is read after selectAll.
                            recoverAudiosBinding17.selectedFilesText.setText(recoverVideosFragment.getString(R.string.files_selected, String.valueOf(videoGridAdapter.countSelected())));
                            e0_2 baseAdapter7 = recoverVideosFragment.videoAdapter;
                            if (baseAdapter7 != null) {
                                baseAdapter7.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("videoAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("videoAdapter");
                        throw null;
                    }
                    RecoverAudiosBinding recoverAudiosBinding18 = recoverVideosFragment.binding;
                    Checks.checkNotNull(recoverAudiosBinding18);
                    recoverAudiosBinding18.selectAllText.setText(recoverVideosFragment.getString(R.string.select_all));
                    VideoGridAdapter videoGridAdapter2 = recoverVideosFragment.videoAdapter;
                    if (videoGridAdapter2 != null) {
                        videoGridAdapter2.deselectAll();
                        // Mode is reset after deselectAll.
                        recoverVideosFragment.selectionMode = false;
                        RecoverAudiosBinding recoverAudiosBinding19 = recoverVideosFragment.binding;
                        Checks.checkNotNull(recoverAudiosBinding19);
                        recoverAudiosBinding19.selectedFilesText.setText(recoverVideosFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter8 = recoverVideosFragment.videoAdapter;
                        if (baseAdapter8 != null) {
                            baseAdapter8.d();
                            RecoverAudiosBinding recoverAudiosBinding20 = recoverVideosFragment.binding;
                            Checks.checkNotNull(recoverAudiosBinding20);
                            View itemSelectionRecovery4 = recoverAudiosBinding20.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery4, "itemSelectionRecovery");
                            // GONE, as in the other deselect paths.
                            itemSelectionRecovery4.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("videoAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("videoAdapter");
                    throw null;
                }
                return;
            // Saved audios branch. It works through a SavedDocsBinding but follows the same steps.
            case 6:
                ElsaLiaFragment elsaLiaFragment = (ElsaLiaFragment) obj;
                int i6 = ElsaLiaFragment.DEFAULT_INDEX;
                Checks.checkParameterIsNotNull(elsaLiaFragment, "this$0");
                // No effect unless allSelected is true.
                if (elsaLiaFragment.allSelected) {
                    if (checked) {
                        SavedDocsBinding savedDocsBinding = elsaLiaFragment.binding;
                        Checks.checkNotNull(savedDocsBinding);
                        savedDocsBinding.selectAllText.setText(elsaLiaFragment.getString(R.string.unselect_all));
                        AudioAdapter audioAdapter3 = elsaLiaFragment.audioAdapter;
                        if (audioAdapter3 != null) {
                            audioAdapter3.selectAll();
                            // The count is read after selectAll.
                            String string3 = elsaLiaFragment.getString(R.string.files_selected, String.valueOf(audioAdapter3.countSelected()));
                            SavedDocsBinding savedDocsBinding2 = elsaLiaFragment.binding;
                            Checks.checkNotNull(savedDocsBinding2);
                            savedDocsBinding2.selectedFilesText.setText(string3);
                            e0_2 baseAdapter9 = elsaLiaFragment.audioAdapter;
                            if (baseAdapter9 != null) {
                                baseAdapter9.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("audioAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("audioAdapter");
                        throw null;
                    }
                    SavedDocsBinding savedDocsBinding3 = elsaLiaFragment.binding;
                    Checks.checkNotNull(savedDocsBinding3);
                    savedDocsBinding3.selectAllText.setText(elsaLiaFragment.getString(R.string.select_all));
                    AudioAdapter audioAdapter4 = elsaLiaFragment.audioAdapter;
                    if (audioAdapter4 != null) {
                        audioAdapter4.deselectAll();
                        // selectionMode is cleared after deselection.
                        elsaLiaFragment.selectionMode = false;
                        SavedDocsBinding savedDocsBinding4 = elsaLiaFragment.binding;
                        Checks.checkNotNull(savedDocsBinding4);
                        savedDocsBinding4.selectedFilesText.setText(elsaLiaFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter10 = elsaLiaFragment.audioAdapter;
                        if (baseAdapter10 != null) {
                            baseAdapter10.d();
                            SavedDocsBinding savedDocsBinding5 = elsaLiaFragment.binding;
                            Checks.checkNotNull(savedDocsBinding5);
                            View itemSelectionRecovery5 = savedDocsBinding5.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery5, "itemSelectionRecovery");
                            // The selection bar goes to GONE.
                            itemSelectionRecovery5.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("audioAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("audioAdapter");
                    throw null;
                }
                return;
            // Saved docs branch, with documentAdapter and SavedDocsBinding.
            case 7:
                SavedDocsFragment savedDocsFragment = (SavedDocsFragment) obj;
                int i7 = SavedDocsFragment.DEFAULT_VALUE;
                Checks.checkParameterIsNotNull(savedDocsFragment, "this$0");
                if (savedDocsFragment.allSelected) {
                    if (checked) {
                        SavedDocsBinding savedDocsBinding6 = savedDocsFragment.binding;
                        Checks.checkNotNull(savedDocsBinding6);
                        savedDocsBinding6.selectAllText.setText(savedDocsFragment.getString(R.string.unselect_all));
                        AudioAdapter documentAdapter5 = savedDocsFragment.documentAdapter;
                        if (documentAdapter5 != null) {
                            // Select everything first so the count below includes all items.
                            documentAdapter5.selectAll();
                            String string4 = savedDocsFragment.getString(R.string.files_selected, String.valueOf(documentAdapter5.countSelected()));
                            SavedDocsBinding savedDocsBinding7 = savedDocsFragment.binding;
                            Checks.checkNotNull(savedDocsBinding7);
                            savedDocsBinding7.selectedFilesText.setText(string4);
                            e0_2 baseAdapter11 = savedDocsFragment.documentAdapter;
                            if (baseAdapter11 != null) {
                                baseAdapter11.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("documentAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("documentAdapter");
                        throw null;
                    }
                    SavedDocsBinding savedDocsBinding8 = savedDocsFragment.binding;
                    Checks.checkNotNull(savedDocsBinding8);
                    savedDocsBinding8.selectAllText.setText(savedDocsFragment.getString(R.string.select_all));
                    AudioAdapter documentAdapter6 = savedDocsFragment.documentAdapter;
                    if (documentAdapter6 != null) {
                        documentAdapter6.deselectAll();
                        // Mode is reset after deselectAll.
                        savedDocsFragment.selectionMode = false;
                        SavedDocsBinding savedDocsBinding9 = savedDocsFragment.binding;
                        Checks.checkNotNull(savedDocsBinding9);
                        savedDocsBinding9.selectedFilesText.setText(savedDocsFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter12 = savedDocsFragment.documentAdapter;
                        if (baseAdapter12 != null) {
                            baseAdapter12.d();
                            SavedDocsBinding savedDocsBinding10 = savedDocsFragment.binding;
                            Checks.checkNotNull(savedDocsBinding10);
                            View itemSelectionRecovery6 = savedDocsBinding10.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery6, "itemSelectionRecovery");
                            // GONE after clearing.
                            itemSelectionRecovery6.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("documentAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("documentAdapter");
                    throw null;
                }
                return;
            // Saved images branch, with imageAdapter.
            case 8:
                SavedImagesFragment savedImagesFragment = (SavedImagesFragment) obj;
                int i8 = SavedImagesFragment.NO_SELECTION;
                Checks.checkParameterIsNotNull(savedImagesFragment, "this$0");
                if (savedImagesFragment.allSelected) {
                    if (checked) {
                        SavedDocsBinding savedDocsBinding11 = savedImagesFragment.binding;
                        Checks.checkNotNull(savedDocsBinding11);
                        savedDocsBinding11.selectAllText.setText(savedImagesFragment.getString(R.string.unselect_all));
                        ImageGridAdapter imageGridAdapter7 = savedImagesFragment.imageAdapter;
                        if (imageGridAdapter7 != null) {
                            imageGridAdapter7.selectAll();
                            SavedDocsBinding savedDocsBinding12 = savedImagesFragment.binding;
                            Checks.checkNotNull(savedDocsBinding12);
                            // The count is taken after selectAll.
                            savedDocsBinding12.selectedFilesText.setText(savedImagesFragment.getString(R.string.files_selected, String.valueOf(imageGridAdapter7.countSelected())));
                            e0_2 baseAdapter13 = savedImagesFragment.imageAdapter;
                            if (baseAdapter13 != null) {
                                baseAdapter13.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("imageAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("imageAdapter");
                        throw null;
                    }
                    SavedDocsBinding savedDocsBinding13 = savedImagesFragment.binding;
                    Checks.checkNotNull(savedDocsBinding13);
                    savedDocsBinding13.selectAllText.setText(savedImagesFragment.getString(R.string.select_all));
                    ImageGridAdapter imageGridAdapter8 = savedImagesFragment.imageAdapter;
                    if (imageGridAdapter8 != null) {
                        imageGridAdapter8.deselectAll();
                        // Mode is reset after deselectAll.
                        savedImagesFragment.selectionMode = false;
                        SavedDocsBinding savedDocsBinding14 = savedImagesFragment.binding;
                        Checks.checkNotNull(savedDocsBinding14);
                        savedDocsBinding14.selectedFilesText.setText(savedImagesFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter14 = savedImagesFragment.imageAdapter;
                        if (baseAdapter14 != null) {
                            baseAdapter14.d();
                            SavedDocsBinding savedDocsBinding15 = savedImagesFragment.binding;
                            Checks.checkNotNull(savedDocsBinding15);
                            View itemSelectionRecovery7 = savedDocsBinding15.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery7, "itemSelectionRecovery");
                            // GONE after clearing.
                            itemSelectionRecovery7.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("imageAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("imageAdapter");
                    throw null;
                }
                return;
            // Catch-all branch. Every kind above 8, and any negative kind, is treated as a
            // CyroLiaFragment.
            default:
                CyroLiaFragment cyroLiaFragment = (CyroLiaFragment) obj;
                int i9 = CyroLiaFragment.initialIndex;
                Checks.checkParameterIsNotNull(cyroLiaFragment, "this$0");
                // No effect unless allSelected is true.
                if (cyroLiaFragment.allSelected) {
                    if (checked) {
                        SavedDocsBinding savedDocsBinding16 = cyroLiaFragment.binding;
                        Checks.checkNotNull(savedDocsBinding16);
                        savedDocsBinding16.selectAllText.setText(cyroLiaFragment.getString(R.string.unselect_all));
                        VideoGridAdapter videoGridAdapter3 = cyroLiaFragment.videoAdapter;
                        if (videoGridAdapter3 != null) {
                            videoGridAdapter3.selectAll();
                            SavedDocsBinding savedDocsBinding17 = cyroLiaFragment.binding;
                            Checks.checkNotNull(savedDocsBinding17);
                            // The count is read after selectAll.
                            savedDocsBinding17.selectedFilesText.setText(cyroLiaFragment.getString(R.string.files_selected, String.valueOf(videoGridAdapter3.countSelected())));
                            e0_2 baseAdapter15 = cyroLiaFragment.videoAdapter;
                            if (baseAdapter15 != null) {
                                baseAdapter15.d();
                                return;
                            } else {
                                Checks.throwUninitializedProperty("videoAdapter");
                                throw null;
                            }
                        }
                        Checks.throwUninitializedProperty("videoAdapter");
                        throw null;
                    }
                    SavedDocsBinding savedDocsBinding18 = cyroLiaFragment.binding;
                    Checks.checkNotNull(savedDocsBinding18);
                    savedDocsBinding18.selectAllText.setText(cyroLiaFragment.getString(R.string.select_all));
                    VideoGridAdapter videoGridAdapter4 = cyroLiaFragment.videoAdapter;
                    if (videoGridAdapter4 != null) {
                        videoGridAdapter4.deselectAll();
                        // Mode is reset after deselectAll.
                        cyroLiaFragment.selectionMode = false;
                        SavedDocsBinding savedDocsBinding19 = cyroLiaFragment.binding;
                        Checks.checkNotNull(savedDocsBinding19);
                        savedDocsBinding19.selectedFilesText.setText(cyroLiaFragment.getString(R.string.files_selected_0));
                        e0_2 baseAdapter16 = cyroLiaFragment.videoAdapter;
                        if (baseAdapter16 != null) {
                            baseAdapter16.d();
                            SavedDocsBinding savedDocsBinding20 = cyroLiaFragment.binding;
                            Checks.checkNotNull(savedDocsBinding20);
                            View itemSelectionRecovery8 = savedDocsBinding20.itemSelectionRecovery;
                            Checks.checkExpressionValueIsNotNull(itemSelectionRecovery8, "itemSelectionRecovery");
                            // GONE after clearing.
                            itemSelectionRecovery8.setVisibility(8);
                            return;
                        }
                        Checks.throwUninitializedProperty("videoAdapter");
                        throw null;
                    }
                    Checks.throwUninitializedProperty("videoAdapter");
                    throw null;
                }
                return;
        }
    }

    /** The listener set on the chip (Chip.onCheckedChangeListener, private in Material). */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
