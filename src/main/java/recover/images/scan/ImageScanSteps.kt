package recover.images.scan

import app.model.FileDataModel

// The steps of the image scan, each one of the Java step classes of this package run at once on
// the caller's thread (the callers switch to Main first).

internal fun RecoverImagesViewModel.clearListCoroutine() {
    ClearListCoroutine(this, null).o(Unit)
}

internal fun RecoverImagesViewModel.updateListCoroutine() {
    UpdateListCoroutine(this, null).o(Unit)
}

@Suppress("UNCHECKED_CAST")
internal fun RecoverImagesViewModel.sortFilesCoroutine(): List<FileDataModel> =
    SortFilesCoroutine(this, null).o(Unit) as List<FileDataModel>

internal fun RecoverImagesViewModel.setListCoroutine(list: List<FileDataModel>) {
    SetListCoroutine(this, list, null).o(Unit)
}
