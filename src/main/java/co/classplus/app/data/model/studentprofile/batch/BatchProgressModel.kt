/*
 * Immutable holder pairing a title and detail text with an integer progress.
 */
package co.classplus.app.data.model.studentprofile.batch

/**
 * Not a data class, so equality compares references.
 */
class BatchProgressModel(val title: String, val progress: Int, val detail: String)
